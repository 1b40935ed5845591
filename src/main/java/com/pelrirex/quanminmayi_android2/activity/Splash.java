/*
 * Decides the app's first screen at launch. onCreate checks that a location provider is on and
 * that a network is available. On a first run it clears the "First" flag and sends the user to
 * Welcome; otherwise it posts a delayed message whose handler routes to MainActivity or
 * RegisterActivity by the stored "isLogin" flag. With no network it opens wireless settings, and
 * with location off it shows a blocking dialog that leads to this app's settings page; onRestart
 * repeats the same checks when the user comes back.
 */
package com.pelrirex.quanminmayi_android2.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelrirex.quanminmayi_android2.MainActivity;
import com.pelrirex.quanminmayi_android2.R;

public class Splash extends AppCompatActivity {

    @BindView(R.id.time_miao)
    TextView timeMiao;
    @BindView(R.id.time_tiao)
    LinearLayout timeTiao;
    /**
     * Seconds still to wait; each handler message counts it down by one, and routing happens only
     * once it reaches zero.
     */
    private int time = 0;  //延时时间
    /**
     * A Handler built without a Looper uses the thread that creates the activity, so its messages
     * run on the main thread and may start activities.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                // With time at its starting value 0, the first message, one second after it is
                // posted, routes at once. With 3, the messages at seconds one to three would each
                // decrement and re-post, and routing would happen at the fourth second.
                if (time > 0) {
                    time--;
                    handler.sendEmptyMessageDelayed(0, 1000);
                } else {
                    SharedPreferences preference = getSharedPreferences("login", MODE_PRIVATE);
                    boolean isLogin = preference.getBoolean("isLogin", false);
                    preference.getString("token", null);
                    // A missing isLogin key reads as false, so a device that never logged in goes
                    // to RegisterActivity.
                    if (!isLogin) {
                        Intent nologin = new Intent(getApplicationContext(), RegisterActivity.class);
                        startActivity(nologin);
                        // Finishing removes Splash from the back stack, so back from the next
                        // screen does not return here.
                        finish();
                    } else {
                        Intent login = new Intent(getApplicationContext(), MainActivity.class);
                        startActivity(login);
                        finish();

                    }
                }

            }
        }
    };
    private SharedPreferences sharedPreferences;
    private Boolean first_run;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //无标题
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(null);
        super.onCreate(savedInstanceState);
        setTheme(R.style.AppTheme);
        setContentView(R.layout.activity_splash);
        ButterKnife.bind(this);
        /*
            定位权限
            定位权限为程序获取当前位置的权限。在使用本程序时，必须要打开此权限。
            原因：
            根据公安部关于打击骚扰诈骗等违法电话的要求，使用电话者必须开启手机定位才能正常使用。
        */
        LocationManager locationManager = (LocationManager) this.getSystemService(Context.LOCATION_SERVICE);
        // Location counts as on when the GPS or the network provider is on.
        boolean gps = locationManager
                .isProviderEnabled(LocationManager.GPS_PROVIDER) || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        if (gps) {  //定位已开启
            sharedPreferences = getSharedPreferences("FirstRun", MODE_PRIVATE);
            // A missing key reads as true, so a fresh install counts as a first run.
            first_run = sharedPreferences.getBoolean("First", true);
            //网络
            ConnectivityManager manager = (ConnectivityManager) getSystemService(getApplicationContext().CONNECTIVITY_SERVICE);
            //获取网络信息
            NetworkInfo networkInfo = manager.getActiveNetworkInfo();
            //判断网络是否存在
            if (networkInfo != null && networkInfo.isAvailable()) {
                //第一次
                if (first_run) {
                    // commit writes synchronously before Welcome starts, so the flag is already
                    // false on the next launch and the first-run path is taken once.
                    sharedPreferences.edit().putBoolean("First", false).commit();
                    Intent intent = new Intent(getApplicationContext(), Welcome.class);
                    startActivity(intent);
                    finish();
                } else {
                    // Later launches wait one second, and then the handler routes by login state.
                    handler.sendEmptyMessageDelayed(0, 1000);
                }
            } else {
                Toast.makeText(this, "当前网络不可用,请设置网络", Toast.LENGTH_SHORT).show();
                // Splash stays open behind the settings screen; onRestart repeats these checks when
                // the user returns.
                Intent intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
                startActivity(intent);
            }
        } else {
            // With location off, this reads the system setting and, on KitKat and later, shows the
            // blocking dialog.
            isLocationEnabled();
        }
    }
    /**
     * 判断Gps是否可用
     */
    public boolean isLocationEnabled() {
        // From KitKat on, the single LOCATION_MODE setting is read; older versions list the
        // allowed providers as a string that is empty when none is on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            int locationMode = 0;
            try {
                locationMode = Settings.Secure.getInt(getContentResolver(),
                        Settings.Secure.LOCATION_MODE);
            } catch (Settings.SettingNotFoundException e) {
                e.printStackTrace();
                // When the setting is missing, this returns false without showing the dialog.
                return false;
            }

            showWaringDialog();
            return locationMode != Settings.Secure.LOCATION_MODE_OFF;
        } else {
            String locationProviders = Settings.Secure.getString(
                    getContentResolver(),
                    Settings.Secure.LOCATION_PROVIDERS_ALLOWED);
            return !TextUtils.isEmpty(locationProviders);
        }
    }

    //Gps 获取异常的情况下，弹出错误对话框
    private void showWaringDialog() {
        // setCancelable(false) means back or an outside tap cannot dismiss the dialog, so the
        // button is the only way out.
        new AlertDialog.Builder(this).setTitle("定位失败！").setCancelable(false)
                .setMessage("请前往设置页面打开定位服务！"+"\n 根据公安部关于打击骚扰诈骗等违法电话的要求，使用电话者必须开启手机定位才能正常使用。")

                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Toast.makeText(Splash.this, "系统检测到未开启定位权限",
                                Toast.LENGTH_SHORT).show();
                        //启动app详情设置页面
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        intent.setData(Uri.parse("package:" + getPackageName()));
                        // Finishing right after the settings page opens means this Splash instance
                        // is not there to receive onRestart when the user returns.
                        startActivityForResult(intent, 1);
                        finish();
                    }
                }).show();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Repeats the onCreate checks, because the user may have turned on location or network
        // while in settings.
        LocationManager locationManager = (LocationManager) this.getSystemService(Context.LOCATION_SERVICE);
        boolean gps = locationManager
                .isProviderEnabled(LocationManager.GPS_PROVIDER) || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);

        // onRestart runs on return from settings, not after onCreate, so a launch routes once.
        if (gps) {
            // The content view is set and bound again, replacing the hierarchy onCreate built, so
            // the view fields point at the new views.
            setTheme(R.style.AppTheme);
            setContentView(R.layout.activity_splash);
            ButterKnife.bind(this);
            // The same file and key as onCreate.
            sharedPreferences = getSharedPreferences("FirstRun", MODE_PRIVATE);
            first_run = sharedPreferences.getBoolean("First", true);
            //网络
            ConnectivityManager manager = (ConnectivityManager) getSystemService(getApplicationContext().CONNECTIVITY_SERVICE);
            //获取网络信息
            NetworkInfo networkInfo = manager.getActiveNetworkInfo();
            //判断网络是否存在
            if (networkInfo != null && networkInfo.isAvailable()) {
                //第一次
                if (first_run) {
                    // This is the same one-time flag write as in onCreate, so a first run that
                    // passed through settings still reaches Welcome only once.
                    sharedPreferences.edit().putBoolean("First", false).commit();
                    Intent intent = new Intent(getApplicationContext(), Welcome.class);
                    startActivity(intent);
                    finish();
                } else {
                    handler.sendEmptyMessageDelayed(0, 1000);
                }
            } else {
                Toast.makeText(this, "当前网络不可用,请设置网络", Toast.LENGTH_SHORT).show();
                Intent intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
                startActivity(intent);
            }
        } else {

            isLocationEnabled();
        }


    }
}
