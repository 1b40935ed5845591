package com.pelrirex.quanminmayi_android2;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app under Robolectric against the stub server, on a device whose GPS and network are
 * on, as a user would find it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected StubServer server;

    @Before
    public void startServerAndDevice() throws IOException {
        server = startHost();
    }

    /** The host's part, for the tests and the start: the stub server, and GPS and the network on. */
    public static StubServer startHost() throws IOException {
        StubServer server = StubServer.start();
        LocationManager locationManager = (LocationManager) context().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locationManager).setLocationEnabled(true);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        return server;
    }

    /** The network fails: the stub server stops and requests find its port closed (the next test starts it again). */
    protected static void offline() {
        String port = System.getProperty("http.proxyPort");
        StubServer.stop();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", port);
    }

    /** Whether the URI of a request, as the server's log keeps it, holds the text. */
    protected boolean inUris(String text) {
        return server.requests().stream().anyMatch(uri -> uri.contains(text));
    }

    /** The device's GPS fix. */
    protected static void locate(double latitude, double longitude) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        shadowOf((LocationManager) context().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(location);
    }

    protected static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    protected static <T extends Activity> T launch(Class<T> activity) {
        return launch(activity, new Intent(context(), activity));
    }

    /** As Android does: an activity that finishes in onCreate goes no further. */
    public static <T extends Activity> T launch(Class<T> activity, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(activity, intent).create();
        if (!controller.get().isFinishing()) {
            controller.start().postCreate(null).resume().visible();
        }
        return controller.get();
    }

    /** The class name of the next activity that the given one started, or null. */
    protected static String started(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null || intent.getComponent() == null ? null : intent.getComponent().getClassName();
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** Fills in the log-in form (Login_Activity, Logintwo_Activity) and sends it. */
    protected static void logIn(Activity activity, String phone, String password) {
        type(activity, R.id.edit_userPhone, phone);
        type(activity, R.id.edit_userPassword, password);
        click(activity, R.id.image_login);
    }

    /** Fills in RegisterActivity's sign-up form. */
    protected static void fill(Activity activity, String phone, String code, String name, String password) {
        type(activity, R.id.editregphone, phone);
        type(activity, R.id.editregcode, code);
        type(activity, R.id.editregname, name);
        type(activity, R.id.editregpwd, password);
    }

    /** Clicks, then lets the main thread run (ButterKnife takes the next click only after that). */
    protected static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    /** The user's pull on a SmartRefreshLayout: down (dy > 0) refreshes, up (dy < 0) loads more. */
    protected static void pull(View layout, int dy) {
        long time = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 100, 400, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(time, time + 10, MotionEvent.ACTION_MOVE, 100, 400 + dy, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(time, time + 20, MotionEvent.ACTION_UP, 100, 400 + dy, 0));
        idle();
    }

    /** Clicks the view and opens the screen it starts. */
    protected static <T extends Activity> T open(Activity from, int id, Class<T> screen) {
        click(from, id);
        return follow(from, screen);
    }

    /** Opens the next screen that the app started, which must be of the given class. */
    protected static <T extends Activity> T follow(Activity from, Class<T> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return launch(screen, intent);
    }

    /** The rows of a RecyclerView's adapter, or -1 before it has one. */
    protected static int rows(Activity activity, int id) {
        RecyclerView.Adapter<?> adapter = ((RecyclerView) activity.findViewById(id)).getAdapter();
        return adapter == null ? -1 : adapter.getItemCount();
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    protected static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Lets the main thread run until the condition holds (replies arrive there), for up to 10 s. */
    protected static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    protected static void awaitToast(String text) {
        await(() -> text.equals(toast()));
    }

    /** The session that Login_Activity stores, for the seeded user. */
    protected void logIn() {
        logIn(1, "13800138000");
    }

    /** The session that Login_Activity stores, with the given user id and mobile (and the seeded user's token). */
    protected void logIn(int userId, String mobile) {
        context().getSharedPreferences("login", Context.MODE_PRIVATE).edit()
                .putBoolean("isLogin", true).putString("token", "token-1").putString("moblie", mobile)
                .putInt("user_id", userId).putString("openid", "").commit();
    }
}
