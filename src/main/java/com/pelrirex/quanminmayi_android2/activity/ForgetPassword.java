/*
 * Lets a user reset a password with a phone number, an SMS code and a new password entered twice.
 * The send-code button asks the server for a code and, on success, hides itself while a handler
 * counts down 60 seconds before showing it again. The submit button sends the phone, both password
 * fields and the code (as an int) to the server, toasts the server's message, and closes the
 * screen on success. ButterKnife binds the views in onCreate, and every click is routed through
 * onViewClicked by view id, so binding must happen before any handler or click touches a view.
 */
package com.pelrirex.quanminmayi_android2.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelrirex.quanminmayi_android2.MainActivity;
import com.pelrirex.quanminmayi_android2.R;
import com.pelrirex.quanminmayi_android2.bean.ForgetPwdBean;
import com.pelrirex.quanminmayi_android2.bean.SendCodeBean;
import com.pelrirex.quanminmayi_android2.utils.RetrofitUtils;

import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ForgetPassword extends AppCompatActivity  {

    @BindView(R.id.headback)
    RelativeLayout headback;
    @BindView(R.id.headname)
    TextView headname;
    @BindView(R.id.editforgetphone)
    EditText editforgetphone;
    @BindView(R.id.editforgetmessage)
    EditText editforgetmessage;
    @BindView(R.id.editforgetpwd)
    EditText editforgetpwd;
    @BindView(R.id.editforgetnewpwd)
    EditText editforgetnewpwd;
    @BindView(R.id.forgetimagebtn)
    ImageView forgetimagebtn;
    @BindView(R.id.relaforgetfour)
    ImageView relaforgetfour;
    @BindView(R.id.relaforgetthree)
    ImageView relaforgetthree;
    @BindView(R.id.lineforget)
    LinearLayout lineforget;
    /**
     * These four fields are overwritten from the edit texts each time a button is clicked, so they
     * always hold what was typed at the last click.
     */
    private String phone;
    private String pwd;
    private String newpwd;
    private String message;
    @BindView(R.id.image_send_code)
    ImageView imageSendCode;
    @BindView(R.id.tv_time)
    TextView tvTime;
    /**
     * Seconds left before the send-code button returns; reset to 60 on each successful code
     * request and decremented by the handler.
     */
    private int time = 60;
    // Counts down the resend delay once per second, then shows the send button again
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Message 0 is first posted after a successful code request and then re-posts itself.
            // With time=60, the tick at 1 s shows "( 60s)", and the tick at 60 s shows "( 1s)" and
            // leaves time at 0. The tick at 61 s takes the else branch, shows the button again and
            // posts nothing more.
            if (msg.what == 0) {
                if (time > 0) {
                    tvTime.setVisibility(View.VISIBLE);
                    tvTime.setText("( " + time + "s)");
                    time--;
                    handler.sendEmptyMessageDelayed(0, 1000);
                } else {
                    imageSendCode.setVisibility(View.VISIBLE);
                    tvTime.setVisibility(View.GONE);
                }
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_password);
        // Binding must come before initview, since the bound fields are null until then and
        // initview writes to headname.
        ButterKnife.bind(this);
        initview();
        initrefro();

    }


    private void initview() {
        headname.setText("忘记密码");
    }


    @OnClick({R.id.headback, R.id.forgetimagebtn, R.id.image_send_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.headback:
                // The header back button opens MainActivity and finishes this screen, rather than
                // only finishing.
                Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                startActivity(intent);
                finish();
                break;
            case R.id.forgetimagebtn:
                // The inputs are read at click time, so edits made after a failed attempt are
                // picked up on the next tap.
                phone = editforgetphone.getText().toString();
                pwd = editforgetpwd.getText().toString();
                newpwd = editforgetnewpwd.getText().toString();
                message = editforgetmessage.getText().toString();
                // Only the phone number is checked here; the two passwords are sent exactly as
                // typed, and the code must pass the int parse below.
                if (!phone.equals("") && phone != null) {
                    try {
                        // The code field must parse as an int. Otherwise nothing is sent and the
                        // code is refused.
                        RetrofitUtils.getInstance().getMyServer().getforgetpwd(phone, pwd, newpwd, Integer.valueOf(message))
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Observer<ForgetPwdBean>() {
                                    @Override
                                    public void onCompleted() {

                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        // Network or parsing failures only show a toast; the
                                        // screen stays open so the user can tap again.
                                        Toast.makeText(ForgetPassword.this, "请求失败", Toast.LENGTH_SHORT).show();
                                    }

                                    @Override
                                    public void onNext(ForgetPwdBean forgetPwdBean) {
                                        // Both branches show the server's message; only a
                                        // successful reply closes this screen.
                                        if (!forgetPwdBean.isSuccess()) {
                                            Toast.makeText(ForgetPassword.this, forgetPwdBean.getMessage(), Toast.LENGTH_LONG).show();
                                        } else {
                                            Toast.makeText(ForgetPassword.this, forgetPwdBean.getMessage(), Toast.LENGTH_LONG).show();
                                            finish();
                                        }

                                    }
                                });
                    } catch (NumberFormatException e) {
                        Toast.makeText(this, "验证码错误", Toast.LENGTH_LONG).show();
                    } catch (KeyManagementException e) {
                        e.printStackTrace();
                    } catch (NoSuchAlgorithmException e) {
                        e.printStackTrace();
                    }
                } else {
                    Toast.makeText(this, "手机号不能为空", Toast.LENGTH_LONG).show();
                }
                break;
            case R.id.image_send_code:
                // The phone is sent as typed with no local check; the server's isSuccess flag
                // decides whether the countdown starts.
                phone = editforgetphone.getText().toString();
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
                                    Toast.makeText(ForgetPassword.this, "请求失败", Toast.LENGTH_SHORT).show();
                                }

                                @Override
                                public void onNext(SendCodeBean sendCodeBean) {
                                    if (!sendCodeBean.isSuccess()) {
                                        Toast.makeText(ForgetPassword.this, "请输入手机号", Toast.LENGTH_SHORT).show();
                                    } else {
                                        // Hiding the button blocks another request until the
                                        // countdown ends. Resetting time gives each round a full
                                        // 60 seconds, and the first tick comes one second later.
                                        imageSendCode.setVisibility(View.GONE);
                                        time = 60;
                                        handler.sendEmptyMessageDelayed(0, 1000);

                                    }
                                }
                            });
                } catch (KeyManagementException e) {
                    e.printStackTrace();
                } catch (NoSuchAlgorithmException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    private void initrefro() {
    }



}
