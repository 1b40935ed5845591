/*
 * Lists the people for one order. onCreate reads order_id from the intent extras. initfreco then
 * gives the RecyclerView a vertical layout manager and requests the people list, passing the id as
 * a string. Each response installs a new MyHelpAdapter over the returned list. The request runs on
 * the io scheduler, delivers on the main thread, and is cancelled in onDestroy.
 */
package com.pelrirex.quanminmayi_android2.activity;

import android.annotation.SuppressLint;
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
import com.pelrirex.quanminmayi_android2.adapter.MyHelpAdapter;
import com.pelrirex.quanminmayi_android2.bean.FreeTakePeopleListBean;
import com.pelrirex.quanminmayi_android2.utils.RetrofitUtils;

import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.util.List;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class Helprules extends AppCompatActivity {


    /**
     * Read from the "order_id" int extra; getInt yields 0 when the key is missing.
     */
    private int order_id;
    @BindView(R.id.headback)
    RelativeLayout headback;
    @BindView(R.id.headname)
    TextView headname;
    @BindView(R.id.helprulesrecy)
    RecyclerView helprulesrecy;
    private Subscription subscription;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_helprules);


        // Must come before initview and initfreco, which use the bound headname and helprulesrecy.
        ButterKnife.bind(this);

        // getExtras returns null when the intent carries no extras, in which case the getInt call
        // below throws NullPointerException.
        Bundle bundle = this.getIntent().getExtras();
        //Extract the data…
        order_id = bundle.getInt("order_id");

        initview();

        initfreco();

    }

    /**
     * Suppresses lint's constant check on the orientation argument passed below.
     */
    @SuppressLint("WrongConstant")
    private void initfreco() {


        // Set before the request so the list can render as soon as an adapter arrives.
        helprulesrecy.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));

        try {
            // If either checked exception is thrown, the catch blocks only print it and
            // subscription stays null; that is why onDestroy checks it.
            subscription = RetrofitUtils.getInstance().getMyServer().getpeoplelist(String.valueOf(order_id)).
                    subscribeOn(Schedulers.io()).
                    observeOn(AndroidSchedulers.mainThread()).
                    subscribe(new Observer<FreeTakePeopleListBean>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            // A failed request shows a toast and leaves the list without an
                            // adapter.
                            Toast.makeText(Helprules.this, "请求失败", Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onNext(FreeTakePeopleListBean freeTakePeopleListBean) {

                            List<FreeTakePeopleListBean.DateBean> list = freeTakePeopleListBean.getDate();

                            // A new adapter is built on the returned list for every response,
                            // replacing any earlier one.
                            MyHelpAdapter myHelpAdapter = new MyHelpAdapter(list,Helprules.this);

                            helprulesrecy.setAdapter(myHelpAdapter);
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
    }



    @OnClick(R.id.headback)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (subscription != null) {
            // Cancelling stops a late response from setting an adapter on a destroyed screen.
            subscription.unsubscribe();
        }
    }
}
