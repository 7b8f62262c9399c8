/*
 * Shows a single native feed ad inside a container inflated into the host ViewGroup, with a close
 * button above it. onCreate must run first: it builds the hidden container and the NewsFeedAd
 * whose callbacks set the isLoading and isLoad flags, and until then every other method returns
 * early because feedAd is null. onCreate does not load an ad itself; the first isShow call with
 * nothing loaded starts loadAd, and a later isShow attaches the loaded view. Closing by the button
 * or by the ad itself hides the container and loads again, while a failed load is handed to
 * MEDAdsRetry, whose callback calls loadAd.
 */
package com.utils.xiaomi;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageButton;

import com.fenvabex.utils.LogUtils;
import com.miui.zeus.mimo.sdk.ad.NewsFeedAd;
import com.miui.zeus.mimo.sdk.ad.VideoController;
import com.miui.zeus.mimo.sdk.listener.MimoAdListener;

public class MiFeedAd {
    private Activity activity;
    private ViewGroup mViewGroup;
    private NewsFeedAd feedAd;
    private FrameLayout feedContainer;
    private AppCompatImageButton button;
    private OnEventListener listener;
    /**
     * isLoading blocks overlapping load requests; isLoad records whether the last load succeeded
     * (it is cleared when the next load starts) and is what isShow checks.
     */
    private boolean isLoading,isLoad;
    private final MEDAdsRetry medAdsRetry;

    public void setListener(OnEventListener listener) {
        this.listener = listener;
    }

    public MiFeedAd(Activity activity, ViewGroup viewGroup) {
        this.activity = activity;
        this.mViewGroup = viewGroup;
        medAdsRetry = new MEDAdsRetry();
    }

    /**
     * Does nothing when the feed id is empty or equals the literal "****", which leaves feedAd
     * null and turns loadAd, isShow, onStart, onStop and onDestroy into no-ops.
     */
    public void onCreate() {
        if (TextUtils.isEmpty(XiaomiIds.MI_FEED_ADS_ID) || XiaomiIds.MI_FEED_ADS_ID.equals("****")) {
            return;
        }
        LogUtils.D("feed ads id is :" + XiaomiIds.MI_FEED_ADS_ID);
        feedContainer = (FrameLayout) LayoutInflater.from(activity).inflate(R.layout.layout_feed, null, false);
        button = feedContainer.findViewById(R.id.bt_close);
        // Moving the close button to the last child index keeps it drawn above the ad views, which
        // isShow inserts at index 0.
        button.bringToFront();
        // The container gets a fixed width of 1080 pixels and is centred; it starts INVISIBLE, so
        // it keeps its place in the layout before any ad is attached.
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(1080, FrameLayout.LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.CENTER;
        feedContainer.setLayoutParams(lp);
        feedContainer.setVisibility(View.INVISIBLE);
        mViewGroup.addView(feedContainer);
        // The close button hides the container with GONE and tells the listener, then drops any
        // pending retry before loading again straight away.
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                feedContainer.setVisibility(View.GONE);
                if (listener != null) {
                    listener.onClose();
                }
                medAdsRetry.cancel();
                loadAd();
            }
        });

        feedAd = new NewsFeedAd(new MimoAdListener() {
            @Override
            public void onAdLoaded(int i) {
                isLoading = false;
                isLoad = true;
                LogUtils.D("feed ads is load");
                Log.d("MiFeedAd","feed ads is load");

            }

            @Override
            public void onAdFailed(String s) {
                isLoading = false;
                isLoad = false;
                // A failed load hands retryTimeCallback to MEDAdsRetry; when that callback fires,
                // loadAd runs again.
                medAdsRetry.retry(retryTimeCallback);
                LogUtils.D("feed ads is load fail " + s);
                Log.d("MiFeedAd","feed ads is load fail " + s);
            }

            @Override
            public void onAdClick() {
                // 广告点击
                if (listener != null) {
                    listener.onClick();
                }
            }

            @Override
            public void onAdDismissed() {
                feedContainer.setVisibility(View.GONE);
                if (listener != null) {
                    listener.onClose();
                }
                medAdsRetry.cancel();
                loadAd();
            }

            @Override
            public void onStimulateSuccess() {
            }

            @Override
            public void onAdPresent() {
            }
        });
    }

    private MEDAdsRetry.IRetryTimeCallback retryTimeCallback = new MEDAdsRetry.IRetryTimeCallback() {
        @Override
        public void call() {
            loadAd();
        }
    };

    /**
     * Clears isLoad and sets isLoading before asking the SDK, so isShow keeps returning false
     * until onAdLoaded or onAdFailed resolves this request. recycle is called on the previous ad
     * before each load, and any exception is only printed.
     */
    public void loadAd() {
        if (feedAd == null) {
            return;
        }
        if (isLoading) {
            LogUtils.D("ads isLoading");
            return;
        }
        isLoading = true;
        isLoad = false;
        try {
            feedAd.recycle();
            feedAd.load(XiaomiIds.MI_FEED_ADS_ID);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Returns true only after attaching a loaded ad and making the container and close button
     * visible. Every other path returns false and starts a fresh load after cancelling a pending
     * retry, so a caller can poll it until it succeeds.
     */
    public boolean isShow() {
        if (feedAd == null) {
            return false;
        }
        if(isLoad){
            try {
                View view = feedAd.updateAdView(null, 0);
                // The earlier ad view gives way to this one at index 0, and isLoad is not cleared
                // here.
                while (feedContainer.getChildCount() > 1) {
                    feedContainer.removeViewAt(0);
                }
                // With children [old ad, close button], the loop removes the old ad, and inserting
                // at 0 gives [new ad, close button].
                feedContainer.addView(view,0);
                VideoController videoController = feedAd.getVideoController();
                if (videoController != null) {
                    videoController.start();
                }
                if (listener != null) {
                    listener.onShow();
                }
                button.setVisibility(View.VISIBLE);
                feedContainer.setVisibility(View.VISIBLE);
                return true;
            }catch (Exception e){
                e.printStackTrace();
                LogUtils.E("show error"+e.getMessage());
                medAdsRetry.cancel();
                loadAd();
            }
        }else{
            LogUtils.D("ads isLoad is false");
            medAdsRetry.cancel();
            loadAd();
        }
        return false;
    }

    public boolean isLoad() {
        return isLoad;
    }

    public void onStop() {
        if (feedAd == null) {
            return;
        }
        VideoController videoController = feedAd.getVideoController();
        if (videoController != null) {
            videoController.pause();
        }
    }

    public void onStart() {
        if (feedAd == null) {
            return;
        }
        VideoController videoController = feedAd.getVideoController();
        if (videoController != null) {
            videoController.start();
        }
    }

    public void onDestroy() {
        if (feedAd == null) {
            return;
        }
        try {
            feedAd.recycle();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Converts pixels to dp by dividing by the display density and rounding half up: 100 px at
     * density 3.0 gives 33.33 + 0.5, which truncates to 33.
     */
    public static int px2dip(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }
}
