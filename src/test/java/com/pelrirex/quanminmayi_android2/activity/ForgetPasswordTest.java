/*
 * Drives the password reset screen against the stub server. The screen requests a code, the test
 * types that code with a new password and its confirmation and submits, and then logs in with the
 * new password. A confirmation that differs, a missing code or a failed request must keep the
 * screen open and show a toast.
 */
package com.pelrirex.quanminmayi_android2.activity;

import com.pelrirex.quanminmayi_android2.AppTest;
import com.pelrirex.quanminmayi_android2.MainActivity;
import com.pelrirex.quanminmayi_android2.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

public class ForgetPasswordTest extends AppTest {

    /**
     * Waits until the stub server has recorded a code sent to the number and types that code; the
     * confirmation is a separate argument so that a differing one can be tested.
     */
    private ForgetPassword reset(String password, String confirmation) {
        ForgetPassword activity = launch(ForgetPassword.class);
        type(activity, R.id.editforgetphone, "13800138000");
        click(activity, R.id.image_send_code);
        await(() -> server.sentCode("13800138000") != null);
        type(activity, R.id.editforgetmessage, server.sentCode("13800138000"));
        type(activity, R.id.editforgetpwd, password);
        type(activity, R.id.editforgetnewpwd, confirmation);
        click(activity, R.id.forgetimagebtn);
        return activity;
    }

    @Test
    public void resetsThePasswordWithTheSentCode() {
        ForgetPassword activity = reset("newsecret", "newsecret");
        awaitToast("密码修改成功");
        assertEquals(true, activity.isFinishing());
        // The new password must not appear in any request URI the app sent.
        assertFalse(inUris("newsecret"));

        Login_Activity login = launch(Login_Activity.class);
        logIn(login, "13800138000", "newsecret");
        await(login::isFinishing);
        // The reset counts only if logging in with the new password closes the login screen and
        // starts MainActivity.
        assertEquals(MainActivity.class.getName(), started(login));
    }

    @Test
    public void aConfirmationThatDiffersIsRefused() {
        ForgetPassword activity = reset("newsecret", "other");
        awaitToast("两次输入的密码不一致");
        assertFalse(activity.isFinishing());
    }

    @Test
    public void aMissingCodeAndAFailedRequestAreShown() {
        ForgetPassword activity = launch(ForgetPassword.class);
        type(activity, R.id.editforgetphone, "13800138000");
        // Submitting without a requested code shows its toast at once, so toast() is read without
        // waiting; once offline, the code request fails asynchronously, hence awaitToast.
        click(activity, R.id.forgetimagebtn);
        assertEquals("验证码错误", toast());
        offline();
        click(activity, R.id.image_send_code);
        awaitToast("请求失败");
        assertFalse(activity.isFinishing());
    }
}
