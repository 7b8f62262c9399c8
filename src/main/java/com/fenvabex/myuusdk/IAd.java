package com.fenvabex.myuusdk;

import android.app.Activity;

/**
 * An ad wrapper: built for an activity in a show mode, then loaded, shown, hidden and destroyed.
 */
public interface IAd {
    /**
     * Comes first; the other calls act on what it built.
     */
    void adBuild(Activity act, int adShowMode);

    void adLoad();

    void adShow();

    void adHide();

    void adDestory();
}
