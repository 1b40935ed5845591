/*
 * Tests the goods detail screen against the stub server. It covers the goods data, banner and
 * detail page URL, favouriting, and the spec dialog with its stock, price and quantity. It also
 * covers adding to the cart, buying now, buying while logged out, and sharing as a QR code. open
 * waits until the goods name has loaded, specs opens the dialog and waits for its content, and
 * choose picks one value in a spec group. chosen combines them for goods 5 and waits for the
 * expected stock.
 */
package com.pelrirex.quanminmayi_android2.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioGroup;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.pelrirex.quanminmayi_android2.AppTest;
import com.pelrirex.quanminmayi_android2.R;
import com.youth.banner.Banner;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

public class GoodsDeilaTest extends AppTest {

    @Before
    public void initialiseFresco() {
        // MainActivity or ClassList has done this in the app by the time a goods opens.
        Fresco.initialize(context());
    }

    private GoodsDeila open(String goodsId) {
        Intent intent = new Intent(context(), GoodsDeila.class).putExtra("goods_id", goodsId).putExtra("shop_id", "2");
        GoodsDeila activity = launch(GoodsDeila.class, intent);
        // An empty name means the goods request has not been answered yet.
        await(() -> !text(activity, R.id.freetakegoodname).isEmpty());
        return activity;
    }

    /** Opens the spec dialog and waits for its content. */
    private Dialog specs(GoodsDeila activity) {
        click(activity, R.id.relagui);
        // Takes the most recently shown dialog, so it must be read right after the click that
        // opens it.
        Dialog dialog = ShadowDialog.getLatestDialog();
        await(() -> !text(dialog, R.id.dialog_goods_name).isEmpty());
        return dialog;
    }

    /** The user picks value k of spec group g. */
    private static void choose(Dialog dialog, int g, int k) {
        ListView groups = dialog.findViewById(R.id.dialog_listView);
        ListAdapter adapter = groups.getAdapter();
        // Builds group g's row through the adapter instead of looking up the laid-out child, then
        // clicks the k-th button of its RadioGroup.
        RadioGroup values = adapter.getView(g, null, groups).findViewById(R.id.specvalues);
        values.getChildAt(k).performClick();
        // Idles so that the choice's follow-up work, such as the stock lookup, runs before the
        // next step.
        idle();
    }

    /** Opens the dialog of goods 5 and chooses a colour and a size, whose stock is then shown. */
    private Dialog chosen(int colour, int size, String stock) {
        logIn();
        Dialog dialog = specs(open("5"));
        choose(dialog, 0, colour);
        choose(dialog, 1, size);
        // Waits until the stock label shows the expected count for the chosen pair.
        await(() -> text(dialog, R.id.dialog_goods_nmb).equals("库存 :" + stock));
        return dialog;
    }

    @Test
    public void showsTheGoodsFromTheServer() {
        logIn();
        GoodsDeila activity = open("5");
        assertEquals("纯棉圆领T恤", text(activity, R.id.freetakegoodname));
        assertEquals("49.00", text(activity, R.id.goodsmoney));
        assertEquals("89.00", text(activity, R.id.goodsoldmpney));
        assertEquals("3.00", text(activity, R.id.goodsdeiltamoney));
        assertEquals("230 件", text(activity, R.id.goodsdeiltanuber));
        assertEquals(1, ((Banner) activity.findViewById(R.id.freetakebanner)).getChildCount());
        // The detail page's URL carries the goods id and the logged-in user's token.
        assertEquals("https://store.example/goods/detail-content.html?goods_id=5&token=token-1",
                shadowOf((WebView) activity.findViewById(R.id.freetakeweb)).getLastLoadedUrl());
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, ((WebView) activity.findViewById(R.id.freetakeweb)).getSettings().getMixedContentMode());
    }

    @Test
    public void favouritingTurnsTheHeartRedAndASecondTimeSaysSo() {
        logIn();
        GoodsDeila activity = open("3");
        click(activity, R.id.relashoucang);
        awaitToast("收藏成功");
        ImageView heart = activity.findViewById(R.id.shouimage);
        // After the first success the heart shows the red drawable; a second click gets a
        // different toast instead.
        assertEquals(R.mipmap.shoucanghong, shadowOf(heart.getDrawable()).getCreatedFromResId());
        click(activity, R.id.relashoucang);
        awaitToast("您已经收藏过了");
    }

    @Test
    public void theSpecsOfAChoiceComeFromTheServerAndTheQuantityChangesFromOneInEachDialog() {
        logIn();
        GoodsDeila activity = open("5");
        Dialog dialog = specs(activity);
        // Before any choice, the dialog shows a stock of 19.
        assertEquals("库存 :19", text(dialog, R.id.dialog_goods_nmb));
        // The dialog's image comes from the image host, as the banner's does.
        await(() -> Collections.frequency(server.requests(), "http://images.example/uploads/goods/5.png") == 2);
        // Colour 1 with size 0 gives stock 8 and price 52.00.
        choose(dialog, 0, 1);
        choose(dialog, 1, 0);
        await(() -> text(dialog, R.id.dialog_goods_nmb).equals("库存 :8"));
        assertEquals("￥52.00", text(dialog, R.id.dialog_goods_price));

        // The quantity starts at 1 and cannot go lower, so minus shows its toast at once; then 1 +
        // 1 + 1 − 1 leaves 2.
        dialog.findViewById(R.id.tv_item_minus_comm_detail).performClick();
        assertEquals("已是最低购买量", toast());
        dialog.findViewById(R.id.tv_item_add_comm_detail).performClick();
        dialog.findViewById(R.id.tv_item_add_comm_detail).performClick();
        dialog.findViewById(R.id.tv_item_minus_comm_detail).performClick();
        assertEquals("2", text(dialog, R.id.tv_item_number_comm_detail));

        dialog.dismiss();
        // A reopened dialog starts again at quantity 1, and its add button still works.
        Dialog again = specs(activity);
        assertEquals("1", text(again, R.id.tv_item_number_comm_detail));
        again.findViewById(R.id.tv_item_add_comm_detail).performClick();
        assertEquals("2", text(again, R.id.tv_item_number_comm_detail));
    }

    @Test
    public void aSecondOpeningOfTheDialogStillLooksUpTheChoice() {
        logIn();
        GoodsDeila activity = open("5");
        // Opening and dismissing the dialog once first checks that a second dialog's choices still
        // start a lookup: colour 0 with size 1 gives stock 1.
        specs(activity).dismiss();
        Dialog dialog = specs(activity);
        choose(dialog, 0, 0);
        choose(dialog, 1, 1);
        await(() -> text(dialog, R.id.dialog_goods_nmb).equals("库存 :1"));
    }

    @Test
    public void addsTheChosenSpecAndQuantityToTheCart() {
        // Colour 0 with size 0 has stock 10; one add makes the quantity 2, within stock.
        Dialog dialog = chosen(0, 0, "10");
        dialog.findViewById(R.id.tv_item_add_comm_detail).performClick();
        dialog.findViewById(R.id.dialog_add_shopping).performClick();
        awaitToast("加入购物车成功");
    }

    @Test
    public void moreThanTheStockIsNotAdded() {
        // Colour 0 with size 1 has stock 1, so a quantity of 2 exceeds it: the dialog closes, and
        // after idling no toast has appeared.
        Dialog dialog = chosen(0, 1, "1");
        dialog.findViewById(R.id.tv_item_add_comm_detail).performClick();
        dialog.findViewById(R.id.dialog_add_shopping).performClick();
        await(() -> !dialog.isShowing());
        idle();
        assertEquals(null, toast());
    }

    @Test
    public void buyNowOpensTheOrderPageWithTheChoice() {
        Dialog dialog = chosen(0, 0, "10");
        dialog.findViewById(R.id.tv_item_add_comm_detail).performClick();
        dialog.findViewById(R.id.dialog_confirm_ll).performClick();
        // The intent is read from the application's shadow, not the activity's, because the
        // dialog's confirm starts the order page there.
        Intent order = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WebViewActivityTwo.class.getName(), order.getComponent().getClassName());
        assertEquals("5", order.getStringExtra("goods_id"));
        assertEquals(2, order.getIntExtra("shop_id", 0));
        // The choice arrives as the sku_name string and the quantity as a String, while shop_id is
        // read as an int.
        assertEquals("51_53_", order.getStringExtra("sku_name"));
        assertEquals("2", order.getStringExtra("goodsnum"));
    }

    @Test
    public void buyingOwnShopGoodsLoggedOutLeadsToSignUpAndOnceLoggedInToTheOrderPage() {
        // No logIn here, so the user is logged out; the controller is kept to drive stop and
        // restart around the login.
        ActivityController<GoodsDeila> controller = Robolectric.buildActivity(GoodsDeila.class,
                new Intent(context(), GoodsDeila.class).putExtra("goods_id", "1")).setup();
        GoodsDeila activity = controller.get();
        Dialog dialog = specs(activity);
        dialog.findViewById(R.id.dialog_confirm_ll).performClick();
        assertEquals(RegisterActivity.class.getName(), started(activity));

        // The user logs in there and comes back.
        controller.pause().stop();
        // Logging in between stop and restart checks that the screen picks up the new login when
        // it resumes, so the same dialog's confirm now opens the order page.
        logIn();
        controller.restart().resume();
        dialog.findViewById(R.id.dialog_confirm_ll).performClick();
        assertEquals(WebViewActivityTwo.class.getName(), started(activity));
    }

    @Test
    public void shareShowsAQrCodeOfTheGoodsLinkOrSendsItToWeChat() throws Exception {
        logIn();
        GoodsDeila activity = open("5");
        click(activity, R.id.goodsimageserach);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.lineewm).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Reads the QR code's ARGB pixels and decodes them with ZXing to recover the shared link.
        Bitmap code = ((BitmapDrawable) ((ImageView) dialog.findViewById(R.id.ewmimagelogo)).getDrawable()).getBitmap();
        int[] pixels = new int[code.getWidth() * code.getHeight()];
        code.getPixels(pixels, 0, code.getWidth(), 0, 0, code.getWidth(), code.getHeight());
        String link = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(code.getWidth(), code.getHeight(), pixels)))).getText();
        assertEquals("https://store.example/goods/detail.html?goods_id=5&token=token-1", link);
        assertEquals("纯棉圆领T恤", text(dialog, R.id.ewmgoodsname));

        // The share popup is opened again; choosing WeChat must close it.
        click(activity, R.id.goodsimageserach);
        PopupWindow wechat = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        wechat.getContentView().findViewById(R.id.linewx).performClick();
        assertFalse(wechat.isShowing());
    }
}
