/*
 * Drives the home tab of the main screen against the test server and checks what it shows and
 * opens. The helper home() launches the main screen and waits for the goods list, the flash-sale
 * list and the banner to fill, so each test starts from a loaded page. The tests then page the
 * goods list with pulls, read each flash-sale row's countdown, and click the banner, the shortcut
 * grid, the shortcut buttons and a flash-sale row, checking which screen each one starts and with
 * which extras.
 */
package com.pelrirex.quanminmayi_android2.home;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.pelrirex.quanminmayi_android2.AppTest;
import com.pelrirex.quanminmayi_android2.MainActivity;
import com.pelrirex.quanminmayi_android2.R;
import com.pelrirex.quanminmayi_android2.activity.CompanyService;
import com.pelrirex.quanminmayi_android2.activity.SpikeActivty;
import com.pelrirex.quanminmayi_android2.activity.UpdateActivity;
import com.pelrirex.quanminmayi_android2.activity.webViewActivity;
import com.pelrirex.quanminmayi_android2.activity.webViewActivityThree;
import com.youth.banner.Banner;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

public class HomeFragmentTest extends AppTest {

    /**
     * Waits for four goods rows, three flash-sale rows and three banner children together, so no
     * test reads a half-filled home screen.
     */
    private MainActivity home() {
        MainActivity activity = launch(MainActivity.class);
        await(() -> rows(activity, R.id.homedetailsshop) == 4 && rows(activity, R.id.homerecytitle) == 3
                && ((Banner) activity.findViewById(R.id.homebanner)).getChildCount() == 3);
        return activity;
    }

    @Test
    public void fillsFromTheServerAndPagesTheGoods() throws Exception {
        MainActivity activity = home();
        // home() does not cover the category list or the scrolling text, so the test waits for
        // them here before reading them.
        await(() -> rows(activity, R.id.homerecyclass) == 3 && !text(activity, R.id.hometext).isEmpty());
        assertEquals("关于我们", text(activity, R.id.homescro));

        ViewGroup smart = activity.findViewById(R.id.smartlayout);
        // Scrolls the content far past its end, so the upward drag below (negative distance) loads
        // the next page; the first page of four rows becomes eight.
        smart.getChildAt(0).scrollTo(0, 100000);
        pull(smart, -300);
        await(() -> rows(activity, R.id.homedetailsshop) == 8);
        // Back at the top, a downward drag refreshes and drops the list back to the first page's
        // four rows.
        smart.getChildAt(0).scrollTo(0, 0);
        pull(smart, 300);
        await(() -> rows(activity, R.id.homedetailsshop) == 4);

        // A page that fails to load is shown as failed and is asked for again by the next pull.
        offline();
        smart.getChildAt(0).scrollTo(0, 100000);
        pull(smart, -300);
        awaitToast("请求失败");
        // The same pull that failed must now add the missing page, giving eight rows rather than
        // skipping to a later page.
        startHost();
        pull(smart, -300);
        await(() -> rows(activity, R.id.homedetailsshop) == 8);
    }

    @Test
    public void eachFlashSaleRowCountsDownItsOwnTime() {
        MainActivity activity = home();
        RecyclerView seckill = activity.findViewById(R.id.homerecytitle);
        // Lets the queued countdown ticks run before the labels are read.
        idle();
        String running = text(seckill.getChildAt(0));
        String ended = text(seckill.getChildAt(2));
        // Row 2's sale has already ended, so its label stays at zero, while row 0 still has time
        // left; one shared timer would show the same text in both rows.
        assertEquals("00:00:00", ended);
        assertNotEquals("00:00:00", running);
    }

    /**
     * Reads the countdown label of one flash-sale row.
     */
    private static String text(View row) {
        return ((android.widget.TextView) row.findViewById(R.id.tv_miaosha_shi)).getText().toString();
    }

    @Test
    public void bannerShortcutsAndFlashSaleOpenTheirPages() {
        MainActivity activity = home();
        ((Banner) activity.findViewById(R.id.homebanner)).getChildAt(1).performClick();
        Intent banner = shadowOf(activity).getNextStartedActivity();
        assertEquals(webViewActivity.class.getName(), banner.getComponent().getClassName());
        assertEquals("https://shop.example/activity/2.html", banner.getStringExtra("url"));

        GridView grid = activity.findViewById(R.id.homegrid);
        String web = webViewActivity.class.getName();
        // Expected screen for each grid position: position 2 opens UpdateActivity, position 6
        // opens CompanyService, and every other position opens the web view.
        String[] pages = {web, web, UpdateActivity.class.getName(), web, web, web, CompanyService.class.getName(), web};
        for (int i = 0; i < pages.length; i++) {
            // Passes a null view, so the grid's click handling must work from the position alone.
            grid.performItemClick(null, i, i);
            // Each click is checked before the next one, so the started screens are read back in
            // the order they were clicked.
            assertEquals(pages[i], started(activity));
        }

        click(activity, R.id.dogdong);
        // This shortcut opens a page chosen by the int extra websumtwo, which must be 7.
        assertEquals(7, shadowOf(activity).getNextStartedActivity().getIntExtra("websumtwo", 0));
        click(activity, R.id.spike);
        assertEquals(SpikeActivty.class.getName(), started(activity));
        click(activity, R.id.phonereduce);
        assertEquals(UpdateActivity.class.getName(), started(activity));

        ((RecyclerView) activity.findViewById(R.id.homerecytitle)).getChildAt(0).performClick();
        Intent flashSale = shadowOf(activity).getNextStartedActivity();
        assertEquals(webViewActivityThree.class.getName(), flashSale.getComponent().getClassName());
        // The flash-sale row passes its goods id as a string extra, not as an int.
        assertEquals("2", flashSale.getStringExtra("goods_id"));
    }
}
