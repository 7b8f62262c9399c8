package com.fenvabex.fm.ads.common;

import android.app.Activity;

import com.fenvabex.fm.ads.mg.AdManager;
import com.fenvabex.fm.ads.mg.AdParamInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * A platform's ads for the game's activity: on create it puts its parameters in force, then
 * creates its banner, interstitial and rewarded ads. The game reaches it through AdManager.
 */
public abstract class BaseExecutor {
    protected Activity mHostActivity;
    protected AdManager adManager;
    /** The reward priority, in order. */
    protected String[] rewardPriority;
    private final List<BaseAdsImp> mAds = new ArrayList<>();

    public BaseExecutor(Activity activity) {
        mHostActivity = activity;
        adManager = AdManager.getInstance();
    }

    public void onCreate() {
        // The parameters go in first because the next line reads their channel part, so
        // buildDefaultParam() must set it with a non-null getFreeOriginPriority.
        adManager.setAdParamInfo(buildDefaultParam());
        // This splits on a literal '|': "a|b" gives ["a","b"] and an empty string gives [""].
        rewardPriority = adManager.getChannelManageInfo().getGetFreeOriginPriority().split("\\|");
        // All ads go into one list, banner first, and each gets onCreate() only after all of them
        // are created.
        createBanner(mAds);
        createInter(mAds);
        createRewarded(mAds);
        for (BaseAdsImp ad : mAds) {
            ad.onCreate();
        }
    }

    /**
     * Whether ads are off in the SDK settings.
     */
    public boolean isDisabled() {
        // ifAdOpen defaults to false, so ads count as off until a parameter set turns it on.
        return !adManager.getAdParamInfo().getSdkManageInfo().isIfAdOpen();
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroy() {
        for (BaseAdsImp ad : mAds) {
            ad.onDestroy();
        }
    }

    protected abstract AdParamInfo buildDefaultParam();

    protected abstract void createBanner(List<BaseAdsImp> banner);

    protected abstract void createInter(List<BaseAdsImp> interstitial);

    protected abstract void createRewarded(List<BaseAdsImp> rewarded);

    public abstract void showBanner();

    public abstract void hideBanner();

    public abstract String bannerIsShown();

    public abstract String getBannerWH();

    public abstract void showInter();

    public abstract void showRewarded();

    public abstract String rewardedIsLoaded();

    public abstract void removeAllAd();
}
