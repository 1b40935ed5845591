package com.pelrirex.quanminmayi_android2.utils;

import java.util.Locale;

/**
 * Countdown text of the flash-sale rows.
 */
public class TimerUtils {

    /** The seconds left as hh:mm:ss; a countdown that has run out shows 00:00:00. */
    public static String getTime(int seconds) {
        int left = Math.max(0, seconds);
        return String.format(Locale.CHINA, "%02d:%02d:%02d", left / 3600, left / 60 % 60, left % 60);
    }
}
