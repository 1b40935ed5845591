/*
 * Shows a web page inside a WebView and passes the saved login token as a query parameter.
 * onCreate binds views, sets the title and reads the token from the "login" preferences, and only
 * then configures and loads the WebView, because the URL is built from that field. The WebView
 * client sends WeChat and Alipay payment links to outside apps and refuses pages with certificate
 * errors. The back key steps back through page history before it closes the screen.
 */
package com.pelrirex.quanminmayi_android2.activity;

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

public class SpikeActivty extends AppCompatActivity {
    @BindView(R.id.spikewebview)
    WebView spikewebview;
    @BindView(R.id.headback)
    RelativeLayout headback;
    @BindView(R.id.headname)
    TextView headname;
    /**
     * Filled by onsp and read once, when initweb builds the page URL.
     */
    private String token;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_spike_activty);
        ButterKnife.bind(this);
        initview();
        // Must run before initweb, which appends token to the URL; swapping the two would build
        // the URL before the field is set.
        onsp();
        initweb();
    }

    private void initweb() {
        // Picks an initial zoom percentage from the display width in pixels. For example, 720
        // gives 190 and 480 gives 140, while exactly 300 falls through to 100 because each test is
        // strictly greater-than.
        int appWidth = ((WindowManager) this.getSystemService(WINDOW_SERVICE))
                .getDefaultDisplay().getWidth();
        if (appWidth > 650) {
            spikewebview.setInitialScale(190);
        } else if (appWidth > 520) {
            spikewebview.setInitialScale(160);
        } else if (appWidth > 450) {
            spikewebview.setInitialScale(140);
        } else if (appWidth > 300) {
            spikewebview.setInitialScale(120);
        } else {
            spikewebview.setInitialScale(100);

        }
        WebSettings websettings = spikewebview.getSettings();
        websettings.setDomStorageEnabled(true);
        // 如果访问的页面中要与Javascript交互，则webview必须设置支持Javascript
        websettings.setJavaScriptEnabled(true);
        // Together with overview mode, this lays the page out at its viewport width and then zooms
        // it out to fit the screen.
        websettings.setUseWideViewPort(true);
        websettings.setLoadWithOverviewMode(true);
        // 设置为false加载网络图片
        websettings.setBlockNetworkImage(false);
        websettings.setJavaScriptCanOpenWindowsAutomatically(true);
        websettings.setLoadsImagesAutomatically(true);
        spikewebview.getSettings().setDomStorageEnabled(true);
        spikewebview.setWebChromeClient(new WebChromeClient());
        spikewebview.setHorizontalScrollBarEnabled(false);
        spikewebview.setVerticalScrollBarEnabled(false);
        spikewebview.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);//自适应
        // setMixedContentMode exists from Lollipop on; with NEVER_ALLOW, an HTTPS page will not
        // load HTTP resources.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            websettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }

        websettings.setLoadsImagesAutomatically(true);
        spikewebview.getSettings().setDomStorageEnabled(true);//存储
        spikewebview.getSettings().setDomStorageEnabled(true);
        spikewebview.setHorizontalScrollBarEnabled(false);//禁用横滚动条
        spikewebview.setVerticalScrollBarEnabled(false);//禁用纵向滚动条
        spikewebview.setWebChromeClient(new WebChromeClient());
        spikewebview.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);//自适应
        spikewebview.setWebViewClient(new WebViewClient() {
            //微信、支付宝支付链接交给外部应用打开，其余由WebView自己处理
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // WeChat links are matched by prefix, and Alipay links anywhere in the URL.
                if (url.startsWith("weixin://wap/pay?")
                        || url.contains("alipays://platformapi")) {
                    try {
                        final Intent intent = new Intent(Intent.ACTION_VIEW,
                                Uri.parse(url));
                        startActivity(intent);
                        return true;
                    } catch (Exception e) {
                        return false;
                    }
                }
                // Every other URL keeps the default handling, which loads it in this WebView.
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                handler.cancel();  // 证书无效时不加载
            }

        });
        spikewebview.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // 返回键在网页内后退
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (keyCode == KeyEvent.KEYCODE_BACK && spikewebview.canGoBack()) {
                        spikewebview.goBack();
                        return true;
                    }
                }
                // Returning false for other keys, or when there is no page history, leaves the
                // event to the activity, so back then closes the screen.
                return false;
            }
        });
        // The token is appended as it is stored, without URL encoding.
        spikewebview.loadUrl("https://shop.example/seckill/index.html?token=" + token);
    }

 
    private void onsp() {
        SharedPreferences preference1 =getSharedPreferences("login", MODE_PRIVATE);
        // Null when the key has never been written.
        token = preference1.getString("token", null);
    }
    private void initview() {
        headname.setText("秒杀专区");
    }

    
    @OnClick(R.id.headback)
    public void onViewClicked() {
        finish();
    }
}
