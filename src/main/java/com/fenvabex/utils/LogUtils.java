/*
 * Writes the ad framework's messages to Logcat at debug, error or info level under one fixed tag.
 */
package com.fenvabex.utils;

import android.util.Log;

/**
 * The ad framework's log.
 */
public class LogUtils {
    private static final String TAG = "LogUtils";

    public static void D(String msg) {
        Log.d(TAG, msg);
    }

    public static void E(String msg) {
        Log.e(TAG, msg);
    }

    public static void I(String msg) {
        Log.i(TAG, msg);
    }
}
