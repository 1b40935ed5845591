/*
 * Checks the call recharge screen: it shows the call balance, a card number and password recharge
 * it, and a wrong password is refused. The card password must not appear in any request URI.
 */
package com.pelrirex.quanminmayi_android2.me;

import com.pelrirex.quanminmayi_android2.R;
import com.pelrirex.quanminmayi_android2.activity.RechargeActivity;

import org.junit.Test;

import static org.junit.Assert.assertFalse;

public class RechargeTest extends MeTabTest {

    private static void awaitBalance(RechargeActivity recharge, String balance) {
        await(() -> text(recharge, R.id.rechargebalance).equals(balance));
    }

    private static void recharge(RechargeActivity recharge, String number, String password) {
        type(recharge, R.id.rechargenumber, number);
        type(recharge, R.id.rechargepwd, password);
        // Types the card number and password, then submits.
        click(recharge, R.id.rechargebtn);
    }

    @Test
    public void showsTheCallBalanceAndACardRechargesIt() {
        RechargeActivity recharge = open(meTab(), R.id.rechargeimage, RechargeActivity.class);
        awaitBalance(recharge, "话费余额：12.50元");
        recharge(recharge, "80000001", "111111");
        awaitToast("充值成功");
        // The card adds 50, taking the balance from 12.50 to 62.50.
        awaitBalance(recharge, "话费余额：62.50元");
        assertFalse(inUris("111111"));
    }

    @Test
    public void aWrongCardIsRefused() {
        logIn();
        RechargeActivity recharge = launch(RechargeActivity.class);
        awaitBalance(recharge, "话费余额：12.50元");
        // Same card number, but with a wrong password.
        recharge(recharge, "80000001", "000000");
        awaitToast("卡号或密码错误");
    }
}
