// Stand-in for the UU ad SDK's rewarded video (the SDK is not rebuilt; see README): a load
// succeeds, and a show runs through started, completed and closed.
package com.uzner.wueih.wujf.std;

import android.app.Activity;
import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class V extends Module {
    private static final Map<String, IVideoListener> LOADED = new HashMap<>();

    public static void sIT(Context context, String exitNotifyText) {
    }

    public static void l(Context context, String positionId, IVideoListener listener) {
        post(() -> {
            LOADED.put(positionId, listener);
            listener.onReady(false);
        });
    }

    public static boolean iR(Context context, String positionId) {
        return LOADED.containsKey(positionId);
    }

    public static void sL(Activity activity, String positionId) {
        IVideoListener listener = LOADED.remove(positionId);
        if (listener != null) {
            post(() -> {
                listener.onPlayStart();
                listener.onPlayCompleted();
                listener.onClose();
            });
        }
    }
}
