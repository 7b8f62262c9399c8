// Stand-in for Xiaomi's Mimo ad SDK worker behind IAdWorker (the SDK is not rebuilt; see README):
// a load with a position id succeeds on the main looper; a show puts a plain View in the
// container and, but for a banner, which stays until the user closes it, runs on to dismissed.
package com.miui.zeus.mimo.sdk.ad;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.miui.zeus.mimo.sdk.listener.MimoAdListener;
import com.xiaomi.ad.common.pojo.AdType;

class AdWorker implements IAdWorker {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Context context;
    private final ViewGroup container;
    private final MimoAdListener listener;
    private final AdType adType;
    private View adView;
    private boolean ready;

    AdWorker(Context context, ViewGroup container, MimoAdListener listener, AdType adType) {
        this.context = context;
        this.container = container;
        this.listener = listener;
        this.adType = adType;
    }

    @Override
    public void loadAndShow(String positionId) {
        load(positionId);
        show();
    }

    @Override
    public void load(String positionId) {
        handler.post(() -> {
            ready = !TextUtils.isEmpty(positionId);
            if (ready) {
                listener.onAdLoaded(1);
            } else {
                listener.onAdFailed("no position id");
            }
        });
    }

    @Override
    public boolean isReady() {
        return ready;
    }

    @Override
    public void show() {
        handler.post(this::present);
    }

    private void present() {
        if (!ready) {
            return;
        }
        ready = false;
        adView = new View(context);
        container.addView(adView);
        listener.onAdPresent();
        if (adType != AdType.AD_BANNER) {
            recycle();
            listener.onAdDismissed();
        }
    }

    @Override
    public void recycle() {
        ready = false;
        if (adView != null) {
            container.removeView(adView);
            adView = null;
        }
    }
}
