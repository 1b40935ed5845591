/*
 * Gives the same phone-and-password login as Login_Activity, but onCreate also registers with the
 * WeChat open SDK and sends an authorization request straight away. So simply opening this screen
 * starts a WeChat login before any tap. The password path in onClick checks both fields, runs the
 * Retrofit login on an IO thread and, when the message matches the success text, saves the session
 * to the "login" preferences and opens MainActivity. Unlike Login_Activity, the header back button
 * and the back key both start MainActivity and finish this screen.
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
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.pelrirex.quanminmayi_android2.MainActivity;
import com.pelrirex.quanminmayi_android2.R;
import com.pelrirex.quanminmayi_android2.bean.LoginBean;
import com.pelrirex.quanminmayi_android2.utils.RetrofitUtils;

import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class Logintwo_Activity extends AppCompatActivity implements View.OnClickListener {


    /**
     * These fields are set by ButterKnife.bind through Logintwo_Activity_ViewBinding and stay null
     * before onCreate binds them.
     */
    @BindView(R.id.edit_userPhone)
    EditText editUserPhone;
    @BindView(R.id.edit_userPassword)
    EditText editUserPassword;
    @BindView(R.id.tv_forgetpassword)
    TextView tvForgetpassword;
    @BindView(R.id.image_login)
    ImageView imageLogin;
    private RelativeLayout headback;
    private TextView headname;
    private SharedPreferences sp;
    private String phone;
    private String password;
    private final int PERMS_REQUEST_CODE = 200;
    private IWXAPI api;
    private String phoneopenid;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_logintwo_);
        ButterKnife.bind(this);

        // The app must be registered under its app id before sendReq. The third argument turns on
        // the SDK's signature check.
        api = WXAPIFactory.createWXAPI(this, "WECHAT_APP_ID_PLACEHOLDER", true);
        api.registerApp("WECHAT_APP_ID_PLACEHOLDER");
        final SendAuth.Req req = new SendAuth.Req();
        // Requests the user-info scope. The state string is returned unchanged with the WeChat
        // response, so the reply can be matched to this request.
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk_微信登录";
        // sendReq only hands the request to WeChat; the login result arrives later, outside this
        // method, and this screen stays open meanwhile.
        api.sendReq(req);

        headback = (RelativeLayout) findViewById(R.id.headback);
        headname = (TextView) findViewById(R.id.headname);
        headname.setText(R.string.qm_login);

        // The header back button opens MainActivity and closes this screen rather than just
        // returning to the caller.
        headback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(getApplicationContext(), MainActivity.class);
                startActivityForResult(i, 1);
                finish();
            }
        });

        // Only the login image uses the activity as its listener, so onClick handles just that
        // view.
        imageLogin.setOnClickListener(this);
        tvForgetpassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(Logintwo_Activity.this, ForgetPassword.class));
            }
        });

    }


    @Override
    protected void onResume() {
        super.onResume();
    }


    /**
     * Shows the phone prompt first, then the password prompt, and sends the request only when both
     * fields have text.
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
            try {
                // The call runs on the IO scheduler and reports back on the main thread. The two
                // security exceptions declared by the chain are only printed.
                RetrofitUtils.getInstance().getMyServer().getlogin(phone, password).
                        subscribeOn(Schedulers.io()).
                        observeOn(AndroidSchedulers.mainThread()).
                        subscribe(new Observer<LoginBean>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                // Any network or parse error ends here. Nothing is stored, and the
                                // user can tap again.
                                Toast.makeText(Logintwo_Activity.this, "请求失败", Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onNext(LoginBean loginBean) {

                                // The outcome depends on an exact match of the server message;
                                // isSuccess is saved but not checked.
                                if (loginBean.getMessage().equals("登陆成功")) {
                                    sp = getSharedPreferences("login", Context.MODE_PRIVATE);
                                    // These are the same keys Login_Activity writes, so the rest
                                    // of the app reads one session whichever login screen was
                                    // used.
                                    sp.edit().
                                            putBoolean("isLogin", loginBean.isSuccess()).
                                            putString("token", loginBean.getResult().getToken()).
                                            putString("moblie", loginBean.getResult().getMobile()).
                                            putInt("user_id", loginBean.getResult().getUser_id()).
                                            putString("openid", loginBean.getResult().getOpenid()).
                                            apply();
                                    phone = editUserPhone.getText().toString();
                                    password = editUserPassword.getText().toString();

                                    Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                                    startActivity(intent);
                                    // The login screen is removed, so going back from MainActivity
                                    // does not return here.
                                    finish();

                                } else {
                                    Toast.makeText(Logintwo_Activity.this, "请输入正确的账号或密码", Toast.LENGTH_SHORT).show();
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
        // A cancelled request arrives with an empty results array and is handled like a denial.
        if (requestCode == PERMS_REQUEST_CODE
                && (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED)) {
            Toast.makeText(Logintwo_Activity.this, "请开启权限", Toast.LENGTH_SHORT).show();
            Intent localIntent = new Intent();
            localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            localIntent.setData(Uri.fromParts("package", getPackageName(), null));
            // Opens this package's system details page, where the user can grant the permission by
            // hand.
            startActivityForResult(localIntent, PERMS_REQUEST_CODE);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Starts MainActivity and finishes this screen before the default handling runs, so back
        // always leads to MainActivity, whatever launched this screen.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            startActivityForResult(new Intent(Logintwo_Activity.this, MainActivity.class), 1);
            finish();

        }
        return super.onKeyDown(keyCode, event);
    }


}
