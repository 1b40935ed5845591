/*
 * Exercises sign-up: requesting a code, registering with it, and the server's and screen's
 * refusals. The code used in the success case is read back from the server, so the test does not
 * depend on a fixed value. Local checks raise their toast at once; server refusals are awaited.
 * The two links to the log-in screens are also checked.
 */
package com.pelrirex.quanminmayi_android2.activity;

import com.pelrirex.quanminmayi_android2.AppTest;
import com.pelrirex.quanminmayi_android2.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

public class RegisterActivityTest extends AppTest {

    @Test
    public void signsUpWithTheSentCodeAndGoesToLogIn() {
        RegisterActivity activity = launch(RegisterActivity.class);
        type(activity, R.id.editregphone, "13900139000");
        // Only the phone field is filled before asking for a code, so sending needs nothing else.
        click(activity, R.id.regsendcode);
        awaitToast("验证码已发送");

        // server.sentCode reads back the code issued for this number, which is the only code this
        // case can pass with.
        fill(activity, "13900139000", server.sentCode("13900139000"), "newuser", "secret");
        click(activity, R.id.regbtn);
        awaitToast("注册成功");
        assertEquals(Login_Activity.class.getName(), started(activity));
        // The password typed into the form must not be found by inUris.
        assertFalse(inUris("secret"));
    }

    @Test
    public void aTakenNumberOrNameIsRefused() {
        RegisterActivity activity = launch(RegisterActivity.class);
        // This number is the one the log-in tests use, so it counts as already registered.
        fill(activity, "13800138000", "1234", "someone", "secret");
        click(activity, R.id.regbtn);
        awaitToast("该手机号已注册");

        // A free number with the taken name "demo" gets a separate refusal.
        fill(activity, "13900139000", "1234", "demo", "secret");
        click(activity, R.id.regbtn);
        awaitToast("该用户名已被占用");
        // Neither refusal started any screen.
        assertNull(started(activity));
    }

    @Test
    public void aWrongCodeIsRefused() {
        RegisterActivity activity = launch(RegisterActivity.class);
        fill(activity, "13900139000", "1", "newuser", "secret");
        click(activity, R.id.regbtn);
        awaitToast("验证码错误");
        assertNull(started(activity));
    }

    @Test
    public void anEmptyFieldIsNotSent() {
        RegisterActivity activity = launch(RegisterActivity.class);
        // The empty user name is caught on the screen, so the toast is read without waiting.
        fill(activity, "13900139000", "1234", "", "secret");
        click(activity, R.id.regbtn);
        assertEquals("请填写完整的注册信息", toast());
    }

    @Test
    public void usersWithAnAccountGoToEitherLogIn() {
        RegisterActivity activity = launch(RegisterActivity.class);
        // Each started(activity) reads the next screen the activity started, so the two links are
        // checked in order.
        click(activity, R.id.reglogin);
        assertEquals(Login_Activity.class.getName(), started(activity));
        click(activity, R.id.regweixin);
        assertEquals(Logintwo_Activity.class.getName(), started(activity));
    }
}
