package com.pelrirex.quanminmayi_android2.activity;

/**
 * The wallet pages of the Me tab (extra "url").
 */
public class MoneyActivity extends webViewActivity {
}
