/*
 * Wraps the WV web-view ad behind the IAd and ILifeCycle interfaces. adBuild stores the activity
 * and reads the position id from manifest meta-data. adShow passes both to WV.sG with this object
 * as listener, and the on* callbacks only log the results. Activity lifecycle callbacks are
 * forwarded to WV. adBuild must run before adShow, because adShow reads both fields.
 */
package com.fenvabex.myuusdk;

import android.app.Activity;
import android.util.Log;

import com.uzner.wueih.wujf.std.IWebviewListener;
import com.uzner.wueih.wujf.std.WV;

import wj.utils.AppInfoUtils;

public class UUWebViewAd implements IAd, IWebviewListener, ILifeCycle {

    private Activity mActivity;
    private String mPositionId;
    private static final String UU_WEBVIEWAD_ID = "UU_WEBVIEWAD_ID";

    @Override
    public void adBuild(Activity activity, int showMode) {
        mActivity = activity;
        // A missing id, or one equal to the literal below, is only logged; the value is kept and
        // adShow still passes it on.
        mPositionId = AppInfoUtils.INST.getMetaDataString(mActivity.getApplicationContext(), UU_WEBVIEWAD_ID);
        if (mPositionId == null || "****".equals(mPositionId)) {
            Log.e("ad_webview", "adBuild: failed position id is null.");
        }
    }

    @Override
    public void adLoad() {

    }

    @Override
    public void adShow() {
        // Registers this instance as the IWebviewListener, so load and show results arrive in the
        // callbacks below.
        WV.sG(mActivity, mPositionId, 1, 13, this);
    }

    @Override
    public void adHide() {
        Log.d("ad_webview", "adHide.");
    }

    @Override
    public void adDestory() {
        Log.d("ad_webview", "adDestory.");
    }

    @Override
    public void onLoadSucc() {
        Log.d("ad_webview", "onLoadSucc.");
    }

    @Override
    public void onLoadFail(int errorCode) {
        Log.d("ad_webview", "onLoadFail." + errorCode);
    }

    @Override
    public void onShow() {
        Log.d("ad_webview", "onShow.");
    }

    @Override
    public void onShowFail(int errorCode) {
        Log.d("ad_webview", "onShowFail." + errorCode);
    }

    @Override
    public void onCreate(Activity activity) {

    }

    @Override
    public void onStart(Activity activity) {
        WV.onStart(activity);
    }

    @Override
    public void onResume(Activity activity) {
        WV.onResume(activity);
    }

    @Override
    public void onPause(Activity activity) {
        WV.onPause(activity);
    }

    @Override
    public void onStop(Activity activity) {
        WV.onStop(activity);
    }

    @Override
    public void onDestroy(Activity activity) {
        WV.onDestroy(activity);
    }
}
