/*
 * Covers password log-in on both log-in screens: success stores the session in the "login"
 * preferences and starts the main screen, and bad input is refused with a toast. Empty fields are
 * checked before any request, so their toasts are read at once. Server answers and failures are
 * waited for with awaitToast.
 */
package com.pelrirex.quanminmayi_android2.activity;

import android.content.Context;
import android.content.SharedPreferences;

import com.pelrirex.quanminmayi_android2.AppTest;
import com.pelrirex.quanminmayi_android2.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class LogInTest extends AppTest {

    @Test
    public void logsInStoresTheSessionAndOpensTheMainScreen() {
        Login_Activity activity = launch(Login_Activity.class);
        logIn(activity, "13800138000", "123456");
        // The screen finishes itself after a successful log-in, so the test waits for that before
        // reading what it started.
        await(activity::isFinishing);
        assertEquals(MainActivity.class.getName(), started(activity));
        SharedPreferences login = context().getSharedPreferences("login", Context.MODE_PRIVATE);
        assertTrue(login.getBoolean("isLogin", false));
        assertEquals(1, login.getInt("user_id", 0));
        // The key is spelled "moblie", as the screen writes it.
        assertEquals("13800138000", login.getString("moblie", null));
        assertNotNull(login.getString("token", null));
        // The plain password must not be found by inUris.
        assertFalse(inUris("123456"));
    }

    @Test
    public void emptyFieldsAndAWrongPasswordAreRefused() {
        Login_Activity activity = launch(Login_Activity.class);
        // Both empty-field toasts are read right after the click with no wait, since they are
        // raised before any request is made.
        logIn(activity, "", "123456");
        assertEquals("请填写手机号", toast());
        logIn(activity, "13800138000", "");
        assertEquals("请填写密码", toast());
        logIn(activity, "13800138000", "wrong");
        // A wrong password is only known from the server's answer, so this toast is awaited.
        awaitToast("请输入正确的账号或密码");
        assertNull(started(activity));
        assertFalse(context().getSharedPreferences("login", Context.MODE_PRIVATE).getBoolean("isLogin", false));
    }

    @Test
    public void theWeChatLogInScreenLogsInWithThePasswordToo() {
        // The second log-in screen takes the same phone and password as the first and ends the
        // same way.
        Logintwo_Activity activity = launch(Logintwo_Activity.class);
        logIn(activity, "13800138000", "123456");
        await(activity::isFinishing);
        assertEquals(MainActivity.class.getName(), started(activity));
    }

    @Test
    public void aFailedLogInIsShown() {
        Login_Activity activity = launch(Login_Activity.class);
        // Both screens are launched before offline() so that each one's log-in click is the
        // request that fails.
        Logintwo_Activity second = launch(Logintwo_Activity.class);
        offline();
        logIn(activity, "13800138000", "123456");
        awaitToast("请求失败");
        // Clearing the toast record keeps the first screen's failure toast from satisfying the
        // second wait.
        ShadowToast.reset();
        logIn(second, "13800138000", "123456");
        awaitToast("请求失败");
    }
}
