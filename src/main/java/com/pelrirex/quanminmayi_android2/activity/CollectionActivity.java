/*
 * Shows the logged-in user's collected merchandise as a vertical list. onCreate binds the views,
 * reads user_id from the "login" preferences, and then initview requests one page of collections
 * on an IO thread and handles the result on the main thread. A successful response replaces the
 * list adapter with a new MyMerchanAdapter over the returned data, and a failure shows a toast.
 * onDestroy unsubscribes so a late response cannot touch views of a destroyed screen.
 */
package com.pelrirex.quanminmayi_android2.activity;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelrirex.quanminmayi_android2.R;
import com.pelrirex.quanminmayi_android2.adapter.MyMerchanAdapter;
import com.pelrirex.quanminmayi_android2.bean.MerchandisecollectionBean;
import com.pelrirex.quanminmayi_android2.utils.RetrofitUtils;

import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.util.List;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CollectionActivity extends AppCompatActivity {

    @BindView(R.id.headback)
    RelativeLayout headback;
    @BindView(R.id.headname)
    TextView headname;
    @BindView(R.id.collectionrecy)
    RecyclerView collectionrecy;
    private int user_id;
    /**
     * Page number sent with the request; nothing here changes it, so only page 0 is ever fetched.
     */
    private int PAGE = 0;
    /** The collection request, cancelled when the screen is destroyed. */
    private Subscription subscription;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collection);

        ButterKnife.bind(this);
        // If no login is stored, user_id falls back to 0, and that 0 is
        // still sent in the request.
        SharedPreferences login = getSharedPreferences("login", MODE_PRIVATE);
        user_id = login.getInt("user_id", 0);
        initview();
    }

    @SuppressLint("WrongConstant")
    private void initview() {
        headname.setText(R.string.mecollection);
        collectionrecy.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
        //获取数据

        try {
            // If building the request throws either checked exception caught below, the assignment
            // never happens and subscription stays null, which onDestroy allows for.
            subscription = RetrofitUtils.getInstance().getMyServer().getmerchan(user_id,PAGE)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<MerchandisecollectionBean>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            // On failure only a toast appears; no adapter is set, so the list
                            // stays empty.
                            Toast.makeText(CollectionActivity.this, "请求失败", Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onNext(MerchandisecollectionBean merchandisecollectionBean) {
                            List<MerchandisecollectionBean.DataBean> data = merchandisecollectionBean.getData();
                            // Each emission builds a fresh adapter, so repeated results replace
                            // the list instead of adding to it.
                            MyMerchanAdapter adapter = new MyMerchanAdapter(CollectionActivity.this,data);
                            collectionrecy.setAdapter(adapter);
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // subscription is null when the request was never created, so it is checked before
        // unsubscribing.
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }
}
