/*
 * Shows a vertical list of goods in one of three modes chosen from the launching intent: a keyword
 * search when websum is 2, a brand listing when brandid is 1, or a category listing otherwise.
 * Each mode makes an Rx request through the shared Retrofit service with page number PAGE. Each
 * successful reply builds a new MyClassListAdapter and attaches it to the RecyclerView, replacing
 * what was shown. In any mode, the header search button runs a new search with the typed text, and
 * the brand and category modes also reload on pull-to-refresh.
 */
package com.pelrirex.quanminmayi_android2.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.pelrirex.quanminmayi_android2.R;
import com.pelrirex.quanminmayi_android2.adapter.MyClassListAdapter;
import com.pelrirex.quanminmayi_android2.bean.ClassListBean;
import com.pelrirex.quanminmayi_android2.utils.RetrofitUtils;

import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ClassList extends AppCompatActivity {
    /**
     * websum and brandid come from the intent extras and pick the loading mode in onCreate; each
     * is 0 when its extra is absent.
     */
    private int websum;
    private int brandid;
    /**
     * goods_cat_id is parsed to an integer for the brand and category requests; shopname is the
     * search keyword for the websum 2 mode.
     */
    private String goods_cat_id;
    private String shopname;

    @BindView(R.id.headtwoback)
    RelativeLayout headtwoback;
    @BindView(R.id.headeditsreachname)
    EditText headeditsreachname;
    @BindView(R.id.headserach)
    ImageView headserach;
    @BindView(R.id.shoppingcartimage)
    ImageView shoppingcartimage;
    @BindView(R.id.classlistrecy)
    RecyclerView classlistrecy;
    @BindView(R.id.smartlayout)
    SmartRefreshLayout smartlayout;
    /**
     * Page sent with every request; it starts at 1 and the refresh handlers reset it to 1.
     */
    private int PAGE = 1;
    private MyClassListAdapter adapter;
    private String sname;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fresco is set up before the layout is inflated, since its views cannot be created until
        // it is initialized.
        Fresco.initialize(this);
        setContentView(R.layout.activity_class_list);
        ButterKnife.bind(this);
        // initview must run before the mode checks because it is what reads websum, brandid and
        // the other extras.
        initview();
        // websum is tested first, so an intent with websum 2 and brandid 1 takes the search path;
        // that mode installs no refresh listener.
        if (websum == 2) {
            headeditsreachname.setText(shopname);
            serachinitrefro();
        } else if (brandid == 1) {
            initretrotwo();
            smartviewtwo();
        } else {
            initretro();
            smartview();
        }
    }

    private void initretrotwo() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        try {
            // Integer.valueOf throws NumberFormatException unless goods_cat_id is a decimal
            // integer: "12" gives 12, but "12a" throws before any request is made.
            RetrofitUtils.getInstance().getMyServer().getbrand(Integer.valueOf(goods_cat_id), PAGE)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<ClassListBean>() {
                        @Override
                        public void onCompleted() {

                        }

                        // A failed request is ignored, leaving the current list unchanged.
                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onNext(ClassListBean classListBean) {
                            // Each reply builds a new adapter instead of adding to the old one, so
                            // the list shows only the latest page.
                            List<ClassListBean.DataBean> data = classListBean.getData();
                            adapter = new MyClassListAdapter(data, ClassList.this);
                            classlistrecy.setAdapter(adapter);
                        }
                    });
        } catch (KeyManagementException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
    }

    private void serachinitrefro() {
        try {
            // Uses the keyword from the intent, which onCreate has just copied into the header
            // text field.
            RetrofitUtils.getInstance().getMyServer().getserachlist(shopname, PAGE)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<ClassListBean>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onNext(ClassListBean classListBean) {
                            List<ClassListBean.DataBean> data = classListBean.getData();
                            adapter = new MyClassListAdapter(data, ClassList.this);
                            classlistrecy.setAdapter(adapter);
                        }
                    });
        } catch (KeyManagementException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
    }

    private void smartview() {
        smartlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The request is asynchronous: notifyDataSetChanged acts on the adapter already
                // attached, and new data appears only when onNext installs a fresh adapter.
                PAGE = 1;
                initretro();
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                // finishRefresh runs right after the request is started, so the indicator stops
                // and the toast shows before the reply arrives.
                refreshLayout.finishRefresh();
                Toast.makeText(ClassList.this, "刷新完成", Toast.LENGTH_LONG).show();
            }
        });
    }

    private void smartviewtwo() {
        smartlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Same as the category refresh, but reloads the brand listing.
                PAGE = 1;
                initretrotwo();
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                refreshLayout.finishRefresh();
                Toast.makeText(ClassList.this, "刷新完成", Toast.LENGTH_LONG).show();
            }
        });
    }

    private void initretro() {
        try {
            // getlist and getbrand take the same parsed id and page; they differ only in which
            // service method is called.
            RetrofitUtils.getInstance().getMyServer().getlist(Integer.valueOf(goods_cat_id), PAGE)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<ClassListBean>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onNext(ClassListBean classListBean) {
                            List<ClassListBean.DataBean> data = classListBean.getData();
                            adapter = new MyClassListAdapter(data, ClassList.this);
                            classlistrecy.setAdapter(adapter);
                        }
                    });
        } catch (KeyManagementException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
    }

    @SuppressLint("WrongConstant")
    private void initview() {
        Intent intent = getIntent();
        // getExtras() is dereferenced directly, so the screen must be started with an intent that
        // carries extras; getInt yields 0 for a missing key.
        websum = intent.getExtras().getInt("websum");
        brandid = intent.getExtras().getInt("brandid");
        goods_cat_id = intent.getStringExtra("goods_cat_id");
        shopname = intent.getStringExtra("shopname");

        LinearLayoutManager manager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        classlistrecy.setLayoutManager(manager);


        // The search button's listener is set here rather than by binding, and it works in every
        // mode.
        headserach.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // sname is set just before the request, so the search always uses the text as of
                // the tap.
                sname = headeditsreachname.getText().toString();
                initrefrosreach();
            }
        });

    }

    private void initrefrosreach() {
        try {
            RetrofitUtils.getInstance().getMyServer().getserachlist(sname, PAGE)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<ClassListBean>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onNext(ClassListBean classListBean) {
                            List<ClassListBean.DataBean> data = classListBean.getData();
                            adapter = new MyClassListAdapter(data, ClassList.this);
                            classlistrecy.setAdapter(adapter);
                        }
                    });
        } catch (KeyManagementException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
    }

    /**
     * Bound to the back header; closes the screen.
     */
    @OnClick(R.id.headtwoback)
    public void onViewClicked() {
        finish();
    }
}
