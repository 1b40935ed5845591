/*
 * Covers the favourite goods and favourite shops screens opened from the Me tab's second grid.
 * Each list is filled from the server, one row is removed, and a freshly launched screen must show
 * the shorter list. A failed load must show the failure toast.
 */
package com.pelrirex.quanminmayi_android2.me;

import com.pelrirex.quanminmayi_android2.R;
import com.pelrirex.quanminmayi_android2.activity.CollectionActivity;
import com.pelrirex.quanminmayi_android2.activity.Shop;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class FavouritesTest extends MeTabTest {

    @Test
    public void listsTheFavouriteGoodsAndRemovesOne() {
        meTab();
        CollectionActivity goods = fromGrid(R.id.metwogrid, "收藏商品", CollectionActivity.class);
        awaitRows(goods, R.id.collectionrecy, 2);
        assertEquals("每日坚果 30包", text(row(goods, R.id.collectionrecy, 0), R.id.merchanname));
        assertEquals("￥59.90", text(row(goods, R.id.collectionrecy, 0), R.id.merchanprice));
        clickRow(goods, R.id.collectionrecy, 0, R.id.merchanremove);
        // After the first row is removed, the second good moves up to position 0.
        awaitRows(goods, R.id.collectionrecy, 1);
        assertEquals("纯棉圆领T恤", text(row(goods, R.id.collectionrecy, 0), R.id.merchanname));
        // Relaunching reloads from the server, so a count of one shows that the removal was
        // stored.
        awaitRows(launch(CollectionActivity.class), R.id.collectionrecy, 1);
    }

    @Test
    public void aFailedListOfFavouriteGoodsIsShown() {
        logIn();
        // The server is taken offline before the screen starts, so its first load fails.
        offline();
        launch(CollectionActivity.class);
        awaitToast("请求失败");
    }

    @Test
    public void listsTheFavouriteShopsAndRemovesOne() {
        meTab();
        Shop shops = fromGrid(R.id.metwogrid, "收藏店铺", Shop.class);
        awaitRows(shops, R.id.shoprecyclerview, 2);
        assertEquals("轻风服饰", text(row(shops, R.id.shoprecyclerview, 0), R.id.bookmarkname));
        clickRow(shops, R.id.shoprecyclerview, 0, R.id.bookmarkquxiao);
        awaitRows(shops, R.id.shoprecyclerview, 1);
        awaitRows(launch(Shop.class), R.id.shoprecyclerview, 1);
    }
}
