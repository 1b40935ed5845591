/*
 * Shows the user's account page. On activity creation and again on each resume it sets up the two
 * menu grids, reads the user id from the "login" preferences, and sends two user centre requests.
 * One request fills the balance fields and caches call fee, wallet and nickname in "userme"; the
 * other toggles the VIP badge. The name and avatar first come from that "userme" cache, so the
 * name shown can be stale until the balance reply's onNext overwrites it. EventBus delivers avatar
 * bitmaps and integer signals between registration in onActivityCreated and unregistration in
 * onDestroyView, while grid items, the order link and three bound views each start another
 * activity.
 */
package com.pelrirex.quanminmayi_android2.me;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.pelrirex.quanminmayi_android2.R;
import com.pelrirex.quanminmayi_android2.activity.AboutMe;
import com.pelrirex.quanminmayi_android2.activity.Address;
import com.pelrirex.quanminmayi_android2.activity.Aftersale;
import com.pelrirex.quanminmayi_android2.activity.AllOrder;
import com.pelrirex.quanminmayi_android2.activity.CollectionActivity;
import com.pelrirex.quanminmayi_android2.activity.Feedback;
import com.pelrirex.quanminmayi_android2.activity.Message;
import com.pelrirex.quanminmayi_android2.activity.Modify;
import com.pelrirex.quanminmayi_android2.activity.MoneyActivity;
import com.pelrirex.quanminmayi_android2.activity.OilOreder;
import com.pelrirex.quanminmayi_android2.activity.Payment;
import com.pelrirex.quanminmayi_android2.activity.RechargeActivity;
import com.pelrirex.quanminmayi_android2.activity.Seeting;
import com.pelrirex.quanminmayi_android2.activity.Shop;
import com.pelrirex.quanminmayi_android2.activity.Singin;
import com.pelrirex.quanminmayi_android2.adapter.MyThreeGridViewAdapter;
import com.pelrirex.quanminmayi_android2.adapter.MyTwoGridViewAdapter;
import com.pelrirex.quanminmayi_android2.bean.UserCenterBean;
import com.pelrirex.quanminmayi_android2.home.MyGridView;
import com.pelrirex.quanminmayi_android2.utils.RetrofitUtils;

import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class MeFragment extends Fragment {
    Unbinder unbinder;
    /**
     * Looked up by hand from view instead of bound. Its click listener is set once in
     * onActivityCreated; onResume repeats the lookup on the same root and so keeps that listener.
     */
    private ImageView setimage;
    /**
     * The inflated root, kept so setimage can be looked up again after onCreateView has returned.
     */
    private View view;


    @BindView(R.id.username)
    TextView username;

    @BindView(R.id.userRMB)
    TextView userRMB;


    @BindView(R.id.userphonemoney)
    TextView userphonemoney;


    @BindView(R.id.cardView)
    LinearLayout cardView;

    @BindView(R.id.seeall)
    TextView seeall;


    @BindView(R.id.megrid)
    MyGridView megrid;

    @BindView(R.id.metwogrid)
    MyGridView metwogrid;
    @BindView(R.id.viewfour)
    View viewfour;

    @BindView(R.id.rechargeimage)
    ImageView rechargeimage;
    @BindView(R.id.imageheadportrait)
    ImageView imageheadportrait;
    /**
     * initretro copies callFee, wallet, nickname and url from the "userme" cache.
     * onActivityCreated and onResume read nickname back, and only onActivityCreated reads url.
     */
    private String callFee;

    private String wallet;
    private String nickname;
    /**
     * Read from "login" with a default of 0, so with no stored id both user centre requests are
     * sent for id 0.
     */
    private int user_id;
    private String url;
    private String tel;
    //更新VIP
    @BindView(R.id.VIP)
    TextView VIP;
    private int is_upgrade;
    @BindView(R.id.meyongmoney)
    TextView meyongmoney;
    @BindView(R.id.mexianmoney)
    TextView mexianmoney;
    @BindView(R.id.metixianmoney)
    TextView metixianmoney;
    @BindView(R.id.relamezaixan)
    RelativeLayout relamezaixan;
    @BindView(R.id.relameketi)
    RelativeLayout relameketi;
    public static final String APP_ID = "YOUR_WECHAT_APP_ID";
    private IWXAPI iwxapi;
    /** The user centre requests, cancelled when the view is destroyed. */
    private final CompositeSubscription subscriptions = new CompositeSubscription();


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        view = inflater.inflate(R.layout.fragment_me, container, false);
        // Binding has to come before any use of a @BindView field, which starts in
        // onActivityCreated.
        unbinder = ButterKnife.bind(this, view);
        return view;

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Registers after the views are bound, so the main-thread handlers below can touch them.
        // It pairs with unregister in onDestroyView, and EventBus throws if the same object
        // registers twice without unregistering in between.
        EventBus.getDefault().register(this);
        //点击更改头像
        imageheadportrait.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(getActivity(), Modify.class);
                startActivity(intent);
            }
        });
        // New adapters are created on every call, so the grids' contents are rebuilt each time
        // this method or onResume runs.
        megrid.setAdapter(new MyTwoGridViewAdapter(getActivity()));
        metwogrid.setAdapter(new MyThreeGridViewAdapter(getActivity()));
        setimage=(ImageView) view.findViewById(R.id.setimage);
        //通过sharpPreferenc取出user_id;
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("login", Context.MODE_PRIVATE);
        user_id = sharedPreferences.getInt("user_id", 0);
        // The order matters: initretro must run before the next two lines because it loads
        // nickname and url from "userme", and otherwise they would still be null on first
        // creation.
        initview();
        initreco();
        initretro();
        // Shows the cached nickname at once; initreco's reply replaces it when it arrives. On a
        // first launch with an empty cache this sets null, which leaves the text empty.
        username.setText(nickname);
        // url comes from the "url" key of "userme", which this class reads but never writes.
        Glide.with(this).load(url).into(imageheadportrait);
        setimage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(getActivity(), Seeting.class);
                startActivity(intent);
            }
        });

    }

    /**
     * Any Bitmap posted on the default bus replaces the avatar. MAIN mode runs the handler on the
     * UI thread, which is required for touching the ImageView.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)//更改头像
    public void onEventMainThread(Bitmap bitmap) {
        imageheadportrait.setImageBitmap(bitmap);
    }

    /**
     * Every Integer event shows the toast. Only the value 1 also backs out of the host activity.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(Integer i) {
        Toast.makeText(getActivity(), "21", Toast.LENGTH_LONG).show();
        if (i==1){
            getActivity().onBackPressed();
        }
    }

    @Override
    public void onResume() {
        // Repeats onActivityCreated's setup except bus registration, the settings listener and the
        // avatar load. Because onResume also runs right after the first onActivityCreated, the
        // first showing sends four user centre requests and each later resume sends two more; all
        // are held in subscriptions until onDestroyView.
        imageheadportrait.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(getActivity(), Modify.class);
                startActivity(intent);
            }
        });

        megrid.setAdapter(new MyTwoGridViewAdapter(getActivity()));
        metwogrid.setAdapter(new MyThreeGridViewAdapter(getActivity()));
        setimage=(ImageView) view.findViewById(R.id.setimage);
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("login", Context.MODE_PRIVATE);
        user_id = sharedPreferences.getInt("user_id", 0);
        initview();
        initreco();
        initretro();
        username.setText(nickname);
        super.onResume();
    }

    /**
     * Loads the user centre, fills the four balance fields and the nickname, and keeps the call
     * fee, the wallet and the nickname in "userme". The request runs on the io scheduler and
     * results arrive on the main thread.
     * Errors are swallowed, so on failure the fields keep their previous text. If RetrofitUtils
     * throws a key or algorithm exception, it is only printed and no request is made.
     */
    private void initreco() {
        try {
            // getInstance is the call that can throw the two checked exceptions caught below; the
            // subscription is added so onDestroyView can cancel a reply that is still pending.
            subscriptions.add(RetrofitUtils.getInstance()
                    .getMyServer()
                    .getusercenter(user_id)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<UserCenterBean>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onNext(UserCenterBean bean) {
                            // These locals shadow the callFee, wallet and nickname fields, which
                            // this callback leaves unchanged.
                            String callFee = bean.getData().getCallFee();
                            userphonemoney.setText(callFee);
                            String countWallet = bean.getData().getCountWallet();
                            meyongmoney.setText(countWallet);
                            String waitWallet = bean.getData().getWaitWallet();
                            mexianmoney.setText(waitWallet);
                            String wallet = bean.getData().getWallet();
                            metixianmoney.setText(wallet);
                            String nickname = bean.getData().getNickname();
                            username.setText(nickname);
                            // apply updates the in-memory preferences at once and writes to disk
                            // in the background, so the next initretro on this process reads these
                            // values even before the write finishes.
                            getActivity().getSharedPreferences("userme", Context.MODE_PRIVATE).edit()
                                    .putString("callFee", callFee).putString("wallet", wallet)
                                    .putString("nickname", nickname).apply();
                        }
                    }));
        } catch (KeyManagementException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
    }



    /**
     * Reads the cached profile from "userme"; missing keys give null. It
     * then sends its own user centre request only to toggle the VIP badge.
     */
    private void initretro() {
        SharedPreferences userme = getActivity().getSharedPreferences("userme", Context.MODE_PRIVATE);
        callFee = userme.getString("callFee", null);
        wallet = userme.getString("wallet", null);
        nickname = userme.getString("nickname", null);
        url = userme.getString("url", null);
        try {
            subscriptions.add(RetrofitUtils.getInstance()
                    .getMyServer()
                    .getusercenter(user_id)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<UserCenterBean>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onNext(UserCenterBean bean) {
                            // Only the exact string "1" shows the badge; "0" or any other value
                            // hides it, so the badge follows each reply in both directions.
                            if (bean.getData().getIs_upgrade().equals("1")) {
                                VIP.setVisibility(View.VISIBLE);
                            }else {
                                VIP.setVisibility(View.GONE);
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
        megrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Positions 0 to 3 all open Payment and pass the position as "num"; tapping the
                // third item (i = 2), for example, passes num 2. Position 4 opens after-sale, and
                // other positions do nothing.
                switch (i) {
                    case 0:
                        Intent intent = new Intent(getActivity(), Payment.class);
                        intent.putExtra("num", 0);
                        startActivity(intent);
                        break;
                    case 1:
                        Intent intent1 = new Intent(getActivity(), Payment.class);
                        intent1.putExtra("num", 1);
                        startActivity(intent1);
                        break;
                    case 2:
                        Intent intent2 = new Intent(getActivity(), Payment.class);
                        intent2.putExtra("num", 2);
                        startActivity(intent2);
                        break;
                    case 3:
                        Intent intent3 = new Intent(getActivity(), Payment.class);
                        intent3.putExtra("num", 3);
                        startActivity(intent3);
                        break;
                    case 4:
                        startActivity(new Intent(getActivity(), Aftersale.class));
                        break;
                }
            }
        });
        metwogrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Each position opens one fixed screen, from sign-in at 0 to feedback at 7, and
                // positions past 7 do nothing. Only the positions link this switch to the item
                // order of MyThreeGridViewAdapter, so the two must change together.
                switch (i) {
                    case 0:
                        startActivity(new Intent(getActivity(),Singin.class));
                        break;
                    case 1:
                        startActivity(new Intent(getActivity(),Message.class));
                        break;
                    case 2:
                        startActivity(new Intent(getActivity(),CollectionActivity.class));
                        break;
                    case 3:
                        startActivity(new Intent(getActivity(), Shop.class));
                        break;
                    case 4:
                        startActivity(new Intent(getActivity(), Address.class));
                        break;
                    case 5:
                        startActivity(new Intent(getActivity(), OilOreder.class));
                        break;
                    case 6:
                        startActivity(new Intent(getActivity(), AboutMe.class));
                        break;
                    case 7:
                        startActivity(new Intent(getActivity(), Feedback.class));
                        break;
                }
            }
        });
        // Uses the same "login" file as user_id; the key is spelled "moblie", so a writer using
        // another spelling would leave tel null.
        SharedPreferences shared = getActivity().getSharedPreferences("login", Context.MODE_PRIVATE);
        tel = shared.getString("moblie", null);
        // Replaced by a new listener on each call from onActivityCreated or onResume; only the
        // latest one stays on the view.
        seeall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), AllOrder.class));
            }
        });
    }

    /**
     * Unbinding nulls the bound view fields. Cancelling the user centre requests first, and
     * unregistering afterwards, stops replies and bus events from reaching code that uses those
     * views.
     */
    @Override
    @Subscribe
    public void onDestroyView() {
        super.onDestroyView();
        subscriptions.clear();
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }



    /**
     * ButterKnife calls this for the three listed ids, and the switch picks the destination by
     * view id. The two wallet rows open the same MoneyActivity and differ only in the page passed
     * as the "url" extra.
     */
    @OnClick({R.id.rechargeimage,R.id.relamezaixan,R.id.relameketi})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.relamezaixan:
                Intent intent =new Intent(getActivity(), MoneyActivity.class);
                intent.putExtra("url","https://shop.mall.example/wallet/wait-wallet-info.html");
                startActivity(intent);
                break;
            case R.id.relameketi:
                Intent intent1 =new Intent(getActivity(), MoneyActivity.class);
                intent1.putExtra("url","https://shop.mall.example/wallet/wallet-info.html");
                startActivity(intent1);
                break;
            case R.id.rechargeimage://充值
                startActivity(new Intent(getActivity(), RechargeActivity.class));//自己的充值页面
                break;
        }
    }
}
