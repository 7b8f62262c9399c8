/*
 * A banner at the foot of the content view: onCreate adds a bottom-aligned FrameLayout and builds
 * the Mimo worker in it. show() makes the container visible and starts one loadAndShow until the
 * ad presents or fails. Hiding only sets the container GONE, so a later show reveals the same
 * banner. Mimo callbacks update isLoading and isShown and report through event(); a dismiss also
 * tells the close listener.
 */
package com.utils.xiaomi;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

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
 * Mimo banner at the bottom of the activity's root view, reporting its life cycle through event().
 */
public class MiBannerAd extends BaseAdsImp implements MimoAdListener {
    /**
     * Stays null when the position id is missing or "****", or when creation threw; show() then
     * returns false.
     */
    private IAdWorker mWorker;
    private Activity act;
    /**
     * Null in the same cases as the worker, so isAdShown and getAdWH can only be used after a
     * successful onCreate.
     */
    private FrameLayout mContainer;
    private boolean isLoading;
    /**
     * Set on present and cleared only on dismiss; hideBanner leaves it true.
     */
    private boolean isShown;
    /**
     * At most one close listener; a later set replaces the earlier one.
     */
    private OnBannerCloseLisenter lisenter;

    public MiBannerAd(Activity activity) {
        super(activity);
        this.act = activity;
    }

    public void setOnBannerCloseLisenter(OnBannerCloseLisenter lisenter) {
        this.lisenter = lisenter;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Without an id, no container or worker is made, leaving the banner inert.
        if (getPosId() == null || getPosId().equals("****")) {
            return;
        }
        try {
            mContainer = new FrameLayout(act);
            // The content view is a FrameLayout, so the BOTTOM gravity pins a full-width,
            // wrap-height strip to the bottom edge.
            getRootViewGroup().addView(mContainer, new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
            mWorker = AdWorkerFactory.getAdWorker(act, mContainer, this, AdType.AD_BANNER);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.E("create banner error " + e.getMessage());
        }
    }

    @Override
    public void load() {
        //loadAndShow已兼容load，不用重复load
    }

    /**
     * Shows the banner, loading a new one unless one is shown or loading.
     */
    @Override
    public boolean show() {
        if (mWorker == null) {
            return false;
        }
        // Done before the guard so a show after hideBanner brings the existing banner back without
        // a reload.
        mContainer.setVisibility(View.VISIBLE);
        // Two quick calls produce a single LOAD event and a single loadAndShow, because the second
        // call sees isLoading.
        if (isShown || isLoading) {
            return true;
        }
        try {
            // Set before the request so a re-entrant show cannot start a second one; reset in the
            // catch so a later show can retry.
            isLoading = true;
            event(EventEnum.LOAD);
            mWorker.loadAndShow(getPosId());
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            isLoading = false;
            LogUtils.E("show banner error:" + e.getMessage());
        }
        return false;
    }

    public void hideBanner() {
        if (mContainer != null) {
            mContainer.setVisibility(View.GONE);
        }
    }

    public boolean isAdShown() {
        // A presented banner that was hidden reports false here.
        return isShown && mContainer.getVisibility() == View.VISIBLE;
    }

    public String getAdWH() {
        // A 1080 by 150 container gives "{1080,150}"; before layout both values are 0.
        return "{" + mContainer.getWidth() + "," + mContainer.getHeight() + "}";
    }

    @Override
    public PositionEnum position() {
        return PositionEnum.BANNER;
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
        isShown = true;
        // START in the base class clears the loaded flag, and EXPOSURE follows at once.
        event(EventEnum.START);
        event(EventEnum.EXPOSURE);
    }

    @Override
    public void onAdClick() {
        event(EventEnum.CLICK);
    }

    /**
     * The user closed the banner.
     */
    @Override
    public void onAdDismissed() {
        isShown = false;
        // The worker is recycled before CLOSE is reported and before the listener runs.
        mWorker.recycle();
        event(EventEnum.CLOSE);
        if (lisenter != null) {
            lisenter.onClose();
        }
    }

    @Override
    public void onAdFailed(String s) {
        LogUtils.E("banner failed " + s);
        // Clearing the flag lets the next show() issue a fresh loadAndShow.
        isLoading = false;
        event(EventEnum.LOAD_FAILED);
    }

    @Override
    public void onAdLoaded(int i) {
        // Loading ends here, but isShown waits for onAdPresent.
        isLoading = false;
        event(EventEnum.LOAD_SUCCESS);
    }

    @Override
    public void onStimulateSuccess() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null when onCreate skipped or failed.
        if (mWorker != null) {
            mWorker.recycle();
        }
    }

    public interface OnBannerCloseLisenter {
        void onClose();
    }
}
