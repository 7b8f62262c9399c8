/*
 * Shows a Mimo splash ad over the activity's root view group, loading and displaying it in one
 * call. onCreate reports LOAD, creates the worker and calls show, which passes getPosId() to
 * loadAndShow; the SDK then drives the listener callbacks. Every failure path reports CLOSE: an
 * SDK that is not ready, an exception, or onAdFailed. A dismissal reports CLOSE as well.
 */
package com.utils.xiaomi;

import android.app.Activity;
import android.view.ViewGroup;

import com.fenvabex.fm.ads.common.BaseAdsImp;
import com.fenvabex.fm.ads.enums.EventEnum;
import com.fenvabex.fm.ads.enums.ImplementWayEnum;
import com.fenvabex.fm.ads.enums.PlatformEnum;
import com.fenvabex.fm.ads.enums.PositionEnum;
import com.fenvabex.utils.LogUtils;
import com.miui.zeus.mimo.sdk.MimoSdk;
import com.miui.zeus.mimo.sdk.ad.AdWorkerFactory;
import com.miui.zeus.mimo.sdk.ad.IAdWorker;
import com.miui.zeus.mimo.sdk.listener.MimoAdListener;
import com.xiaomi.ad.common.pojo.AdType;

public class MiSdkFullScreenAd extends BaseAdsImp implements MimoAdListener {
    private IAdWorker mWorker;
    private Activity mAct;
    private ViewGroup decorView;

    public MiSdkFullScreenAd(Activity act) {
        super(act);
        mAct = act;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        try {
            // Without a ready SDK no worker is created and CLOSE is reported at once.
            if (MimoSdk.isSdkReady()) {
                event(EventEnum.LOAD);
                decorView = getRootViewGroup();
                mWorker = AdWorkerFactory.getAdWorker(mAct, decorView, this, AdType.AD_SPLASH);
                show();
            } else {
                LogUtils.D("MimoSdk not ready");
                event(EventEnum.CLOSE);
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.E("init splash error:" + e.getMessage());
            event(EventEnum.CLOSE);
        }
    }

    @Override
    public void load() {
        //loadAndShow已兼容load，不用重复load
    }

    @Override
    public boolean show() {
        try {
            if (MimoSdk.isSdkReady()) {
                // Returns true once the request is handed to the SDK, not when the ad appears. If
                // mWorker was never created, the resulting exception is caught and reported as
                // CLOSE.
                mWorker.loadAndShow(getPosId());
                return true;
            } else {
                LogUtils.E("MimoSdk not ready");
                event(EventEnum.CLOSE);
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.E("init splash error");
            event(EventEnum.CLOSE);
        }
        return false;
    }

    @Override
    public PositionEnum position() {
        return PositionEnum.SPLASH;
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
    public void onAdLoaded(int i) {
        // Loading and exposure are reported together because this class has no separate show step
        // after loadAndShow.
        event(EventEnum.LOAD_SUCCESS);
        event(EventEnum.EXPOSURE);
    }

    @Override
    public void onAdFailed(String s) {
        LogUtils.E("ad failed." + s);
        event(EventEnum.LOAD_FAILED);
        event(EventEnum.CLOSE);
    }

    @Override
    public void onAdPresent() {

    }

    @Override
    public void onAdClick() {
        getHANDLER().postDelayed(new Runnable() {
            @Override
            public void run() {
                // 点击事件延迟150ms上报
                event(EventEnum.CLICK);
                LogUtils.I("onAdClick");
            }
        }, 150);
    }

    @Override
    public void onAdDismissed() {
        event(EventEnum.CLOSE);
    }

    @Override
    public void onStimulateSuccess() {

    }

    /**
     * If onCreate never created mWorker, the NullPointerException from recycle is caught here and
     * only logged.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            mWorker.recycle();
        } catch (Exception e) {
            LogUtils.E("onDestory = " + e.getMessage());
        }
    }
}
