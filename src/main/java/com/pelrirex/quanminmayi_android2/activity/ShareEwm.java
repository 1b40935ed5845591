/*
 * Shows the user's share code page in a WebView, using the token saved in the "login"
 * SharedPreferences. onCreate runs initview, then onsp, then initweb; onsp must come before
 * initweb because initweb builds the page URL from token at its end. initweb picks a zoom level
 * from the screen width and configures the WebView. It also hands WeChat and Alipay payment links
 * to outside apps, stops loading on certificate errors, and makes the back key step back through
 * page history before leaving.
 */
package com.pelrirex.quanminmayi_android2.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.SslErrorHandler;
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

public class ShareEwm extends AppCompatActivity {

    @BindView(R.id.headback)
    RelativeLayout headback;
    @BindView(R.id.headname)
    TextView headname;
    @BindView(R.id.ewmwebview)
    WebView ewmwebview;
    /**
     * Set by onsp before initweb appends it to the page URL.
     */
    private String token;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_ewm);
        ButterKnife.bind(this);
        initview();
        onsp();
        initweb();
    }

    private void initweb() {
        WindowManager wm = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
        // Width is in pixels from the default display, and the chain below maps it to an initial
        // scale in percent. For example, a 600 px screen is not above 650 but is above 520, so it
        // gets 160.
        int width = wm.getDefaultDisplay().getWidth();
        if (width > 650) {
            ewmwebview.setInitialScale(190);
        } else if (width > 520) {
            ewmwebview.setInitialScale(160);
        } else if (width > 450) {
            ewmwebview.setInitialScale(140);
        } else if (width > 300) {
            ewmwebview.setInitialScale(120);
        } else {
            ewmwebview.setInitialScale(100);
        }

        WebSettings webSettings = ewmwebview.getSettings();
        webSettings.setDomStorageEnabled(true);//打开本地缓存
        webSettings.setJavaScriptEnabled(true);


        // A wide viewport together with overview mode lets the page use its own viewport width and
        // start zoomed out to fit the screen.
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);


        webSettings.setBlockNetworkImage(false);

        ewmwebview.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        ewmwebview.getSettings().setLoadsImagesAutomatically(true);
        ewmwebview.getSettings().setDomStorageEnabled(true);
        webSettings.setDomStorageEnabled(true);

        ewmwebview.setHorizontalScrollBarEnabled(false);
        ewmwebview.setVerticalScrollBarEnabled(false);

        ewmwebview.setWebChromeClient(new WebChromeClient());
        ewmwebview.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS); //缩放至屏幕的大小

// 5.0以上禁止https页面加载http资源(5.0以下默认允许)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // On API 21 and above, HTTP subresources inside the HTTPS page are blocked.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }


        webSettings.setLoadsImagesAutomatically(true);

        ewmwebview.getSettings().setDomStorageEnabled(true);

        ewmwebview.getSettings().setDomStorageEnabled(true);
        ewmwebview.setHorizontalScrollBarEnabled(false);

        ewmwebview.setVerticalScrollBarEnabled(false);
        ewmwebview.setWebChromeClient(new WebChromeClient());
        ewmwebview.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS); //缩放至屏幕的大小


        ewmwebview.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Two kinds of URL go to an outside app: WeChat pay URLs with this exact prefix,
                // and any URL containing the Alipay scheme. If no activity handles the intent, the
                // exception is caught and false lets the WebView try to load the URL itself.
                if (url.startsWith("weixin://wap/pay?") || url.contains("alipays://platformapi")) {
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(intent);
                        return true;
                    } catch (Exception e) {
                        return false;
                    }
                }


                // Every other URL gets the default handling, which leaves loading to the WebView.
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Cancelling refuses to go on after any certificate error, so that page does not
                // load.
                handler.cancel(); //证书错误时停止加载
            }
        });
        ewmwebview.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-down of BACK is consumed, and only when there is history; otherwise
                // false lets the activity handle back and close.
                if (event.getAction() == KeyEvent.ACTION_DOWN) {//是否按下
                    if (keyCode == KeyEvent.KEYCODE_BACK) {//是否回退
                        if (ewmwebview.canGoBack()) {//能否回退
                            ewmwebview.goBack();//往回退一页
                            return true;//不退出程序
                        }
                    }
                }

                return false;
            }
        });
        ewmwebview.loadUrl("https://shop.example/user/my-code.html?token=" + token);

    }

    private void onsp() {
        SharedPreferences login = getSharedPreferences("login", MODE_PRIVATE);
        token = login.getString("token", null);

    }

    private void initview() {
        headname.setText("我的分享码");
    }

    @OnClick(R.id.headback)
    public void onViewClicked() {
        finish();
    }
}
