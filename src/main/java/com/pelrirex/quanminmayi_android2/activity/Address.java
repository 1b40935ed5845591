/*
 * Lists the signed-in user's saved addresses and offers a way to add one. onCreate reads user_id
 * from the private "login" preferences before initview, because initview sends that id straight to
 * the getaddress request. The request runs on an IO thread and its result is delivered on the main
 * thread, where the returned data list is wrapped in a MyAddressAdapter and set on the vertical
 * recycler. A failed request shows a short toast. The add control opens webViewActivity with a
 * page address passed in the "url" extra.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelrirex.quanminmayi_android2.R;
import com.pelrirex.quanminmayi_android2.adapter.MyAddressAdapter;
import com.pelrirex.quanminmayi_android2.bean.AddressBean;
import com.pelrirex.quanminmayi_android2.utils.RetrofitUtils;

import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class Address extends AppCompatActivity {

    @BindView(R.id.headback)
    RelativeLayout headback;
    @BindView(R.id.headname)
    TextView headname;
    @BindView(R.id.addaddress)
    LinearLayout addaddress;
    @BindView(R.id.addressrecy)
    RecyclerView addressrecy;
  private int user_id;   @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address);
      ButterKnife.bind(this);
      SharedPreferences login = getSharedPreferences("login", MODE_PRIVATE);
      // Falls back to 0 when no user_id has been stored, and that 0 is what the request then
      // sends.
      user_id = login.getInt("user_id", 0);
      initview();
    }

  @SuppressLint("WrongConstant")
  private void initview() {
        headname.setText(R.string.receivingaddress);
    addressrecy.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
    try {
      // Setting up the client can throw the two checked security exceptions caught below. In that
      // case the stack trace is printed and nothing is subscribed, so the list stays empty.
      RetrofitUtils.getInstance().getMyServer().getaddress(user_id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<AddressBean>() {
        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(Throwable e) {
          Toast.makeText(Address.this, "请求失败", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onNext(AddressBean addressBean) {
          List<AddressBean.DataBean> data = addressBean.getData();
          // A new adapter is built for each emitted result, replacing whatever the recycler showed
          // before.
          MyAddressAdapter adapter = new MyAddressAdapter(data,Address.this);
          addressrecy.setAdapter(adapter);
        }
      });
    } catch (KeyManagementException e) {
      e.printStackTrace();
    } catch (NoSuchAlgorithmException e) {
      e.printStackTrace();
    }
  }

  @OnClick({R.id.headback, R.id.addaddress})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.headback:
                finish();
                break;
            case R.id.addaddress:
                Intent intent = new Intent(Address.this, webViewActivity.class);
                intent.putExtra("url","https://shop.example/user/address-createf.html");
                startActivity(intent);
                break;
        }
    }
}
