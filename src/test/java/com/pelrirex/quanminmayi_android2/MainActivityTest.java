/*
 * Checks that the main screen's tab bar has five tabs and that switching tabs leaves exactly one
 * unhidden fragment in the main container, replacing the first one and then showing that same
 * instance again.
 */
package com.pelrirex.quanminmayi_android2;

import android.support.v4.app.Fragment;
import android.widget.RadioGroup;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;

public class MainActivityTest extends AppTest {

    /**
     * Collects the fragments in the main container that are not hidden; the tab assertions rely on
     * this list holding exactly one entry for the shown tab.
     */
    private static List<Fragment> visible(MainActivity activity) {
        List<Fragment> visible = new ArrayList<>();
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (!fragment.isHidden() && fragment.getId() == R.id.mainfragment) {
                visible.add(fragment);
            }
        }
        return visible;
    }

    @Test
    public void showsFiveTabsAndSwitchesBetweenThem() {
        MainActivity activity = launch(MainActivity.class);
        RadioGroup tabs = activity.findViewById(R.id.maintabs);
        assertEquals(5, tabs.getChildCount());
        // The fragment visible right after launch is taken as the home tab and kept for the
        // comparisons below.
        Fragment home = visible(activity).get(0);

        click(activity, R.id.tabme);
        assertEquals(1, visible(activity).size());
        assertNotSame(home, visible(activity).get(0));

        click(activity, R.id.tabhome);
        // Going back to the home tab must show the very fragment kept at launch, not a newly
        // created one, and it must again be the only visible one.
        assertEquals(home, visible(activity).get(0));
        assertEquals(1, visible(activity).size());
    }
}
