/*
 * Shows the user's call balance and recharges it with a card number and password. The balance
 * takes three requests in order: the server time from one service, then a token for the stored
 * phone number from the same service, then the balance itself from a second service, which needs
 * both. Each request starts only in the previous one's onNext, so a failure at any step stops the
 * chain and the label keeps its last text. A recharge goes to the app's own server, shows that
 * server's message, and on success runs the balance chain again so the label shows the new amount.
 */
package com.pelrirex.quanminmayi_android2.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.pelrirex.quanminmayi_android2.R;
import com.pelrirex.quanminmayi_android2.api.ApiService;
import com.pelrirex.quanminmayi_android2.bean.BalanceBean;
import com.pelrirex.quanminmayi_android2.bean.CallPhoneTimeBean;
import com.pelrirex.quanminmayi_android2.bean.RechargeTokenBean;
import com.pelrirex.quanminmayi_android2.bean.SuccessCard;
import com.pelrirex.quanminmayi_android2.utils.RetrofitUtils;

import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The call balance and its recharge with a card. The balance comes from the call service, with
 * the server time and a token for the user's number, as the call tab gets them for a call.
 */
public class RechargeActivity extends AppCompatActivity implements View.OnClickListener {

    private TextView rechargebalance;
    private EditText rechargenumber;
    private EditText rechargepwd;
    /**
     * Both values are read once in onCreate from the "login" preferences; user_id is 0 and tel is
     * null when nothing is stored.
     */
    private int user_id;
    private String tel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge);
        ((TextView) findViewById(R.id.headname)).setText("话费充值");
        rechargebalance = (TextView) findViewById(R.id.rechargebalance);
        rechargenumber = (EditText) findViewById(R.id.rechargenumber);
        rechargepwd = (EditText) findViewById(R.id.rechargepwd);
        findViewById(R.id.headback).setOnClickListener(this);
        findViewById(R.id.rechargebtn).setOnClickListener(this);
        SharedPreferences login = getSharedPreferences("login", MODE_PRIVATE);
        user_id = login.getInt("user_id", 0);
        // The key is spelled "moblie" and is read as written.
        tel = login.getString("moblie", null);
        balance();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.headback:
                finish();
                break;
            case R.id.rechargebtn:
                recharge();
                break;
        }
    }

    /**
     * Builds its own Retrofit clients instead of using RetrofitUtils, one per base url, with Gson
     * and RxJava adapters on each.
     */
    private void balance() {
        // Kept in a final local so the observer of the time request can reuse the same client for
        // the token request.
        final ApiService apiService = new Retrofit.Builder().baseUrl("http://service-a.example/mobile/")
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build().create(ApiService.class);
        apiService.getCallTime()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CallPhoneTimeBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(CallPhoneTimeBean callPhoneTimeBean) {
                        // Final so the nested observer can still pass the time on once the token
                        // arrives.
                        final int time = callPhoneTimeBean.getResult();
                        apiService.getRechargeToken(tel)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Observer<RechargeTokenBean>() {
                                    @Override
                                    public void onCompleted() {

                                    }

                                    @Override
                                    public void onError(Throwable e) {

                                    }

                                    @Override
                                    public void onNext(RechargeTokenBean rechargeTokenBean) {
                                        // The balance request goes to a second base url and takes
                                        // the time, the token, the fixed strings "balance" and
                                        // "9651", and the phone number, in that order.
                                        new Retrofit.Builder().baseUrl("http://service-b.example/api/")
                                                .addConverterFactory(GsonConverterFactory.create())
                                                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                                                .build().create(ApiService.class)
                                                .getbalance(time, rechargeTokenBean.getResult(), "balance", "9651", tel)
                                                .subscribeOn(Schedulers.io())
                                                .observeOn(AndroidSchedulers.mainThread())
                                                .subscribe(new Observer<BalanceBean>() {
                                                    @Override
                                                    public void onCompleted() {

                                                    }

                                                    @Override
                                                    public void onError(Throwable e) {

                                                    }

                                                    @Override
                                                    public void onNext(BalanceBean balanceBean) {
                                                        // For example a balance of 12.5 shows as
                                                        // "话费余额：12.5元".
                                                        rechargebalance.setText("话费余额：" + balanceBean.getData().getBalance() + "元");
                                                    }
                                                });
                                    }
                                });
                    }
                });
    }

    /**
     * Sends the user id and the card number and password exactly as typed, with no empty check
     * here; the server's message reports the outcome.
     */
    private void recharge() {
        try {
            RetrofitUtils.getInstance().getMyServer()
                    .getsuccesscard(user_id, rechargenumber.getText().toString(), rechargepwd.getText().toString())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<SuccessCard>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onNext(SuccessCard successCard) {
                            Toast.makeText(RechargeActivity.this, successCard.getMessage(), Toast.LENGTH_LONG).show();
                            // Only a successful recharge reloads the balance; the message is shown
                            // either way.
                            if (successCard.isSuccess()) {
                                balance();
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
