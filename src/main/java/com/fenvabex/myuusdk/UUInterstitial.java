/*
 * Interstitial ad wrapper keyed by the UU_INTERSTITIAL_ID meta-data entry. In mode 2, the default,
 * adBuild starts a load through SP.l. adShow then calls SP.sL when SP.iR reports the ad ready, and
 * otherwise starts another load. onClose reloads so the next show has an ad. Other modes skip
 * preloading, and adShow calls SP.s directly. mAdLoaded follows the load and close callbacks, but
 * adShow decides through isLoaded instead of that flag.
 */
package com.fenvabex.myuusdk;

import android.app.Activity;
import android.util.Log;

import com.uzner.wueih.wujf.std.ISpotListener;
import com.uzner.wueih.wujf.std.SP;

import wj.utils.AppInfoUtils;

public class UUInterstitial implements IAd, ISpotListener, ILifeCycle {
    private static final String UU_INTERSTITIAL_ID = "UU_INTERSTITIAL_ID";
    private String mPositionId;
    private Activity mActivity;
    private int mShowMode = 2;
    /**
     * Set by onLoadSucc and cleared by onLoadFail and onClose; read only through ismAdLoaded.
     */
    private boolean mAdLoaded;


    public boolean ismAdLoaded() {
        return mAdLoaded;
    }

    @Override
    public void adBuild(Activity act, int adShowMode) {
        mShowMode = adShowMode;
        mActivity = act;
        mPositionId = AppInfoUtils.INST.getMetaDataString(mActivity.getApplicationContext(), UU_INTERSTITIAL_ID);
        if (mPositionId == null || "****".equals(mPositionId)) {
            Log.e("ad_inter", "adBuild: failed position id is null.");
            return;
        }
        if (mShowMode == 2) {
            SP.l(mActivity, mPositionId, this);
        }
    }

    @Override
    public void adLoad() {
        if (mShowMode == 2) {
            SP.l(mActivity, mPositionId, this);

        }
    }

    public boolean isLoaded() {
        return SP.iR(mActivity.getApplicationContext(), mPositionId);
    }

    @Override
    public void adShow() {
        if (mShowMode == 2) {
            if (isLoaded()) {
                SP.sL(mActivity, mPositionId);
            } else {
                // Nothing is shown on this call; the caller must call adShow again after the load
                // finishes.
                adLoad();
            }
        } else {
            // In modes other than 2, adBuild started no load, so each show passes this listener to
            // SP.s.
            SP.s(mActivity, mPositionId, this);
        }
    }

    @Override
    public void adHide() {
        Log.d("ad_inter", "adHide: ");
    }

    @Override
    public void adDestory() {
        Log.d("ad_inter", "adDestory: ");
    }


    @Override
    public void onLoadSucc() {
        Log.d("ad_inter", "onLoadSucc: ");
        mAdLoaded = true;
    }

    @Override
    public void onLoadFail(int i) {
        Log.e("ad_inter", "onLoadFail: " + i);
        mAdLoaded = false;
    }

    @Override
    public void onShow() {
        Log.d("ad_inter", "onShow: ");
    }

    @Override
    public void onShowFail(int i) {
        Log.e("ad_inter", "onShowFail: " + i);
    }

    @Override
    public void onClick() {
        Log.d("ad_inter", "onClick: ");
    }

    @Override
    public void onClose() {
        Log.d("ad_inter", "onClose: ");
        mAdLoaded = false;
        // adLoad only loads in mode 2, so in other modes closing the ad does not start a new load.
        adLoad();
    }

    @Override
    public void onCreate(Activity act) {

    }

    @Override
    public void onStart(Activity act) {
        SP.onStart(act);
    }

    @Override
    public void onResume(Activity act) {
        SP.onResume(act);
    }

    @Override
    public void onPause(Activity act) {
        SP.onPause(act);
    }

    @Override
    public void onStop(Activity act) {
        SP.onStop(act);
    }

    @Override
    public void onDestroy(Activity act) {
        SP.onDestroy(act);
    }
}
