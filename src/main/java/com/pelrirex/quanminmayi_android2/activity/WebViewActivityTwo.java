package com.pelrirex.quanminmayi_android2.activity;

import android.net.Uri;

/**
 * The order page of "buy now": the goods, its shop, the chosen spec and the quantity.
 */
public class WebViewActivityTwo extends webViewActivity {

    @Override
    protected String pageUrl() {
        return Uri.parse("https://shop.example/order/confirm.html").buildUpon()
                .appendQueryParameter("goods_id", getIntent().getStringExtra("goods_id"))
                .appendQueryParameter("shop_id", String.valueOf(getIntent().getIntExtra("shop_id", 0)))
                .appendQueryParameter("sku_name", getIntent().getStringExtra("sku_name"))
                .appendQueryParameter("goodsnum", getIntent().getStringExtra("goodsnum"))
                .appendQueryParameter("token", token).toString();
    }
}
