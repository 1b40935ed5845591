/*
 * Lists the user's bookmarks in a vertical RecyclerView. onCreate reads user_id from the "login"
 * preferences, defaulting to 0, before initview fetches page PAGE of bookmarks for that id. The
 * request runs on an IO thread and delivers its result on the main thread, where a new
 * MyBookMarkAdapter is built from the response data and attached. A failed request shows a short
 * toast. The two checked security exceptions from getting the Retrofit service are only printed,
 * and the list stays empty.
 */
package com.pelrirex.quanminmayi_android2.activity;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelrirex.quanminmayi_android2.R;
import com.pelrirex.quanminmayi_android2.adapter.MyBookMarkAdapter;
import com.pelrirex.quanminmayi_android2.bean.BookmarkBean;
import com.pelrirex.quanminmayi_android2.utils.RetrofitUtils;

import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class Shop extends AppCompatActivity {

    @BindView(R.id.headback)
    RelativeLayout headback;
    @BindView(R.id.headname)
    TextView headname;
    @BindView(R.id.shoprecyclerview)
    RecyclerView shoprecyclerview;
    private int user_id;
    /**
     * The page index sent with the request; it stays 0 here, so only the first page is fetched.
     */
    private int PAGE=0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop);
        ButterKnife.bind(this);
        SharedPreferences login = getSharedPreferences("login", MODE_PRIVATE);
        user_id = login.getInt("user_id",0);
        initview();
    }

    /**
     * Suppresses the lint check on passing OrientationHelper.VERTICAL as the orientation constant.
     */
    @SuppressLint("WrongConstant")
    private void initview() {

        headname.setText(R.string.shoptitle);
        //实例化布局管理器
        shoprecyclerview.setLayoutManager(new LinearLayoutManager(this, OrientationHelper.VERTICAL, false));

        try {
            // Nothing is drawn until onNext arrives, since the adapter is attached only there.
            RetrofitUtils.getInstance().getMyServer().getbookmark(user_id,PAGE)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<BookmarkBean>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            Toast.makeText(Shop.this, "请求失败", Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onNext(BookmarkBean bean) {
                            // Each onNext replaces the adapter instead of appending, so the list
                            // shows exactly the latest response's data.
                            List<BookmarkBean.DataBean> data = bean.getData();
                            MyBookMarkAdapter adapter = new MyBookMarkAdapter(Shop.this, data);
                            shoprecyclerview.setAdapter(adapter);
                        }
                    });
        } catch (KeyManagementException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }

    }

    @OnClick(R.id.headback)
    public void onViewClicked() {
        finish();
    }
}
