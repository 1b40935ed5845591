/*
 * Changes the profile through the modify screen: the nickname and the password. A new nickname
 * must be refused when empty, stored in the userme preferences, and shown on the Me tab. A
 * password change must fail with the wrong old password, keep the new one out of request URIs, and
 * let the user log in with it. Both changes must show the failure toast when the server is
 * offline.
 */
package com.pelrirex.quanminmayi_android2.me;

import android.content.Context;

import com.pelrirex.quanminmayi_android2.MainActivity;
import com.pelrirex.quanminmayi_android2.R;
import com.pelrirex.quanminmayi_android2.activity.ChangeNick;
import com.pelrirex.quanminmayi_android2.activity.ChangePassword;
import com.pelrirex.quanminmayi_android2.activity.Login_Activity;
import com.pelrirex.quanminmayi_android2.activity.Modify;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class ProfileTest extends MeTabTest {

    /**
     * Reads the nickname that the app stores in the userme preferences.
     */
    private static String nickname() {
        return context().getSharedPreferences("userme", Context.MODE_PRIVATE).getString("nickname", null);
    }

    @Test
    public void aNewNicknameIsKeptAndShownOnTheMeTab() {
        MainActivity activity = meTab();
        Modify modify = open(activity, R.id.imageheadportrait, Modify.class);
        ChangeNick empty = open(modify, R.id.modifynick, ChangeNick.class);
        click(empty, R.id.preseimage);
        awaitToast("昵称不能为空");
        // The refused empty nickname leaves the stored one unchanged.
        assertEquals("演示用户", nickname());

        // A new edit screen is opened for the real change, separate from the one used for the
        // empty attempt.
        ChangeNick nick = open(modify, R.id.modifynick, ChangeNick.class);
        type(nick, R.id.edit_nick_name, "小明");
        click(nick, R.id.preseimage);
        awaitToast("修改成功");
        assertTrue(nick.isFinishing());
        assertEquals("小明", nickname());
        // Pausing and resuming the main screen is what makes the Me tab show the stored new name.
        main.pause().resume();
        assertEquals("小明", text(activity, R.id.username));
    }

    @Test
    public void thePasswordChangesOnlyWithTheRightOldOneAndTheNewOneLogsIn() {
        logIn();
        ChangePassword change = open(launch(Modify.class), R.id.modifypwd, ChangePassword.class);
        type(change, R.id.old_pwd, "000000");
        type(change, R.id.new_pwd, "654321");
        type(change, R.id.true_pwd, "654321");
        click(change, R.id.trueimage);
        awaitToast("原密码错误");
        assertFalse(change.isFinishing());
        // Only the old password is corrected; the new and confirm fields keep the values typed
        // above.
        type(change, R.id.old_pwd, "123456");
        click(change, R.id.trueimage);
        awaitToast("操作成功");
        assertTrue(change.isFinishing());
        // The new password must not appear in any recorded request URI.
        assertFalse(inUris("654321"));

        Login_Activity login = launch(Login_Activity.class);
        // The changed password must work for a fresh login, which finishes the login screen and
        // opens the main screen.
        logIn(login, "13800138000", "654321");
        await(login::isFinishing);
        assertEquals(MainActivity.class.getName(), started(login));
    }

    @Test
    public void aFailedChangeIsShown() {
        logIn();
        ChangeNick nick = launch(ChangeNick.class);
        ChangePassword change = launch(ChangePassword.class);
        offline();
        type(nick, R.id.edit_nick_name, "小明");
        click(nick, R.id.preseimage);
        awaitToast("请求失败");
        assertFalse(nick.isFinishing());
        // Clears the recorded toasts, so the second wait cannot match the toast from the nickname
        // screen.
        ShadowToast.reset();
        click(change, R.id.trueimage);
        awaitToast("请求失败");
    }
}
