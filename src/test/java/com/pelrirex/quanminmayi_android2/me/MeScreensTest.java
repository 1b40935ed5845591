/*
 * Opens the sign-in, about, feedback and fuel order screens from the Me tab's second grid, and the
 * share screen directly, checking the page each loads or what each does. The about screen must
 * dial only after the phone permission is granted; the feedback screen must refuse empty text; the
 * fuel order list must render one formatted line per order.
 */
package com.pelrirex.quanminmayi_android2.me;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ListView;

import com.pelrirex.quanminmayi_android2.R;
import com.pelrirex.quanminmayi_android2.activity.AboutMe;
import com.pelrirex.quanminmayi_android2.activity.Feedback;
import com.pelrirex.quanminmayi_android2.activity.OilOreder;
import com.pelrirex.quanminmayi_android2.activity.ShareEwm;
import com.pelrirex.quanminmayi_android2.activity.Singin;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The sign-in, about, feedback and fuel order screens of the Me tab's grid, and the share page. */
public class MeScreensTest extends MeTabTest {

    @Test
    public void signInShowsTheUsersSignInPage() {
        meTab();
        Singin singin = fromGrid(R.id.metwogrid, "每日签到", Singin.class);
        assertEquals("https://shop.example/signin-log/index.html?token=token-1",
                shadowOf((WebView) singin.findViewById(R.id.singwebview)).getLastLoadedUrl());
    }

    @Test
    public void theSharePageLoadsNoPlainHttpResourcesIntoItsHttpsPage() {
        logIn();
        // Launched directly after logIn, without going through the Me tab.
        WebView page = launch(ShareEwm.class).findViewById(R.id.ewmwebview);
        assertEquals("https://shop.example/user/my-code.html?token=token-1", shadowOf(page).getLastLoadedUrl());
        // The share page is loaded over HTTPS, and this mode stops the web view from loading plain
        // HTTP resources into it.
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, page.getSettings().getMixedContentMode());
    }

    @Test
    public void aboutDialsTheServiceLineOnlyOnceThePhonePermissionIsGranted() {
        meTab();
        AboutMe about = fromGrid(R.id.metwogrid, "关于我们", AboutMe.class);
        String[] call = {Manifest.permission.CALL_PHONE};
        // The call permission is denied first, so the first tap must ask for it rather than dial.
        shadowOf(about.getApplication()).denyPermissions(call);
        click(about, R.id.aboutmekefu);
        assertEquals(AboutMe.REQUEST_CALL_PERMISSION, shadowOf(about).getLastRequestedPermission().requestCode);
        // Robolectric records the permission request as a started activity with this action.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(about).getNextStartedActivity().getAction());
        about.onRequestPermissionsResult(AboutMe.REQUEST_CALL_PERMISSION, call, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("请允许拨号权限后再试", toast());
        // After a denial the only result is the warning toast; no call intent is started.
        assertNull(shadowOf(about).getNextStartedActivity());

        shadowOf(about.getApplication()).grantPermissions(call);
        // With the permission now granted, the same result callback must place the call itself.
        about.onRequestPermissionsResult(AboutMe.REQUEST_CALL_PERMISSION, call, new int[]{PackageManager.PERMISSION_GRANTED});
        Intent dial = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, dial.getAction());
        assertEquals("tel:01012345678", dial.getDataString());
    }

    @Test
    public void feedbackNeedsATextAndThenThanksTheUser() {
        meTab();
        Feedback feedback = fromGrid(R.id.metwogrid, "意见反馈", Feedback.class);
        click(feedback, R.id.feedbackimage);
        // An empty text is refused with a toast, and the screen stays open so the user can type.
        assertEquals("反馈内容不能为空", toast());
        assertFalse(feedback.isFinishing());
        type(feedback, R.id.editfeedback, "希望增加夜间模式");
        click(feedback, R.id.feedbackimage);
        assertEquals("反馈成功，感谢您的反馈", toast());
        assertTrue(feedback.isFinishing());
    }

    @Test
    public void fuelOrdersListOneLineEachNewestFirst() {
        meTab();
        OilOreder orders = fromGrid(R.id.metwogrid, "加油订单", OilOreder.class);
        ListView list = orders.findViewById(R.id.oilorderlist);
        await(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        // Items are plain strings; the first is the newest order, giving its time, station, fuel
        // grade, amount and order number on one line.
        assertEquals("2024-05-08 18:10:00 永定门加油站 95# 300元 订单号F002", list.getAdapter().getItem(0));
    }
}
