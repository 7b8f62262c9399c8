package com.fenvabex.fm.utils;

import android.app.Activity;
import android.view.ViewGroup;

public class AdUtils {
    /**
     * The activity's content view, a FrameLayout that ads are added to.
     */
    public static ViewGroup getActivityRootViewGroup(Activity activity) {
        // Views added here are drawn over the game's layout, the content's first child.
        return activity.findViewById(android.R.id.content);
    }
}
