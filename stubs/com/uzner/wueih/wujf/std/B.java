// Stand-in for the UU ad SDK's banner (the SDK is not rebuilt; see README): a load succeeds, and
// the banner is a plain View that reports itself shown.
package com.uzner.wueih.wujf.std;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

public class B extends Module {
    private static final Map<String, IBannerListener> LOADED = new HashMap<>();

    public static View b(Activity activity, String positionId, Size size, IBannerListener listener) {
        LOADED.remove(positionId);
        post(listener::onShow);
        return new View(activity);
    }

    public static void l(Context context, String positionId, IBannerListener listener) {
        load(LOADED, positionId, listener);
    }

    public static boolean iR(Context context, String positionId) {
        return LOADED.containsKey(positionId);
    }
}
