/*
 * Shows the user's orders for one status in a single recycler view and asks the server again each
 * time a tab is checked. The checked tab's position in the radio group is the status that is sent,
 * and the same number picks which of four adapters shows the reply. onCreate sets the listener
 * before it checks the starting tab, so that check runs the first load. user_id and the recycler
 * are set before that check because the load reads both.
 */
package com.pelrirex.quanminmayi_android2.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.pelrirex.quanminmayi_android2.R;
import com.pelrirex.quanminmayi_android2.adapter.MyCompletedAdapter;
import com.pelrirex.quanminmayi_android2.adapter.MyDeliverAdapter;
import com.pelrirex.quanminmayi_android2.adapter.MyOrderAdapter;
import com.pelrirex.quanminmayi_android2.adapter.MyReceAdapter;
import com.pelrirex.quanminmayi_android2.bean.OrderBean;
import com.pelrirex.quanminmayi_android2.utils.RetrofitUtils;

import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * My orders in four tabs: to pay, to ship, to receive and done (the order status of each tab is
 * its index). It opens at the tab that the caller names with "num".
 */
public class Payment extends AppCompatActivity implements RadioGroup.OnCheckedChangeListener {

    private RecyclerView paymentrecy;
    private int user_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment);
        ((TextView) findViewById(R.id.headname)).setText("我的订单");
        findViewById(R.id.headback).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // The user id from the "login" preferences, 0 when none is stored.
        user_id = getSharedPreferences("login", MODE_PRIVATE).getInt("user_id", 0);
        paymentrecy = (RecyclerView) findViewById(R.id.paymentrecy);
        paymentrecy.setLayoutManager(new LinearLayoutManager(this));
        RadioGroup tabs = (RadioGroup) findViewById(R.id.paymenttabs);
        tabs.setOnCheckedChangeListener(this);
        ((RadioButton) tabs.getChildAt(getIntent().getIntExtra("num", 0))).setChecked(true);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // The position, not the view id, is used, so the buttons must stay in the layout in status
        // order. For example the third button gives status 2, which is sent to the server and
        // later picks MyReceAdapter. It is final because the observer reads it when the reply
        // arrives.
        final int status = group.indexOfChild(group.findViewById(checkedId));
        // If getInstance throws, no request is made and the list keeps whatever it showed before.
        try {
            RetrofitUtils.getInstance().getMyServer().getorder(user_id, status)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<OrderBean>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onNext(OrderBean orderBean) {
                            // Every tab gets the same bean type; only the adapter that renders the
                            // message list differs.
                            List<OrderBean.MessageBean> message = orderBean.getMessage();
                            // A status outside 0 to 3 matches no case, so no adapter is set and
                            // the previous list stays.
                            switch (status) {
                                case 0:
                                    paymentrecy.setAdapter(new MyOrderAdapter(message, Payment.this));
                                    break;
                                case 1:
                                    paymentrecy.setAdapter(new MyDeliverAdapter(message, Payment.this));
                                    break;
                                case 2:
                                    paymentrecy.setAdapter(new MyReceAdapter(message, Payment.this));
                                    break;
                                case 3:
                                    paymentrecy.setAdapter(new MyCompletedAdapter(message, Payment.this));
                                    break;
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
