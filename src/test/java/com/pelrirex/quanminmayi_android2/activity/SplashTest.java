/*
 * Follows the splash screen's routing and its checks. A first run goes to the guide, and a later
 * run goes to sign-up, or to the main screen when a session exists, only once. A location-off
 * warning appears when both the GPS and network providers are off. With no network the user is
 * sent to the wireless settings, and the check runs again on return. The FirstRun preference
 * separates first from later runs, and the login session picks the later target.
 */
package com.pelrirex.quanminmayi_android2.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.provider.Settings;

import com.pelrirex.quanminmayi_android2.AppTest;
import com.pelrirex.quanminmayi_android2.MainActivity;
import com.pelrirex.quanminmayi_android2.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SplashTest extends AppTest {

    @Test
    public void firstRunShowsTheGuideWhichLeadsToSignUp() {
        Splash splash = launch(Splash.class);
        // With no FirstRun preference stored, the splash treats the run as the first and opens the
        // guide.
        assertEquals(Welcome.class.getName(), started(splash));

        Welcome welcome = launch(Welcome.class);
        click(welcome, R.id.welcomestart);
        assertEquals(RegisterActivity.class.getName(), started(welcome));
    }

    /** The one screen that a later launch opens. */
    private static String laterLaunch() {
        // commit() writes synchronously, so the splash launched next already reads First as false.
        context().getSharedPreferences("FirstRun", Context.MODE_PRIVATE).edit().putBoolean("First", false).commit();
        Splash splash = launch(Splash.class);
        // A later launch moves on after a delay, which one second of main-looper time lets run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        String next = started(splash);
        // A second started screen would show that the routing fired twice.
        assertNull(started(splash));
        return next;
    }

    @Test
    public void laterRunsOpenSignUpOnceOrWhenLoggedInTheMainScreenOnce() {
        assertEquals(RegisterActivity.class.getName(), laterLaunch());
        logIn();
        // The same later launch goes to the main screen once logIn() has stored a session.
        assertEquals(MainActivity.class.getName(), laterLaunch());
    }

    @Test
    public void gpsOffShowsTheWarning() {
        LocationManager locationManager = (LocationManager) context().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        // Both the GPS provider and the secure location mode are turned off so that the splash
        // sees location as off.
        Settings.Secure.putInt(context().getContentResolver(), Settings.Secure.LOCATION_MODE, Settings.Secure.LOCATION_MODE_OFF);
        launch(Splash.class);
        // Exactly one dialog shows that the warning is raised only once.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(text(dialog, android.R.id.message).startsWith("请前往设置页面打开定位服务"));
    }

    @Test
    public void networkLocationWithGpsOffCountsAsOn() {
        LocationManager locationManager = (LocationManager) context().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        // An enabled network provider alone is enough, so no warning appears and routing goes on
        // to the guide as on a first run.
        shadowOf(locationManager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        Splash splash = launch(Splash.class);
        assertEquals(0, ShadowDialog.getShownDialogs().size());
        assertEquals(Welcome.class.getName(), started(splash));
    }

    @Test
    public void noNetworkSendsTheUserToTheSettingsOnceAndChecksAgainOnReturn() {
        ConnectivityManager manager = (ConnectivityManager) context().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current network is kept so that it can be restored later in the test.
        NetworkInfo network = manager.getActiveNetworkInfo();
        shadowOf(manager).setActiveNetworkInfo(null);
        // A controller is kept so that the lifecycle can be driven through the return from
        // settings.
        ActivityController<Splash> splash = Robolectric.buildActivity(Splash.class).setup();
        assertEquals("当前网络不可用,请设置网络", toast());
        // Only one toast was shown, so the warning is not repeated during setup.
        assertEquals(1, ShadowToast.shownToastCount());
        Intent settings = shadowOf(splash.get()).getNextStartedActivity();
        assertEquals(Settings.ACTION_WIRELESS_SETTINGS, settings.getAction());
        // Apart from the settings screen, nothing was started while offline.
        assertNull(started(splash.get()));

        shadowOf(manager).setActiveNetworkInfo(network);
        // Coming back from settings runs restart, start and resume; with the network restored, the
        // check passes and the guide opens.
        splash.pause().stop().restart().start().resume();
        assertEquals(Welcome.class.getName(), started(splash.get()));
    }
}
