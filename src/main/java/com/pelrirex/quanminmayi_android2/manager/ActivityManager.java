package com.pelrirex.quanminmayi_android2.manager;

import android.app.Activity;

/**
 * Ends activities whose pages are gone.
 */
public class ActivityManager {

    /** Finishes the activity, unless it is only being recreated for a configuration change. */
    public static void destroy(Activity activity) {
        if (!activity.isChangingConfigurations()) {
            activity.finish();
        }
    }
}
