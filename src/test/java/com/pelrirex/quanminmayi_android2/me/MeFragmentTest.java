/*
 * Checks the Me tab for the seeded user: it fills the nickname, the three balances and the call
 * balance from the server, and shows the VIP mark. The same values must be stored in the userme
 * preferences for later screens. The two wallet rows must open the money screen on their own pages
 * with the session token.
 */
package com.pelrirex.quanminmayi_android2.me;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.webkit.WebView;

import com.pelrirex.quanminmayi_android2.MainActivity;
import com.pelrirex.quanminmayi_android2.R;
import com.pelrirex.quanminmayi_android2.activity.MoneyActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class MeFragmentTest extends MeTabTest {

    @Test
    public void showsTheUsersNicknameBalancesAndVipMarkAndKeepsThem() {
        MainActivity activity = meTab();
        // The balances arrive after the tab opens, so the test waits on the call balance before
        // reading the rest.
        await(() -> text(activity, R.id.userphonemoney).equals("12.50"));
        assertEquals("演示用户", text(activity, R.id.username));
        assertEquals("128.00", text(activity, R.id.meyongmoney));
        assertEquals("6.50", text(activity, R.id.mexianmoney));
        assertEquals("30.00", text(activity, R.id.metixianmoney));
        // The VIP mark is waited for on its own, since it can appear after the text fields are
        // filled.
        await(() -> activity.findViewById(R.id.VIP).getVisibility() == View.VISIBLE);
        SharedPreferences userme = context().getSharedPreferences("userme", Context.MODE_PRIVATE);
        assertEquals("12.50", userme.getString("callFee", null));
        // The wallet key holds the same value shown in metixianmoney.
        assertEquals("30.00", userme.getString("wallet", null));
        assertEquals("演示用户", userme.getString("nickname", null));
    }

    @Test
    public void theWalletRowsOpenTheirPages() {
        MainActivity activity = meTab();
        // Each wallet row opens the money screen, and each must load its own page with the user's
        // token.
        MoneyActivity waiting = open(activity, R.id.relamezaixan, MoneyActivity.class);
        assertEquals("https://shop.mall.example/wallet/wait-wallet-info.html?token=token-1",
                shadowOf((WebView) waiting.findViewById(R.id.webview)).getLastLoadedUrl());
        MoneyActivity wallet = open(activity, R.id.relameketi, MoneyActivity.class);
        assertEquals("https://shop.mall.example/wallet/wallet-info.html?token=token-1",
                shadowOf((WebView) wallet.findViewById(R.id.webview)).getLastLoadedUrl());
    }
}
