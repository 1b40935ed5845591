package com.pelrirex.quanminmayi_android2.activity;

import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.pelrirex.quanminmayi_android2.R;

/**
 * The in-app web page: it shows the page that the caller names with "url", for the logged-in user
 * (the page gets the "login" token, as the app's other web screens give it), under a header with
 * the page's title. An order page ("websum" 1) also gets the order's id, and a goods channel
 * ("websumtwo") its number. Pay links go to the app that handles them; back walks the page
 * history. Subclasses name their page through pageUrl.
 */
public class webViewActivity extends AppCompatActivity {

    protected WebView webview;
    protected String token;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        token = getSharedPreferences("login", MODE_PRIVATE).getString("token", null);
        final TextView headname = (TextView) findViewById(R.id.headname);
        headname.setText(R.string.app_name);
        findViewById(R.id.headback).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        webview = (WebView) findViewById(R.id.webview);
        WebSettings settings = webview.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                headname.setText(title);
            }
        });
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.startsWith("weixin://wap/pay?") || url.contains("alipays://platformapi")) {
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                        return true;
                    } catch (Exception e) {
                        return false;
                    }
                }
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                handler.cancel();
            }
        });
        webview.loadUrl(pageUrl());
    }

    protected String pageUrl() {
        Intent intent = getIntent();
        Uri.Builder page = Uri.parse(intent.getStringExtra("url")).buildUpon().appendQueryParameter("token", token);
        if (intent.getIntExtra("websum", 0) == 1) {
            page.appendQueryParameter("order_id", intent.getStringExtra("order_id"));
        }
        if (intent.hasExtra("websumtwo")) {
            page.appendQueryParameter("type", String.valueOf(intent.getIntExtra("websumtwo", 0)));
        }
        return page.toString();
    }

    @Override
    public void onBackPressed() {
        if (webview.canGoBack()) {
            webview.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
