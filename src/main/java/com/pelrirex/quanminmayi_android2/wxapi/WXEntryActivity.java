/*
 * Receives WeChat SDK results. onCreate hands the launching intent to the SDK, which calls onResp.
 * onResp passes a granted SendAuth code to getUser. getUser makes two chained requests, code to
 * token and then token to profile, and stores the profile. Then it either finishes or, if nobody
 * is logged in, calls logIn. logIn asks the app's own server for the account of that openid and
 * opens the main screen or sign-up.
 */
package com.pelrirex.quanminmayi_android2.wxapi;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import com.pelrirex.quanminmayi_android2.MainActivity;
import com.pelrirex.quanminmayi_android2.activity.RegisterActivity;
import com.pelrirex.quanminmayi_android2.api.ApiService;
import com.pelrirex.quanminmayi_android2.bean.LoginBean;
import com.pelrirex.quanminmayi_android2.bean.WeiXinTokenBean;
import com.pelrirex.quanminmayi_android2.bean.WeiXinUserBean;
import com.pelrirex.quanminmayi_android2.me.MeFragment;
import com.pelrirex.quanminmayi_android2.utils.RetrofitUtils;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * WeChat's answers come here (the SDK starts this class by name). The code of a granted SendAuth
 * gives the user's openid, nickname and head image from WeChat's OAuth API, kept in "WeiXin". A
 * logged-in user asked for them from the call tab's bind prompt, which sends them on its next
 * resume; anyone else signs in with the openid, or goes to sign-up when no user has it.
 */
public class WXEntryActivity extends AppCompatActivity implements IWXAPIEventHandler {

    /**
     * Sent together with the app id and the code to exchange the code for an access token.
     */
    private static final String APP_SECRET = "YOUR_WECHAT_APP_SECRET";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // handleIntent reads the result carried by the launching intent and calls onReq or onResp
        // on this activity.
        WXAPIFactory.createWXAPI(this, MeFragment.APP_ID, true).handleIntent(getIntent(), this);
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp baseResp) {
        if (baseResp.getType() != ConstantsAPI.COMMAND_SENDAUTH) {
            // The answer to a share (GoodsDeila, Assistance) needs nothing more.
            finish();
        } else if (baseResp.errCode == BaseResp.ErrCode.ERR_OK) {
            // The code from the granted auth is exchanged in getUser for a token and the openid.
            getUser(((SendAuth.Resp) baseResp).code);
        } else {
            Toast.makeText(this, "未获得微信授权", Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    private void getUser(String code) {
        // This is a separate Retrofit on WeChat's API base instead of RetrofitUtils' Api.BASE. The
        // same ApiService interface is used, and its getweixintoken and getweixinuser paths
        // resolve against this base.
        final ApiService apiService = new Retrofit.Builder().baseUrl("http://api.weixin.qq.com/sns/")
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build().create(ApiService.class);
        // The first request sends the app id, the secret and the code, and gets back the access
        // token and the openid.
        apiService.getweixintoken(MeFragment.APP_ID, APP_SECRET, code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<WeiXinTokenBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any failure in either request closes the screen without a message.
                        finish();
                    }

                    @Override
                    public void onNext(WeiXinTokenBean tokenBean) {
                        // openid is final so the inner observer can use it both to store it and to
                        // log in.
                        final String openid = tokenBean.getOpenid();
                        // The second request runs only after the token arrives; the token and
                        // openid together fetch the nickname and head image.
                        apiService.getweixinuser(tokenBean.getAccess_token(), openid)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Observer<WeiXinUserBean>() {
                                    @Override
                                    public void onCompleted() {

                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        finish();
                                    }

                                    @Override
                                    public void onNext(WeiXinUserBean userBean) {
                                        // apply writes to disk later, but the values can be read
                                        // from memory right away, so the bind prompt finds them
                                        // when it resumes.
                                        getSharedPreferences("WeiXin", Context.MODE_PRIVATE).edit().
                                                putString("openid", openid).
                                                putString("nickName", userBean.getNickname()).
                                                putString("headimgurl", userBean.getHeadimgurl()).
                                                apply();
                                        // isLogin tells a bind (already logged in, where the
                                        // stored values are all that is needed) apart from a
                                        // sign-in.
                                        if (getSharedPreferences("login", Context.MODE_PRIVATE).getBoolean("isLogin", false)) {
                                            finish();
                                        } else {
                                            logIn(openid);
                                        }
                                    }
                                });
                    }
                });
    }

    private void logIn(String openid) {
        try {
            // The openid looks up the user's account on the app's own server.
            RetrofitUtils.getInstance().getMyServer().getweixinlogin(openid)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<LoginBean>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            finish();
                        }

                        @Override
                        public void onNext(LoginBean loginBean) {
                            // The session is stored as Login_Activity stores it.
                            if (loginBean.getMessage().equals("登陆成功")) {
                                // Keep these key names exactly as they are, the "moblie" spelling
                                // included; the test helper logIn writes the same set.
                                getSharedPreferences("login", Context.MODE_PRIVATE).edit().
                                        putBoolean("isLogin", loginBean.isSuccess()).
                                        putString("token", loginBean.getResult().getToken()).
                                        putString("moblie", loginBean.getResult().getMobile()).
                                        putInt("user_id", loginBean.getResult().getUser_id()).
                                        putString("openid", loginBean.getResult().getOpenid()).
                                        apply();
                                // The next screen starts before finish, so it appears as this
                                // activity closes.
                                startActivity(new Intent(getApplicationContext(), MainActivity.class));
                            } else {
                                startActivity(new Intent(getApplicationContext(), RegisterActivity.class));
                            }
                            finish();
                        }
                    });
        } catch (KeyManagementException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
    }
}
