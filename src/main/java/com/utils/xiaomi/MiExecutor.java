/*
 * Drives ads for the host activity on top of BaseExecutor. onCreate reads intervals from the
 * channel settings and loads a promo interstitial, and the create hooks build a rewarded video,
 * three SDK interstitials, a feed ad and a banner. The show and query methods gate these with
 * timers and an exposure counter. Ad events go to the game engine through WJUtils.call_cpp_back,
 * some only when the interface reports Unity. A promo click sets a flag that makes the next
 * onResume show a supplementary interstitial.
 */
package com.utils.xiaomi;

import android.app.Activity;

import com.fenvabex.fm.ads.common.BaseExecutor;
import com.fenvabex.fm.ads.common.IBehavior;
import com.fenvabex.fm.ads.common.IEventListener;
import com.fenvabex.fm.ads.enums.EventEnum;
import com.fenvabex.fm.ads.mg.AdParamInfo;
import com.fenvabex.fm.utils.AdUtils;
import com.fenvabex.libpromo.FenvabexPromo;
import com.fenvabex.libpromo.FenvabexPromoInter;
import com.fenvabex.libpromo.view.base.PromoAdActionListener;
import com.fenvabex.utils.ConvertUtils;
import com.fenvabex.utils.DeviceUtils;
import com.fenvabex.utils.LogUtils;
import com.fenvabex.utils.ToastUtils;

import java.util.List;

import wj.utils.ExposureCounter;
import wj.utils.WJUtils;

public class MiExecutor extends BaseExecutor {

    private static final String SDK_VIDEO = "SDK_VIDEO";
    private MiBannerAd mSDKBanner;
    private MiInterstitialAd mInterstitialAd;
    private MiRewardedVideoAd mRewardedVideoAd;
    private MiInterstitialAd mVideoSdkInter;
    private MiInterstitialAd mPromoSdkInter;
    private boolean isClickPromo = false;
    private String packageName;
    /**
     * Banner cooldown in milliseconds after a close; onCreate replaces it with the channel value
     * times 1000.
     */
    private long banButtInterval = 15 * 1000;
    /**
     * Time of the last banner close; it stays 0 until a close happens, so the first showBanner
     * always passes the cooldown check.
     */
    private long banDatas = 0;
    private boolean showRewardedInter = false;
    /**
     * Stamp of the last rewardedVideoIsLoaded reload, used for its 10 s throttle.
     */
    private long lastVideoLoadTime = 0;

    /**
     * Stamp of the last interIsLoaded reload, used for its 5 s throttle.
     */
    private long lastLoadTime=0;
    private FenvabexPromoInter promoInter;
    /**
     * Minimum milliseconds between interstitial shows in showInter.
     */
    private int exposureInterval;
    /**
     * Every promoShowTime-th showInter call tries the promo first; 0 or less turns this off.
     */
    private int promoShowTime;
    private MiFeedAd miFeedAd;

    public MiExecutor(Activity activity) {
        super(activity);
        packageName = activity.getPackageName();
    }


    @Override
    public void onCreate() {
        super.onCreate();
        // Channel intervals are in seconds, and multiplying by 1000 matches the millisecond
        // arithmetic in showBanner, e.g. 15 becomes 15000.
        banButtInterval = adManager.getChannelManageInfo().getBanButtInterval() * 1000;

        promoInter = FenvabexPromo.promoInter(mHostActivity);
        promoInter.load();
        promoInter.setCloseAfterClicking(true);
        promoInter.addPromoActionListener(new PromoAdActionListener.EmptyListener() {
            @Override
            public void onShow() {
                super.onShow();
                if (WJUtils.getInstance().getInterface().isUnity()) {
                    WJUtils.call_cpp_back(0, "2", 119);
                }
            }

            @Override
            public void onClick() {
                // onResume reads this flag, shows mPromoSdkInter once and clears it.
                isClickPromo = true;
                if (WJUtils.getInstance().getInterface().isUnity())
                    WJUtils.call_cpp_back(0, "2", 122);
            }

            @Override
            public void onDismiss() {
                super.onDismiss();
                if (WJUtils.getInstance().getInterface().isUnity())
                    WJUtils.call_cpp_back(0, "2", 120);
            }
        });
        exposureInterval = adManager.getChannelManageInfo().getInterNatiInterval() * 1000;
        promoShowTime = adManager.getChannelManageInfo().getInterInterDisInterval();
    }

    @Override
    protected AdParamInfo buildDefaultParam() {
        AdParamInfo adParamInfo = new AdParamInfo();
        AdParamInfo.ChannelManageInfo channelManageInfo =
                new AdParamInfo.ChannelManageInfo();
        channelManageInfo.setBanIfClickRefresh(true);
        channelManageInfo.setBanIfDisCloseButt(false);
        channelManageInfo.setBanRefreshInterval(45);
        channelManageInfo.setBanOriginPriority("SDK|NATIVE");
        channelManageInfo.setInterNatiInterval(0);
        channelManageInfo.setInterDelayCloseCountdown(0);
        channelManageInfo.setInterInterDisInterval(4);
        channelManageInfo.setInterCloseCountdown(0);
        channelManageInfo.setInterOriginPriority("SDK|NATIVE");
        channelManageInfo.setGetFreeInterCloseCountdown(5);
        channelManageInfo.setGetFreeEffectCountdown(0);
        channelManageInfo.setGetFreeOriginPriority("SDK_VIDEO|NATIVE|SDK");
        AdParamInfo.SDKManageInfo sdkManageInfo = new AdParamInfo.SDKManageInfo();
        sdkManageInfo.setIfAdOpen(true);
        adParamInfo.setSdkManageInfo(sdkManageInfo);
        adParamInfo.setChannelManageInfo(channelManageInfo);
        return adParamInfo;
    }

    @Override
    protected void createRewarded(List rewarded) {
        // Rewarded events reach the engine whatever isUnity reports, unlike the interstitial
        // listeners.
        IEventListener iEventListener = new IEventListener() {
            @Override
            public void onEvent(IBehavior behavior, EventEnum event) {
                if (event == EventEnum.START) {
                    WJUtils.call_cpp_back(0, "3", 54);
                } else if (event == EventEnum.REWARDED) {
                    WJUtils.call_cpp_back(0, "3", 53);
                } else if (event == EventEnum.CLOSE) {
                    WJUtils.call_cpp_back(0, "3", 55);
                } else if (event == EventEnum.CLICK) {
                    WJUtils.call_cpp_back(0, "3", 122);
                }
            }
        };
        // When the rewarded video closes, the supplementary video interstitial is shown if
        // createInter has built it.
        MiRewardedVideoAd.OnVideoCloseLisenter videoCloseLisenter = new MiRewardedVideoAd.OnVideoCloseLisenter() {
            @Override
            public void onClose() {
                if (mVideoSdkInter != null) {
                    mVideoSdkInter.show();
                }
            }
        };
        mRewardedVideoAd = new MiRewardedVideoAd(mHostActivity);
        mRewardedVideoAd.setPosId(XiaomiIds.MI_REWARDED_VIDEO);
        mRewardedVideoAd.setRewardAd(true);
        mRewardedVideoAd.addAdEventListener(iEventListener);
        mRewardedVideoAd.setOnVideoCloseLisenter(videoCloseLisenter);
        rewarded.add(mRewardedVideoAd);
    }

    @Override
    protected void createInter(List interstitial) {
        // Shared by all three SDK interstitials; exposure is ignored, and nothing is sent when the
        // interface is not Unity.
        IEventListener sdkInterEventListener = new IEventListener() {
            @Override
            public void onEvent(IBehavior iBehavior, EventEnum event) {
                if (WJUtils.getInstance().getInterface().isUnity()) {
                    if (event == EventEnum.START) {
                        WJUtils.call_cpp_back(0, "2", 119);
                    } else if (event == EventEnum.CLOSE) {
                        WJUtils.call_cpp_back(0, "2", 120);
                    } else if (event == EventEnum.EXPOSURE) {
                        // exposure is not reported
                    } else if (event == EventEnum.CLICK) {
                        WJUtils.call_cpp_back(0, "2", 122);
                    }
                }
            }
        };
        // Feed ad events are reported with the same codes as the SDK interstitials; onRewarded
        // does nothing.
        OnEventListener onEventListener=new OnEventListener() {
            @Override
            public void onClose() {
                if (WJUtils.getInstance().getInterface().isUnity()) {
                    WJUtils.call_cpp_back(0, "2", 120);
                }

            }

            @Override
            public void onShow() {
                if (WJUtils.getInstance().getInterface().isUnity()) {
                    WJUtils.call_cpp_back(0, "2", 119);
                }

            }

            @Override
            public void onClick() {
                if (WJUtils.getInstance().getInterface().isUnity()) {
                    WJUtils.call_cpp_back(0, "2", 122);
                }

            }

            @Override
            public void onRewarded() {

            }
        };
        mInterstitialAd = new MiInterstitialAd(mHostActivity);
        mInterstitialAd.setPosId(XiaomiIds.MI_SDK_INTERSTITIAL_ID);
        mInterstitialAd.addAdEventListener(sdkInterEventListener);
        // The main interstitial takes its close countdown and exposure delay from the channel
        // settings, while both supplementary ones use 0.
        mInterstitialAd.btCountdown(adManager.getChannelManageInfo().getInterCloseCountdown());
        mInterstitialAd.btExposureDelay(adManager.getChannelManageInfo().getInterDelayCloseCountdown());
        interstitial.add(mInterstitialAd);

        // Shown from onResume after a promo click rather than through showInter.
        mPromoSdkInter = new MiInterstitialAd(mHostActivity);
        mPromoSdkInter.setPosId(XiaomiIds.MI_SUPPLEMENT_PROMO_INTER_ID);
        mPromoSdkInter.addAdEventListener(sdkInterEventListener);
        mPromoSdkInter.btCountdown(0);
        mPromoSdkInter.btExposureDelay(0);
        interstitial.add(mPromoSdkInter);

        mVideoSdkInter = new MiInterstitialAd(mHostActivity);
        mVideoSdkInter.setPosId(XiaomiIds.MI_SUPPLEMENT_VIDEO_INTER_ID);
        mVideoSdkInter.addAdEventListener(sdkInterEventListener);
        mVideoSdkInter.btCountdown(0);
        mVideoSdkInter.btExposureDelay(0);
        interstitial.add(mVideoSdkInter);

        // The feed ad is attached to the activity's root view group and loaded at once; of the
        // objects built here, showInter and interIsLoaded use only this one.
        miFeedAd = new MiFeedAd(mHostActivity, AdUtils.getActivityRootViewGroup(mHostActivity));
        miFeedAd.onCreate();
        miFeedAd.loadAd();
        miFeedAd.setListener(onEventListener);
    }

    @Override
    protected void createBanner(List banner) {
        IEventListener iEventListener = new IEventListener() {
            @Override
            public void onEvent(IBehavior behavior, EventEnum event) {
                if (event == EventEnum.CLICK) {
                    WJUtils.call_cpp_back(0, "1", 122);
                }
            }
        };
        MiBannerAd.OnBannerCloseLisenter onBannerCloseLisenter = new MiBannerAd.OnBannerCloseLisenter() {
            @Override
            public void onClose() {
                // Stamps the close time that showBanner compares against banButtInterval.
                banDatas = System.currentTimeMillis();
                LogUtils.D("onClose"+banDatas);
            }
        };
        mSDKBanner = new MiBannerAd(mHostActivity);
        mSDKBanner.setPosId(XiaomiIds.MI_BANNER_ID);
        mSDKBanner.addAdEventListener(iEventListener);
        mSDKBanner.setOnBannerCloseLisenter(onBannerCloseLisenter);

        banner.add(mSDKBanner);
    }

    @Override
    public void showInter() {
        // The counter is bumped before the disabled check, so calls made while disabled still
        // advance the promo rotation.
        ExposureCounter.plus();
        if (isDisabled()) { return; }
        if (promoShowTime > 0) {
            // With promoShowTime 4, counts of 4, 8 and so on try the promo. A loaded promo is
            // shown and the method returns; otherwise a load starts and the call falls through to
            // the time gate.
            if (ExposureCounter.getShowCount() % promoShowTime == 0) {
                LogUtils.D("show promo ad.");
                if (promoInter.isLoaded()) {
                    promoInter.show();
                    return;
                } else promoInter.load();
            }
        }
        // With exposureInterval 30000, a call 20 s after the last recorded show returns here. The
        // last show time is updated only when miFeedAd.isShow() is true, never on the promo path.
        if (System.currentTimeMillis() - ExposureCounter.getLastShowTime() < exposureInterval){
            LogUtils.D("inter isn't cd finish."+ exposureInterval);
            return;
        }
        if (miFeedAd.isShow())
            ExposureCounter.updateLastShowTime();
    }

    @Override
    public void showBanner() {
        if (isDisabled()) { return; }
        if (mSDKBanner != null) {
            // With banButtInterval 15000, a close 10 s ago only logs, while at 15 s or more the
            // banner is shown.
            if (System.currentTimeMillis() - banDatas >= banButtInterval) {
                mSDKBanner.show();
            } else {
                LogUtils.D("banner isn't cd finish.++" + banButtInterval);
            }
        }
    }

    @Override
    public void hideBanner() {
        if (mSDKBanner != null) {
            LogUtils.D("MiEXecutor hideBanner");
            mSDKBanner.hideBanner();
        }
    }

    @Override
    public void showRewarded() {
        if (isDisabled()) { return; }
        showRewardedInter = false;


        // Walks the priority list in order; NATIVE and SDK entries are skipped, and only an
        // SDK_VIDEO entry whose show succeeds returns early.
        if (rewardPriority != null) {
            for (String rsp : rewardPriority) {
                switch (rsp) {
                    case "NATIVE":
                        break;
                    case "SDK":
                        break;
                    case SDK_VIDEO:
                        if (mRewardedVideoAd != null && mRewardedVideoAd.show())
                            return;
                        break;
                }
            }
        }

        // Reached when nothing was shown, including when the priority list is null: a loading
        // toast if the network is up, otherwise a network-error toast.
        if (DeviceUtils.isNetworkConnected()) {
            ToastUtils.show("正在获取...");
        } else {
            ToastUtils.show("网络错误，请连接网络后重试。");
        }
    }

    @Override
    public void removeAllAd() {
        // Removing all ads is the same as destroying the executor, which includes the promo and
        // the feed ad.
        onDestroy();
    }

    @Override
    public String bannerIsShown() {
        if (isDisabled()) { return "N"; }
        if (mSDKBanner != null && mSDKBanner.isAdShown()) {
            return "Y";
        }
        return "N";
    }

    @Override
    public String getBannerWH() {
        // Size strings use the {width,height} form; when no banner is shown, the fallback is width
        // 100 and 55 dp converted to pixels.
        if (isDisabled()) { return "{0,0}"; }
        if (mSDKBanner != null && mSDKBanner.isAdShown()) {
            return mSDKBanner.getAdWH();
        } else {
            return "{100," + ConvertUtils.dip2px(55) + "}";
        }
    }

    @Override
    public String rewardedIsLoaded() {
        // A pure query: unlike rewardedVideoIsLoaded, it never triggers a load.
        return mRewardedVideoAd.isLoaded() ? "1" : "0";
    }

    public String rewardedVideoIsLoaded() {
        if (mRewardedVideoAd.isLoaded()) {
            return "1";
        } else {
            // Reloads at most once every 10 s while the video is not loaded, so polling once a
            // second issues one load per ten polls.
            if (System.currentTimeMillis() - lastVideoLoadTime > 10000) {
                if (mRewardedVideoAd != null) {
                    LogUtils.D("rewardedVideoIsLoaded()");
                    mRewardedVideoAd.load();
                }
                lastVideoLoadTime = System.currentTimeMillis();
            }
        }
        return "0";
    }

    public String interIsLoaded() {
        if (isDisabled()) { return "0"; }
        if (miFeedAd!=null && miFeedAd.isLoad()){
            return "1";
        }else {
            // Same throttle for the feed ad at 5 s; "0" is still returned right after a load
            // starts.
            if (miFeedAd!=null && System.currentTimeMillis() - lastLoadTime > 5000) {
                miFeedAd.loadAd();
                lastLoadTime = System.currentTimeMillis();
            }
        }
        return "0";
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clearing the flag after the show keeps later resumes from repeating the supplementary
        // interstitial.
        if (isClickPromo && mPromoSdkInter != null) {
            mPromoSdkInter.show();
            isClickPromo = false;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }


    @Override
    public void onStart() {
        super.onStart();
        // The null checks cover lifecycle calls that arrive before createInter has built the feed
        // ad.
        if (miFeedAd!=null)
            miFeedAd.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (miFeedAd!=null)
            miFeedAd.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // promoInter exists only after onCreate, hence the check.
        if (promoInter != null)
            promoInter.destroy();
        if (miFeedAd!=null)
            miFeedAd.onDestroy();
    }

}
