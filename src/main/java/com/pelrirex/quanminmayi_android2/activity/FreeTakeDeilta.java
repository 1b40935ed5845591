/*
 * Shows the detail screen of one goods item, identified by a goods_id string extra in the
 * launching intent. It reads a saved login token and loads a web page whose URL carries both the
 * id and the token. It also fetches the item's details over Retrofit/RxJava to fill an image
 * banner and four text views. The order button opens FreeTakeOrder with the same goods_id. Inside
 * the WebView, the back key steps back through page history before it reaches the activity.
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.youth.banner.Banner;
import com.youth.banner.loader.ImageLoader;
import com.pelrirex.quanminmayi_android2.R;
import com.pelrirex.quanminmayi_android2.bean.FreeTakeDeiltaBean;
import com.pelrirex.quanminmayi_android2.utils.RetrofitUtils;

import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FreeTakeDeilta extends AppCompatActivity {

    @BindView(R.id.headback)
    RelativeLayout headback;
    @BindView(R.id.headname)
    TextView headname;
    @BindView(R.id.freetakebanner)
    Banner freetakebanner;
    private WebView freetakeweb;
    private TextView freetakegoodname;
    private TextView freetakemoney;
    private TextView freetakepeople;
    private TextView freetakepeopletake;
    private Button freetakebtn;
    /**
     * Kept as the intent's string; it is parsed to an int only for the detail request and passed
     * on unchanged elsewhere.
     */
    private String goods_id;
    /**
     * May be null when no token was saved; string concatenation then puts the text "null" into the
     * page URL.
     */
    private String token;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_free_take_deilta);
        ButterKnife.bind(this);
        // The order matters. onsp must run before initview, because the page URL built there
        // includes the token. initview must run before initfreco, because it reads goods_id and
        // finds the views that onNext fills.
        onsp();
        initview();
        initfreco();

    }

    private void initfreco() {
        try {
            // goods_id must be a decimal int string for Integer.valueOf; the catch blocks below
            // only cover the two security exceptions from building the client.
            RetrofitUtils.getInstance().getMyServer().getfreetakedeilta(Integer.valueOf(goods_id))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<FreeTakeDeiltaBean>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            Toast.makeText(FreeTakeDeilta.this, "请求失败", Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onNext(FreeTakeDeiltaBean freeTakeDeiltaBean) {
                            // The server returns image paths that are joined to the host prefix
                            // below, so a path "/a.jpg" becomes the prefix followed by "/a.jpg".
                            List<String> btImgs = new ArrayList<String>();
                            for (int i = 0; i < freeTakeDeiltaBean.getData().getGoods_img().size(); i++) {
                                btImgs.add("http://mall.example" + freeTakeDeiltaBean.getData().getGoods_img().get(i));
                            }
                            // MyLoader tells the banner how to draw each URL string; start()
                            // begins showing the list that was just built.
                            freetakebanner.setImages(btImgs).setImageLoader(new MyLoader()).start();
                            freetakegoodname.setText(freeTakeDeiltaBean.getData().getGoods_name());
                            freetakemoney.setText(freeTakeDeiltaBean.getData().getOld_price());
                            freetakepeople.setText(freeTakeDeiltaBean.getData().getUser_num());
                            freetakepeopletake.setText(freeTakeDeiltaBean.getData().getSalecount());
                        }
                    });
        } catch (KeyManagementException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }


    }

    private void initview() {
        headname.setText(R.string.app_name);
        Intent i = getIntent();
        goods_id = i.getStringExtra("goods_id");
        freetakeweb = findViewById(R.id.freetakeweb);
        freetakegoodname = findViewById(R.id.freetakegoodname);
        freetakemoney = findViewById(R.id.freetakemoney);
        freetakepeople = findViewById(R.id.freetakepeople);
        freetakepeopletake = findViewById(R.id.freetakepeopletake);
        freetakebtn = findViewById(R.id.freetakebtn);
        // The order screen receives the same goods_id string this screen was opened with.
        freetakebtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(FreeTakeDeilta.this, FreeTakeOrder.class);
                i.putExtra("goods_id", goods_id);
                startActivity(i);
            }
        });
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        // The screen width in pixels picks the initial zoom percentage. For example, 720 gives
        // 190, 600 gives 160, 480 gives 140, and exactly 300 fails every test and gives 100.
        int screenWidth = wm.getDefaultDisplay().getWidth();
        if (screenWidth > 650) {
            freetakeweb.setInitialScale(190);
        } else if (screenWidth > 520) {
            freetakeweb.setInitialScale(160);
        } else if (screenWidth > 450) {
            freetakeweb.setInitialScale(140);
        } else if (screenWidth > 300) {
            freetakeweb.setInitialScale(120);
        } else {
            freetakeweb.setInitialScale(100);
        }
        /**
         * *设置webview
         */
        WebSettings webSettings = freetakeweb.getSettings();
        // JavaScript and DOM storage let the page's own scripts run, and the wide viewport with
        // overview mode fits the page to the screen width.
        webSettings.setDomStorageEnabled(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setBlockNetworkImage(false);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLoadsImagesAutomatically(true);
        freetakeweb.getSettings().setDomStorageEnabled(true);
        freetakeweb.setWebChromeClient(new WebChromeClient());
        freetakeweb.setHorizontalScrollBarEnabled(false); // 隐藏横向的滚动条
        freetakeweb.setVerticalScrollBarEnabled(false);
        freetakeweb.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        WebSettings setting = freetakeweb.getSettings();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // This setting only exists from API 21. On those versions, https pages may not load
            // http content.
            setting.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        setting.setLoadsImagesAutomatically(true);
        freetakeweb.getSettings().setDomStorageEnabled(true);
        freetakeweb.getSettings().setDomStorageEnabled(true);
        // 隐藏横向的滚动条
        freetakeweb.setHorizontalScrollBarEnabled(false);
        // 隐藏纵向的滚动条
        freetakeweb.setVerticalScrollBarEnabled(false);
        freetakeweb.setWebChromeClient(new WebChromeClient());
        freetakeweb.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        freetakeweb.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.startsWith("http:") || url.startsWith("https:")) {// 如果是http或https请求，则在webView中加载，否则交给系统处理
                    view.loadUrl(url);
                    return false;
                }
                try {
                    // Schemes other than http and https go to whichever app handles them;
                    // returning true stops the WebView from trying to load them itself.
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                } catch (Exception e) {
                    // no app can handle this scheme; ignore
                }
                return true;
            }

            @Override//证书错误时拒绝加载
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                handler.cancel();
            }

        });
        //覆写返回事件
        freetakeweb.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent event) {
                // Only key-down is handled. When the WebView has no history, false is returned so
                // the back key reaches the activity and closes it.
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    //点击的是返回键,并且可以返回
                    if (keyCode == KeyEvent.KEYCODE_BACK && freetakeweb.canGoBack()) {
                        freetakeweb.goBack();
                        return true;
                    }
                }
                return false;
            }
        });
        // The page receives the goods id and the login token as query parameters, so onsp and the
        // goods_id read must already have run.
        freetakeweb.loadUrl(" https://mall.example/share-free/detail-content.html?goods_id=" + goods_id + "&token=" + token);

    }

    /**
     * The header back button only finishes, returning to whichever screen opened this one.
     */
    @OnClick(R.id.headback)
    public void onViewClicked() {
        finish();
    }


    private static final int FILE_CHOOSER_RESULT_CODE = 10000;

    private void openImageChooserActivity() {
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("image/*");
        startActivityForResult(Intent.createChooser(i, "Image Chooser"), FILE_CHOOSER_RESULT_CODE);
    }

    /**
     * Glide is given the application context, so the image load is not tied to this activity's
     * lifecycle; path is cast to String because the banner receives the string list built in
     * onNext.
     */
    private class MyLoader extends ImageLoader {

        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            Glide.with(context.getApplicationContext()).load((String) path).into(imageView);
        }
    }

    /**
     * Reads "token" from the private "login" preferences file; the result is null when nothing was
     * saved under that key.
     */
    private void onsp() {
        SharedPreferences sp;
        sp = this.getSharedPreferences("login", Context.MODE_PRIVATE);
        token = sp.getString("token", null);
    }


}
