// Stand-in for the UU ad SDK's interstitial (the SDK is not rebuilt; see README): a load
// succeeds, and a show runs through shown and closed.
package com.uzner.wueih.wujf.std;

import android.app.Activity;
import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class SP extends Module {
    private static final Map<String, ISpotListener> LOADED = new HashMap<>();

    public static void l(Activity activity, String positionId, ISpotListener listener) {
        load(LOADED, positionId, listener);
    }

    public static boolean iR(Context context, String positionId) {
        return LOADED.containsKey(positionId);
    }

    public static void sL(Activity activity, String positionId) {
        ISpotListener listener = LOADED.remove(positionId);
        if (listener != null) {
            post(() -> {
                listener.onShow();
                listener.onClose();
            });
        }
    }

    public static void s(Activity activity, String positionId, ISpotListener listener) {
        post(() -> {
            listener.onLoadSucc();
            listener.onShow();
            listener.onClose();
        });
    }
}
