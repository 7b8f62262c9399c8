// Stand-in for Xiaomi's Mimo ad SDK feed ad video (the SDK is not rebuilt; see README): it logs
// its start and pause.
package com.miui.zeus.mimo.sdk.ad;

import android.util.Log;

public class VideoController {
    private static final String TAG = "VideoController";

    public void start() {
        Log.d(TAG, "start");
    }

    public void pause() {
        Log.d(TAG, "pause");
    }
}
