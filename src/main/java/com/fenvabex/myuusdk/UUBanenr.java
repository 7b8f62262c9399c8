/*
 * Base class for banner ads: it builds a banner into a root view supplied by the caller, while
 * subclasses supply the meta-data key and the SDK calls. setmRootView must be called before
 * adBuild. adBuild reads the position ID from manifest meta-data and creates the banner. It then
 * does one hidden show with the default layout so that the subclass can measure the banner. Every
 * later adShow is visible. setmParams changes mParams only when the root is a RelativeLayout;
 * otherwise mParams keeps its previous value.
 */
package com.fenvabex.myuusdk;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import wj.utils.AppInfoUtils;

public abstract class UUBanenr implements IAd, ILifeCycle {
    protected static final String BANNER_DEFAULT_WH = "{0,0}";
    private static final String DEFAULT_PARAMS = ",-2,-1,0,0,0,0,0";
    private static final int AD_POS_X_CENTER = -2;
    private static final int AD_POS_Y_TOP = -1;
    private static final int AD_WIDTH_FULLSCREEN = -1;
    private static final int AD_WIDTH_AUTO = 0;
    protected Activity mActivity;
    protected int mAdShowMode = 1;
    protected String mPositionId;
    protected ViewGroup.LayoutParams mParams;
    protected ViewGroup mRootView;
    protected int mAdVisibility;
    protected String mBannerWh;
    /**
     * True only between getBannerSizeOnInit and the adShow it triggers; it makes that first show
     * invisible.
     */
    private boolean mGetBannerSize;

    @Override
    public void adBuild(Activity act, int adShowMode) {
        mActivity = act;
        mAdShowMode = adShowMode;
        mPositionId = AppInfoUtils.INST.getMetaDataString(mActivity.getApplicationContext(), getAdKey());
        // A missing entry or the literal "****" stops the build before any SDK call.
        if (mPositionId == null || "****".equals(mPositionId)) {
            Log.e("ad_banner", "adBuild: failed position id is null.");
            return;
        }
        if (mRootView == null) {
            Log.e("ad_banner", "adBuild: failed,root view is null.");
            return;
        }
        creatBanner();
        getBannerSizeOnInit();
    }

    protected abstract String getAdKey();

    private void getBannerSizeOnInit() {
        mGetBannerSize = true;
        // The first show is invisible and uses DEFAULT_PARAMS: centered at the top, with
        // wrap-content width and height.
        setmParams(DEFAULT_PARAMS).adShow();
    }

    protected abstract void creatBanner();

    @Override
    public void adShow() {
        if (mGetBannerSize) {
            setmAdVisibility(View.INVISIBLE);
            mGetBannerSize = false;
        } else {
            setmAdVisibility(View.VISIBLE);
        }
        showBanner();
    }

    protected abstract void showBanner();

    @Override
    public void adHide() {
        setmAdVisibility(View.INVISIBLE);
        hideBanner();
    }

    protected abstract void hideBanner();

    @Override
    public void adDestory() {
        setmAdVisibility(View.INVISIBLE);
        destoryBanner();
    }

    protected abstract void destoryBanner();


    public UUBanenr setmRootView(ViewGroup mRootView) {
        this.mRootView = mRootView;
        return this;
    }

    public UUBanenr setmParams(String position) {
        if (mRootView instanceof RelativeLayout) {
            mParams = getLayoutParamsByString(position);
        }
        return this;
    }

    public void setmBannerWh(String mBannerWh) {
        this.mBannerWh = mBannerWh;
    }

    public String getmBannerWh() {
        return mBannerWh != null ? mBannerWh : BANNER_DEFAULT_WH;
    }

    private void setmAdVisibility(int mAdVisibility) {
        this.mAdVisibility = mAdVisibility;
    }

    /**
     * Only fields 1 to 4 are read (X, Y, width, height); field 0 is skipped. Example:
     * DEFAULT_PARAMS splits to "",-2,-1,0,0,... X -2 gives CENTER_HORIZONTAL, Y -1 gives
     * ALIGN_PARENT_TOP, and width 0 and height 0 both give WRAP_CONTENT. Any other X aligns left
     * and any other Y aligns bottom. Fewer than five fields throws ArrayIndexOutOfBoundsException,
     * a non-integer field throws NumberFormatException, and null input returns null.
     */
    public static RelativeLayout.LayoutParams getLayoutParamsByString(String str) {
        RelativeLayout.LayoutParams params;
        if (str != null) {
            String[] params_arr = str.split(",");
            final int positionX = Integer.parseInt(params_arr[1]);
            final int positionY = Integer.parseInt(params_arr[2]);
            final int width = Integer.parseInt(params_arr[3]);
            final int height = Integer.parseInt(params_arr[4]);
            // Height is compared with AD_WIDTH_FULLSCREEN (-1): -1 fills the parent, and any other
            // value wraps the content.
            final int layoutHeight = height == AD_WIDTH_FULLSCREEN ? RelativeLayout.LayoutParams.MATCH_PARENT : RelativeLayout.LayoutParams.WRAP_CONTENT;
            final int rule_v = positionY == AD_POS_Y_TOP ? RelativeLayout.ALIGN_PARENT_TOP : RelativeLayout.ALIGN_PARENT_BOTTOM;
            final int rule_h = positionX == AD_POS_X_CENTER ? RelativeLayout.CENTER_HORIZONTAL : RelativeLayout.ALIGN_PARENT_LEFT;
            final int layoutWidth = width == AD_WIDTH_AUTO ? RelativeLayout.LayoutParams.WRAP_CONTENT : RelativeLayout.LayoutParams.MATCH_PARENT;
            params = new RelativeLayout.LayoutParams(layoutWidth, layoutHeight);
            params.addRule(rule_v);
            params.addRule(rule_h);
        } else {
            params = null;
        }
        return params;
    }
}
