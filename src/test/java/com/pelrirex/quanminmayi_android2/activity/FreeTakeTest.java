/*
 * Covers the free take flow against the stub server. It checks UpdateActivity's two pager tabs,
 * one listing the goods and one the user's free takes, and a goods's detail screen. It also checks
 * the order screen with its address and its link to the help page, the help page with progress and
 * helpers, and a user without an address. The order helper waits until the order button has a
 * listener before the test goes on. An order placed in a test adds a row to that test's own list.
 */
package com.pelrirex.quanminmayi_android2.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import com.pelrirex.quanminmayi_android2.AppTest;
import com.pelrirex.quanminmayi_android2.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class FreeTakeTest extends AppTest {

    /** The list of UpdateActivity's page. */
    private static RecyclerView page(UpdateActivity activity, int page) {
        // Relies on the fragment manager listing the pager's fragments in page order, so page 0 is
        // the goods list and page 1 the user's free takes.
        Fragment fragment = activity.getSupportFragmentManager().getFragments().get(page);
        return fragment.getView().findViewById(R.id.freetakerecy);
    }

    private static int rows(RecyclerView list) {
        // Counts the adapter's items, so rows that are not laid out on screen count too.
        return list.getAdapter().getItemCount();
    }

    private static String name(RecyclerView list, int row) {
        // Reads the laid-out child at that position, so it holds only for rows already bound and
        // on screen.
        return text(list.getChildAt(row), R.id.freetakeitemname);
    }

    private static FreeTakeOrder order(String goodsId) {
        FreeTakeOrder order = launch(FreeTakeOrder.class, new Intent(context(), FreeTakeOrder.class).putExtra("goods_id", goodsId));
        // The order button works once both of the screen's requests are answered.
        await(order.findViewById(R.id.freetakeorderbtn)::hasOnClickListeners);
        return order;
    }

    @Test
    public void twoTabsListTheGoodsAndMyFreeTakes() {
        logIn();
        UpdateActivity activity = launch(UpdateActivity.class);
        // Before any order, the stub server gives three goods and one of the user's own free
        // takes.
        await(() -> rows(page(activity, 0)) == 3 && rows(page(activity, 1)) == 1);
        assertEquals("保温杯 500ml", name(page(activity, 0), 0));
        ViewPager pager = activity.findViewById(R.id.myviewpager);
        TextView goods = activity.findViewById(R.id.tv_tong);
        TextView mine = activity.findViewById(R.id.tv_lu);

        // Clicking the second label moves the pager and turns that label red; moving the pager
        // back in code must recolour both labels, so the colours follow the page change and not
        // only the click.
        click(activity, R.id.tv_lu);
        assertEquals(1, pager.getCurrentItem());
        assertEquals(Color.RED, mine.getCurrentTextColor());
        pager.setCurrentItem(0);
        assertEquals(Color.RED, goods.getCurrentTextColor());
        assertEquals(Color.BLACK, mine.getCurrentTextColor());
    }

    @Test
    public void aGoodsShowsItsDetailAndApplyOpensTheOrder() {
        logIn();
        UpdateActivity activity = launch(UpdateActivity.class);
        await(() -> rows(page(activity, 0)) == 3);
        // Opens the second goods; its detail later passes goods id 102 on to the order screen.
        page(activity, 0).getChildAt(1).performClick();
        FreeTakeDeilta goods = follow(activity, FreeTakeDeilta.class);
        await(() -> text(goods, R.id.freetakegoodname).equals("手机支架"));
        assertEquals("2", text(goods, R.id.freetakepeople));
        assertEquals("40", text(goods, R.id.freetakepeopletake));
        // The detail web view must never load mixed content.
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, ((WebView) goods.findViewById(R.id.freetakeweb)).getSettings().getMixedContentMode());
        click(goods, R.id.freetakebtn);
        Intent order = shadowOf(goods).getNextStartedActivity();
        assertEquals(FreeTakeOrder.class.getName(), order.getComponent().getClassName());
        assertEquals("102", order.getStringExtra("goods_id"));
    }

    @Test
    public void theOrderShowsTheAddressAndTheGoodsAndLeadsToTheHelpPage() {
        logIn();
        FreeTakeOrder order = order("101");
        assertEquals("张三", text(order, R.id.addressnamelist));
        assertEquals("保温杯 500ml", text(order, R.id.freetakeordergoodname));
        order.findViewById(R.id.freetakeorderbtn).performClick();
        Intent help = shadowOf(order).getNextStartedActivity();
        assertEquals(Assistance.class.getName(), help.getComponent().getClassName());
        // The order id must arrive as an int extra; with a missing or differently typed extra,
        // getIntExtra would return the default 0.
        assertEquals(2, help.getIntExtra("order_id", 0));
    }

    @Test
    public void theOrderScreenShowsAFailedRequest() {
        logIn();
        offline();
        launch(FreeTakeOrder.class, new Intent(context(), FreeTakeOrder.class).putExtra("goods_id", "101"));
        awaitToast("请求失败");
    }

    @Test
    public void withNoAddressTheAddPageIsOfferedAndTheButtonSaysSo() {
        // Marks user 2 as logged in directly in the login preferences instead of through logIn;
        // per the test's name this user has no address.
        context().getSharedPreferences("login", Context.MODE_PRIVATE).edit()
                .putBoolean("isLogin", true).putInt("user_id", 2).commit();
        FreeTakeOrder order = order("101");
        assertEquals(View.VISIBLE, order.findViewById(R.id.freetakerelaone).getVisibility());
        click(order, R.id.freetakerelaone);
        // The add address entry starts a screen whose url extra is the address creation page.
        assertEquals("https://shop.example/user/address-createf.html", shadowOf(order).getNextStartedActivity().getStringExtra("url"));
        order.findViewById(R.id.freetakeorderbtn).performClick();
        assertEquals("请添加地址", toast());
    }

    @Test
    public void theHelpPageShowsTheProgressTheRulesAndTheHelpers() {
        logIn();
        Assistance help = launch(Assistance.class, new Intent(context(), Assistance.class).putExtra("order_id", 1));
        // Waits for the helper count to load before reading the other texts.
        await(() -> text(help, R.id.asstextpeople).equals("2(人)"));
        assertEquals("12人已免费领取", text(help, R.id.asstexttakerpople));
        assertEquals("邀请3个好友助力，即可", text(help, R.id.asstextjiren));
        click(help, R.id.assimagebtn);

        assertTrue(text(open(help, R.id.assimagegui, HelprulesTwo.class), R.id.helprulestext).contains("好友为你助力"));
        click(help, R.id.asstextlook);
        Intent helpers = shadowOf(help).getNextStartedActivity();
        // Launches the helpers list with the very intent the help screen started, so its extras
        // reach Helprules as they were sent.
        Helprules list = launch(Helprules.class, helpers);
        await(() -> rows(list, R.id.helprulesrecy) == 2);
    }

    @Test
    public void myFreeTakesListTheOrderJustMade() {
        logIn();
        // Placing an order for goods 102 adds a second row to the user's list, and that row is
        // listed first.
        order("102");

        UpdateActivity activity = launch(UpdateActivity.class);
        await(() -> rows(page(activity, 1)) == 2);
        RecyclerView mine = page(activity, 1);
        assertEquals("手机支架", name(mine, 0));
        mine.getChildAt(0).findViewById(R.id.freetakeitembtn).performClick();
        // The row's button starts a screen that carries the row's order id, 2, in its extras.
        assertEquals(2, shadowOf(activity).getNextStartedActivity().getExtras().getInt("order_id"));
    }
}
