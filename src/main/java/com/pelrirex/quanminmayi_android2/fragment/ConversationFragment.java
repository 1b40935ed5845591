/*
 * Runs a dialer screen: it lists the device call log, offers a popup keypad whose typed digits
 * filter a local contact table, and starts calls by asking a remote service to connect them. Login
 * data is read from the login and WeiXin preferences in onActivityCreated and again in each
 * onResume. onResume also rebuilds the keypad, the location, the Wi-Fi address and the call-log
 * adapter. A call through getcallphone needs a login and an enabled GPS provider; on success a
 * PhoneListen counts the seconds the line is off-hook and reports them once the line goes idle.
 * The fields calledNumber, tel, ip and the coordinates are shared by the click handlers, the
 * network callbacks and that listener, so the last number chosen is the one reported.
 */
package com.pelrirex.quanminmayi_android2.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.location.Location;
import android.location.LocationManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.pelrirex.quanminmayi_android2.R;
import com.pelrirex.quanminmayi_android2.activity.CallPhoneActivity;
import com.pelrirex.quanminmayi_android2.activity.Login_Activity;
import com.pelrirex.quanminmayi_android2.activity.Record_Activity;
import com.pelrirex.quanminmayi_android2.activity.RegisterActivity;
import com.pelrirex.quanminmayi_android2.adapter.MyAdapter;
import com.pelrirex.quanminmayi_android2.adapter.MyListViewCursorAdapter;
import com.pelrirex.quanminmayi_android2.api.ApiService;
import com.pelrirex.quanminmayi_android2.bean.BandSuccess;
import com.pelrirex.quanminmayi_android2.bean.CallBean;
import com.pelrirex.quanminmayi_android2.bean.CallLogInfo;
import com.pelrirex.quanminmayi_android2.bean.CallPhoneBean;
import com.pelrirex.quanminmayi_android2.bean.CallPhoneTimeBean;
import com.pelrirex.quanminmayi_android2.bean.PhoneKouBean;
import com.pelrirex.quanminmayi_android2.bean.RechargeTokenBean;
import com.pelrirex.quanminmayi_android2.helper.MyDatabaseHelper;
import com.pelrirex.quanminmayi_android2.utils.ContactsMsgUtils;
import com.pelrirex.quanminmayi_android2.utils.LocationUtils;
import com.pelrirex.quanminmayi_android2.utils.MyDialog;
import com.pelrirex.quanminmayi_android2.utils.RetrofitUtils;

import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Fragment whose bound views come from fragment_conversation through ButterKnife; callView,
 * phoneCall and listSeleteView hold views only between onCreateView and onDestroyView.
 */
public class ConversationFragment extends Fragment {

    private SharedPreferences sp;
    private String s1;
    private String token;
    /**
     * Boxed Boolean, compared with == false, which unboxes it; onActivityCreated sets it from the
     * preferences before it installs any listener that reads it.
     */
    private Boolean isLogin;
    private String tel;
    private View view;
    private List<CallLogInfo> infos;
    private PopupWindow popupWindow;
    /**
     * Read from the login preferences, with 0 as the default when the key is absent, and sent
     * unchanged to the bind and duration-report requests.
     */
    private int user_id;
    /**
     * Coordinates as decimal strings; they stay null until a location fix is found, and they keep
     * the previous fix when a later lookup returns null.
     */
    private String longitudestr;
    private String latitudestr;
    private LocationManager lm;
    /**
     * Dotted IPv4 text built by intToIp from the Wi-Fi connection; it is sent with every call
     * request and every duration report.
     */
    private String ip;
    private RelativeLayout rela_dis;
    private LinearLayout line_diss;
    private LinearLayout line_delete;
    private TextView tv_text2, bt_zero, bt_one, bt_two, bt_three, bt_four, bt_five, bt_six, bt_seven, bt_eight, bt_nine, bt_star, bt_bottom;
    private ImageView image_deletenumber, image_callphone, image_hide;
    private MyAdapter adapter;
    /**
     * Digits typed on the keypad. The key handlers append to or trim this string and then copy it
     * into tv_text2, so the two stay equal. dialog() resets it to empty.
     */
    private String all = "";
    private TextView tempText;
    private ListView mListView;
    private FrameLayout mail_fragment, mainfragment;
    private IWXAPI api;
    private MyDialog myDialog;
    private String openid;
    /**
     * Number of the latest call attempt, from a call-log tap or the keypad call button;
     * PhoneListen reads it when it reports how long the call lasted.
     */
    private String calledNumber;

    private int sum;
    @BindView(R.id.callView)
    ListView callView;
    @BindView(R.id.phone_call)
    ImageView phoneCall;
    private String phoneopenid;
    private int geth1;
    @BindView(R.id.list_selete_view)
    ListView listSeleteView;
    Unbinder unbinder;
    /**
     * Keypad text with its spaces removed, recomputed on each text change to decide whether the
     * search list is shown.
     */
    private String typedNumber;
    private MyListViewCursorAdapter adapter1;
    /**
     * Cursor of the latest contact search; showListView keeps it, and databaseHelper below, so
     * that the next search can close both before opening new ones.
     */
    private Cursor cursor;
    private MyDatabaseHelper databaseHelper;
    private IWXAPI iwxapi;
    /**
     * Value returned by the call-time request, kept in a field so that the nested request in
     * showListView can send it.
     */
    private int resulttime;
    /**
     * Call-state listener of the latest connected call request; getcallphone unregisters it before
     * it installs a new one.
     */
    private PhoneListen phoneListen;

    public ConversationFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        view = inflater.inflate(R.layout.fragment_conversation, container, false);
        // After this bind, the @BindView fields and the @OnClick handler on phone_call are live;
        // onDestroyView releases them through unbinder.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        //拿取登陆信息
        sp = getActivity().getSharedPreferences("login", Context.MODE_PRIVATE);
        // Absent keys give null strings, false for isLogin and 0 for user_id, which is the state
        // of a user who has not logged in.
        tel = sp.getString("moblie", null);
        isLogin = sp.getBoolean("isLogin", false);
        token = sp.getString("token", null);
        user_id = sp.getInt("user_id", 0);
        phoneopenid = sp.getString("openid", null);


        // A second preference file holds the WeChat openid; this local openid hides the field of
        // the same name, so the field stays unset.
        SharedPreferences settings = getActivity().getSharedPreferences("WeiXin", Context.MODE_PRIVATE);
        String openid = settings.getString("openid", null);

        // The bind prompt appears only for a logged-in user when neither the login preferences nor
        // the WeiXin preferences hold an openid.
        if (TextUtils.isEmpty(phoneopenid)) {
            if (TextUtils.isEmpty(openid)) {
                if (isLogin) {
                    View dialog = getLayoutInflater().inflate(R.layout.dialogweixin, null);
                    final ImageView dismiss = (ImageView) dialog.findViewById(R.id.dilagimagedimiss);
                    final ImageView update = (ImageView) dialog.findViewById(R.id.dilagimageupdate);
                    myDialog = new MyDialog(getActivity(), 0, 0, dialog, R.style.DialogTheme);
                    myDialog.setCancelable(true);
                    dismiss.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            myDialog.dismiss();
                        }
                    });
                    update.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            myDialog.dismiss();
                            // The API object must be created and the app id registered before
                            // sendReq, or the WeChat client ignores the request. Nothing in this
                            // fragment receives the reply; onResume later rereads the WeiXin
                            // preferences.
                            api = WXAPIFactory.createWXAPI(getActivity(), "YOUR_WECHAT_APP_ID", true);
                            api.registerApp("YOUR_WECHAT_APP_ID");
                            SendAuth.Req req = new SendAuth.Req();
                            req.scope = "snsapi_userinfo";
                            req.state = "wechat_sdk_微信登录";
                            api.sendReq(req);
                        }
                    });
                    myDialog.show();
                }
            }
        }

        // Builds popupWindow. It has to run before the list listeners below, because they call
        // popupWindow.dismiss() on each tap.
        dialog();

        // showLocation may return null; the coordinate fields then keep their earlier values,
        // which are null on a first run.
        Location location = LocationUtils.getInstance(getActivity()).showLocation();
        if (location != null) {
            double longitude = location.getLongitude();
            double latitude = location.getLatitude();
            longitudestr = String.valueOf(longitude);
            latitudestr = String.valueOf(latitude);
            Log.i("经度", "onCreate: " + longitudestr);
            Log.i("纬度", "onCreate: " + latitudestr);
        }

        // The Wi-Fi service is taken from the application context, and Wi-Fi is switched on if it
        // is off, before the address is read.
        WifiManager wifiManager = (WifiManager) getActivity().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (!wifiManager.isWifiEnabled()) {
            wifiManager.setWifiEnabled(true);       //设置WiFi打开
        }
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        ip = intToIp(wifiInfo.getIpAddress());

        // The list from getCallLog is reversed, so the screen shows it in the opposite order from
        // the one the helper returns.
        infos = new ContactsMsgUtils().getCallLog(getActivity());
        Collections.reverse(infos);
        adapter = new MyAdapter(infos, getActivity());
        callView.setAdapter(adapter);
        callView.setDividerHeight(1);
        adapter.notifyDataSetChanged();

        //点击拨打指定号码
        callView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes the adapter's list, which is the reversed infos list.
                CallLogInfo messageInfo = (CallLogInfo) adapter.getItem(position);
                String phone = messageInfo.number;
                String name = messageInfo.name;
                popupWindow.dismiss();
                // onResume runs after this method and installs a new adapter and listener, so this
                // branch to Login_Activity is replaced at once by one that opens RegisterActivity.
                if (isLogin == false) {
                    Intent intent = new Intent(getActivity(), Login_Activity.class);
                    startActivityForResult(intent, 0);
                } else {
                    LocationManager locationManager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
                    // Only the GPS provider counts here; with GPS off, isLocationEnabled shows the
                    // warning dialog on API 19 and later, and the call is not made.
                    boolean gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
                    if (gps) {
                        getcallphone(phone, name);
                    } else {
                        isLocationEnabled();
                    }

                }
            }
        });
        //打开一条通话记录的详情,使用接口回调
        adapter.setOnDetailClickListener(new MyAdapter.OnDetailClickListener() {
            @Override
            public void onDetailClick(int i) {
                // The detail screen receives the entry's number, name, type and date as separate
                // extras.
                CallLogInfo callLogInfo = (CallLogInfo) adapter.getItem(i);
                String name = callLogInfo.name;
                int type = callLogInfo.type;
                long date = callLogInfo.date;
                String number = callLogInfo.number;
                Intent intent = new Intent(getActivity(), Record_Activity.class);
                intent.putExtra("number", number);
                intent.putExtra("name", name);
                intent.putExtra("type", type);
                intent.putExtra("date", date);
                startActivity(intent);
            }
        });

    }

    /**
     * On API 19 and later this reads LOCATION_MODE. A missing setting returns false with no
     * dialog. Otherwise the warning dialog is always shown, and the method then returns whether
     * the mode is not OFF. For example, with a network-only mode and GPS off, the dialog appears
     * and the method still returns true. Below API 19 it only checks that the allowed-provider
     * list is non-empty and shows nothing. The callers in this class ignore the return value.
     */
    public boolean isLocationEnabled() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            int locationMode = -1;
            try {
                locationMode = Settings.Secure.getInt(getActivity().getContentResolver(), Settings.Secure.LOCATION_MODE);
            } catch (Settings.SettingNotFoundException e) {
                e.printStackTrace();
                return false;
            }

            showWaringDialog();
            return locationMode != Settings.Secure.LOCATION_MODE_OFF;
        } else {
            String locationProviders = Settings.Secure.getString(getActivity().getContentResolver(), Settings.Secure.LOCATION_PROVIDERS_ALLOWED);
            return !TextUtils.isEmpty(locationProviders);
        }
    }

    /**
     * Everything is reread on each resume, so that a login or a WeChat bind completed in another
     * activity takes effect when this screen returns; super.onResume runs last.
     */
    @Override
    public void onResume() {

        //拿取登陆信息
        sp = getActivity().getSharedPreferences("login", Context.MODE_PRIVATE);
        tel = sp.getString("moblie", null);
        isLogin = sp.getBoolean("isLogin", false);
        token = sp.getString("token", null);
        user_id = sp.getInt("user_id", 0);
        phoneopenid = sp.getString("openid", null);

        SharedPreferences settings = getActivity().getSharedPreferences("WeiXin", Context.MODE_PRIVATE);
        String openids = settings.getString("openid", null);

        String header_url = settings.getString("headimgurl", null);

        String name = settings.getString("nickName", null);

        // Same prompt rule as in onActivityCreated, checked against openids, the WeiXin value
        // reread here.
        if (TextUtils.isEmpty(phoneopenid)) {
            if (TextUtils.isEmpty(openids)) {
                if (isLogin) {
                    View dialog = getLayoutInflater().inflate(R.layout.dialogweixin, null);
                    final ImageView dismiss = (ImageView) dialog.findViewById(R.id.dilagimagedimiss);
                    final ImageView update = (ImageView) dialog.findViewById(R.id.dilagimageupdate);
                    // The prompt of onActivityCreated or of an earlier resume gives way to this one,
                    // whose buttons close it.
                    if (myDialog != null) {
                        myDialog.dismiss();
                    }
                    myDialog = new MyDialog(getActivity(), 0, 0, dialog, R.style.DialogTheme);
                    myDialog.setCancelable(true);
                    dismiss.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            myDialog.dismiss();
                        }
                    });
                    update.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            myDialog.dismiss();
                            api = WXAPIFactory.createWXAPI(getActivity(), "YOUR_WECHAT_APP_ID", true);
                            api.registerApp("YOUR_WECHAT_APP_ID");
                            SendAuth.Req req = new SendAuth.Req();
                            req.scope = "snsapi_userinfo";
                            req.state = "wechat_sdk_微信登录";
                            api.sendReq(req);
                        }
                    });
                    myDialog.show();
                }
            }
        }

        // Sends the user id, openid, nickname and avatar URL from the WeiXin preferences on every
        // resume, even when they are null. The reply and any error are discarded. getMyServer can
        // throw the two security exceptions caught below, which are only printed.
        try {
            ApiService apiService = RetrofitUtils.getInstance().getMyServer();
            apiService.getweixinband(user_id, openids, name, header_url).subscribeOn(Schedulers.io())//网络请求
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<BandSuccess>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onNext(BandSuccess bandBean) {

                        }
                    });
        } catch (KeyManagementException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        // Rebuilds the keypad popup and resets all to empty, so any digits typed before the
        // fragment paused are lost.
        dialog();
        Location location = LocationUtils.getInstance(getActivity()).showLocation();
        if (location != null) {
            double longitude = location.getLongitude();
            double latitude = location.getLatitude();
            longitudestr = String.valueOf(longitude);
            latitudestr = String.valueOf(latitude);
            Log.i("经度", "onCreate: " + longitudestr);
            Log.i("纬度", "onCreate: " + latitudestr);
        }

        WifiManager wifiManager = (WifiManager) getActivity().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (!wifiManager.isWifiEnabled()) {
            wifiManager.setWifiEnabled(true);       //设置WiFi打开
        }
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        ip = intToIp(wifiInfo.getIpAddress());


        sp = getActivity().getSharedPreferences("login", Context.MODE_PRIVATE);
        tel = sp.getString("moblie", null);
        isLogin = sp.getBoolean("isLogin", false);
        token = sp.getString("token", null);


        // saveContacts runs on every resume, right after the call log is fetched.
        infos = new ContactsMsgUtils().getCallLog(getActivity());
        new ContactsMsgUtils().saveContacts(getActivity());
        Collections.reverse(infos);
        adapter = new MyAdapter(infos, getActivity());
        callView.setAdapter(adapter);
        callView.setDividerHeight(1);
        adapter.notifyDataSetChanged();
        //点击拨打指定号码
        callView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Unlike the listener it replaces, this one dismisses the popup before it reads
                // the entry.
                popupWindow.dismiss();
                CallLogInfo messageInfo = (CallLogInfo) adapter.getItem(position);
                // The number is stored in the field so that PhoneListen can report it after the
                // call ends.
                calledNumber = messageInfo.number;
                String name = messageInfo.name;
                // Request code 0 is passed, but no result handler exists here; the next onResume
                // picks up a completed login from the preferences.
                if (isLogin == false) {
                    Intent intent1 = new Intent(getActivity(), RegisterActivity.class);
                    startActivityForResult(intent1, 0);
                } else {

                    LocationManager locationManager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
                    boolean gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);

                    if (gps) {
                        getcallphone(calledNumber, name);
                    } else {
                        isLocationEnabled();
                    }

                }


            }
        });
        //打开一条通话记录的详情,使用接口回调
        adapter.setOnDetailClickListener(new MyAdapter.OnDetailClickListener() {
            @Override
            public void onDetailClick(int i) {
                CallLogInfo callLogInfo = (CallLogInfo) adapter.getItem(i);
                String name = callLogInfo.name;
                int type = callLogInfo.type;
                long date = callLogInfo.date;
                String number = callLogInfo.number;
                Intent intent = new Intent(getActivity(), Record_Activity.class);
                intent.putExtra("number", number);
                intent.putExtra("name", name);
                intent.putExtra("type", type);
                intent.putExtra("date", date);
                startActivity(intent);
            }
        });
        super.onResume();
    }

    private String intToIp(int ipAddress) {

        return (ipAddress & 0xFF) + "." + (0xFF & ipAddress >> 8) + "." + (0xFF & ipAddress >> 16) + "." + (ipAddress >> 24 & 0xFF);
    }

    @OnClick(R.id.phone_call)
    public void onViewClicked() {
        // Shows the keypad along the bottom of the window that holds phoneCall; dialog() must
        // already have created popupWindow.
        popupWindow.showAtLocation(phoneCall, Gravity.BOTTOM, 0, 0);
    }

    @SuppressLint("ClickableViewAccessibility")
    private void dialog() {
        all = "";
        view = LayoutInflater.from(getActivity()).inflate(R.layout.popup_layout_item, null);
        // The constructor makes the popup focusable, but setFocusable(false) further down
        // overrides that.
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setAnimationStyle(R.style.MyPopupWindow_anim_style);
        tv_text2 = (TextView) view.findViewById(R.id.tv_text2);
        bt_zero = (TextView) view.findViewById(R.id.bt_zero);
        bt_one = (TextView) view.findViewById(R.id.bt_one);
        bt_two = (TextView) view.findViewById(R.id.bt_two);
        bt_three = (TextView) view.findViewById(R.id.bt_three);
        bt_four = (TextView) view.findViewById(R.id.bt_four);
        bt_five = (TextView) view.findViewById(R.id.bt_five);
        bt_six = (TextView) view.findViewById(R.id.bt_six);
        bt_seven = (TextView) view.findViewById(R.id.bt_seven);
        bt_eight = (TextView) view.findViewById(R.id.bt_eight);
        bt_nine = (TextView) view.findViewById(R.id.bt_nine);
        bt_star = (TextView) view.findViewById(R.id.bt_star);
        bt_bottom = (TextView) view.findViewById(R.id.bt_bottom);

        // Each label is a digit followed by its letters; indexOf finds where the letters start. In
        // "2 abc", 'a' is at index 2, so "2 " gets the large 80 px size and "abc", from 2 to the
        // end at 5, gets the small 30 px size. In "7pors" the split is at 1, and in "0 +   " it is
        // at 2, with 6 as the end.
        SpannableString number1, number2, number3, number4, number5, number6, number7, number8, number9, number0;
        number1 = new SpannableString("1 ive");
        number2 = new SpannableString("2 abc");
        number3 = new SpannableString("3 def");
        number4 = new SpannableString("4 ghi");
        number5 = new SpannableString("5 jkl");
        number6 = new SpannableString("6 mno");
        number7 = new SpannableString("7pors");
        number8 = new SpannableString("8 tuv");
        number9 = new SpannableString("9wxyz");
        number0 = new SpannableString("0 +   ");
        int indexView = "1 ive".indexOf('i');
        int indexView1 = "2 abc".indexOf('a');
        int indexView2 = "3 def".indexOf('d');
        int indexView3 = "4 ghi".indexOf('g');
        int indexView4 = "5 jkl".indexOf('j');
        int indexView5 = "6 mno".indexOf('m');
        int indexView6 = "7pors".indexOf('p');
        int indexView7 = "8 tuv".indexOf('t');
        int indexView8 = "9wxyz".indexOf('w');
        int indexView9 = "0 +   ".indexOf('+');

        AbsoluteSizeSpan span0 = new AbsoluteSizeSpan(80);
        // The span flags only matter when text is inserted at a span edge; these labels are not
        // edited after they are set.
        number1.setSpan(span0, 0, indexView, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        AbsoluteSizeSpan span1 = new AbsoluteSizeSpan(30);
        number1.setSpan(span1, indexView, 5, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

        AbsoluteSizeSpan span00 = new AbsoluteSizeSpan(80);
        number2.setSpan(span00, 0, indexView1, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        AbsoluteSizeSpan span11 = new AbsoluteSizeSpan(30);
        number2.setSpan(span11, indexView1, 5, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

        AbsoluteSizeSpan span000 = new AbsoluteSizeSpan(80);
        number3.setSpan(span000, 0, indexView2, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        AbsoluteSizeSpan span111 = new AbsoluteSizeSpan(30);
        number3.setSpan(span111, indexView2, 5, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

        AbsoluteSizeSpan span0000 = new AbsoluteSizeSpan(80);
        number4.setSpan(span0000, 0, indexView3, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        AbsoluteSizeSpan span1111 = new AbsoluteSizeSpan(30);
        number4.setSpan(span1111, indexView3, 5, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

        AbsoluteSizeSpan span00000 = new AbsoluteSizeSpan(80);
        number5.setSpan(span00000, 0, indexView4, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        AbsoluteSizeSpan span11111 = new AbsoluteSizeSpan(30);
        number5.setSpan(span11111, indexView4, 5, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

        AbsoluteSizeSpan span000000 = new AbsoluteSizeSpan(80);
        number6.setSpan(span000000, 0, indexView5, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        AbsoluteSizeSpan span111111 = new AbsoluteSizeSpan(30);
        number6.setSpan(span111111, indexView5, 5, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

        AbsoluteSizeSpan span0000000 = new AbsoluteSizeSpan(80);
        number7.setSpan(span0000000, 0, indexView6, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        AbsoluteSizeSpan span1111111 = new AbsoluteSizeSpan(30);
        number7.setSpan(span1111111, indexView6, 5, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

        AbsoluteSizeSpan span00000000 = new AbsoluteSizeSpan(80);
        number8.setSpan(span00000000, 0, indexView7, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        AbsoluteSizeSpan span11111111 = new AbsoluteSizeSpan(30);
        number8.setSpan(span11111111, indexView7, 5, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);


        AbsoluteSizeSpan span000000000 = new AbsoluteSizeSpan(80);
        number9.setSpan(span000000000, 0, indexView8, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        AbsoluteSizeSpan span111111111 = new AbsoluteSizeSpan(30);
        number9.setSpan(span111111111, indexView8, 5, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        AbsoluteSizeSpan span0000000000 = new AbsoluteSizeSpan(80);
        number0.setSpan(span0000000000, 0, indexView9, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        AbsoluteSizeSpan span1111111111 = new AbsoluteSizeSpan(30);
        number0.setSpan(span1111111111, indexView9, 6, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

        bt_two = (TextView) view.findViewById(R.id.bt_two);
        bt_three = (TextView) view.findViewById(R.id.bt_three);
        bt_four = (TextView) view.findViewById(R.id.bt_four);
        bt_five = (TextView) view.findViewById(R.id.bt_five);
        bt_six = (TextView) view.findViewById(R.id.bt_six);
        bt_seven = (TextView) view.findViewById(R.id.bt_seven);
        bt_eight = (TextView) view.findViewById(R.id.bt_eight);
        bt_nine = (TextView) view.findViewById(R.id.bt_nine);
        bt_star = (TextView) view.findViewById(R.id.bt_star);
        bt_bottom = (TextView) view.findViewById(R.id.bt_bottom);
        bt_one.setText(number1);
        bt_two.setText(number2);
        bt_three.setText(number3);
        bt_four.setText(number4);
        bt_five.setText(number5);
        bt_six.setText(number6);
        bt_seven.setText(number7);
        bt_eight.setText(number8);
        bt_nine.setText(number9);
        bt_zero.setText(number0);
        image_deletenumber = (ImageView) view.findViewById(R.id.image_deletenumber);
        image_callphone = (ImageView) view.findViewById(R.id.image_callphone);
        image_hide = (ImageView) view.findViewById(R.id.image_hide);
        line_diss = (LinearLayout) view.findViewById(R.id.line_diss);
        rela_dis = (RelativeLayout) view.findViewById(R.id.rela_dis);
        line_delete = (LinearLayout) view.findViewById(R.id.line_delete);
        // A non-null background together with outside touchability lets a touch outside the popup
        // dismiss it.
        popupWindow.setFocusable(false);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);

        bt_zero.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Each digit key appends its digit to all and mirrors the result into tv_text2,
                // which fires the TextWatcher and so the contact search.
                tempText = (TextView) view.findViewById(R.id.bt_zero);
                all += "0";
                tv_text2.setText(all);
            }
        });
        bt_one.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                tempText = (TextView) view.findViewById(R.id.bt_one);
                all += "1";
                tv_text2.setText(all);
            }
        });
        bt_two.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tempText = (TextView) view.findViewById(R.id.bt_two);
                all += "2";
                tv_text2.setText(all);
            }
        });
        bt_three.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                tempText = (TextView) view.findViewById(R.id.bt_three);
                all += "3";
                tv_text2.setText(all);
            }
        });
        bt_four.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tempText = (TextView) view.findViewById(R.id.bt_four);
                all += "4";
                tv_text2.setText(all);
            }
        });
        bt_five.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tempText = (TextView) view.findViewById(R.id.bt_five);
                all += "5";
                tv_text2.setText(all);
            }
        });
        bt_six.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                tempText = (TextView) view.findViewById(R.id.bt_six);
                all += "6";
                tv_text2.setText(all);
            }
        });
        bt_seven.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tempText = (TextView) view.findViewById(R.id.bt_seven);
                all += "7";
                tv_text2.setText(all);
            }
        });
        bt_eight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                tempText = (TextView) view.findViewById(R.id.bt_eight);
                all += "8";
                tv_text2.setText(all);
            }
        });
        bt_nine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                tempText = (TextView) view.findViewById(R.id.bt_nine);
                all += "9";
                tv_text2.setText(all);
            }
        });
        bt_star.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                tempText = (TextView) view.findViewById(R.id.bt_star);
                // The star and bottom keys append whatever text the layout gives them, since no
                // label is set on them in this method.
                all += tempText.getText().toString();
                tv_text2.setText(all);
            }
        });
        bt_bottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                tempText = (TextView) view.findViewById(R.id.bt_bottom);
                all += tempText.getText().toString();
                tv_text2.setText(all);
            }
        });
        //拨打按钮
        image_callphone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The number is whatever tv_text2 shows; with nothing typed, an empty string goes
                // to getcallphone, and the name sent on is null.
                popupWindow.dismiss();
                final String phone = tv_text2.getText().toString();
                calledNumber = phone;
                if (isLogin == false) {
                    Intent intent1 = new Intent(getActivity(), RegisterActivity.class);
                    startActivityForResult(intent1, 0);
                } else {
                    LocationManager locationManager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
                    boolean gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
                    if (gps) {
                        getcallphone(calledNumber, null);
                    } else {
                        isLocationEnabled();
                    }
                }
            }
        });
        //delete按钮
        line_delete.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {

                // The current text is captured now, and after 200 ms one character is removed from
                // all for each character of that text. For "138", three removals leave all empty,
                // which clears the display.
                final String phone = tv_text2.getText().toString();
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    public void run() {
                        for (int i = 0; i < phone.length(); i++) {
                            if (phone.length() > 0) {
                                all = all.substring(0, all.length() - 1);
                                tv_text2.setText(all);
                            }
                        }
                    }
                }, 200);
                // The long press also reloads the call log into the existing infos list, so the
                // adapter can be refreshed without replacing it.
                infos.clear();
                infos.addAll(new ContactsMsgUtils().getCallLog(getActivity()));
                Collections.reverse(infos);
                adapter.notifyDataSetChanged();

                // Returning true consumes the long press, so the click handler on line_delete does
                // not also remove a character.
                return true;
            }
        });
        //输入文本改变时的回调
        tv_text2.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // Fires on each setText from the key handlers. An empty result hides the search
                // list; anything else shows it and runs showListView, which queries with the
                // trimmed text rather than this space-free copy.
                typedNumber = tv_text2.getText().toString().replace(" ", "");


                if (typedNumber.length() == 0) {

                    listSeleteView.setVisibility(View.GONE);
                } else {
                    listSeleteView.setVisibility(View.VISIBLE);
                    showListView();
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        line_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // A single tap removes the last typed character, and does nothing when the display
                // is empty.
                String phone1 = tv_text2.getText().toString();
                if (phone1.length() > 0) {

                    all = all.substring(0, all.length() - 1);
                    tv_text2.setText(all);
                }

            }
        });

        line_diss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing the keypad keeps all, so reopening it with phone_call shows the same
                // digits until the next dialog() call.
                popupWindow.dismiss();
            }
        });

    }

    /**
     * Builds a Retrofit client for each call and asks the service to connect the caller's tel to
     * callnumber, sending the coordinates, ip and phoneopenid, any of which may be null. The
     * request runs on the IO scheduler and the reply arrives on the main thread. Errors are
     * dropped silently, so a failed request gives the user no message.
     */
    public void getcallphone(final String callnumber, final String name) {
        //调用接口
        Retrofit mretrofit = new Retrofit.Builder()
                .baseUrl("http://service-a.example/site/")
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        ApiService apiService = mretrofit.create(ApiService.class);
        apiService.getcallphone(tel, callnumber, longitudestr, latitudestr, ip, phoneopenid)
                .subscribeOn(Schedulers.io())//网络请求
                .observeOn(AndroidSchedulers.mainThread())//返回主线程执行
                .subscribe(new Observer<CallBean>() {//订阅获取的观察者信息
                    @Override
                    public void onNext(CallBean callBean) {
                        // Only a result equal to this fixed message counts as connected; any other
                        // text is shown as a toast and nothing else happens.
                        if (callBean.getRes().equals("电话接通中")) {

                            TelephonyManager manager = (TelephonyManager) getActivity().getSystemService(Context.TELEPHONY_SERVICE);
                            // The listener of the last call gives way, so that a call's end is reported once.
                            if (phoneListen != null) {
                                manager.listen(phoneListen, PhoneStateListener.LISTEN_NONE);
                            }
                            // A fresh listener starts with its counter at 0 and its flags false,
                            // so each connected request is timed on its own.
                            phoneListen = new PhoneListen(getActivity());
                            manager.listen(phoneListen, PhoneStateListener.LISTEN_CALL_STATE);

                            Toast.makeText(getActivity(), callBean.getRes(), Toast.LENGTH_LONG).show();
                            // The call screen opens with the number and the name, which is null
                            // for keypad calls.
                            Intent intent = new Intent(getActivity(), CallPhoneActivity.class);
                            intent.putExtra("number", callnumber);
                            intent.putExtra("name", name);

                            startActivity(intent);
                        } else {
                            Toast.makeText(getActivity(), callBean.getRes(), Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }

    /**
     * Times one call: RINGING resets the finish flag and replaces a shut-down executor, OFFHOOK
     * starts a one-second counter on the executor's thread, and IDLE after OFFHOOK stops the
     * counter, unregisters the listener and reports the count. A call that stays off-hook for
     * about 65 s is reported as roughly 65.
     */
    final class PhoneListen extends PhoneStateListener {
        /**
         * 是否拨打通过
         */
        boolean isCalling;

        private final Context context;
        private ExecutorService service;
        /**
         * Seconds counted by the worker thread while the line is off-hook; it is set back to 0
         * after each report.
         */
        int time = 0;
        /**
         * Stops the counting loop once set; the loop checks it about once per second.
         */
        boolean isFinish;

        public PhoneListen(Context context) {
            this.context = context;
            service = Executors.newSingleThreadExecutor();
        }

        @Override
        public void onCallStateChanged(int state, String incomingNumber) {

            switch (state) {
                //挂断电话
                case TelephonyManager.CALL_STATE_IDLE:
                    // An IDLE state that does not follow an OFFHOOK, such as the idle state before
                    // a call starts, is ignored because isCalling is still false.
                    if (isCalling) {
                        isCalling = false;
                        isFinish = true;
                        // shutdown does not interrupt the running loop; the loop ends by itself at
                        // its next check of isFinish, about a second later at most.
                        service.shutdown();
                        // The call is over: later calls reach this listener no more.
                        ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).listen(this, PhoneStateListener.LISTEN_NONE);
                        //上报本次通话时长
                        try {
                            ApiService apiService = RetrofitUtils.getInstance().getMyServer();
                            // time is passed by value when the request is built, so resetting it
                            // afterwards does not change the reported duration; the number
                            // reported is the fragment's latest calledNumber.
                            apiService.getphonekou(user_id, tel, calledNumber, ip, phoneopenid, longitudestr, latitudestr, time)
                                    .subscribeOn(Schedulers.io())//网络请求
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new Observer<PhoneKouBean>() {
                                        @Override
                                        public void onCompleted() {

                                        }

                                        @Override
                                        public void onError(Throwable e) {

                                        }

                                        @Override
                                        public void onNext(PhoneKouBean phoneKouBean) {

                                        }
                                    });
                        } catch (KeyManagementException e) {
                            e.printStackTrace();
                        } catch (NoSuchAlgorithmException e) {
                            e.printStackTrace();
                        }
                        time = 0;
                    }
                    break;
                //拨打电话
                case TelephonyManager.CALL_STATE_OFFHOOK:
                    // On the single-thread executor, a second OFFHOOK while a loop is still
                    // running queues another loop behind it.
                    isCalling = true;
                    //每隔一秒记录一次时间
                    service.execute(new Runnable() {
                        @Override
                        public void run() {
                            while (!isFinish) {
                                try {
                                    // An interrupt is caught and the loop goes on, so only
                                    // isFinish ends the counting.
                                    Thread.sleep(1000);
                                    time++;

                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    });

                    break;
                //响铃
                case TelephonyManager.CALL_STATE_RINGING:
                    isFinish = false;
                    // A shut-down executor rejects new tasks, so a new one is created before the
                    // next OFFHOOK submits its counter.
                    if (service.isShutdown()) {
                        service = Executors.newSingleThreadExecutor();
                    }
                    break;
            }

        }
    }

    /**
     * Runs one contact search for the keypad text. It opens phone.db at version 1 and matches the
     * text anywhere in the name column; typing "13" gives the pattern "%13%". The text is passed
     * as a bound argument rather than spliced into the SQL.
     */
    private void showListView() {

        listSeleteView.setVisibility(View.VISIBLE);

        String s = tv_text2.getText().toString().trim();
        // The search before this one gives back its cursor and database.
        if (cursor != null) {
            cursor.close();
            databaseHelper.close();
        }
        databaseHelper = new MyDatabaseHelper(getActivity(), "phone.db", null, 1);
        SQLiteDatabase db = databaseHelper.getWritableDatabase();

        cursor = db.rawQuery("select * from phone where name like ?", new String[]{"%" + s + "%"});

        // A new adapter wraps the new cursor, and the previous adapter is dropped along with its
        // closed cursor.
        adapter1 = new MyListViewCursorAdapter(cursor, getActivity());
        listSeleteView.setAdapter(adapter1);

        listSeleteView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A tap on a row only moves the cursor to that row and redraws the list; the call
                // is started from the number click below.
                cursor.moveToPosition(position);

                adapter1.notifyDataSetChanged();
            }
        });
        //拨打电话,使用接口回调
        adapter1.setOnNumberClickListener(new MyListViewCursorAdapter.OnNumberClickListener() {
            @Override
            public void onNumberClick(String number) {
                popupWindow.dismiss();
                Intent intent = new Intent(getActivity(), CallPhoneActivity.class);
                intent.putExtra("number", number);
                startActivity(intent);
                Retrofit retrofit = new Retrofit.Builder().baseUrl("http://service-a.example/mobile/")
                        .addConverterFactory(GsonConverterFactory.create())
                        .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                        .build();
                ApiService apiService = retrofit.create(ApiService.class);
                apiService.getCallTime().subscribeOn(Schedulers.io())//网络请求
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<CallPhoneTimeBean>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {

                            }

                            @Override
                            public void onNext(CallPhoneTimeBean callPhoneTimeBean) {
                                // Stored in the field so the innermost request can read it after
                                // the token request returns.
                                resulttime = callPhoneTimeBean.getResult();

                                Retrofit retrofit = new Retrofit.Builder().baseUrl("http://service-a.example/mobile/")
                                        .addConverterFactory(GsonConverterFactory.create())
                                        .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                                        .build();
                                ApiService apiService = retrofit.create(ApiService.class);
                                apiService.getRechargeToken(tel)
                                        .subscribeOn(Schedulers.io())//网络请求
                                        .observeOn(AndroidSchedulers.mainThread())//返回主线程执行
                                        .subscribe(new Observer<RechargeTokenBean>() {//订阅获取的观察者信息
                                            @Override
                                            public void onCompleted() {

                                            }

                                            @Override
                                            public void onError(Throwable e) {

                                            }

                                            @Override
                                            public void onNext(RechargeTokenBean rechargeTokenBean) {
                                                // The token string is passed straight into the final
                                                // call request.
                                                String result = rechargeTokenBean.getResult();


                                                // The final request goes to a different host from
                                                // the first two, with the action "call", the fixed
                                                // code "9651", the caller, the dialled number, the
                                                // call time and the token.
                                                Retrofit retrofit = new Retrofit.Builder().baseUrl("http://service-b.example/api/")
                                                        .addConverterFactory(GsonConverterFactory.create())
                                                        .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                                                        .build();
                                                ApiService apiService = retrofit.create(ApiService.class);
                                                apiService.getCallPhone("call", "9651", tel, number, resulttime, result)
                                                        .subscribeOn(Schedulers.io())//网络请求
                                                        .observeOn(AndroidSchedulers.mainThread())//返回主线程执行
                                                        .subscribe(new Observer<CallPhoneBean>() {//订阅获取的观察者信息
                                                            @Override
                                                            public void onCompleted() {

                                                            }

                                                            @Override
                                                            public void onError(Throwable e) {

                                                            }

                                                            @Override
                                                            public void onNext(CallPhoneBean callPhoneBean) {

                                                                String getmsg = callPhoneBean.getMsg();
                                                                // The only feedback from the chain is a toast with
                                                                // the final reply's message.
                                                                Toast.makeText(getActivity(), getmsg, Toast.LENGTH_SHORT).show();
                                                            }
                                                        });

                                            }
                                        });


                            }
                        });


            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The bound views are released after this, so callbacks that still touch callView or
        // listSeleteView must not run once the view is gone.
        unbinder.unbind();
    }

    /**
     * 显示警告框
     */
    private void showWaringDialog(){
        AlertDialog dialog = new AlertDialog.Builder(getActivity())
                .setTitle("定位失败！")
                .setCancelable(false)
                .setMessage("根据公安部关于打击骚扰诈骗等违法电话的要求，使用电话者必须开启手机定位才能正常使用。")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS); //打开系统设置中 位置信息页
                        startActivityForResult(intent, 1);
                    }
                })
                .show();
    }
}
