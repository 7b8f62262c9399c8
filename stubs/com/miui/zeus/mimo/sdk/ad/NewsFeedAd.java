// Stand-in for Xiaomi's Mimo ad SDK feed ad (the SDK is not rebuilt; see README): a load with a
// position id succeeds on the main looper, and the ad's view is a plain View with a video.
package com.miui.zeus.mimo.sdk.ad;

import android.app.ActivityThread;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import com.miui.zeus.mimo.sdk.listener.MimoAdListener;

public class NewsFeedAd {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final MimoAdListener listener;
    private final VideoController videoController = new VideoController();

    public NewsFeedAd(MimoAdListener listener) {
        this.listener = listener;
    }

    public void load(String positionId) {
        handler.post(() -> {
            if (TextUtils.isEmpty(positionId)) {
                listener.onAdFailed("no position id");
            } else {
                listener.onAdLoaded(1);
            }
        });
    }

    public View updateAdView(View convertView, int position) {
        return convertView != null ? convertView : new View(ActivityThread.currentApplication());
    }

    public VideoController getVideoController() {
        return videoController;
    }

    public void recycle() {
    }
}
