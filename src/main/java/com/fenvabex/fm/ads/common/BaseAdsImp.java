/*
 * Subclasses turn each SDK callback into event(), which first updates the loaded flag and then
 * notifies the listeners in the order they were added. One main-looper Handler is shared by every
 * ad for delayed work.
 */
package com.fenvabex.fm.ads.common;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.fenvabex.fm.ads.enums.EventEnum;
import com.fenvabex.fm.utils.AdUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of an ad for one position id in an activity: it reports its events to every listener and
 * is loaded from LOAD_SUCCESS until it starts, fails or closes.
 */
public abstract class BaseAdsImp implements IBehavior {
    /**
     * Static, so all ads post to the same UI-thread queue.
     */
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());
    private final Activity mActivity;
    private final List<IEventListener> mListeners = new ArrayList<>();
    private String posId;
    private boolean rewardAd;
    private boolean adLoaded;

    public BaseAdsImp(Activity activity) {
        mActivity = activity;
    }

    public void onCreate() {
    }

    public void onDestroy() {
    }

    public void addAdEventListener(IEventListener listener) {
        mListeners.add(listener);
    }

    protected void event(EventEnum event) {
        // The flag changes before the listeners run, so a listener calling isAdLoaded() already
        // sees the new state.
        if (event == EventEnum.LOAD_SUCCESS) {
            adLoaded = true;
        } else if (event == EventEnum.START || event == EventEnum.LOAD_FAILED || event == EventEnum.CLOSE) {
            adLoaded = false;
        }
        for (IEventListener listener : mListeners) {
            listener.onEvent(this, event);
        }
    }

    public boolean isAdLoaded() {
        return adLoaded;
    }

    public String getPosId() {
        return posId;
    }

    public void setPosId(String posId) {
        this.posId = posId;
    }

    public void setRewardAd(boolean rewardAd) {
        this.rewardAd = rewardAd;
    }

    public ViewGroup getRootViewGroup() {
        // Looked up on each call, so the activity must already have a content view.
        return AdUtils.getActivityRootViewGroup(mActivity);
    }

    public Handler getHANDLER() {
        return HANDLER;
    }
}
