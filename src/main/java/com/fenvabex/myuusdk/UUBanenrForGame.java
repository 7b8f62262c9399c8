/*
 * Game banner that routes the base class's create and show steps to FB, with this object as the
 * listener. Outside mode 1, creatBanner calls FB.l, and showBanner calls FB.sL only when FB.iR
 * returns true. Hide and destroy do nothing here, so the visibility recorded by the base class has
 * no effect. Every listener callback is empty, and every lifecycle call except onCreate is passed
 * to FB.
 */
package com.fenvabex.myuusdk;

import android.app.Activity;

import com.uzner.wueih.wujf.std.FB;
import com.uzner.wueih.wujf.std.IFloatBannerListener;

/**
 * Floating game banner; mode 1 shows directly, other modes preload and show when ready.
 */
public class UUBanenrForGame extends UUBanenr implements IFloatBannerListener {
    private static final String KEY = "UU_GAME_BANNER_ID";

    @Override
    protected String getAdKey() {
        return KEY;
    }

    @Override
    protected void creatBanner() {
        if (mAdShowMode == 1) {
            FB.s(mActivity, mPositionId, 1, this);
        } else {
            adLoad();
        }
    }

    @Override
    public void adLoad() {
        FB.l(mActivity, mPositionId, this);
    }

    @Override
    protected void showBanner() {
        // In mode 1 the banner was already requested in creatBanner, so adShow, including the
        // hidden sizing show, makes no further call.
        if (mAdShowMode != 1) {
            if (FB.iR(mActivity.getApplicationContext(), mPositionId)) {
                FB.sL(mActivity, mPositionId, 1);
            }
        }
    }

    @Override
    protected void hideBanner() {

    }

    @Override
    protected void destoryBanner() {

    }

    @Override
    public void onLoadSucc() {

    }

    @Override
    public void onLoadFail(int i) {

    }

    @Override
    public void onShow() {

    }

    @Override
    public void onShowFail(int i) {

    }

    @Override
    public void onClick() {

    }

    @Override
    public void onClose() {

    }

    @Override
    public void onCreate(Activity act) {

    }

    @Override
    public void onStart(Activity act) {
        FB.onStart(act);
    }

    @Override
    public void onResume(Activity act) {
        FB.onResume(act);
    }

    @Override
    public void onPause(Activity act) {
        FB.onPause(act);
    }

    @Override
    public void onStop(Activity act) {
        FB.onStop(act);
    }

    @Override
    public void onDestroy(Activity act) {
        FB.onDestroy(act);
    }
}
