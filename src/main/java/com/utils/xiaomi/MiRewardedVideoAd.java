/*
 * Loads and shows a Mimo rewarded video through the BaseAdsImp contract, reporting each stage with
 * event(...) under the VIDEO position. onCreate builds the worker for getPosId() and loads at
 * once. The isLoading flag blocks overlapping loads, isLoaded follows the last load callback, and
 * isPlaying marks a video on screen. A dismissal, a click while no video plays, or a failure each
 * start a new load; failures go through MEDAdsRetry, whose callback calls load.
 */
package com.utils.xiaomi;

import android.app.Activity;

import com.fenvabex.fm.ads.common.BaseAdsImp;
import com.fenvabex.fm.ads.enums.EventEnum;
import com.fenvabex.fm.ads.enums.ImplementWayEnum;
import com.fenvabex.fm.ads.enums.PlatformEnum;
import com.fenvabex.fm.ads.enums.PositionEnum;
import com.fenvabex.utils.LogUtils;
import com.miui.zeus.mimo.sdk.ad.AdWorkerFactory;
import com.miui.zeus.mimo.sdk.ad.IRewardVideoAdWorker;
import com.miui.zeus.mimo.sdk.listener.MimoRewardVideoListener;
import com.xiaomi.ad.common.pojo.AdType;

public class MiRewardedVideoAd extends BaseAdsImp implements MimoRewardVideoListener {
    private IRewardVideoAdWorker mWorker;
    private Activity act;
    private boolean isLoading = false;
    private final MEDAdsRetry medAdsRetry;
    private boolean isLoaded;
    private boolean isPlaying;
    private OnVideoCloseLisenter lisenter;

    public boolean isLoaded() {
        return isLoaded;
    }

    public void setOnVideoCloseLisenter(OnVideoCloseLisenter lisenter) {
        this.lisenter = lisenter;
    }

    public MiRewardedVideoAd(Activity activity) {
        super(activity);
        this.act = activity;
        this.medAdsRetry = new MEDAdsRetry();
    }

    /**
     * A null id or the literal "****" leaves mWorker null, and any exception while creating the
     * worker is only logged.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        if (getPosId() == null) {
            return;
        }
        try {
            if (getPosId() == null || getPosId().equals("****")) {
                return;
            }
            this.mWorker = AdWorkerFactory.getRewardVideoAdWorker(act.getApplicationContext(), getPosId(), AdType.AD_REWARDED_VIDEO);
            mWorker.setListener(this);
            load();
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.E("create video error " + e.getMessage());
        }
    }

    /**
     * The worker is recycled before isReady is checked. A worker still ready after that is not
     * loaded again and only clears isLoading; otherwise LOAD is reported and the SDK load starts,
     * and onAdLoaded or onAdFailed later clears the flag.
     */
    @Override
    public void load() {
        if (isLoading) {
            LogUtils.D("video loading is true");
            return;
        }
        isLoading = true;
        if (mWorker == null) {
            return;
        }
        try {
            mWorker.recycle();
            if (!mWorker.isReady()) {
                event(EventEnum.LOAD);
                mWorker.load();
            } else {
                isLoading = false;
                LogUtils.E("load video not ready");
            }
        } catch (Exception throwable) {
            throwable.printStackTrace();
            isLoading = false;
            LogUtils.E("load video:" + throwable.getMessage());
        }
    }

    @Override
    public boolean show() {
        if (isAdLoaded()) {
            try {
                mWorker.show();
                return true;
            }catch (Exception e){
                e.printStackTrace();
                LogUtils.E("show reward video error:"+e.getMessage());
            }
        }
        return false;
    }

    @Override
    public PositionEnum position() {
        return PositionEnum.VIDEO;
    }

    @Override
    public PlatformEnum platform() {
        return PlatformEnum.XIAOMI;
    }

    @Override
    public ImplementWayEnum origin() {
        return ImplementWayEnum.SDK;
    }

    @Override
    public void onAdPresent() {
        LogUtils.D("onAdPresent");
    }

    @Override
    public void onAdClick() {
        event(EventEnum.CLICK);
        LogUtils.D("onAdClick()");
        // A click also starts the next load, but not while the video shows: load() would recycle
        // its worker, and its close starts the next load.
        isLoaded = false;
        if (!isPlaying) {
            medAdsRetry.cancel();
            load();
        }
    }

    /**
     * Ending a video clears both flags, drops any pending retry and starts the next load before
     * the close listener runs.
     */
    @Override
    public void onAdDismissed() {
        event(EventEnum.CLOSE);
        LogUtils.D("onAdDismissed");
        isLoaded = false;
        isPlaying = false;
        medAdsRetry.cancel();
        load();
        if (lisenter != null) {
            lisenter.onClose();
        }
    }

    @Override
    public void onAdFailed(String s) {
        LogUtils.E(" rewarded video cache failed " + s);
        event(EventEnum.LOAD_FAILED);
        isLoaded = false;
        isLoading = false;
        // isLoading is cleared first so that the retried load() is not turned away by its own
        // guard.
        medAdsRetry.retry(retryTimeCallback);
    }

    @Override
    public void onAdLoaded(int i) {
        event(EventEnum.LOAD_SUCCESS);
        LogUtils.D("Rewarded video cache onADLoaded" + i);
        isLoading = false;
        isLoaded = true;
    }

    @Override
    public void onStimulateSuccess() {
        LogUtils.D("onStimulateSuccess");
    }

    /**
     * Setting isPlaying here is what stops onAdClick from reloading while the video is on screen.
     */
    @Override
    public void onVideoStart() {
        isPlaying = true;
        event(EventEnum.START);
        // 曝光在视频开始播放时上报
        event(EventEnum.EXPOSURE);
        LogUtils.D("onVideoStart");
    }

    @Override
    public void onVideoPause() {
        LogUtils.D("onVideoPause");
    }

    /**
     * Only the completion of the video reports REWARDED; onStimulateSuccess just logs.
     */
    @Override
    public void onVideoComplete() {
        event(EventEnum.REWARDED);
    }

    /**
     * Handed to MEDAdsRetry on each failure; calling it simply repeats load().
     */
    private MEDAdsRetry.IRetryTimeCallback retryTimeCallback = new MEDAdsRetry.IRetryTimeCallback() {
        @Override
        public void call() {
            load();
        }
    };

    /**
     * Called from onAdDismissed, after the next load has already been started.
     */
    public interface OnVideoCloseLisenter {
        void onClose();
    }
}
