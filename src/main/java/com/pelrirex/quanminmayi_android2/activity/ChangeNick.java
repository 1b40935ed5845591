/*
 * Lets the user change their nickname. The user id is read from the "login" preferences, with 0 if
 * absent. A tap on preseimage sends it with the typed name to the server on the io scheduler, and
 * the reply is handled on the main thread. edit_false clears the field and headback closes the
 * screen.
 */
package com.pelrirex.quanminmayi_android2.activity;

import android.content.SharedPreferences;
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
import com.pelrirex.quanminmayi_android2.bean.ChangeNiceNameBean;
import com.pelrirex.quanminmayi_android2.utils.RetrofitUtils;

import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ChangeNick extends AppCompatActivity {

    @BindView(R.id.headback)
    RelativeLayout headback;
    @BindView(R.id.headname)
    TextView headname;
    @BindView(R.id.preseimage)
    ImageView preseimage;
    @BindView(R.id.edit_false)
    ImageView editFalse;
    @BindView(R.id.edit_nick_name)
    EditText editNickName;
    private int user_id;
    private String name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_nick);
        ButterKnife.bind(this);
        SharedPreferences login=getSharedPreferences("login",MODE_PRIVATE);
        user_id = login.getInt("user_id", 0);
        initview();
    }

    private void initretro() {
         // The name is captured when the request starts, so the value saved on success is the one
         // that was sent, even if the field is edited meanwhile.
         name = editNickName.getText().toString();
        try {
            RetrofitUtils.getInstance().getMyServer()

                    .getchangenick(user_id,name).
                    subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ChangeNiceNameBean>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    // On a network or parse error only a toast appears, and the screen stays open
                    // for another try.
                    Toast.makeText(ChangeNick.this, "请求失败", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onNext(ChangeNiceNameBean changeNiceNameBean) {

                    // Any server response shows its message and closes the screen, whatever the
                    // message says. Only a change the server made is kept for the Me tab.
                    Toast.makeText(ChangeNick.this,changeNiceNameBean.getMessage(),Toast.LENGTH_LONG).show();
                    // Success is recognised by an exact match on the server's message text.
                    if (changeNiceNameBean.getMessage().equals("修改成功")) {
                        getSharedPreferences("userme", MODE_PRIVATE).edit().putString("nickname", name).apply();
                    }
                    ChangeNick.this.finish();

                }
            });
        } catch (KeyManagementException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }

    }

    private void initview() {
        headname.setText(R.string.editornickname);
    }

    @OnClick({R.id.headback, R.id.edit_false, R.id.preseimage})
    public void onViewClicked(View view) {
        // Dispatches the three ids bound by ButterKnife; clearing the field sends nothing to the
        // server.
        switch (view.getId()) {
            case R.id.headback:
                finish();
                break;
            case R.id.edit_false:
                editNickName.setText("");
                break;
            case R.id.preseimage:
                initretro();
                break;
        }
    }
}
