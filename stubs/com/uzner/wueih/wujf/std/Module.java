// Stand-in for what the UU ad SDK's ad modules share (the SDK is not rebuilt; see README): the
// activity lifecycle calls, which do nothing, and callbacks posted on the main looper.
package com.uzner.wueih.wujf.std;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.Map;

public class Module {
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    public static void post(Runnable callbacks) {
        HANDLER.post(callbacks);
    }

    /** A load succeeds: the position is ready with its listener, which is told. */
    static <L extends IAdListener> void load(Map<String, L> loaded, String positionId, L listener) {
        post(() -> {
            loaded.put(positionId, listener);
            listener.onLoadSucc();
        });
    }

    public static void onStart(Activity activity) {
    }

    public static void onResume(Activity activity) {
    }

    public static void onPause(Activity activity) {
    }

    public static void onStop(Activity activity) {
    }

    public static void onDestroy(Activity activity) {
    }
}
