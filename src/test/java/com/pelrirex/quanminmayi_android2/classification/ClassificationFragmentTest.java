/*
 * Tests the classification tab. A category tree list with five rows and a fixed title follows the
 * first visible row's top-level category, and a pager switches to a brand list. A click on a
 * category in the tree starts the goods list for that category. The tree loads from a request, so
 * every test first waits for its adapter through the tree helper.
 */
package com.pelrirex.quanminmayi_android2.classification;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;

import com.pelrirex.quanminmayi_android2.AppTest;
import com.pelrirex.quanminmayi_android2.MainActivity;
import com.pelrirex.quanminmayi_android2.R;
import com.pelrirex.quanminmayi_android2.activity.ClassList;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class ClassificationFragmentTest extends AppTest {

    /**
     * Opens the tab and waits until the tree's adapter exists and holds five rows; the null check
     * comes first because the adapter is set only after loading.
     */
    private ListView tree(MainActivity activity) {
        click(activity, R.id.tabclass);
        ListView tree = activity.findViewById(R.id.lv_home);
        await(() -> tree.getAdapter() != null && tree.getAdapter().getCount() == 5);
        return tree;
    }

    @Test
    public void showsTheCategoryTreeAndTheBrandsInTwoPages() {
        MainActivity activity = launch(MainActivity.class);
        tree(activity);
        // Before any scroll, the title shows the first top-level category.
        assertEquals("食品饮料", text(activity, R.id.tv_titile));
        ViewPager pages = activity.findViewById(R.id.myviewpager);

        // Button two shows page 1, where the brand list loads; button one goes back to page 0.
        click(activity, R.id.two);
        assertEquals(1, pages.getCurrentItem());
        await(() -> rows(activity, R.id.brandrecy) == 3);
        click(activity, R.id.one);
        assertEquals(0, pages.getCurrentItem());
    }

    @Test
    public void theTitleNamesTheTopLevelCategoryOfTheFirstVisibleRow() {
        MainActivity activity = launch(MainActivity.class);
        ListView tree = tree(activity);
        // The scroll listener is fetched and called directly, first with a touch-scroll state as a
        // user drag would report.
        AbsListView.OnScrollListener scroll = shadowOf(tree).getOnScrollListener();
        scroll.onScrollStateChanged(tree, AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL);
        // First visible row 2 of 5 gives that row's top-level category; going back to row 1 gives
        // the first category again, and row 4 gives the last one.
        scroll.onScroll(tree, 2, 2, 5);
        assertEquals("服饰鞋包", text(activity, R.id.tv_titile));
        scroll.onScroll(tree, 1, 2, 5);
        assertEquals("食品饮料", text(activity, R.id.tv_titile));
        scroll.onScroll(tree, 4, 1, 5);
        assertEquals("手机数码", text(activity, R.id.tv_titile));
    }

    @Test
    public void aCategoryOfTheTreeListsItsGoods() {
        MainActivity activity = launch(MainActivity.class);
        ListView tree = tree(activity);
        // The second cell in the first tree row's grid is the category with id "112", which then
        // lists two goods.
        ViewGroup grid = tree.getChildAt(0).findViewById(R.id.gridView);
        grid.getChildAt(1).findViewById(R.id.item_album).performClick();
        Intent category = shadowOf(activity).getNextStartedActivity();
        assertEquals(ClassList.class.getName(), category.getComponent().getClassName());
        assertEquals("112", category.getStringExtra("goods_cat_id"));

        ClassList list = launch(ClassList.class, category);
        await(() -> rows(list, R.id.classlistrecy) == 2);
    }
}
