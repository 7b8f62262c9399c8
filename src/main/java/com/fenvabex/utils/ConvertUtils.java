package com.fenvabex.utils;

import wj.utils.BaseApplication;

public class ConvertUtils {
    /**
     * dp to pixels on this screen, rounded to the nearest pixel.
     */
    public static int dip2px(int dp) {
        float density = BaseApplication.getInstance().getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds for dp >= 0: 50 dp at density 2.75 is 137.5, giving
        // 138.
        return (int) (dp * density + 0.5f);
    }
}
