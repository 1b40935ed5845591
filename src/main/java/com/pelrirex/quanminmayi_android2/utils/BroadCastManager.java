/*
 * A single shared instance registers receivers with LocalBroadcastManager, so they get only
 * broadcasts sent inside this app through that manager.
 */
package com.pelrirex.quanminmayi_android2.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;

/**
 * Registers receivers for the app's local broadcasts.
 */
public class BroadCastManager {

    private static final BroadCastManager instance = new BroadCastManager();

    public static BroadCastManager getInstance() {
        return instance;
    }

    public void registerReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        // LocalBroadcastManager keeps one manager per application, so receivers registered from
        // any context end up in the same place.
        LocalBroadcastManager.getInstance(context).registerReceiver(receiver, filter);
    }
}
