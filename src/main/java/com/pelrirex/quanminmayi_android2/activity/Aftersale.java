/*
 * Shows the user's orders for a fixed status value in a vertical list. onCreate reads user_id from
 * the private "login" preferences, with 0 when it is absent. initview then requests getorder with
 * that id and STATUS, subscribing on an IO thread and handling the result on the main thread,
 * where the message list is handed to a MyAfterAdapter. The header image only closes the screen.
 */
package com.pelrirex.quanminmayi_android2.activity;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.pelrirex.quanminmayi_android2.R;
import com.pelrirex.quanminmayi_android2.adapter.MyAfterAdapter;
import com.pelrirex.quanminmayi_android2.bean.OrderBean;
import com.pelrirex.quanminmayi_android2.utils.RetrofitUtils;

import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Shows the orders returned for the stored user_id and STATUS.
 */
public class Aftersale extends AppCompatActivity {
  @BindView(R.id.headback)
  ImageView headback;
  @BindView(R.id.orderrecy)
  RecyclerView orderrecy;
  Unbinder unbinder;
  private int user_id;
  /**
   * Sent unchanged as the second argument of getorder; nothing in this class changes it.
   */
  private int STATUS = 4;


  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_aftersale);
    ButterKnife.bind(this);

    SharedPreferences login = getSharedPreferences("login", MODE_PRIVATE);
    user_id = login.getInt("user_id", 0);
    initview();
  }

  @SuppressLint("WrongConstant")
  private void initview() {
    orderrecy.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
    try {
      RetrofitUtils.getInstance().getMyServer().getorder(user_id, STATUS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<OrderBean>() {
        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(Throwable e) {

        }

        @Override
        public void onNext(OrderBean orderBean) {
          // The adapter is created and set once per message entry, each time over the full list,
          // so the last pass decides what is shown. An empty list leaves the recycler without an
          // adapter.
          for (int i = 0; i < orderBean.getMessage().size(); i++) {
            List<OrderBean.MessageBean> message = orderBean.getMessage();
            MyAfterAdapter myOrderAdapter = new MyAfterAdapter(message, Aftersale.this);
            orderrecy.setAdapter(myOrderAdapter);
          }
        }
      });
    } catch (KeyManagementException e) {
      e.printStackTrace();
    } catch (NoSuchAlgorithmException e) {
      e.printStackTrace();
    }
  }

  @OnClick(R.id.headback)
  public void onViewClicked() {
    finish();
  }
}
