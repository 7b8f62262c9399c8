// Stand-in for Xiaomi's Mimo ad SDK worker behind IAdWorker and IRewardVideoAdWorker (the SDK is
// not rebuilt; see README): a load with a position id succeeds on the main looper; a show puts a
// plain View in the container (a video plays through to its reward) and, but for a banner, which
// stays until the user closes it, runs on to dismissed.
package com.miui.zeus.mimo.sdk.ad;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.miui.zeus.mimo.sdk.listener.MimoAdListener;
import com.miui.zeus.mimo.sdk.listener.MimoRewardVideoListener;
import com.xiaomi.ad.common.pojo.AdType;

class AdWorker implements IAdWorker, IRewardVideoAdWorker {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Context context;
    private final ViewGroup container;
    private MimoAdListener listener;
    private final AdType adType;
    private final String positionId;
    private View adView;
    private boolean ready;

    AdWorker(Context context, ViewGroup container, MimoAdListener listener, AdType adType, String positionId) {
        this.context = context;
        this.container = container;
        this.listener = listener;
        this.adType = adType;
        this.positionId = positionId;
    }

    @Override
    public void setListener(MimoRewardVideoListener listener) {
        this.listener = listener;
    }

    @Override
    public void load() {
        load(positionId);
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
        if (container != null) {
            adView = new View(context);
            container.addView(adView);
        }
        listener.onAdPresent();
        if (listener instanceof MimoRewardVideoListener) {
            MimoRewardVideoListener video = (MimoRewardVideoListener) listener;
            video.onVideoStart();
            video.onVideoComplete();
            video.onStimulateSuccess();
        }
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
