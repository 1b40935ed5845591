/*
 * Tests the call tab of the main screen. Its call log and contact search read cursors that the
 * helpers register on the content resolver. The dial-pad popup types, deletes and clears digits.
 * Calls go through the server, which records the call and, after the phone returns to idle, a log
 * with its length. Helpers fake the host's side: talk drives the telephony call states, and next
 * peeks without consuming, so repeated checks read the same started intent.
 */
package com.pelrirex.quanminmayi_android2.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Looper;
import android.provider.CallLog;
import android.provider.ContactsContract;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.google.gson.JsonObject;
import com.pelrirex.quanminmayi_android2.AppTest;
import com.pelrirex.quanminmayi_android2.MainActivity;
import com.pelrirex.quanminmayi_android2.R;
import com.pelrirex.quanminmayi_android2.activity.CallPhoneActivity;
import com.pelrirex.quanminmayi_android2.activity.Record_Activity;
import com.pelrirex.quanminmayi_android2.activity.RegisterActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboCursor;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Arrays;
import java.util.Calendar;
import java.util.GregorianCalendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ConversationFragmentTest extends AppTest {

    /**
     * Indexed by digit, so dial maps a character by digit minus '0'; '3' gives index 3, the three
     * key. Any non-digit would fall outside the array.
     */
    private static final int[] KEYS = {R.id.bt_zero, R.id.bt_one, R.id.bt_two, R.id.bt_three, R.id.bt_four,
            R.id.bt_five, R.id.bt_six, R.id.bt_seven, R.id.bt_eight, R.id.bt_nine};

    /** The host's call log: rows of number, name, type and date, oldest first. */
    private static void callLog(Object[]... rows) {
        // The column order must match the order of values in each row array.
        RoboCursor cursor = new RoboCursor();
        cursor.setColumnNames(Arrays.asList(CallLog.Calls.NUMBER, CallLog.Calls.CACHED_NAME, CallLog.Calls.TYPE, CallLog.Calls.DATE));
        cursor.setResults(rows);
        shadowOf(context().getContentResolver()).setCursor(CallLog.Calls.CONTENT_URI, cursor);
    }

    /** The host's contacts: their numbers. */
    private static void contacts(String... numbers) {
        RoboCursor cursor = new RoboCursor();
        cursor.setColumnNames(Arrays.asList(ContactsContract.CommonDataKinds.Phone.NUMBER));
        // Each number becomes a one-column row of the contacts cursor.
        Object[][] rows = new Object[numbers.length][];
        for (int i = 0; i < numbers.length; i++) {
            rows[i] = new Object[]{numbers[i]};
        }
        cursor.setResults(rows);
        shadowOf(context().getContentResolver()).setCursor(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, cursor);
    }

    private static MainActivity callTab() {
        MainActivity main = launch(MainActivity.class);
        click(main, R.id.tabcall);
        return main;
    }

    private static ListView list(MainActivity main, int id) {
        return main.findViewById(id);
    }

    private static View row(ListView list, int position) {
        // Builds the row view from the adapter with no recycled view, so each call gives a fresh
        // view rather than one on screen.
        return list.getAdapter().getView(position, null, list);
    }

    /** The host's part of a call through the server: the phone rings, is answered, and hangs up after the given time. */
    private static void talk(MainActivity main, long millis) throws InterruptedException {
        TelephonyManager telephony = (TelephonyManager) main.getSystemService(Context.TELEPHONY_SERVICE);
        // Ringing, then off-hook, then idle is the sequence of a call that was answered; the sleep
        // between off-hook and idle is real time.
        shadowOf(telephony).setCallState(TelephonyManager.CALL_STATE_RINGING);
        shadowOf(telephony).setCallState(TelephonyManager.CALL_STATE_OFFHOOK);
        Thread.sleep(millis);
        shadowOf(telephony).setCallState(TelephonyManager.CALL_STATE_IDLE);
    }

    private static PopupWindow openPad(MainActivity main) {
        click(main, R.id.phone_call);
        // The pad is a popup, so it is read from the application's latest popup window rather than
        // from the activity's views.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    private static void press(PopupWindow pad, int key) {
        pad.getContentView().findViewById(key).performClick();
    }

    private static void dial(PopupWindow pad, String digits) {
        for (char digit : digits.toCharArray()) {
            press(pad, KEYS[digit - '0']);
        }
    }

    private static String padText(PopupWindow pad) {
        return text(pad.getContentView(), R.id.tv_text2);
    }

    private static Intent next(MainActivity main) {
        // Peeking leaves the intent in place, so opened and a following next can read the same
        // one.
        return shadowOf(main).peekNextStartedActivity();
    }

    private static boolean opened(MainActivity main, Class<?> activity) {
        return next(main) != null && next(main).getComponent().getClassName().equals(activity.getName());
    }

    @Test
    public void listsTheCallLogNewestFirstAndOpensARowsRecord() {
        // The older call is built at 20:40 local time, so the record screen shows "20:40"; the
        // newer one is placed later and sorts to the top.
        long older = new GregorianCalendar(2023, Calendar.NOVEMBER, 13, 20, 40).getTimeInMillis();
        long newer = 1700000600000L;
        callLog(new Object[]{"13900139000", "张三", CallLog.Calls.INCOMING_TYPE, older},
                new Object[]{"13600136000", null, CallLog.Calls.MISSED_TYPE, newer});
        MainActivity main = callTab();
        ListView callView = list(main, R.id.callView);
        assertEquals(2, callView.getAdapter().getCount());
        View first = row(callView, 0);
        // The missed call has no cached name, so its name field shows the number.
        assertEquals("13600136000", text(first, R.id.calllogname));
        assertEquals("未接", text(first, R.id.calllogtype));
        View second = row(callView, 1);
        assertEquals("张三", text(second, R.id.calllogname));
        assertEquals("13900139000", text(second, R.id.calllognumber));
        assertEquals("呼入", text(second, R.id.calllogtype));

        second.findViewById(R.id.calllogdetail).performClick();
        Record_Activity record = follow(main, Record_Activity.class);
        assertEquals("张三", text(record, R.id.tv_phone_name));
        assertEquals("13900139000", text(record, R.id.tv_phone_number));
        assertEquals("20:40", text(record, R.id.tv_phone_time));
    }

    @Test
    public void theDialPadTypesDeletesClearsAndHidesAndFindsContacts() {
        // Typing "138" matches numbers containing it anywhere, so 13800138000 and 02138800000
        // match and 13912345678 does not.
        contacts("13800138000", "13912345678", "02138800000");
        callLog(new Object[]{"13900139000", "张三", CallLog.Calls.INCOMING_TYPE, 1700000000000L},
                new Object[]{"13600136000", null, CallLog.Calls.MISSED_TYPE, 1700000600000L});
        MainActivity main = callTab();
        PopupWindow pad = openPad(main);
        assertTrue(pad.isShowing());

        dial(pad, "138");
        assertEquals("138", padText(pad));
        ListView found = list(main, R.id.list_selete_view);
        assertEquals(View.VISIBLE, found.getVisibility());
        assertEquals(2, found.getAdapter().getCount());
        assertEquals("13800138000", text(row(found, 0), R.id.tv_number));
        assertEquals("02138800000", text(row(found, 1), R.id.tv_number));

        // Delete removes only the last character: "138" becomes "13".
        press(pad, R.id.line_delete);
        assertEquals("13", padText(pad));
        press(pad, R.id.bt_star);
        press(pad, R.id.bt_bottom);
        assertEquals("13*#", padText(pad));
        // A long press on delete clears the whole text after a short delay, hence the 200 ms idle.
        pad.getContentView().findViewById(R.id.line_delete).performLongClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals("", padText(pad));
        // With no text, the match list is hidden again.
        assertEquals(View.GONE, found.getVisibility());
        // After clearing, the call log is back and its rows still open the record screen.
        assertEquals("13600136000", text(row(list(main, R.id.callView), 0), R.id.calllognumber));
        row(list(main, R.id.callView), 0).findViewById(R.id.calllogdetail).performClick();
        assertEquals(Record_Activity.class.getName(), started(main));

        press(pad, R.id.line_diss);
        assertFalse(pad.isShowing());
    }

    @Test
    public void callsThroughTheServerOpenTheCallingScreenAndEachReportsItsLengthOnce() throws InterruptedException {
        logIn();
        // The position set here is sent with the call as Longitude 116.4 and Latitude 39.9.
        locate(39.9, 116.4);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        click(main, R.id.tabcall);
        PopupWindow pad = openPad(main);
        dial(pad, "13900139000");
        press(pad, R.id.image_callphone);
        await(() -> opened(main, CallPhoneActivity.class));
        assertEquals("13900139000", next(main).getStringExtra("number"));
        assertEquals("电话接通中", toast());
        // server.rows finds the call request by its "calle164" field; the caller is the logged-in
        // user's number.
        JsonObject call = server.rows("calls", "calle164", "13900139000").get(0);
        assertEquals("13800138000", call.get("caller").getAsString());
        assertEquals("116.4", call.get("Longitude").getAsString());
        assertEquals("39.9", call.get("Latitude").getAsString());

        // Two and a half seconds off the hook yield a logged duration of at least one.
        talk(main, 2500);
        await(() -> !server.rows("call_logs", "called", "13900139000").isEmpty());
        JsonObject log = server.rows("call_logs", "called", "13900139000").get(0);
        assertEquals("1", log.get("user_id").getAsString());
        assertEquals("13800138000", log.get("caller").getAsString());
        assertTrue(log.get("duration").getAsInt() >= 1);
        // The user's own call afterwards is neither timed nor reported.
        TelephonyManager telephony = (TelephonyManager) main.getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(telephony).setCallState(TelephonyManager.CALL_STATE_OFFHOOK);
        shadowOf(telephony).setCallState(TelephonyManager.CALL_STATE_IDLE);

        // The first calling intent is consumed so that opened sees only the second call's intent.
        shadowOf(main).getNextStartedActivity();
        controller.pause().resume();
        pad = openPad(main);
        dial(pad, "13698765432");
        assertEquals("13698765432", padText(pad));
        press(pad, R.id.image_callphone);
        await(() -> opened(main, CallPhoneActivity.class));
        talk(main, 0);
        await(() -> !server.rows("call_logs", "called", "13698765432").isEmpty());
        // The extra half second lets any duplicate report arrive before the counts are checked.
        Thread.sleep(500);
        assertEquals(1, server.rows("call_logs", "called", "13698765432").size());
        // The first call's log is still single, so the second call did not report it again.
        assertEquals(1, server.rows("call_logs", "called", "13900139000").size());
    }

    @Test
    public void aCallFromTheCallLogShowsTheContactsName() {
        logIn();
        callLog(new Object[]{"13900139000", "张三", CallLog.Calls.OUTGOING_TYPE, 1700000000000L});
        MainActivity main = callTab();
        // Clicking the row calls its number and passes the cached name on to the calling screen.
        list(main, R.id.callView).performItemClick(null, 0, 0);
        await(() -> opened(main, CallPhoneActivity.class));
        assertEquals("张三", next(main).getStringExtra("name"));
    }

    @Test
    public void aCallIsRefusedLoggedOutWithoutBalanceAndWithoutGps() {
        callLog(new Object[]{"13900139000", "张三", CallLog.Calls.OUTGOING_TYPE, 1700000000000L});
        MainActivity main = callTab();
        list(main, R.id.callView).performItemClick(null, 0, 0);
        // Logged out, a call sends the user to sign-up instead.
        assertEquals(RegisterActivity.class.getName(), started(main));

        logIn(2, "13700137000");
        main = callTab();
        list(main, R.id.callView).performItemClick(null, 0, 0);
        // User 2 has no balance, so the call is refused and no screen starts.
        awaitToast("余额不足");
        assertNull(started(main));

        // User 2 is still logged in here, so only the GPS check is left to fail.
        shadowOf((LocationManager) context().getSystemService(Context.LOCATION_SERVICE))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        main = callTab();
        list(main, R.id.callView).performItemClick(null, 0, 0);
        Dialog warning = ShadowDialog.getLatestDialog();
        assertEquals("定位失败！", text(warning, R.id.alertTitle));
    }

    @Test
    public void aContactIsCalledThroughTheCallService() {
        logIn();
        contacts("13912345678");
        MainActivity main = callTab();
        PopupWindow pad = openPad(main);
        dial(pad, "139");
        // Clicking a matching contact's number closes the pad and calls that number.
        row(list(main, R.id.list_selete_view), 0).findViewById(R.id.tv_number).performClick();
        assertFalse(pad.isShowing());
        assertTrue(opened(main, CallPhoneActivity.class));
        assertEquals("13912345678", next(main).getStringExtra("number"));
        awaitToast("呼叫成功，请注意接听");
    }

    @Test
    public void theWeChatPromptShowsWhenLoggedInAndClosesOrSendsTheRequest() {
        callTab();
        // Logged out, the tab shows no prompt.
        assertTrue(ShadowDialog.getShownDialogs().isEmpty());

        logIn();
        callTab();
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        // Dismissing closes every dialog shown so far, not only the prompt.
        prompt.findViewById(R.id.dilagimagedimiss).performClick();
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            assertFalse(shown.isShowing());
        }

        callTab();
        prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        // The other button also closes the prompt.
        prompt.findViewById(R.id.dilagimageupdate).performClick();
        assertFalse(prompt.isShowing());
    }
}
