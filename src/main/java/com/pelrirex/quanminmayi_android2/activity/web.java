package com.pelrirex.quanminmayi_android2.activity;

/**
 * The page of a scanned QR code ("scanResult").
 */
public class web extends webViewActivity {

    @Override
    protected String pageUrl() {
        return getIntent().getStringExtra("scanResult");
    }
}
