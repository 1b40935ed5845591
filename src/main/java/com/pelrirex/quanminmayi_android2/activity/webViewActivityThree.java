/*
 * Opens the flash-sale detail page for the intent's goods_id and passes the login token as a query
 * parameter; the base activity loads and shows it.
 */
package com.pelrirex.quanminmayi_android2.activity;

import android.net.Uri;

/**
 * The page of a flash-sale goods ("goods_id").
 */
public class webViewActivityThree extends webViewActivity {

    @Override
    protected String pageUrl() {
        return Uri.parse("https://shop.example/seckill/detail.html").buildUpon()
                .appendQueryParameter("goods_id", getIntent().getStringExtra("goods_id"))
                .appendQueryParameter("token", token).toString();
    }
}
