/*
 * Splash ad wrapper that requests the ad and tells its owner when the splash has ended. adBuild
 * reads UU_SPLASH_ID from manifest meta-data, sets the logo drawable and a white background
 * through SSP, and then calls SSP.s with this listener. Load failure, show failure, show finish
 * and close each call finish, which forwards to the ISplashAdCallBack if one is set. The owner may
 * therefore be notified more than once. adLoad, adShow, adHide and adDestory only log.
 */
package com.fenvabex.myuusdk;

import android.app.Activity;
import android.graphics.Color;
import android.util.Log;

import com.uzner.wueih.wujf.std.ISpreadListener;
import com.uzner.wueih.wujf.std.SSP;

import wj.utils.AppInfoUtils;

public class UUSplash implements IAd, ISpreadListener, ILifeCycle {
    private static final String UU_SPLASH_ID = "UU_SPLASH_ID";
    private String mPositionId;
    private Activity mActivity;
    private ISplashAdCallBack splashAdCallBack;
    /**
     * There is no setter and adBuild ignores its adShowMode argument, so this value stays 1 and
     * adBuild calls SSP.s whenever the position ID is valid.
     */
    private int mShowMode = 1;

    public void setSplashAdCallBack(ISplashAdCallBack splashAdCallBack) {
        this.splashAdCallBack = splashAdCallBack;
    }

    @Override
    public void onCreate(Activity act) {

    }

    @Override
    public void onStart(Activity act) {
        SSP.onStart(act);
    }



    @Override
    public void onResume(Activity act) {
        SSP.onResume(act);
    }

    @Override
    public void onPause(Activity act) {
        SSP.onPause(act);
    }

    @Override
    public void onStop(Activity act) {
        SSP.onStop(act);
    }

    @Override
    public void onDestroy(Activity act) {
        SSP.onDestroy(act);
    }

    @Override
    public void adBuild(Activity act, int adShowMode) {
        mActivity = act;
        mPositionId = AppInfoUtils.INST.getMetaDataString(mActivity.getApplicationContext(), UU_SPLASH_ID);
        if (mPositionId == null || "****".equals(mPositionId)) {
            Log.e("ad_splash", "adBuild: failed position id is null.");
            // No listener is registered on this path, so the callback's onFinish is never reached
            // from here.
            return;
        }
        Log.d("ad_splash", "adBuild: " + mPositionId);
        SSP.sLG(mActivity, R.drawable.fenvabex_logo_splash);
        SSP.sBC(mActivity, Color.WHITE);
        if (mShowMode == 1) {
            SSP.s(mActivity, mPositionId, this);
        }

    }

    /**
     * A null callback is tolerated, but setSplashAdCallBack must be called before adBuild for
     * early failures to reach the owner.
     */
    private void finish() {
        if (splashAdCallBack != null) {
            splashAdCallBack.onFinish();
        }
    }

    @Override
    public void adLoad() {
        Log.d("ad_splash", "adLoad.");
    }

    @Override
    public void adShow() {
        Log.d("ad_splash", "adShow.");
    }

    @Override
    public void adHide() {
        Log.d("ad_splash", "adHide.");
    }

    @Override
    public void adDestory() {
        Log.d("ad_splash", "adDestory.");
    }


    @Override
    public void onLoadSucc() {
        Log.d("ad_splash", "onLoadSucc.");
    }

    @Override
    public void onLoadFail(int i) {
        Log.e("ad_splash", "onLoadFail." + i);
        finish();
    }

    @Override
    public void onShow() {
        Log.d("ad_splash", "onShow.");
    }

    @Override
    public void onShowFail(int i) {
        Log.e("ad_splash", "onShowFail." + i);
        finish();
    }

    @Override
    public void onShowFinish() {
        Log.d("ad_splash", "onShowFinish.");
        finish();
    }

    @Override
    public void onClick() {
        Log.d("ad_splash", "onClick.");
    }

    @Override
    public void onClose() {
        Log.d("ad_splash", "onClose.");
        finish();
    }


    public interface ISplashAdCallBack {
        void onFinish();
    }
}
