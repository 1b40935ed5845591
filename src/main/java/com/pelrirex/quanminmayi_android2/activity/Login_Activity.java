/*
 * Shows a phone-and-password login screen. onCreate wires up the header back button, the login
 * image and the forgot-password link, and a tap on the login image runs onClick. onClick checks
 * that both fields have text, then sends them through the Retrofit service as an RxJava call that
 * runs on an IO thread and delivers its result on the main thread. If the server message equals
 * the fixed success text, the session values go into the "login" SharedPreferences file and
 * MainActivity replaces this screen. A denied permission sends the user to the app's system
 * settings page, and the back key also starts MainActivity.
 */
package com.pelrirex.quanminmayi_android2.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.pelrirex.quanminmayi_android2.MainActivity;
import com.pelrirex.quanminmayi_android2.R;
import com.pelrirex.quanminmayi_android2.bean.LoginBean;
import com.pelrirex.quanminmayi_android2.utils.MyDialog;
import com.pelrirex.quanminmayi_android2.utils.RetrofitUtils;

import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class Login_Activity extends AppCompatActivity implements View.OnClickListener {


    /**
     * ButterKnife.bind in onCreate fills the annotated views below through
     * Login_Activity_ViewBinding, so they are null until that call.
     */
    @BindView(R.id.edit_userPhone)
    EditText editUserPhone;
    @BindView(R.id.edit_userPassword)
    EditText editUserPassword;
    @BindView(R.id.tv_forgetpassword)
    TextView tvForgetpassword;
    @BindView(R.id.image_login)
    ImageView imageLogin;
    @BindView(R.id.testcc)
    TextView testcc;
    @BindView(R.id.loginline)
    LinearLayout loginline;
    /**
     * The header views are not annotated, so the binding never sets them; onCreate looks them up
     * with findViewById instead.
     */
    private RelativeLayout headback;
    private TextView headname;
    private MyDialog myDialog;
    private SharedPreferences sp;
    private String phone;
    private String password;
    /**
     * onRequestPermissionsResult reacts only to this code, and the settings screen it opens is
     * started with the same value.
     */
    private final int PERMS_REQUEST_CODE = 200;
    private IWXAPI api;
    private String phoneopenid;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_);
        // This must come after setContentView so the bound ids exist in the inflated layout; if an
        // id is missing, the binding throws instead of leaving a null field.
        ButterKnife.bind(this);
        loginline = (LinearLayout) findViewById(R.id.loginline);




        headback = (RelativeLayout) findViewById(R.id.headback);
        headname = (TextView) findViewById(R.id.headname);
        headname.setText(R.string.qm_login);

        // The header back button only closes this screen, which returns to whatever activity
        // launched it.
        headback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Login_Activity.this.finish();
            }
        });

        // The activity itself is the listener only for the login image, so onClick below handles
        // only that tap.
        imageLogin.setOnClickListener(this);
        tvForgetpassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(Login_Activity.this, ForgetPassword.class));
            }
        });


    }






    @Override
    protected void onResume() {
        super.onResume();
    }


    /**
     * Reads both fields on every tap. An empty phone is checked before the password, so when both
     * are empty only the phone prompt appears. The request starts only when both fields are
     * non-empty.
     */
    @Override
    public void onClick(View view) {

        phone = editUserPhone.getText().toString();
        password = editUserPassword.getText().toString();
        if (phone.equals("")) {
            Toast.makeText(this, "请填写手机号", Toast.LENGTH_SHORT).show();
        } else if (password.equals("")) {
            Toast.makeText(this, "请填写密码", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(this, "正在登陆请稍后......", Toast.LENGTH_SHORT).show();
            // The getInstance/getMyServer chain declares these two security exceptions. They are
            // only printed, so in that case the user sees the "logging in" toast and no result.
            try {
                // Network work runs on the IO scheduler, and observeOn moves callbacks to the main
                // thread, which is why onNext can show toasts and start activities directly.
                RetrofitUtils.getInstance().getMyServer().getlogin(phone, password).
                        subscribeOn(Schedulers.io()).
                        observeOn(AndroidSchedulers.mainThread()).
                        subscribe(new Observer<LoginBean>() {
                            @Override
                            public void onCompleted() {
                                //请求完毕
                            }

                            // Any network or parsing failure ends here with a generic toast. The
                            // fields keep their text, so another tap retries.
                            @Override
                            public void onError(Throwable e) {
                                //请求失败
                                Toast.makeText(Login_Activity.this, "请求失败", Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onNext(LoginBean loginBean) {

                                // Success is decided by the message text, not by isSuccess;
                                // isSuccess is only stored. A null message would throw here.
                                if (loginBean.getMessage().equals("登陆成功")) {
                                    sp = getSharedPreferences("login", Context.MODE_PRIVATE);
                                    // apply writes in the background. Other screens read these
                                    // keys from the same "login" file; for example, Message reads
                                    // user_id with 0 as the fallback.
                                    sp.edit().
                                            putBoolean("isLogin", loginBean.isSuccess()).
                                            putString("token", loginBean.getResult().getToken()).
                                            putString("moblie", loginBean.getResult().getMobile()).
                                            putInt("user_id",loginBean.getResult().getUser_id()).
                                            putString("openid",loginBean.getResult().getOpenid()).
                                            apply();
                                    phone = editUserPhone.getText().toString();
                                    password = editUserPassword.getText().toString();

                                    Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                                    startActivity(intent);
                                    // Finishing here removes the login screen, so going back from
                                    // MainActivity does not land on it again.
                                    finish();

                                } else {
                                    Toast.makeText(Login_Activity.this, "请输入正确的账号或密码", Toast.LENGTH_SHORT).show();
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


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty results array, which happens when the request is interrupted, is treated the
        // same as a denial.
        if (requestCode == PERMS_REQUEST_CODE
                && (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED)) {
            Toast.makeText(Login_Activity.this, "请开启权限", Toast.LENGTH_SHORT).show();
            Intent localIntent = new Intent();
            localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            localIntent.setData(Uri.fromParts("package", getPackageName(), null));
            // Opens this package's system app-details page so the user can grant the permission by
            // hand.
            startActivityForResult(localIntent, PERMS_REQUEST_CODE);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Starts MainActivity and then still returns the default back handling, so the usual back
        // behaviour for this screen also runs.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            startActivityForResult(new Intent(Login_Activity.this, MainActivity.class), 1);

        }
        return super.onKeyDown(keyCode, event);
    }


}
