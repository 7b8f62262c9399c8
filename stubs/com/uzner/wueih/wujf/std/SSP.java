// Stand-in for the UU ad SDK's splash (the SDK is not rebuilt; see README): the logo and
// background are taken as given, and a show runs through loaded, shown and finished.
package com.uzner.wueih.wujf.std;

import android.app.Activity;

public class SSP extends Module {
    public static void sLG(Activity activity, int logoResId) {
    }

    public static void sBC(Activity activity, int color) {
    }

    public static void s(Activity activity, String positionId, ISpreadListener listener) {
        post(() -> {
            listener.onLoadSucc();
            listener.onShow();
            listener.onShowFinish();
        });
    }
}
