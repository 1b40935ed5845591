/*
 * Checks the call-record screen. A call from it asks the call service, shows a success toast and
 * starts the calling screen with the same number and name. A phone-book entry shows its state
 * label, and a user without balance is refused.
 */
package com.pelrirex.quanminmayi_android2.activity;

import android.content.Intent;

import com.pelrirex.quanminmayi_android2.AppTest;
import com.pelrirex.quanminmayi_android2.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class Record_ActivityTest extends AppTest {

    @Test
    public void callingTheNumberAsksTheCallServiceAndOpensTheCallingScreen() {
        // The default logged-in user has balance, so the call goes through.
        logIn();
        // These extras mirror a call-log row: number, name, call type and date in milliseconds.
        Record_Activity record = launch(Record_Activity.class, new Intent(context(), Record_Activity.class)
                .putExtra("number", "13900139000").putExtra("name", "张三").putExtra("type", 1).putExtra("date", 1700000000000L));
        click(record, R.id.call_phone);
        awaitToast("呼叫成功，请注意接听");
        Intent calling = shadowOf(record).getNextStartedActivity();
        assertEquals(CallPhoneActivity.class.getName(), calling.getComponent().getClassName());
        assertEquals("13900139000", calling.getStringExtra("number"));
        assertEquals("张三", calling.getStringExtra("name"));
    }

    @Test
    public void aPhoneBookEntryIsShownAsSuchAndACallWithoutBalanceIsRefused() {
        // User 2 is the one whose call the service turns down for lack of balance.
        logIn(2, "13700137000");
        Record_Activity record = launch(Record_Activity.class, new Intent(context(), Record_Activity.class)
                .putExtra("flag", 1).putExtra("phone", "13900139000").putExtra("namee", "张三"));
        assertEquals("电话本", text(record, R.id.tv_phone_state));
        assertEquals("张三", text(record, R.id.tv_phone_name));
        click(record, R.id.call_phone);
        awaitToast("余额不足");
    }
}
