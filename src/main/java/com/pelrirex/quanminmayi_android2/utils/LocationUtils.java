/*
 * A shared instance: getInstance binds the system LocationManager to it, and showLocation reads
 * only the cached last-known fixes without asking for a new one.
 */
package com.pelrirex.quanminmayi_android2.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

/**
 * The device's last known location, from GPS or else the network.
 */
public class LocationUtils {

    private static final LocationUtils instance = new LocationUtils();
    private LocationManager locationManager;

    public static LocationUtils getInstance(Context context) {
        // The application context keeps the shared instance from holding an activity; each call
        // binds it again.
        instance.locationManager = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
        return instance;
    }

    @SuppressLint("MissingPermission")
    public Location showLocation() {
        // GPS comes first. If it is enabled and has a cached fix, that fix is returned; otherwise
        // the network is tried, and null comes back if neither gives one. For example, GPS on but
        // with no fix and the network on with a fix returns the network fix.
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            if (locationManager.isProviderEnabled(provider)) {
                Location location = locationManager.getLastKnownLocation(provider);
                if (location != null) {
                    return location;
                }
            }
        }
        return null;
    }
}
