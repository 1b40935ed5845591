/*
 * Displays a terms-and-agreement page in a WebView under a header with a back button. onCreate
 * binds the views and sets the title, then initweb sets up everything before loading the page. It
 * picks an initial zoom from the screen width and configures the settings. It installs a client
 * that sends two payment URL schemes to outside apps and cancels loads with SSL errors, a key
 * listener that steps back through page history, and a chrome client that keeps file-chooser
 * callbacks and opens an image picker.
 */
package com.pelrirex.quanminmayi_android2.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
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

public class Clause extends AppCompatActivity {

    @BindView(R.id.headback)
    RelativeLayout headback;
    @BindView(R.id.headname)
    TextView headname;
    @BindView(R.id.clauseweb)
    WebView clauseweb;
    /**
     * Callbacks the page's file chooser hands over: uploadMessage from the openFileChooser
     * overloads (single Uri), uploadMessageAboveL from onShowFileChooser (Uri array).
     */
    private ValueCallback<Uri> uploadMessage;
    private ValueCallback<Uri[]> uploadMessageAboveL;
    /**
     * Request code that openImageChooserActivity passes to startActivityForResult so the picker's
     * result can be told apart.
     */
    private final static int FILE_CHOOSER_RESULT_CODE = 10000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_clause);
        // Binding must come after setContentView so the views exist, and before headname or
        // initweb use the bound fields.
        ButterKnife.bind(this);
        headname.setText("条款协议");
        initweb();
    }

    private void initweb() {
        WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        // Width is in pixels and only the first matching band applies: for example 720 is over 650
        // and gives scale 190, 480 lands in the over-450 band and gives 140, and 300 or less gives
        // 100.
        int width = windowManager.getDefaultDisplay().getWidth();
        if (width > 650) {
            clauseweb.setInitialScale(190);
        } else if (width > 520) {
            clauseweb.setInitialScale(160);
        } else if (width > 450) {
            clauseweb.setInitialScale(140);
        }else if (width > 300) {
            clauseweb.setInitialScale(120);
        } else {
            clauseweb.setInitialScale(100);
        }
        WebSettings webSettings = clauseweb.getSettings();
        webSettings.setDomStorageEnabled(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setBlockNetworkImage(false);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLoadsImagesAutomatically(true);
        clauseweb.getSettings().setDomStorageEnabled(true);
        // Only the last setWebChromeClient call in this method stays in effect, so the
        // file-chooser client set further down is the one the WebView uses.
        clauseweb.setWebChromeClient(new WebChromeClient());
        clauseweb.setHorizontalScrollBarEnabled(false);
        //不显示滚动条
        clauseweb.setVerticalScrollBarEnabled(false);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        /**
         * 不允许在 https 页面中加载 http 内容
         */
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        /**
         * 自动加载图片
         */
        webSettings.setLoadsImagesAutomatically(true);

        clauseweb.getSettings().setDomStorageEnabled(true);
        clauseweb.getSettings().setDomStorageEnabled(true);
        //不显示水平和垂直滚动条
        clauseweb.setHorizontalScrollBarEnabled(false);
        clauseweb.setVerticalScrollBarEnabled(false);
        clauseweb.setWebChromeClient(new WebChromeClient());
        clauseweb.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        //微信、支付宝支付链接交给外部应用打开
        clauseweb.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // A URL that starts with the weixin pay path or contains the alipays platform
                // scheme is opened by an outside app through ACTION_VIEW, and returning true keeps
                // the WebView from loading it. If startActivity throws (for example, no app
                // handles the scheme), returning false lets the WebView handle the URL itself.
                if (url.startsWith("weixin://wap/pay?")
                        || url.contains("alipays://platformapi")) {
                    try {
                        Intent intent = new Intent(
                                Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(intent);
                        return true;
                    } catch (Exception e) {
                        return false;
                    }
                } else {
                    // Every other URL gets the default WebViewClient behaviour.
                    return super.shouldOverrideUrlLoading(view, url);
                }
            }

            @Override
            public void onReceivedSslError(WebView view,
                                           SslErrorHandler handler, SslError error) {
                // Cancelling refuses the request that failed certificate checks, so that content
                // is not shown.
                handler.cancel();
            }

        });

        clauseweb.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int i, KeyEvent keyEvent) {
                // Back is consumed only on its ACTION_DOWN and only while there is history to go
                // back to. Otherwise returning false leaves Back to the activity, which closes the
                // screen.
                if (keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                    // 判断是否能后退
                    if (i == KeyEvent.KEYCODE_BACK && clauseweb.canGoBack()) {
                        clauseweb.goBack();// 返回
                        return true;// 已处理
                    }
                }
                return false;
            }
        });
        clauseweb.setWebChromeClient(new WebChromeClient() {
            // The openFileChooser overloads carry no @Override and each only stores the single-Uri
            // callback before opening the picker.
            public void openFileChooser(ValueCallback uploadMsg, String acceptType) {
                uploadMessage = uploadMsg;
                openImageChooserActivity();
            }

            // Returning true tells the WebView that the result will be delivered later through
            // filePathCallback.
            public boolean onShowFileChooser(WebView mWebView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                uploadMessageAboveL = filePathCallback;
                openImageChooserActivity();
                return true;
            }

            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
                uploadMessage = uploadMsg;
                openImageChooserActivity();
            }

            public void openFileChooser(ValueCallback<Uri> uploadMsg) {
                uploadMessage = uploadMsg;
                openImageChooserActivity();
            }

        });
        // The page loads only after every client and listener is set, so its first navigation
        // already goes through them.
        clauseweb.loadUrl("https://shop.example/index/tiaokuan.html?tiaokuan=1");
    }

    private void openImageChooserActivity() {
        // Requests any openable image, and createChooser lets the user pick which app supplies it;
        // the result comes back tagged with FILE_CHOOSER_RESULT_CODE.
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("image/*");
        startActivityForResult(Intent.createChooser(i, "Image Chooser"), FILE_CHOOSER_RESULT_CODE);
    }

    /**
     * Tapping the header back view closes the screen without touching WebView history.
     */
    @OnClick(R.id.headback)
    public void onViewClicked() {
        finish();
    }
}
