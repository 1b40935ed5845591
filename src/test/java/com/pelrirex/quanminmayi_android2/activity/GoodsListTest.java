/*
 * Walks the goods-browsing path across screens: a home category row or a brand row starts the
 * goods list with an id extra, and a row of that list starts the goods detail screen. Each test
 * captures the intent a click recorded and checks its extras. It then launches the next screen
 * with that same intent, so each step runs on exactly what the previous screen sent.
 */
package com.pelrirex.quanminmayi_android2.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.pelrirex.quanminmayi_android2.AppTest;
import com.pelrirex.quanminmayi_android2.MainActivity;
import com.pelrirex.quanminmayi_android2.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class GoodsListTest extends AppTest {

    @Test
    public void aCategoryOfTheHomeStripListsItsGoodsAndARowOpensTheGoods() {
        MainActivity home = launch(MainActivity.class);
        // The strip's rows arrive from a request, so the test waits for all three before clicking
        // a child that would otherwise not exist yet.
        await(() -> rows(home, R.id.homerecyclass) == 3);
        ((RecyclerView) home.findViewById(R.id.homerecyclass)).getChildAt(1).performClick();
        Intent category = shadowOf(home).getNextStartedActivity();
        assertEquals("2", category.getStringExtra("goods_cat_id"));

        // Launching with the captured intent makes the list load the category the click chose,
        // here "2".
        ClassList list = launch(ClassList.class, category);
        await(() -> rows(list, R.id.classlistrecy) == 3);
        ((RecyclerView) list.findViewById(R.id.classlistrecy)).getChildAt(0).performClick();
        Intent goods = shadowOf(list).getNextStartedActivity();
        assertEquals(GoodsDeila.class.getName(), goods.getComponent().getClassName());
        // The first listed goods carries both its own id and its shop id, and the detail screen
        // gets both.
        assertEquals("5", goods.getStringExtra("goods_id"));
        assertEquals("2", goods.getStringExtra("shop_id"));
    }

    @Test
    public void aBrandListsItsGoods() {
        MainActivity activity = launch(MainActivity.class);
        // The brand list sits on the second page of the classification tab, so both clicks are
        // needed before it loads.
        click(activity, R.id.tabclass);
        click(activity, R.id.two);
        await(() -> rows(activity, R.id.brandrecy) == 3);
        ((RecyclerView) activity.findViewById(R.id.brandrecy)).getChildAt(0).performClick();
        Intent brand = shadowOf(activity).getNextStartedActivity();
        // The brand id travels as an int extra, unlike the string category id; the default 0 means
        // a missing extra fails the check.
        assertEquals(1, brand.getIntExtra("brandid", 0));

        ClassList list = launch(ClassList.class, brand);
        // Five rows here against three for the category show that the list loads by brand id
        // rather than by category.
        await(() -> rows(list, R.id.classlistrecy) == 5);
    }
}
