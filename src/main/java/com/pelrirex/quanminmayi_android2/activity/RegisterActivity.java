/*
 * Handles sign-up. The send button asks the server to text a code to the typed number, and the
 * sign-up button, once all four fields are filled, runs three requests in order. register checks
 * the number and then the name, and signUp creates the account; each step starts from the previous
 * one's onNext on the main thread. The account request also carries the openid, nickname and
 * avatar url that a WeChat sign-in may have stored, or nulls when it has not. The other buttons
 * open the two log-in screens or close this one.
 */
package com.pelrirex.quanminmayi_android2.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.pelrirex.quanminmayi_android2.R;
import com.pelrirex.quanminmayi_android2.api.ApiService;
import com.pelrirex.quanminmayi_android2.bean.CheckPhoneBean;
import com.pelrirex.quanminmayi_android2.bean.CheckUserNameBean;
import com.pelrirex.quanminmayi_android2.bean.ResgisBean;
import com.pelrirex.quanminmayi_android2.bean.SendCodeBean;
import com.pelrirex.quanminmayi_android2.utils.RetrofitUtils;

import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Sign-up with phone number, the code sent to it, user name and password. The number and then the
 * name are checked with the server before the account is made; on success the log-in screen opens.
 * Users who have an account go from here to either log-in screen.
 */
public class RegisterActivity extends AppCompatActivity implements View.OnClickListener {

    private EditText editregphone;
    private EditText editregcode;
    private EditText editregname;
    private EditText editregpwd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        ((TextView) findViewById(R.id.headname)).setText("注册");
        editregphone = (EditText) findViewById(R.id.editregphone);
        editregcode = (EditText) findViewById(R.id.editregcode);
        editregname = (EditText) findViewById(R.id.editregname);
        editregpwd = (EditText) findViewById(R.id.editregpwd);
        findViewById(R.id.headback).setOnClickListener(this);
        findViewById(R.id.regsendcode).setOnClickListener(this);
        findViewById(R.id.regbtn).setOnClickListener(this);
        findViewById(R.id.reglogin).setOnClickListener(this);
        findViewById(R.id.regweixin).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.headback:
                finish();
                break;
            case R.id.regsendcode:
                // The number is read at tap time; sendCode itself rejects an empty one.
                sendCode(editregphone.getText().toString());
                break;
            case R.id.regbtn:
                String phone = editregphone.getText().toString();
                String code = editregcode.getText().toString();
                String username = editregname.getText().toString();
                String password = editregpwd.getText().toString();
                // Only empty strings are rejected, so a field holding just spaces counts as filled
                // and no format is checked here.
                if (phone.equals("") || code.equals("") || username.equals("") || password.equals("")) {
                    Toast.makeText(this, "请填写完整的注册信息", Toast.LENGTH_SHORT).show();
                } else {
                    register(phone, code, username, password);
                }
                break;
            case R.id.reglogin:
                // This screen is not finished here, so back from either log-in screen returns to
                // it.
                startActivity(new Intent(this, Login_Activity.class));
                break;
            case R.id.regweixin:
                startActivity(new Intent(this, Logintwo_Activity.class));
                break;
        }
    }

    /**
     * Shows one toast for an empty number or for the reply's success flag. A request error reaches
     * only the empty onError, so no toast appears.
     */
    private void sendCode(String phone) {
        if (phone.equals("")) {
            Toast.makeText(this, "请填写手机号", Toast.LENGTH_SHORT).show();
            return;
        }
        try {
            RetrofitUtils.getInstance().getMyServer().getSendCode(phone)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<SendCodeBean>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onNext(SendCodeBean sendCodeBean) {
                            Toast.makeText(RegisterActivity.this, sendCodeBean.isSuccess() ? "验证码已发送" : "验证码发送失败", Toast.LENGTH_SHORT).show();
                        }
                    });
        } catch (KeyManagementException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
    }

    /**
     * Checks the number, then the name, then signs up; the first refusal shows the server's
     * message and ends the chain.
     */
    private void register(final String phone, final String code, final String username, final String password) {
        // The client is fetched once and kept final so both nested observers and signUp share it;
        // if fetching throws, nothing is sent and no message is shown.
        final ApiService server;
        try {
            server = RetrofitUtils.getInstance().getMyServer();
        } catch (KeyManagementException e) {
            e.printStackTrace();
            return;
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return;
        }
        server.getCheckPhone(phone)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CheckPhoneBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(CheckPhoneBean checkPhoneBean) {
                        // A refused number shows the server's message and returns before the name
                        // is checked.
                        if (!checkPhoneBean.isSuccess()) {
                            Toast.makeText(RegisterActivity.this, checkPhoneBean.getMessage(), Toast.LENGTH_SHORT).show();
                            return;
                        }
                        server.getCheckUsername(username)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Observer<CheckUserNameBean>() {
                                    @Override
                                    public void onCompleted() {

                                    }

                                    @Override
                                    public void onError(Throwable e) {

                                    }

                                    @Override
                                    public void onNext(CheckUserNameBean checkUserNameBean) {
                                        // A refused name likewise ends the chain, so signUp runs
                                        // only after both checks pass.
                                        if (!checkUserNameBean.isSuccess()) {
                                            Toast.makeText(RegisterActivity.this, checkUserNameBean.getMessage(), Toast.LENGTH_SHORT).show();
                                            return;
                                        }
                                        signUp(server, phone, code, username, password);
                                    }
                                });
                    }
                });
    }

    private void signUp(ApiService server, String phone, String code, String username, String password) {
        // What a WeChat sign-in kept (WXEntryActivity), so that the new user can sign in with WeChat.
        SharedPreferences weixin = getSharedPreferences("WeiXin", MODE_PRIVATE);
        // The arguments go in the order code, username, phone, password, which differs from this
        // method's own parameter order; keep the two matched when changing either.
        server.getResgis(code, username, phone, password, weixin.getString("openid", null),
                weixin.getString("nickName", null), weixin.getString("headimgurl", null))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResgisBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(ResgisBean resgisBean) {
                        // The server's message is shown whether the sign-up worked or not.
                        Toast.makeText(RegisterActivity.this, resgisBean.getMessage(), Toast.LENGTH_SHORT).show();
                        if (resgisBean.isSuccess()) {
                            // On success the log-in screen starts and this one finishes, so back
                            // does not return to the filled form.
                            startActivity(new Intent(RegisterActivity.this, Login_Activity.class));
                            finish();
                        }
                    }
                });
    }
}
