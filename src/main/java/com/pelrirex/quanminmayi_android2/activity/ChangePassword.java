/*
 * Screen for changing the logged-in user's password. onCreate inflates the layout, binds the views
 * and reads the user id. A tap on the confirm image sends the old, new and confirmation texts to
 * the server through an Rx call. The reply's message is shown as a toast, and the screen closes
 * only when that message equals one fixed success string; the back header just closes it.
 */
package com.pelrirex.quanminmayi_android2.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelrirex.quanminmayi_android2.R;
import com.pelrirex.quanminmayi_android2.bean.ChangePwdBean;
import com.pelrirex.quanminmayi_android2.utils.RetrofitUtils;

import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ChangePassword extends AppCompatActivity {
    @BindView(R.id.headback)
    RelativeLayout headback;
    @BindView(R.id.headname)
    TextView headname;
    @BindView(R.id.old_pwd)
    EditText oldPwd;
    @BindView(R.id.new_pwd)
    EditText newPwd;
    @BindView(R.id.true_pwd)
    EditText truePwd;
    @BindView(R.id.trueimage)
    ImageView trueimage;
    private int user_id;
    private String old;
    private String newp;
    private String truep;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);
        // Must follow setContentView, since binding searches the inflated window for the annotated
        // views.
        ButterKnife.bind(this);
        // Falls back to 0 when no user_id was saved in the private "login" preferences, and that 0
        // is then sent with the request.
        user_id = this.getSharedPreferences("login",MODE_PRIVATE).getInt("user_id",0);
        initview();
    }

    private void initview() {
        headname.setText(R.string.changepwd);
    }

    @OnClick({R.id.headback, R.id.trueimage})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.headback:
                finish();
                break;
            case R.id.trueimage:
                initretro();
                break;
        }
    }

    private void initretro() {
        // The texts are read at tap time and sent as typed, empty strings included.
        old = oldPwd.getText().toString();
        newp = newPwd.getText().toString();
        truep = truePwd.getText().toString();

        // The checked exceptions come from building the Retrofit client; if one is thrown it is
        // only printed and no request is sent.
        try {
            // The request runs on the io scheduler while results arrive on the main thread, which
            // the toasts and finish() need.
            RetrofitUtils.getInstance().getMyServer().getchangepwd(user_id, old, newp, truep)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<ChangePwdBean>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            Toast.makeText(ChangePassword.this, "请求失败", Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onNext(ChangePwdBean changePwdBean) {
                            Toast.makeText(ChangePassword.this, changePwdBean.getMessage(), Toast.LENGTH_LONG).show();
                            // This is an exact string comparison: any other message keeps the
                            // screen open so the user can edit the fields and tap again.
                            if (changePwdBean.getMessage().equals("操作成功")) {
                                finish();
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
