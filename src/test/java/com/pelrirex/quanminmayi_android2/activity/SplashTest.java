package com.pelrirex.quanminmayi_android2.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.provider.Settings;
import android.widget.TextView;

import com.pelrirex.quanminmayi_android2.AppTest;
import com.pelrirex.quanminmayi_android2.MainActivity;
import com.pelrirex.quanminmayi_android2.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SplashTest extends AppTest {

    @Test
    public void firstRunShowsTheGuideWhichLeadsToSignUp() {
        Splash splash = launch(Splash.class);
        assertEquals(Welcome.class.getName(), started(splash));

        Welcome welcome = launch(Welcome.class);
        click(welcome, R.id.welcomestart);
        assertEquals(RegisterActivity.class.getName(), started(welcome));
    }

    @Test
    public void laterRunsOpenTheMainScreenWhenLoggedIn() {
        context().getSharedPreferences("FirstRun", 0).edit().putBoolean("First", false).commit();
        logIn();
        Splash splash = launch(Splash.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(MainActivity.class.getName(), started(splash));
    }

    @Test
    public void gpsOffShowsTheWarning() {
        LocationManager locationManager = (LocationManager) context().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        Settings.Secure.putInt(context().getContentResolver(), Settings.Secure.LOCATION_MODE, Settings.Secure.LOCATION_MODE_OFF);
        launch(Splash.class);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(((TextView) dialog.findViewById(android.R.id.message)).getText().toString().startsWith("请前往设置页面打开定位服务"));
    }

    @Test
    public void noNetworkSendsTheUserToTheSettings() {
        shadowOf((ConnectivityManager) context().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        Splash splash = launch(Splash.class);
        assertEquals("当前网络不可用,请设置网络", toast());
        Intent settings = shadowOf(splash).getNextStartedActivity();
        assertEquals(Settings.ACTION_WIRELESS_SETTINGS, settings.getAction());
    }
}
