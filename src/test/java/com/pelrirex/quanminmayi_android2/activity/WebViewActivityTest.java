/*
 * Checks what the web screens load and how they are set up. The page URL gets the session token
 * plus either a channel type or an order id from the extras. Each of the three web screens forbids
 * mixed HTTP content in its WebView.
 */
package com.pelrirex.quanminmayi_android2.activity;

import android.content.Intent;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.pelrirex.quanminmayi_android2.AppTest;
import com.pelrirex.quanminmayi_android2.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class WebViewActivityTest extends AppTest {

    /**
     * Launches the web screen with the given intent and returns the URL its WebView last loaded.
     */
    private static String loaded(Intent intent) {
        webViewActivity page = launch(webViewActivity.class, intent);
        return shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl();
    }

    @Test
    public void thePageGetsTheTokenAndTheOrderOrChannelItIsFor() {
        logIn();
        Intent channel = new Intent(context(), webViewActivity.class)
                .putExtra("url", "https://mall.example/goods/index.html").putExtra("websumtwo", 3);
        // The "websumtwo" extra 3 becomes type=3, placed after the token taken from the logIn()
        // session.
        assertEquals("https://mall.example/goods/index.html?token=token-1&type=3", loaded(channel));

        Intent order = new Intent(context(), webViewActivity.class)
                .putExtra("url", "https://shop.example/pay/order-pay.html").putExtra("websum", 1).putExtra("order_id", "7");
        // With "websum" 1, the order id is appended in place of a type.
        assertEquals("https://shop.example/pay/order-pay.html?token=token-1&order_id=7", loaded(order));
    }

    @Test
    public void pagesLoadNoPlainHttpContent() {
        SpikeActivty page = launch(SpikeActivty.class);
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, ((WebView) page.findViewById(R.id.spikewebview)).getSettings().getMixedContentMode());
        webViewActivity web = launch(webViewActivity.class, new Intent(context(), webViewActivity.class).putExtra("url", "https://shop.example/"));
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, ((WebView) web.findViewById(R.id.webview)).getSettings().getMixedContentMode());
        Clause clause = launch(Clause.class);
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, ((WebView) clause.findViewById(R.id.clauseweb)).getSettings().getMixedContentMode());
    }
}
