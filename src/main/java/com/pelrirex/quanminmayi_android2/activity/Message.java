/*
 * Shows the signed-in user's messages in a vertical list. onCreate reads user_id from the "login"
 * preferences, then initview sets the header title, prepares the RecyclerView and requests that
 * user's messages through the Retrofit service on an IO thread. Each reply builds a
 * MyMessageAdapter over its data list and attaches it, and a failure only shows a toast. The
 * header back button, wired through Message_ViewBinding, closes the screen.
 */
package com.pelrirex.quanminmayi_android2.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelrirex.quanminmayi_android2.R;
import com.pelrirex.quanminmayi_android2.adapter.MyMessageAdapter;
import com.pelrirex.quanminmayi_android2.bean.MessageBean;
import com.pelrirex.quanminmayi_android2.utils.RetrofitUtils;

import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class Message extends AppCompatActivity {


    @BindView(R.id.headback)
    RelativeLayout headback;
    @BindView(R.id.headname)
    TextView headname;
    /**
     * Looked up by id in initview, because this field is not bound by ButterKnife.
     */
    private RecyclerView messagerecy;
    private int user_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);
        ButterKnife.bind(this);

        SharedPreferences sharedPreferences = getSharedPreferences("login", Activity.MODE_PRIVATE);
        // The fallback is 0 when no login has stored an id, so the request is then sent with user
        // id 0.
        user_id = sharedPreferences.getInt("user_id", 0);
        // initview has to come after this read, because the request uses user_id.
        initview();

    }



    @SuppressLint("WrongConstant")
    private void initview() {
        headname.setText(R.string.messagetitle);

        messagerecy = (RecyclerView) findViewById(R.id.messagerecy);
        // A vertical list that is not reversed, so the first item sits at the top.
        messagerecy.setLayoutManager(new LinearLayoutManager(Message.this,LinearLayoutManager.VERTICAL,false));

        try {
            // The two security exceptions declared by this chain are only printed, which leaves
            // the list empty with no toast.
            RetrofitUtils.getInstance().getMyServer().getmessage(user_id).
                    subscribeOn(Schedulers.io()).
                    observeOn(AndroidSchedulers.mainThread()).
                    subscribe(new Observer<MessageBean>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            Toast.makeText(Message.this, "请求失败", Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onNext(MessageBean messageBean) {
                            // Runs on the main thread because of observeOn. A fresh adapter is
                            // built for every emission and replaces whatever adapter was shown
                            // before.
                            List<MessageBean.DataBean> messageBeanData = messageBean.getData();
                            MyMessageAdapter myMessageAdapter = new MyMessageAdapter(Message.this,messageBeanData);
                            messagerecy.setAdapter(myMessageAdapter);

                        }
                    });
        } catch (KeyManagementException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
    }

    /**
     * Message_ViewBinding attaches this to headback, so a tap on the header closes the screen.
     */
    @OnClick(R.id.headback)
    public void onViewClicked() {
        finish();
    }
}
