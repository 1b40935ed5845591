/*
 * Robolectric tests of WXEntryActivity, which receives WeChat's answer to a sign-in request.
 * answer builds that answer, sends it through the WeChat SDK and replays the intent this starts
 * into WXEntryActivity, then waits until the activity finishes. The tests then check the activity
 * it started, the log-in preferences, the server's users rows or a toast. They expect code cN to
 * come back as openid wx-cN.
 */
package com.pelrirex.quanminmayi_android2.wxapi;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.pelrirex.quanminmayi_android2.AppTest;
import com.pelrirex.quanminmayi_android2.MainActivity;
import com.pelrirex.quanminmayi_android2.R;
import com.pelrirex.quanminmayi_android2.activity.RegisterActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class WXEntryActivityTest extends AppTest {

    /** The WeChat app's part: its answer to the app's SendAuth.Req, sent to WXEntryActivity as WeChat sends it. */
    private static WXEntryActivity answer(int errCode, String code) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = errCode;
        resp.code = code;
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = context().getPackageName();
        args.content = "weixin://sendresp";
        args.bundle = new Bundle();
        resp.toBundle(args.bundle);
        args.bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.send(context(), args);
        // MMessageActV2.send starts an activity, which Robolectric records instead of running, so
        // the recorded intent is the one launched into the entry.
        WXEntryActivity entry = launch(WXEntryActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // Until the entry has finished, the started activity and the preferences may still hold
        // the state from before the answer.
        await(entry::isFinishing);
        return entry;
    }

    private static SharedPreferences login() {
        return context().getSharedPreferences("login", Context.MODE_PRIVATE);
    }

    @Test
    public void aBoundWeChatSignsItsUserIn() {
        // Gives user 2 the openid code c1 is expected to yield, so Accounts.logIn finds that user
        // by openid; the user_id and mobile checked below come from the session it returns.
        server.rows("users", "user_id", "2").get(0).addProperty("openid", "wx-c1");
        WXEntryActivity entry = answer(BaseResp.ErrCode.ERR_OK, "c1");
        assertEquals(MainActivity.class.getName(), started(entry));
        assertEquals(2, login().getInt("user_id", 0));
        assertEquals("13700137000", login().getString("moblie", null));
    }

    @Test
    public void aNewWeChatSignsUpAndThenSignsIn() {
        // No user has the openid of c2, so the log-in fails and the entry opens RegisterActivity.
        assertEquals(RegisterActivity.class.getName(), started(answer(BaseResp.ErrCode.ERR_OK, "c2")));
        RegisterActivity register = launch(RegisterActivity.class);
        type(register, R.id.editregphone, "13900139000");
        click(register, R.id.regsendcode);
        awaitToast("验证码已发送");
        fill(register, "13900139000", server.sentCode("13900139000"), "newuser", "secret");
        click(register, R.id.regbtn);
        awaitToast("注册成功");

        // The same code signs in now only because Accounts.signUp stored the openid sent with the
        // sign-up in the new user row.
        assertEquals(MainActivity.class.getName(), started(answer(BaseResp.ErrCode.ERR_OK, "c2")));
        assertEquals("13900139000", login().getString("moblie", null));
    }

    @Test
    public void theCallTabsPromptBindsTheWeChatOfTheLoggedInUser() {
        logIn();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        click(main.get(), R.id.tabcall);
        ShadowDialog.getLatestDialog().findViewById(R.id.dilagimageupdate).performClick();
        // Binding starts no activity; the entry only finishes.
        assertNull(started(answer(BaseResp.ErrCode.ERR_OK, "c3")));

        // Once MainActivity is back in front, the binding must land as openid wx-c3 on user 1, the
        // logged-in user, and no dialog may still be showing.
        main.pause().stop().restart().start().resume();
        await(() -> "wx-c3".equals(server.rows("users", "user_id", "1").get(0).get("openid").getAsString()));
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            assertFalse(shown.isShowing());
        }
    }

    @Test
    public void aCancelledAnswerShowsAToastAndCloses() {
        // A cancel starts nothing and leaves only the toast.
        assertNull(started(answer(BaseResp.ErrCode.ERR_USER_CANCEL, null)));
        assertEquals("未获得微信授权", toast());
    }
}
