/*
 * An interstitial parented to the content view and loaded as soon as it is created. show() only
 * works after LOAD_SUCCESS has set the base loaded flag; START clears that flag again, and each
 * close starts another load. After a failure the retry helper's callback calls load() again.
 * isLoading keeps to one request at a time.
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
import com.miui.zeus.mimo.sdk.ad.IAdWorker;
import com.miui.zeus.mimo.sdk.listener.MimoAdListener;
import com.xiaomi.ad.common.pojo.AdType;

/**
 * Mimo interstitial, loaded at create and again after each close, reporting its life cycle
 * through event().
 */
public class MiInterstitialAd extends BaseAdsImp implements MimoAdListener {
    private IAdWorker mWorker;
    private Activity act;
    private boolean isLoading = false;
    /**
     * Its callback is retryTimeCallback, which only calls load().
     */
    private final MEDAdsRetry medAdsRetry;
    /**
     * In seconds and 0 by default, so EXPOSURE is posted with no delay; it still runs after the
     * present callback returns.
     */
    private int exposureDelay;

    public MiInterstitialAd(Activity activity) {
        super(activity);
        this.act = activity;
        this.medAdsRetry = new MEDAdsRetry();
    }

    /**
     * The Mimo interstitial draws its own close button, so the countdown before it shows has no
     * place to go.
     */
    public void btCountdown(int countdown) {
    }

    /**
     * Seconds after the ad starts before its exposure is reported.
     */
    public void btExposureDelay(int exposureDelay) {
        this.exposureDelay = exposureDelay;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // With no id the worker stays null, so load() and every later callback-driven reload do
        // nothing.
        if (getPosId() == null || getPosId().equals("****")) {
            return;
        }
        try {
            mWorker = AdWorkerFactory.getAdWorker(act, getRootViewGroup(), this, AdType.AD_INTERSTITIAL);
            // Loading at once means an ad can be ready before the first show.
            load();
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.E("create interstitial error " + e.getMessage());
        }
    }

    @Override
    public void load() {
        // No-op while a request is pending, so a close and a retry arriving together issue only
        // one load.
        if (mWorker == null || isLoading) {
            return;
        }
        // Set before the LOAD event and the request; reset in the catch, otherwise no load could
        // ever start again.
        isLoading = true;
        try {
            event(EventEnum.LOAD);
            mWorker.load(getPosId());
        } catch (Exception e) {
            e.printStackTrace();
            isLoading = false;
            LogUtils.E("load interstitial:" + e.getMessage());
        }
    }

    @Override
    public boolean show() {
        // The base flag is true only between LOAD_SUCCESS and the next START, failure or close.
        if (isAdLoaded()) {
            try {
                mWorker.show();
                return true;
            } catch (Exception e) {
                e.printStackTrace();
                LogUtils.E("show interstitial error:" + e.getMessage());
            }
        }
        return false;
    }

    @Override
    public PositionEnum position() {
        return PositionEnum.INTERSTITIAL;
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
        event(EventEnum.START);
        // With exposureDelay 3, EXPOSURE is reported 3000 ms after START, on the shared
        // main-looper handler.
        getHANDLER().postDelayed(new Runnable() {
            @Override
            public void run() {
                event(EventEnum.EXPOSURE);
            }
        }, exposureDelay * 1000L);
    }

    @Override
    public void onAdClick() {
        event(EventEnum.CLICK);
    }

    @Override
    public void onAdDismissed() {
        event(EventEnum.CLOSE);
        // Reloads after each close; a load still pending stops it from stacking.
        load();
    }

    @Override
    public void onAdFailed(String s) {
        LogUtils.E("interstitial failed " + s);
        // The failure is reported while isLoading is still true; clearing it afterwards lets the
        // retry's load() go through.
        event(EventEnum.LOAD_FAILED);
        isLoading = false;
        medAdsRetry.retry(retryTimeCallback);
    }

    @Override
    public void onAdLoaded(int i) {
        // Sets the base loaded flag that show() checks.
        event(EventEnum.LOAD_SUCCESS);
        isLoading = false;
    }

    @Override
    public void onStimulateSuccess() {
    }

    /**
     * Field initializers run before the constructor body, so the callback exists before any SDK
     * callback can need it.
     */
    private MEDAdsRetry.IRetryTimeCallback retryTimeCallback = new MEDAdsRetry.IRetryTimeCallback() {
        @Override
        public void call() {
            load();
        }
    };
}
