/*
 * Shows the details of one contact or call-log entry and starts a server-placed call when the call
 * area is tapped. onCreate picks one of two entry modes by the int extra "flag": 1 for a
 * phone-book contact, any other value for a record carrying a number, a name and a millisecond
 * timestamp. In both modes the call area's handler runs three chained requests, each started only
 * from the previous one's onNext: fetch a time value, fetch a token for the stored login mobile,
 * then open CallPhoneActivity and post the call request with both results. The click handler
 * writes the field tel and the nested callbacks read it. The back image and the Back key both
 * finish the activity.
 */
package com.pelrirex.quanminmayi_android2.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelrirex.quanminmayi_android2.R;
import com.pelrirex.quanminmayi_android2.api.ApiService;
import com.pelrirex.quanminmayi_android2.bean.CallPhoneBean;
import com.pelrirex.quanminmayi_android2.bean.CallPhoneTimeBean;
import com.pelrirex.quanminmayi_android2.bean.RechargeTokenBean;

import java.text.SimpleDateFormat;
import java.util.Date;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Record_Activity_ViewBinding fills in these view fields when ButterKnife.bind runs, so they are
 * null until that call.
 */
public class Record_Activity extends AppCompatActivity {
    @BindView(R.id.image_back_recode)
    ImageView imageBackRecode;
    @BindView(R.id.people)
    ImageView people;
    @BindView(R.id.tv_phone_name)
    TextView tvPhoneName;
    @BindView(R.id.tv_phone_time)
    TextView tvPhoneTime;
    @BindView(R.id.tv_phone_state)
    TextView tvPhoneState;
    @BindView(R.id.tv_phone_calltime)
    TextView tvPhoneCalltime;
    @BindView(R.id.image_meseage)
    ImageView imageMeseage;
    @BindView(R.id.tv_phone_number)
    TextView tvPhoneNumber;
    @BindView(R.id.call_phone)
    RelativeLayout callPhone;
    /**
     * Number of the record shown in the non-phone-book mode, kept as a field so the nested
     * callbacks can read it after onCreate returns.
     */
    private String number;
/**
 * Login mobile, read from the "login" preferences on each tap; it is null when no "moblie" entry
 * is stored, and it is passed unchanged to the token and call requests.
 */
private String tel;
@BindView(R.id.HistoryRecy)
RecyclerView HistoryRecy;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_record_);
        // Must run after setContentView so the bound views exist; every view field used below
        // depends on it.
        ButterKnife.bind(this);
      Intent intent =  getIntent();
      // getExtras() is read directly, so the starting intent must carry extras; a missing "flag"
      // reads as 0 and selects the record branch.
      int flag = intent.getExtras().getInt("flag");
      if (flag==1){
          String phone = intent.getStringExtra("phone");
          // The extra key here is "namee", not the "name" key the other branch reads.
          String name = intent.getStringExtra("namee");
          tvPhoneName.setText(name);
          tvPhoneNumber.setText(phone);
          // The call-duration label is hidden in both modes.
          tvPhoneCalltime.setVisibility(View.GONE);
          tvPhoneState.setText("电话本");
          // Phone-book entries carry no time, so the current clock time is shown, e.g. 14:05.
          tvPhoneTime.setText(new SimpleDateFormat("HH:mm").format(new Date(System.currentTimeMillis())));//获取绝对时间
          // This replaces the listener ButterKnife attached to call_phone, so taps run this
          // handler instead of onViewClicked.
          callPhone.setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View v) {
                  // Read on every tap, so a login saved after this screen opened is still used.
                  SharedPreferences login = getSharedPreferences("login", MODE_PRIVATE);
                  tel = login.getString("moblie", null);
                  // Step one fetches a time value on an IO thread and delivers it on the main
                  // thread, where the callbacks can show toasts and start activities.
                  new Retrofit.Builder()
                          .baseUrl("http://api-one.example/mobile/")
                          .addConverterFactory(GsonConverterFactory.create())
                          .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                          .build()
                          .create(ApiService.class)
                          .getCallTime()
                          .subscribeOn(Schedulers.io())
                          .observeOn(AndroidSchedulers.mainThread())
                          .subscribe(new Observer<CallPhoneTimeBean>() {
                              @Override
                              public void onCompleted() {
                              }

                              @Override
                              public void onError(Throwable e) {
                                  // A failure at any step shows a toast and ends the chain; the
                                  // later requests are not made.
                                  Toast.makeText(Record_Activity.this, "请求失败", Toast.LENGTH_SHORT).show();
                              }

                              @Override
                              public void onNext(CallPhoneTimeBean callPhoneTimeBean) {
                                  // Declared final so the nested anonymous observers can capture
                                  // it for step three.
                                  final int time = callPhoneTimeBean.getResult();
                                  // Step two runs only after step one succeeds and requests a
                                  // token for tel.
                                  new Retrofit.Builder()
                                          .baseUrl("http://api-one.example/mobile/")
                                          .addConverterFactory(GsonConverterFactory.create())
                                          .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                                          .build()
                                          .create(ApiService.class)
                                          .getRechargeToken(tel)
                                          .subscribeOn(Schedulers.io())
                                          .observeOn(AndroidSchedulers.mainThread())
                                          .subscribe(new Observer<RechargeTokenBean>() {
                                              @Override
                                              public void onCompleted() {

                                              }

                                              @Override
                                              public void onError(Throwable e) {
                                                  Toast.makeText(Record_Activity.this, "请求失败", Toast.LENGTH_SHORT).show();
                                              }

                                              @Override
                                              public void onNext(RechargeTokenBean rechargeTokenBean) {
                                                  // The call screen opens as soon as the token
                                                  // arrives, before step three's request is sent or
                                                  // answered, so it opens even if that request later
                                                  // fails.
                                                  Intent intent = new Intent(Record_Activity.this, CallPhoneActivity.class);
                                                  intent.putExtra("number", phone);
                                                  intent.putExtra("name", name);
                                                  startActivity(intent);
                                                  String result = rechargeTokenBean.getResult();
                                                  // Step three goes to a second base URL and sends the
                                                  // fixed action "call", an app id, the caller tel,
                                                  // the dialled phone, the time from step one and the
                                                  // token from step two.
                                                  new Retrofit.Builder()
                                                          .baseUrl("http://api-two.example/api/")
                                                          .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                                                          .addConverterFactory(GsonConverterFactory.create())
                                                          .build()
                                                          .create(ApiService.class)
                                                          .getCallPhone("call","APP_ID_PLACEHOLDER",tel,phone,time,result)
                                                          .subscribeOn(Schedulers.io())
                                                          .observeOn(AndroidSchedulers.mainThread())
                                                          .subscribe(new Observer<CallPhoneBean>() {
                                                              @Override
                                                              public void onCompleted() {

                                                              }

                                                              @Override
                                                              public void onError(Throwable e) {
                                                                  Toast.makeText(Record_Activity.this, "请求失败", Toast.LENGTH_SHORT).show();
                                                              }

                                                              @Override
                                                              public void onNext(CallPhoneBean callPhoneBean) {
                                                                  // Shows the message field of the reply in a toast;
                                                                  // the reply is not checked in any other way.
                                                                  Toast.makeText(Record_Activity.this,callPhoneBean.getMsg(),Toast.LENGTH_SHORT).show();
                                                              }
                                                          });

                                              }
                                          });
                              }
                          });
              }
          });
      }else {
          // Record branch: the extras read here are "number", "name" and "date".
          number = intent.getStringExtra("number");
          String name = intent.getStringExtra("name");
          // A missing "date" reads as 0, the epoch, which shows as 08:00 on a device set to UTC+8.
          long date = intent.getLongExtra("date", 0);
          String strDateFormat = "HH:mm";
          SimpleDateFormat sdf = new SimpleDateFormat(strDateFormat);
          // format(Object) takes the long as milliseconds since the epoch and prints local time,
          // e.g. 1500000000000 shows as 10:40 in UTC+8.
          String date3 = sdf.format(date);
          // This also replaces the binding's listener; the message icon opens the SMS app without
          // passing the number.
          imageMeseage.setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View v) {
                  Intent intentMessageButton = new Intent(Intent.ACTION_VIEW);
                  intentMessageButton.setType("vnd.android-dir/mms-sms");
                  startActivity(intentMessageButton);
              }
          });
          tvPhoneName.setText(name);
          tvPhoneNumber.setText(number);
          // The state label is not set in this branch, so it keeps its layout text.
          tvPhoneTime.setText(date3);
          tvPhoneCalltime.setVisibility(View.GONE);
          // This runs the same three-step chain as the phone-book branch, but it dials the number
          // field instead of a local variable.
          callPhone.setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View v) {
                  SharedPreferences login = getSharedPreferences("login", MODE_PRIVATE);
                  tel = login.getString("moblie", null);
                  new Retrofit.Builder()
                          .baseUrl("http://api-one.example/mobile/")
                          .addConverterFactory(GsonConverterFactory.create())
                          .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                          .build()
                          .create(ApiService.class)
                          .getCallTime()
                          .subscribeOn(Schedulers.io())
                          .observeOn(AndroidSchedulers.mainThread())
                          .subscribe(new Observer<CallPhoneTimeBean>() {
                              @Override
                              public void onCompleted() {
                              }

                              @Override
                              public void onError(Throwable e) {
                                  Toast.makeText(Record_Activity.this, "请求失败", Toast.LENGTH_SHORT).show();
                              }

                              @Override
                              public void onNext(CallPhoneTimeBean callPhoneTimeBean) {
                                  final int time = callPhoneTimeBean.getResult();
                                  new Retrofit.Builder()
                                          .baseUrl("http://api-one.example/mobile/")
                                          .addConverterFactory(GsonConverterFactory.create())
                                          .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                                          .build()
                                          .create(ApiService.class)
                                          .getRechargeToken(tel)
                                          .subscribeOn(Schedulers.io())
                                          .observeOn(AndroidSchedulers.mainThread())
                                          .subscribe(new Observer<RechargeTokenBean>() {
                                              @Override
                                              public void onCompleted() {

                                              }

                                              @Override
                                              public void onError(Throwable e) {
                                                  Toast.makeText(Record_Activity.this, "请求失败", Toast.LENGTH_SHORT).show();
                                              }

                                              @Override
                                              public void onNext(RechargeTokenBean rechargeTokenBean) {
                                                  // Here too the call screen opens before step three's
                                                  // request completes.
                                                  Intent intent = new Intent(Record_Activity.this, CallPhoneActivity.class);
                                                  intent.putExtra("number", number);
                                                  intent.putExtra("name", name);
                                                  startActivity(intent);
                                                  String result = rechargeTokenBean.getResult();
                                                  new Retrofit.Builder()
                                                          .baseUrl("http://api-two.example/api/")
                                                          .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                                                          .addConverterFactory(GsonConverterFactory.create())
                                                          .build()
                                                          .create(ApiService.class)
                                                          .getCallPhone("call","APP_ID_PLACEHOLDER",tel,number,time,result)
                                                          .subscribeOn(Schedulers.io())
                                                          .observeOn(AndroidSchedulers.mainThread())
                                                          .subscribe(new Observer<CallPhoneBean>() {
                                                              @Override
                                                              public void onCompleted() {

                                                              }

                                                              @Override
                                                              public void onError(Throwable e) {
                                                                  Toast.makeText(Record_Activity.this, "请求失败", Toast.LENGTH_SHORT).show();
                                                              }

                                                              @Override
                                                              public void onNext(CallPhoneBean callPhoneBean) {
                                                                  Toast.makeText(Record_Activity.this,callPhoneBean.getMsg(),Toast.LENGTH_SHORT).show();
                                                              }
                                                          });

                                              }
                                          });
                              }
                          });
              }
          });
      }
    }

    /**
     * ButterKnife binds this to three views, but onCreate later replaces the listener on
     * call_phone in both modes and on image_meseage in the record mode; only the back image is
     * handled, and other ids fall through the switch.
     */
    @OnClick({ R.id.image_back_recode, R.id.image_meseage, R.id.call_phone})
    public void onViewClicked(View view) {
      switch (view.getId()){
          case R.id.image_back_recode:
              finish();
              break;
      }
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Finishes on the key-down event of Back and consumes it; every other key keeps the
        // default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
            finish();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
}
