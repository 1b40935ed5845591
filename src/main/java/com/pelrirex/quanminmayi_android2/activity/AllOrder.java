/*
 * Lists every order of the signed-in user and links to a search screen. onCreate binds the views,
 * then initview loads user_id from the private "login" preferences and sets a vertical layout
 * manager. Only after that does initrefro issue getallorder, so the two calls must stay in this
 * order or the request would send the field's default of 0. The response is observed on the main
 * thread and its message list becomes a MyAllOrderAdapter.
 */
package com.pelrirex.quanminmayi_android2.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelrirex.quanminmayi_android2.R;
import com.pelrirex.quanminmayi_android2.adapter.MyAllOrderAdapter;
import com.pelrirex.quanminmayi_android2.bean.AllOrderBean;
import com.pelrirex.quanminmayi_android2.utils.RetrofitUtils;

import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AllOrder extends AppCompatActivity {

    @BindView(R.id.headback)
    ImageView headback;

    @BindView(R.id.sreachimagetwo)
    ImageView sreachimagetwo;
    @BindView(R.id.allorderrecy)
    RecyclerView allorderrecy;
  private int user_id;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_order);
        ButterKnife.bind(this);
        initview();
        initrefro();
    }
    @SuppressLint("WrongConstant")
    private void initview() {
      SharedPreferences login = getSharedPreferences("login", MODE_PRIVATE);
      user_id = login.getInt("user_id", 0);
      allorderrecy.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
    }
    private void initrefro(){
      try {
        // The request runs on an IO scheduler and its callbacks run on the main thread, which is
        // why onNext may touch allorderrecy directly.
        RetrofitUtils.getInstance().getMyServer().getallorder(user_id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<AllOrderBean>() {
          @Override
          public void onCompleted() {

          }

          @Override
          public void onError(Throwable e) {

          }

          @Override
          public void onNext(AllOrderBean allOrderBean) {
            List<AllOrderBean.MessageBean> message = allOrderBean.getMessage();
            MyAllOrderAdapter myAllOrderAdapter = new MyAllOrderAdapter(message,AllOrder.this);
            allorderrecy.setAdapter(myAllOrderAdapter);
          }
        });
      } catch (KeyManagementException e) {
        e.printStackTrace();
      } catch (NoSuchAlgorithmException e) {
        e.printStackTrace();
      }
    }
    @OnClick({R.id.headback, R.id.sreachimagetwo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.headback:
                finish();
                break;
            case R.id.sreachimagetwo:
                // Opens Serach without extras; this screen stays on the back stack beneath it.
                Intent intent= new Intent(AllOrder.this,Serach.class);
                startActivity(intent);
                break;
        }
    }
}
