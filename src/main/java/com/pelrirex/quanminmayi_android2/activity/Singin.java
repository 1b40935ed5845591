/*
 * Shows the sign-in page in a WebView, using the token from the "login" preferences. onCreate sets
 * the layout and binds views before it uses headname and singwebview, and it calls onsp before
 * building the URL so that token is set. It then sizes the initial zoom from the screen width and
 * configures the WebView. http and https navigation stays inside the WebView, other schemes go to
 * outside apps, and the back key walks page history before closing.
 */
package com.pelrirex.quanminmayi_android2.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelrirex.quanminmayi_android2.R;

/**
 * Suppresses the lint warning about enabling JavaScript below.
 */
@SuppressLint("SetJavaScriptEnabled")
public class Singin extends AppCompatActivity {

    @BindView(R.id.headback)
    RelativeLayout headback;
    @BindView(R.id.headname)
    TextView headname;
    @BindView(R.id.singwebview)
    WebView singwebview;
    private String token;
    private WebView mWebView;
    private String webUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // getStringExtra returns null when the caller did not set this extra.
        webUrl = intent.getStringExtra("webUrl");
        setContentView(R.layout.activity_singin);
        ButterKnife.bind(this);
        headname.setText(R.string.signintitle);
        onsp();
        WindowManager wm = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
        // Pixel width is mapped to a scale in percent. For example, 480 px is not above 520 but is
        // above 450, giving 140, and any width up to 300 gets 100.
        int width = wm.getDefaultDisplay().getWidth();
        if (width > 650) {
            singwebview.setInitialScale(190);
        } else if (width > 520) {
            singwebview.setInitialScale(160);
        } else if (width > 450) {
            singwebview.setInitialScale(140);
        } else if (width > 300) {
            singwebview.setInitialScale(120);
        } else {
            singwebview.setInitialScale(100);
        }

        WebSettings webSettings = singwebview.getSettings();
        webSettings.setDomStorageEnabled(true);//打开本地缓存
        webSettings.setJavaScriptEnabled(true);


        // A wide viewport with overview mode starts the page zoomed out to fit the screen width.
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);


        webSettings.setBlockNetworkImage(false);

        singwebview.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        singwebview.getSettings().setLoadsImagesAutomatically(true);
        singwebview.getSettings().setDomStorageEnabled(true);
        webSettings.setDomStorageEnabled(true);

        singwebview.getSettings().setDomStorageEnabled(true);
        singwebview.setHorizontalScrollBarEnabled(false);

        singwebview.setVerticalScrollBarEnabled(false);
        singwebview.setWebChromeClient(new WebChromeClient());
        singwebview.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS); //缩放至屏幕的大小
        /**
         * WebViewClient是为了当网页进行跳转的时候，对于新的网址我任然用自己的view打开，并不会调用系统浏览器或者第三方浏览器。
         */
        singwebview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Only http and https URLs stay in this WebView; any other scheme is handed to
                // whatever activity handles it.
                if (url.startsWith("http:") || url.startsWith("https:")) {
                    view.loadUrl(url);
                    return false;
                }
                // If no app handles the scheme, the exception is swallowed, and returning true
                // still stops the WebView from trying to load the URL.
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                } catch (Exception e) {
                }
                return true;
            }
        });
        singwebview.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // The BACK key-down is consumed only when there is page history; otherwise false
                // lets the activity close normally.
                if (event.getAction() == KeyEvent.ACTION_DOWN) {//是否按下
                    if (keyCode == KeyEvent.KEYCODE_BACK) {//是否回退
                        if (singwebview.canGoBack()) {//能否回退
                            singwebview.goBack();//往回退一页
                            return true;//不退出程序
                        }
                    }
                }

                return false;
            }
        });
        // With no stored token, string concatenation inserts the text null, so the page receives
        // token=null.
        singwebview.loadUrl("https://shop.example/signin-log/index.html?token=" + token);
        singwebview.reload();
    }


    private void onsp() {
        SharedPreferences login = getSharedPreferences("login", MODE_PRIVATE);
        token = login.getString("token", null);
    }

    @OnClick(R.id.headback)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
