// Stand-in for the UU ad SDK's floating banner (the SDK is not rebuilt; see README): a load
// succeeds, and a show reports the banner shown.
package com.uzner.wueih.wujf.std;

import android.app.Activity;
import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class FB extends Module {
    private static final Map<String, IFloatBannerListener> LOADED = new HashMap<>();

    public static void s(Activity activity, String positionId, int mode, IFloatBannerListener listener) {
        post(() -> {
            listener.onLoadSucc();
            listener.onShow();
        });
    }

    public static void l(Activity activity, String positionId, IFloatBannerListener listener) {
        load(LOADED, positionId, listener);
    }

    public static boolean iR(Context context, String positionId) {
        return LOADED.containsKey(positionId);
    }

    public static void sL(Activity activity, String positionId, int mode) {
        IFloatBannerListener listener = LOADED.remove(positionId);
        if (listener != null) {
            post(listener::onShow);
        }
    }
}
