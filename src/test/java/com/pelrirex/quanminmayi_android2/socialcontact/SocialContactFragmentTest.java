/*
 * Robolectric tests of the fuel tab of MainActivity, which lists nearby stations in the
 * RecyclerView oilrecy inside the pull layout smartlayout and filters them with a grade and a
 * distance pop-up. The tab also shows an order ticker, a fuel-order picture and a location
 * warning. Each test opens the tab through fuelTab and mostly waits for a first page of three
 * rows. It then acts through pick, pullUp or pull, and checks row counts, label texts, toasts,
 * visibility or the activity started. Tests that go offline call startHost before they expect a
 * page to load again.
 */
package com.pelrirex.quanminmayi_android2.socialcontact;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.pelrirex.quanminmayi_android2.AppTest;
import com.pelrirex.quanminmayi_android2.MainActivity;
import com.pelrirex.quanminmayi_android2.R;
import com.pelrirex.quanminmayi_android2.activity.OilOreder;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class SocialContactFragmentTest extends AppTest {

    /** The device's part: the location permission and a fix in the middle of the stations. */
    @Before
    public void locateTheDevice() {
        // Granted before any test launches MainActivity; aRefusedLocationPermissionShowsTheWarning
        // denies it again in its own body, which runs after this method and so overrides the
        // grant.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // The distance texts the tests assert, such as 0.8km for the nearest station, are the ones
        // expected from this position.
        locate(39.90, 116.40);
        logIn();
    }

    private static MainActivity fuelTab(MainActivity activity) {
        click(activity, R.id.tabfuel);
        return activity;
    }

    /** A view of the fuel tab (the home tab has views with the same ids). */
    private static View fuel(MainActivity activity, int id) {
        // Takes the first SocialContactFragment the manager holds and searches only its own view,
        // so an id shared with the home tab resolves inside the fuel tab; with no such fragment
        // attached the result is null.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof SocialContactFragment) {
                return fragment.getView().findViewById(id);
            }
        }
        return null;
    }

    private static String station(MainActivity activity, int row) {
        // getChildAt counts only the row views laid out on screen, so row is a position among the
        // visible rows; it matches the list position only while the list is unscrolled.
        View view = ((RecyclerView) activity.findViewById(R.id.oilrecy)).getChildAt(row);
        return ((TextView) view.findViewById(R.id.oilname)).getText() + " " + ((TextView) view.findViewById(R.id.oildistance)).getText();
    }

    /** The user scrolls to the end of the list and pulls up for more. */
    private static void pullUp(MainActivity activity) {
        // Scrolling 10000 past the last row leaves the list unable to scroll further down, which
        // SmartRefreshLayout.canPull requires before an upward pull may start a load-more.
        fuel(activity, R.id.oilrecy).scrollBy(0, 10000);
        // A negative distance is an upward pull; it must reach the layout's threshold to count as
        // a load-more instead of being dropped on release.
        pull(fuel(activity, R.id.smartlayout), -300);
    }

    /** The user picks an entry of the grade or distance pop-up. */
    private static void pick(MainActivity activity, int label, int entry) {
        click(activity, label);
        // The click on the label has just opened this pop-up, and its entries live in the pop-up's
        // own window, which the activity's findViewById does not reach.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(entry).performClick();
    }

    @Test
    public void listsTheStationsNearestFirstAndSaysWhenThereAreNoMore() {
        MainActivity activity = fuelTab(launch(MainActivity.class));
        // The first page comes in after the launch returns, so the row count is polled instead of
        // asserted at once.
        await(() -> rows(activity, R.id.oilrecy) == 3);
        assertEquals("东华门加油站 0.8km", station(activity, 0));
        assertEquals("永定门加油站 6.0km", station(activity, 2));
        pullUp(activity);
        awaitToast("加载完成，没有更多数据啦");
        // Still 3 after the no-more-data toast: at the starting distance the first page already
        // holds every station.
        assertEquals(3, rows(activity, R.id.oilrecy));
    }

    @Test
    public void theGradeAndDistancePopUpsChangeTheFilterAndReload() {
        MainActivity activity = fuelTab(launch(MainActivity.class));
        await(() -> rows(activity, R.id.oilrecy) == 3);
        // The entry oilnametenkm sets the label to 20km; each pick reloads from the first page, so
        // the counts below restart rather than add up.
        pick(activity, R.id.distance, R.id.oilnametenkm);
        assertEquals("20km", text(activity, R.id.distance));
        pullUp(activity);
        // Under 20km the same pull-up adds a fourth row, where the starting distance added none.
        await(() -> rows(activity, R.id.oilrecy) == 4);

        pick(activity, R.id.oilnumber, R.id.oilnametwodiesel);
        assertEquals("-20#", text(activity, R.id.oilnumber));
        // The -20# grade matches no station here, so the empty view oilno replaces the list once
        // the reload answers.
        await(() -> activity.findViewById(R.id.oilno).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, activity.findViewById(R.id.oilrecy).getVisibility());

        // The counts trace each reload: the distance entry oilnamefivefivekm gives 2 rows, the
        // grade entry oilnameonediesel then 3, and a pull-up adds a fourth.
        pick(activity, R.id.distance, R.id.oilnamefivefivekm);
        await(() -> rows(activity, R.id.oilrecy) == 2);
        pick(activity, R.id.oilnumber, R.id.oilnameonediesel);
        await(() -> rows(activity, R.id.oilrecy) == 3);
        pullUp(activity);
        await(() -> rows(activity, R.id.oilrecy) == 4);
    }

    @Test
    public void aFailedPullUpEndsAndTheNextPullGetsThatPage() throws IOException {
        MainActivity activity = fuelTab(launch(MainActivity.class));
        await(() -> rows(activity, R.id.oilrecy) == 3);
        // The adapter of the first load is kept so the wait below can tell when the reload after
        // the distance pick has finished, that is, when the list holds a different adapter.
        RecyclerView.Adapter<?> nearest = ((RecyclerView) activity.findViewById(R.id.oilrecy)).getAdapter();
        pick(activity, R.id.distance, R.id.oilnametenkm);
        await(() -> ((RecyclerView) activity.findViewById(R.id.oilrecy)).getAdapter() != nearest);
        // Going offline only after the reload ends makes the failure hit the pull-up and not the
        // reload.
        offline();
        pullUp(activity);
        awaitToast("请求失败");
        startHost(); // the network is back
        pullUp(activity);
        // 4 rows means the page lost to the failure was asked for again and the layout was not
        // left loading, which would make SmartRefreshLayout.canPull refuse this pull.
        await(() -> rows(activity, R.id.oilrecy) == 4);
    }

    @Test
    public void pullsAfterAFailedFirstPageLoadIt() throws IOException {
        offline();
        MainActivity activity = fuelTab(launch(MainActivity.class));
        // A positive distance pulls down from the top, starting a refresh that fails while
        // offline.
        pull(fuel(activity, R.id.smartlayout), 300);
        awaitToast("请求失败");
        startHost(); // the network is back
        pullUp(activity);
        // 3 rows, the size of a first page in the other tests, shows the next pull fetched the
        // page that failed.
        await(() -> rows(activity, R.id.oilrecy) == 3);
    }

    @Test
    public void aReplyAfterTheTabIsGoneIsDropped() throws InterruptedException {
        // Built with a controller instead of launch so the test can drive the lifecycle up to
        // destroy.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = fuelTab(controller.get());
        await(() -> rows(activity, R.id.oilrecy) == 3);
        pick(activity, R.id.distance, R.id.oilnametenkm);
        // The distance pick has started a reload; destroying now makes its reply arrive after the
        // tab is gone.
        controller.pause().stop().destroy();
        // Gives the reply time to arrive before idle runs what is queued on the main thread.
        Thread.sleep(1000);
        // On a device an exception that reaches the main thread ends the app; here it fails the test.
        Thread.currentThread().setUncaughtExceptionHandler((thread, e) -> { throw new AssertionError(e); });
        try {
            idle();
        } finally {
            // Reset in finally so the handler does not outlive this test on the shared thread.
            Thread.currentThread().setUncaughtExceptionHandler(null);
        }
    }

    @Test
    public void theChosenDistanceHoldsAfterTheAppComesBack() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = fuelTab(controller.get());
        await(() -> rows(activity, R.id.oilrecy) == 3);
        pick(activity, R.id.distance, R.id.oilnametenkm);
        await(() -> rows(activity, R.id.oilrecy) == 3);
        controller.pause().resume();
        // After the pause and resume, 4 rows can come only from the 20km filter; at the starting
        // distance the pull-up would add nothing.
        pullUp(activity);
        await(() -> rows(activity, R.id.oilrecy) == 4);
    }

    @Test
    public void theTickerShowsTheRecentFuelOrders() {
        MainActivity activity = fuelTab(launch(MainActivity.class));
        TextView ticker = (TextView) fuel(activity, R.id.hometext);
        // The ticker is empty until the recent orders arrive.
        await(() -> ticker.getText().length() > 0);
        assertEquals("137****7000 在建国门加油站加油150元", ticker.getText().toString());
    }

    @Test
    public void theFuelOrderPictureOpensMyFuelOrders() {
        MainActivity activity = fuelTab(launch(MainActivity.class));
        click(activity, R.id.oildingimage);
        // Robolectric records the intent instead of starting the activity, and
        // getNextStartedActivity returns it.
        Intent orders = shadowOf(activity).getNextStartedActivity();
        assertEquals(OilOreder.class.getName(), orders.getComponent().getClassName());
    }

    @Test
    public void aRefusedLocationPermissionShowsTheWarning() {
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        MainActivity activity = fuelTab(launch(MainActivity.class));
        assertEquals(1, shadowOf(activity).getLastRequestedPermission().requestCode);
        // Robolectric records the permission request but gives no answer, so the test delivers the
        // refusal itself with the request code the app asked with.
        activity.onRequestPermissionsResult(1, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, new int[]{PackageManager.PERMISSION_DENIED});
        Dialog warning = ShadowDialog.getLatestDialog();
        assertEquals("定位失败！", text(warning, R.id.alertTitle));
    }
}
