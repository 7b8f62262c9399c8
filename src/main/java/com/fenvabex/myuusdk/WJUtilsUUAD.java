/*
 * Connects the UU banner, video, interstitial and web-view ads to the WJUtilsChina message bridge.
 * onStart builds all four ads and shows the web-view ad at once. Numbered messages then show or
 * hide the ads, and numbered queries report their state as strings. Messages asking for an
 * interstitial or video ad go through startPlayVideo, whose counter shows a video ad instead of an
 * interstitial on a fixed cycle. The activity lifecycle is forwarded to each ad that exists.
 */
package com.fenvabex.myuusdk;

import android.os.Message;

import wj.utils.WJUtilsChina;

/**
 * 接入UU广告。
 */
public class WJUtilsUUAD extends WJUtilsChina {
    private UUBanenr mUUBanner;
    private UUVideo mUUVideo;
    private UUInterstitial mUUInterstitial;
    private UUWebViewAd MuuWebViewAd;

    @Override
    public void onStart() {
        super.onStart();
        // todo 这里放在onStart中，还是放在onCreate中？
        // 视频广告
        mUUVideo = new UUVideo();
        // Each call of onStart replaces all four ad objects with new ones. Message handlers
        // dereference these fields without checks, so they rely on onStart having run first.
        mUUVideo.adBuild(getActivity(), 2);
        // banner广告
        mUUBanner = new UUBannerForApp();
        mUUBanner.setmRootView(getAbsLayout()).adBuild(getActivity(), 1);
        // 网页广告
        MuuWebViewAd = new UUWebViewAd();
        // The web-view ad is shown straight after it is built, without waiting for any message.
        MuuWebViewAd.adBuild(getActivity(), 2);
        // 展示网页广告
        MuuWebViewAd.adShow();

        // 插播广告
        mUUInterstitial = new UUInterstitial();
        mUUInterstitial.adBuild(getActivity(), 2);
    }

    // 播放次数计数，每满5次播放一次视频广告
    private int iCount;

    @Override
    protected boolean onHandleMessage(Message msg) {
        boolean handle = true;
        // The parent class gets the first chance; only messages it does not consume reach the
        // switch below.
        if (super.onHandleMessage(msg)) {
            return true;
        }

        int what = msg.what;
        // param is read for every message, but only the banner show uses it.
        String param = msg.getData().getString("param");

        switch (what) {

            case 12:// banner广告展示
                mUUBanner.setmParams(param).adShow();
                break;

            case 13:// banner广告隐藏
                mUUBanner.adHide();
                break;

            // 已接收但无需处理的消息
            case 19:
            case 20:
            case 21:
            case 25:
                break;

            //展示插播广告
            case 31:
                // The show time is recorded when the interstitial it shows is loaded.
                if (mUUInterstitial.isLoaded()) {
                    updateADShowSucTime(System.currentTimeMillis());
                }
                mUUInterstitial.adShow();
                break;
            //退出APP
            case 35:
                // Only the banner is destroyed here; the other ads are released in onDestroy.
                mUUBanner.adDestory();
                break;

            case 51://展示插播或者视频广告
                startPlayVideo();
                break;
            default:
                // Returning false tells the caller the message was not handled here.
                handle = false;
                break;
        }
        return handle;
    }

    @Override
    protected String onHandleRetStringMessage(final int actiontype, final String param) {
        switch (actiontype) {
            case 52://插播广告是否已加载
                return (mUUInterstitial.ismAdLoaded() ? "1" : "0");
            case 36://banner是否已展示
            case 57: // 五图直投是否展示
                // The cast holds because onStart always assigns a UUBannerForApp to mUUBanner.
                return (((UUBannerForApp) mUUBanner).ismAdIsShown() ? "Y" : "N");
            case 79://开机广告是否已准备好
                // Returns "0" regardless of any ad state.
                return "0";
            case 102:// 获取banner的宽度*高度
                return mUUBanner.getmBannerWh();
        }
        // Action types not listed fall back to the parent class.
        return super.onHandleRetStringMessage(actiontype, param);
    }

    private void startPlayVideo() {
        // iCount starts at 0. Calls one to five see 0 to 4 and show the interstitial. The sixth
        // call sees 5, resets the counter to 0 and shows the video, and the increment below leaves
        // it at 1. From then on every fifth call shows a video.
        if (iCount >= 5) {
            iCount = 0;
            // Here adShow runs before isLoaded is checked, while case 31 checks isLoaded first.
            mUUVideo.adShow();
            if (mUUVideo.isLoaded()) {
                updateADShowSucTime(System.currentTimeMillis());
            }
        } else {
            mUUInterstitial.adShow();
            if (mUUInterstitial.isLoaded()) {
                updateADShowSucTime(System.currentTimeMillis());
            }
        }
        iCount++;
    }

    @Override
    public void registerIap() {

    }

    @Override
    public void unRegisterIap() {

    }

    @Override
    protected void requestIap(final String iapPoint) {

    }

    @Override
    protected String getPlatformMoreGameUrl() {
        return null;
    }

    @Override
    public void extractObbFile() {

    }

    @Override
    public void registerNotification() {

    }

    @Override
    public String getStoreName() {
        // Store name and platform name return the same literal.
        return "YOUTOU";
    }

    @Override
    public String getPlatformName() {
        return "YOUTOU";
    }

    @Override
    protected void onActivityCreate() {
    }

    @Override
    protected void onActivityStart() {
        // The null checks cover lifecycle events that arrive before onStart has built the ads.
        if (mUUVideo != null) {
            mUUVideo.onStart(getActivity());
        }
        if (mUUBanner != null)
            mUUBanner.onStart(getActivity());
        if (MuuWebViewAd != null)
            MuuWebViewAd.onStart(getActivity());
        if (mUUInterstitial != null)
            mUUInterstitial.onStart(getActivity());
    }

    @Override
    protected void onActivityStop() {
        if (mUUVideo != null) {
            mUUVideo.onStop(getActivity());
        }
        if (mUUBanner != null)
            mUUBanner.onStop(getActivity());
        if (MuuWebViewAd != null)
            MuuWebViewAd.onStop(getActivity());
        if (mUUInterstitial != null)
            mUUInterstitial.onStop(getActivity());
    }

    @Override
    protected void onActivityPause() {
        if (mUUVideo != null) {
            mUUVideo.onPause(getActivity());
        }
        if (mUUBanner != null)
            mUUBanner.onPause(getActivity());
        if (MuuWebViewAd != null)
            MuuWebViewAd.onPause(getActivity());
        if (mUUInterstitial != null)
            mUUInterstitial.onPause(getActivity());
    }

    @Override
    protected void onActivityResume() {
        if (mUUVideo != null) {
            mUUVideo.onResume(getActivity());
        }
        if (mUUBanner != null)
            mUUBanner.onResume(getActivity());
        if (MuuWebViewAd != null)
            MuuWebViewAd.onResume(getActivity());
        if (mUUInterstitial != null)
            mUUInterstitial.onResume(getActivity());
    }

    @Override
    public void onDestroy() {
        if (mUUVideo != null) {
            mUUVideo.onDestroy(getActivity());
        }
        if (mUUBanner != null)
            mUUBanner.onDestroy(getActivity());
        if (MuuWebViewAd != null)
            MuuWebViewAd.onDestroy(getActivity());
        if (mUUInterstitial != null)
            mUUInterstitial.onDestroy(getActivity());
    }
}
