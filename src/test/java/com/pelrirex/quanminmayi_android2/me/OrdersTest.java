/*
 * Covers the order screens reached from the Me tab. The payment screen has one radio tab per order
 * state and swaps the list's adapter when the tab changes; its starting tab comes from the num
 * extra. The tests list each state, cancel an order still to pay, confirm the receipt of another,
 * file a refund that moves an order to after-sale, and check the pages that the pay, logistics and
 * row clicks open. After-sale and see-all are separate screens with their own lists.
 */
package com.pelrirex.quanminmayi_android2.me;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.RadioButton;

import com.pelrirex.quanminmayi_android2.R;
import com.pelrirex.quanminmayi_android2.activity.Aftersale;
import com.pelrirex.quanminmayi_android2.activity.AllOrder;
import com.pelrirex.quanminmayi_android2.activity.GoodsDeila;
import com.pelrirex.quanminmayi_android2.activity.Payment;
import com.pelrirex.quanminmayi_android2.activity.Refund;
import com.pelrirex.quanminmayi_android2.activity.webViewActivity;
import com.pelrirex.quanminmayi_android2.adapter.MyAfterAdapter;
import com.pelrirex.quanminmayi_android2.adapter.MyCompletedAdapter;
import com.pelrirex.quanminmayi_android2.adapter.MyDeliverAdapter;
import com.pelrirex.quanminmayi_android2.adapter.MyOrderAdapter;
import com.pelrirex.quanminmayi_android2.adapter.MyReceAdapter;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class OrdersTest extends MeTabTest {

    /**
     * Starts the payment screen on a tab chosen by num: 0 opens the list to pay, and 1 opens the
     * list whose rows offer a refund.
     */
    private static Payment payment(int num) {
        return launch(Payment.class, new Intent(context(), Payment.class).putExtra("num", num));
    }

    /** Waits until the list shows the number of orders through the adapter of the chosen tab. */
    private static void awaitOrders(Payment payment, Class<?> adapter, int rows) {
        RecyclerView list = payment.findViewById(R.id.paymentrecy);
        // Switching tabs swaps the adapter, so the test waits for the new adapter's class first;
        // otherwise the old tab's row count could satisfy the wait.
        await(() -> list.getAdapter() != null && list.getAdapter().getClass() == adapter);
        awaitRows(payment, R.id.paymentrecy, rows);
    }

    private static void choose(Payment payment, int tab, Class<?> adapter, int rows) {
        click(payment, tab);
        awaitOrders(payment, adapter, rows);
    }

    /**
     * Reads the goods title of row 0 of the list.
     */
    private static String goods(Activity activity, int list) {
        return text(row(activity, list, 0), R.id.shopgoodstitle);
    }

    @Test
    public void seeAllListsEveryOrderOfTheUserNewestFirst() {
        AllOrder all = open(meTab(), R.id.seeall, AllOrder.class);
        awaitRows(all, R.id.allorderrecy, 5);
        // The newest order, number 5, is listed first.
        assertEquals("订单号：5", text(row(all, R.id.allorderrecy, 0), R.id.allorderid));
    }

    @Test
    public void eachTabListsTheOrdersOfItsKindAndAfterSaleListsItsOwn() {
        meTab();
        Payment payment = fromGrid(R.id.megrid, "待收货", Payment.class);
        // Opening from the to-receive grid item must pre-select the receive tab.
        assertTrue(((RadioButton) payment.findViewById(R.id.paymentrece)).isChecked());
        awaitOrders(payment, MyReceAdapter.class, 1);
        assertEquals("星河数码", text(row(payment, R.id.paymentrecy, 0), R.id.shopname));
        choose(payment, R.id.paymentpay, MyOrderAdapter.class, 1);
        assertEquals("每日坚果 30包", goods(payment, R.id.paymentrecy));
        choose(payment, R.id.paymentdeliver, MyDeliverAdapter.class, 1);
        assertEquals("纯棉圆领T恤", goods(payment, R.id.paymentrecy));
        choose(payment, R.id.paymentdone, MyCompletedAdapter.class, 1);
        assertEquals("原味苏打饼干", goods(payment, R.id.paymentrecy));
        // This completed order holds three goods, and its row shows that count.
        assertEquals("共3件商品", text(row(payment, R.id.paymentrecy, 0), R.id.shopgoodsnum));

        Aftersale aftersale = fromGrid(R.id.megrid, "售后", Aftersale.class);
        awaitRows(aftersale, R.id.orderrecy, 1);
        assertEquals(MyAfterAdapter.class, ((RecyclerView) aftersale.findViewById(R.id.orderrecy)).getAdapter().getClass());
        assertEquals("快充充电器", goods(aftersale, R.id.orderrecy));
    }

    @Test
    public void cancelsAnOrderToPayAndConfirmsTheReceiptOfAnother() {
        logIn();
        Payment payment = payment(0);
        awaitRows(payment, R.id.paymentrecy, 1);
        // Cancels the only order waiting to be paid, which empties that list.
        clickRow(payment, R.id.paymentrecy, 0, R.id.quorder);
        awaitRows(payment, R.id.paymentrecy, 0);

        choose(payment, R.id.paymentrece, MyReceAdapter.class, 1);
        // On the receive tab the same button confirms receipt, so the order leaves this list.
        clickRow(payment, R.id.paymentrecy, 0, R.id.ordermoney);
        awaitRows(payment, R.id.paymentrecy, 0);
        // The done tab now holds its earlier order plus the confirmed one, two rows in all.
        choose(payment, R.id.paymentdone, MyCompletedAdapter.class, 2);
        // The cancelled order does not come back to the pay tab.
        choose(payment, R.id.paymentpay, MyOrderAdapter.class, 0);
    }

    @Test
    public void aRefundWithAReasonMovesTheOrderToAfterSale() {
        logIn();
        Payment payment = payment(1);
        awaitRows(payment, R.id.paymentrecy, 1);
        clickRow(payment, R.id.paymentrecy, 0, R.id.refundimage);
        // The refund button starts the refund screen, which the test follows to type the reason.
        Refund refund = follow(payment, Refund.class);
        type(refund, R.id.editfeedback, "尺码不合适");
        click(refund, R.id.feedbackimage);
        awaitToast("退款申请已提交");
        assertTrue(refund.isFinishing());

        Aftersale aftersale = launch(Aftersale.class);
        awaitRows(aftersale, R.id.orderrecy, 2);
        // The refunded order comes after the order that was already in after-sale, at position 1.
        assertEquals("纯棉圆领T恤", text(row(aftersale, R.id.orderrecy, 1), R.id.shopgoodstitle));
    }

    @Test
    public void anOrderOfSeveralGoodsShowsItsCountAndTotalAndOpensOneRefund() {
        logIn();
        // Moves seeded order 4 into the same state as the refundable order, so the num 1 list
        // shows two orders, with order 4 first.
        server.rows("orders", "order_id", "4").get(0).addProperty("status", 1);
        Payment payment = payment(1);
        awaitRows(payment, R.id.paymentrecy, 2);
        View order = row(payment, R.id.paymentrecy, 0);
        assertEquals("共3件商品", text(order, R.id.shopgoodsnum));
        // The row shows the total of the order's three goods, not the price of one.
        assertEquals("￥45.5", text(order, R.id.shopgoodsmoneynum));
        clickRow(payment, R.id.paymentrecy, 0, R.id.refundimage);
        assertEquals("4", shadowOf(payment).getNextStartedActivity().getStringExtra("order_id"));
        // One order of several goods starts a single refund for the whole order, not one per good.
        assertNull(shadowOf(payment).getNextStartedActivity());
    }

    @Test
    public void aFailedRefundIsShown() {
        logIn();
        Refund refund = launch(Refund.class, new Intent(context(), Refund.class).putExtra("order_id", "2"));
        // Going offline after the screen has started lets it open normally and makes only the
        // submission fail.
        offline();
        type(refund, R.id.editfeedback, "尺码不合适");
        click(refund, R.id.feedbackimage);
        awaitToast("请求失败");
    }

    @Test
    public void payLogisticsAndTheRowOpenTheirPages() {
        logIn();
        Payment payment = payment(0);
        clickRow(payment, R.id.paymentrecy, 0, R.id.ordermoney);
        // On the pay tab the money button opens the pay page for order 1 with the session token.
        assertEquals("https://shop.example/pay/order-pay.html?token=token-1&order_id=1",
                shadowOf(follow(payment, webViewActivity.class).<WebView>findViewById(R.id.webview)).getLastLoadedUrl());
        row(payment, R.id.paymentrecy, 0).performClick();
        Intent goods = shadowOf(payment).getNextStartedActivity();
        assertEquals(GoodsDeila.class.getName(), goods.getComponent().getClassName());
        // A click on the row itself opens the goods details with the goods and shop ids as string
        // extras.
        assertEquals("1", goods.getStringExtra("goods_id"));
        assertEquals("1", goods.getStringExtra("shop_id"));

        choose(payment, R.id.paymentrece, MyReceAdapter.class, 1);
        clickRow(payment, R.id.paymentrecy, 0, R.id.chakan);
        Intent logistics = shadowOf(payment).getNextStartedActivity();
        // The logistics intent is launched by the test so it can read the URL the web view loads
        // for order 3.
        assertEquals("https://shop.example/user/logistics.html?token=token-1&order_id=3",
                shadowOf(launch(webViewActivity.class, logistics).<WebView>findViewById(R.id.webview)).getLastLoadedUrl());
    }
}
