/*
 * Video ad wrapper keyed by the UU_VIDEO_ID meta-data entry. adBuild stores the activity and
 * starts a load through V.l with the application context. adShow calls V.sL when V.iR reports the
 * ad ready, and otherwise starts another load. onClose reloads so the next show has an ad. Every
 * other listener callback only logs, and every lifecycle call except onCreate is passed to V.
 */
package com.fenvabex.myuusdk;

import android.app.Activity;
import android.util.Log;

import com.uzner.wueih.wujf.std.IVideoListener;
import com.uzner.wueih.wujf.std.V;

import wj.utils.AppInfoUtils;

public class UUVideo implements IAd, IVideoListener, ILifeCycle {
    private static final String UU_VIDEO_ID = "UU_VIDEO_ID";
    private String mPositionId;
    /**
     * Set by adBuild; setExitNotifyTxt, adLoad and isLoaded dereference it, so adBuild must run
     * first.
     */
    private Activity mActivity;

    @Override
    public void adBuild(Activity act, int adShowMode) {
        mActivity = act;
        mPositionId = AppInfoUtils.INST.getMetaDataString(mActivity.getApplicationContext(), UU_VIDEO_ID);
        // A missing entry or the literal "****" stops here with no load started. mPositionId keeps
        // that value, and later adShow calls still use it.
        if (mPositionId == null || "****".equals(mPositionId)) {
            Log.e("ad_video", "adBuild: failed position id is null.");
            return;
        }
        adLoad();
    }

    public void setExitNotifyTxt(String exitNotifyTxt) {
        V.sIT(mActivity.getApplicationContext(), exitNotifyTxt);
    }

    @Override
    public void adLoad() {
        Log.d("ad_video", "start loadad.");
        V.l(mActivity.getApplicationContext(), mPositionId, this);
    }

    public boolean isLoaded() {
        return V.iR(mActivity.getApplicationContext(), mPositionId);
    }

    @Override
    public void adShow() {
        if (isLoaded()) {
            V.sL(mActivity, mPositionId);
        }else {
            // Nothing plays on this call; adShow must be called again once loading completes.
            adLoad();
        }
    }

    @Override
    public void adHide() {
        Log.d("ad_video", "adHide.");
    }

    @Override
    public void adDestory() {
        Log.d("ad_video", "adDestory.");
    }


    @Override
    public void onPlayStart() {
        Log.d("ad_video", "onPlayStart.");
    }

    @Override
    public void onPlayFail(int i) {
        Log.e("ad_video", "onPlayFail." + i);
    }

    @Override
    public void onPlayCompleted() {
        Log.d("ad_video", "onPlayCompleted.");
    }

    @Override
    public void onPlayInterrupted() {
        Log.d("ad_video", "onPlayInterrupted.");
    }

    @Override
    public void onClick() {
        Log.d("ad_video", "onClick.");
    }

    @Override
    public void onClose() {
        Log.d("ad_video", "onClose.");
        // Starts the next load as soon as an ad closes, so a later adShow can play at once if that
        // load has finished.
        adLoad();
    }

    @Override
    public void onReady(boolean preloaded) {
        Log.d("ad_video", "onReady." + preloaded);
    }

    @Override
    public void onCreate(Activity act) {
    }

    @Override
    public void onStart(Activity act) {
        V.onStart(act);
    }

    @Override
    public void onResume(Activity act) {
        V.onResume(act);
    }

    @Override
    public void onPause(Activity act) {
        V.onPause(act);
    }

    @Override
    public void onStop(Activity act) {
        V.onStop(act);
    }

    @Override
    public void onDestroy(Activity act) {
        V.onDestroy(act);
    }
}
