/*
 * Shows a free-take order screen: initview reads the goods id from the intent and the user id from
 * the "login" preferences, then looks up the views. initfreco then requests the user's address and
 * goods details. When that response arrives, it places an order using the returned address id.
 * Both requests run on the io scheduler and deliver to the main thread, and both are held in one
 * CompositeSubscription that onDestroy cancels. The confirm button gets its listener only after
 * the order response arrives.
 */
package com.pelrirex.quanminmayi_android2.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.pelrirex.quanminmayi_android2.R;
import com.pelrirex.quanminmayi_android2.bean.FreeTakeOrderBean;
import com.pelrirex.quanminmayi_android2.bean.FreeTakeOrderTwoBean;
import com.pelrirex.quanminmayi_android2.utils.RetrofitUtils;

import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class FreeTakeOrder extends AppCompatActivity {


    /**
     * Comes from the "goods_id" string extra and is parsed with Integer.valueOf for both requests;
     * a null or non-numeric value throws NumberFormatException, which neither catch block in
     * initfreco handles.
     */
    private String goods_id;
    /**
     * Falls back to 0 when the "login" preferences hold no "user_id" entry.
     */
    private int user_id;

    private TextView addressnamelist;
    private TextView addressnumberlist;
    private TextView addresstitlelist;

    private ImageView freetakeorderimage;
    private TextView freetakeordergoodname;
    private TextView freetakeorderdeilta;
    private Button freetakeorderbtn;
    /**
     * Set from the first response and sent as the address of the order request.
     */
    private int address_id;
    private LinearLayout freetakelineone;
    private RelativeLayout freetakerelaone;
    /**
     * Shared by both requests, so onDestroy cancels whichever one is still running.
     */
    private CompositeSubscription subscriptions = new CompositeSubscription();
    @BindView(R.id.headback)
    RelativeLayout headback;
    @BindView(R.id.headname)
    TextView headname;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_free_take_order);

        // Must run before initview, which writes to the bound headname.
        ButterKnife.bind(this);


        // initview has to come first, because initfreco reads goods_id, user_id and the views that
        // initview looks up.
        initview();

        initfreco();
    }

    private void initfreco() {

//        获取地址

        try {
            // If this call chain throws either checked exception, the catches at the end only
            // print it, so no request starts and the layout keeps its inflated state.
            subscriptions.add(RetrofitUtils.getInstance().getMyServer().getfreetake(user_id,Integer.valueOf(goods_id)).
                    subscribeOn(Schedulers.io()).
                    observeOn(AndroidSchedulers.mainThread()).
                    subscribe(new Observer<FreeTakeOrderBean>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            // A failed address and goods request shows a toast, and the order
                            // request below is never sent.
                            Toast.makeText(FreeTakeOrder.this, "请求失败", Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onNext(final FreeTakeOrderBean freeTakeOrderBean) {

                            // When the address part reports no success, the address block is
                            // hidden and the placeholder row instead opens a web page for creating
                            // an address.
                            if (freeTakeOrderBean.getAddress().isSuccess() != true) {
                                freetakelineone.setVisibility(View.GONE);
                                freetakerelaone.setVisibility(View.VISIBLE);
                                freetakerelaone.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Intent intent=new Intent(FreeTakeOrder.this,webViewActivity.class);
                                        intent.putExtra("url","https://shop.example/user/address-createf.html");
                                        startActivity(intent);
                                    }
                                });
                            } else {
                                freetakelineone.setVisibility(View.VISIBLE);
                                freetakerelaone.setVisibility(View.GONE);
                                addressnamelist.setText(freeTakeOrderBean.getAddress().getName());
                                addressnumberlist.setText(freeTakeOrderBean.getAddress().getPhone());
                                addresstitlelist.setText(freeTakeOrderBean.getAddress().getRegion());
                            }

                            // The thumbnail path from the server is relative, so the shop host is
                            // prefixed before Glide loads it into the image view.
                            Glide.with(FreeTakeOrder.this).load("https://shop.example"+freeTakeOrderBean.getGoods().getGoods_thums()).into(freetakeorderimage);

                            freetakeordergoodname.setText(freeTakeOrderBean.getGoods().getGoods_name());

                            freetakeorderdeilta.setText(freeTakeOrderBean.getGoods().getDesc());

                            // Read whatever the success flag above says, then passed as the
                            // address for the order request.
                            address_id=freeTakeOrderBean.getAddress().getAddress_id();
                            try {
                                // Nested in onNext so the order request starts only once the
                                // address id is known; it joins the same composite, so onDestroy
                                // covers it too.
                                subscriptions.add(RetrofitUtils.getInstance().getMyServer().getfreetakeorder(user_id,Integer.valueOf(goods_id),address_id).
                                        subscribeOn(Schedulers.io()).
                                        observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<FreeTakeOrderTwoBean>() {

                                    @Override
                                    public void onCompleted() {

                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        Toast.makeText(FreeTakeOrder.this, "请求失败", Toast.LENGTH_SHORT).show();
                                    }

                                    @Override
                                    public void onNext(FreeTakeOrderTwoBean freeTakeOrderTwoBean) {

                                       // Final so the click listener below can capture it.
                                       final int order_id = freeTakeOrderTwoBean.getOrder_id();

                                        // This class sets no listener on the button before this
                                        // response, and each order response replaces the previous
                                        // listener.
                                        freetakeorderbtn.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {

                                                // Re-checks the captured first response, so
                                                // Assistance receives an order id only when an
                                                // address exists; otherwise a toast asks for one.
                                                if(freeTakeOrderBean.getAddress().isSuccess()!=true){
                                                    Toast.makeText(FreeTakeOrder.this,"请添加地址",Toast.LENGTH_LONG).show();
                                                }else {
                                                    Intent intent = new Intent(FreeTakeOrder.this, Assistance.class);
                                                    intent.putExtra("order_id",order_id);
                                                    startActivity(intent);
                                                }
                                            }
                                        });

                                    }
                                }));
                            } catch (KeyManagementException e) {
                                e.printStackTrace();
                            } catch (NoSuchAlgorithmException e) {
                                e.printStackTrace();
                            }


                        }
                    }));
        } catch (KeyManagementException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }

    }

    private void initview() {

        headname.setText(R.string.app_name);

        Intent intent = getIntent();
        goods_id = intent.getStringExtra("goods_id");

        SharedPreferences login = getSharedPreferences("login", MODE_PRIVATE);
        user_id = login.getInt("user_id", 0);


        addressnamelist = findViewById(R.id.addressnamelist);
        addressnumberlist = findViewById(R.id.addressnumberlist);
        addresstitlelist = findViewById(R.id.addresstitlelist);

        freetakeorderimage = findViewById(R.id.freetakeorderimage);
        freetakeordergoodname = findViewById(R.id.freetakeordergoodname);
        freetakeorderdeilta = findViewById(R.id.freetakeorderdeilta);
        freetakeorderbtn = findViewById(R.id.freetakeorderbtn);

        freetakelineone = findViewById(R.id.freetakelineone);
        freetakerelaone = findViewById(R.id.freetakerelaone);
    }


    /**
     * The header back button closes this screen.
     */
    @OnClick(R.id.headback)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels pending requests so their callbacks no longer update views of a destroyed
        // activity.
        subscriptions.unsubscribe();
    }
}
