/*
 * Tests searching for goods. The search screen starts the goods list with the typed words, and
 * that list shows every match. Its header box holds the words and can run a new search after
 * paging. An empty result gives an empty list, and the back button finishes the search screen.
 */
package com.pelrirex.quanminmayi_android2.activity;

import com.pelrirex.quanminmayi_android2.AppTest;
import com.pelrirex.quanminmayi_android2.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class SearchTest extends AppTest {

    /**
     * Types the words into the search box, presses search and returns the goods list screen that
     * the press opened.
     */
    private ClassList search(String words) {
        Serach serach = launch(Serach.class);
        type(serach, R.id.searchtext, words);
        return open(serach, R.id.searchbtn, ClassList.class);
    }

    @Test
    public void searchShowsEveryMatchAndTheBoxSearchesAgainAfterAPullUp() {
        ClassList results = search("精选");
        await(() -> rows(results, R.id.classlistrecy) == 6);
        assertEquals("精选", text(results, R.id.headeditsreachname));
        // Scrolling to the end and pulling up by 300 pixels asks for the next page.
        results.findViewById(R.id.classlistrecy).scrollBy(0, 10000);
        pull(results.findViewById(R.id.smartlayout), -300);
        type(results, R.id.headeditsreachname, "饼干");
        click(results, R.id.headserach);
        // The new search replaces the rows rather than adding to them: two rows, not six plus two.
        await(() -> rows(results, R.id.classlistrecy) == 2);
    }

    @Test
    public void anEmptyResultShowsAnEmptyList() {
        ClassList results = search("没有这种商品");
        await(() -> rows(results, R.id.classlistrecy) == 0);
    }

    @Test
    public void backLeavesTheSearch() {
        Serach serach = launch(Serach.class);
        click(serach, R.id.searchback);
        assertEquals(true, serach.isFinishing());
    }
}
