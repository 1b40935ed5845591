/*
 * Loads the signed-in user's fuel orders and shows each as one plain text line. The user id comes
 * from the "login" preferences, the request runs on the io scheduler, and its answer is handled on
 * the main thread, where the list's adapter is set. Only a reply flagged as success fills the
 * list; an error or a failed reply leaves it empty.
 */
package com.pelrirex.quanminmayi_android2.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.pelrirex.quanminmayi_android2.R;
import com.pelrirex.quanminmayi_android2.bean.OilOrderBean;
import com.pelrirex.quanminmayi_android2.utils.RetrofitUtils;

import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The user's fuel orders, one line each (the first page; the server's pages start at 0).
 */
public class OilOreder extends AppCompatActivity {

    private ListView oilorderlist;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oil_oreder);
        ((TextView) findViewById(R.id.headname)).setText("加油订单");
        findViewById(R.id.headback).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        oilorderlist = (ListView) findViewById(R.id.oilorderlist);
        // When no id is stored, the default 0 is sent as the user id.
        int user_id = getSharedPreferences("login", MODE_PRIVATE).getInt("user_id", 0);
        try {
            // If getInstance throws either security exception caught below, no request is sent and
            // the list stays empty.
            RetrofitUtils.getInstance().getMyServer().getoilorder(user_id, 0)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<OilOrderBean>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onNext(OilOrderBean oilOrderBean) {
                            if (oilOrderBean.isSuccess()) {
                                List<String> lines = new ArrayList<>();
                                for (OilOrderBean.ResultBean order : oilOrderBean.getResult()) {
                                    // Each line reads time, station, fuel grade with "#", amount
                                    // in yuan and order id; for example grade 92 and amount 200
                                    // give "... 92# 200元 订单号...".
                                    lines.add(order.getOrderTime() + " " + order.getGasName() + " " + order.getOilNo() + "# "
                                            + order.getAmount() + "元 订单号" + order.getOrderId());
                                }
                                // Each success reply replaces the adapter as a whole instead of
                                // adding to the old list.
                                oilorderlist.setAdapter(new ArrayAdapter<>(OilOreder.this, android.R.layout.simple_list_item_1, lines));
                            }
                        }
                    });
        } catch (KeyManagementException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
    }
}
