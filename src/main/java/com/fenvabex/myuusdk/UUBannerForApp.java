/*
 * App banner that owns a banner view and inserts it into the base class's root view. In mode 1,
 * creatBanner creates the view with B.b. In other modes it calls B.l, and onLoadSucc creates the
 * view once B.iR returns true. showBanner adds the view, applies mParams and the base class's
 * visibility, and records the measured size; onShow records the size again later. destoryBanner
 * removes the view and drops it.
 */
package com.fenvabex.myuusdk;

import android.app.Activity;
import android.util.Log;
import android.view.View;

import com.uzner.wueih.wujf.std.B;
import com.uzner.wueih.wujf.std.IBannerListener;
import com.uzner.wueih.wujf.std.Size;

public class UUBannerForApp extends UUBanenr implements IBannerListener {
    private static final String KEY = "UU_APP_BANNER_ID";
    /**
     * Null until the view is created and again after destoryBanner; showBanner and hideBanner do
     * nothing while it is null.
     */
    private View madView;
    private boolean mAdIsShown;

    @Override
    protected String getAdKey() {
        return KEY;
    }

    @Override
    protected void creatBanner() {
        if (mAdShowMode == 1) {
            madView = B.b(mActivity, mPositionId, Size.FIT_SCREEN, this);
        } else {
            B.l(mActivity.getApplicationContext(), mPositionId, this);
        }
    }

    @Override
    public void adLoad() {
        B.l(mActivity, mPositionId, this);
    }


    @Override
    protected void showBanner() {
        Log.d("ad_banner", "showBanner: ");
        if (madView != null) {
            // Adding a view that already has this parent would throw, so the view is added only on
            // the first show.
            if (mRootView.indexOfChild(madView) == -1) {
                mRootView.addView(madView);
            }
            madView.setLayoutParams(mParams);
            madView.setVisibility(mAdVisibility);
            // Only overwrites the default "{0,0}"; the measured sizes can still be zero if the
            // view has not been laid out yet.
            if (BANNER_DEFAULT_WH.equals(getmBannerWh())) {
                setmBannerWh("{" + madView.getMeasuredWidth() + "," + madView.getMeasuredHeight() + "}");
            }
        }
    }

    @Override
    protected void hideBanner() {
        if (madView != null) {
            madView.setVisibility(mAdVisibility);
        }
    }

    @Override
    protected void destoryBanner() {
        if (madView == null) {
            return;
        }
        madView.setVisibility(mAdVisibility);
        mRootView.removeView(madView);
        madView = null;
    }

    @Override
    public void onLoadSucc() {
        if (mAdShowMode != 1) {
            if (B.iR(mActivity.getApplicationContext(), mPositionId)) {
                madView = B.b(mActivity, mPositionId, Size.FIT_SCREEN, this);
            }
        }
    }

    @Override
    public void onLoadFail(int i) {
    }

    @Override
    public void onShow() {
        // Copied locally so the posted task keeps the view even if destoryBanner clears madView
        // first. Posting defers the size read until queued layout work has run.
        final View view = madView;
        if (view == null) {
            return;
        }
        view.post(new Runnable() {
            @Override
            public void run() {
                setmBannerWh("{" + view.getMeasuredWidth() + "," + view.getMeasuredHeight() + "}");
            }
        });

    }

    @Override
    public void onShowFail(int i) {

    }

    @Override
    public void onClick() {

    }

    public boolean ismAdIsShown() {
        // Requires a created view; it reads the visibility live rather than keeping a tracked
        // value.
        mAdIsShown = madView.getVisibility() == View.VISIBLE;
        return mAdIsShown;
    }

    @Override
    public void onCreate(Activity act) {

    }

    @Override
    public void onStart(Activity act) {
        B.onStart(act);
    }

    @Override
    public void onResume(Activity act) {
        B.onResume(act);
    }

    @Override
    public void onPause(Activity act) {
        B.onPause(act);
    }

    @Override
    public void onStop(Activity act) {
        B.onStop(act);
    }

    @Override
    public void onDestroy(Activity act) {
        B.onDestroy(act);
    }
}
