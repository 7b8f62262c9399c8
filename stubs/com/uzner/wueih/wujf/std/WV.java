// Stand-in for the UU ad SDK's web view ad (the SDK is not rebuilt; see README): a show loads and
// reports the ad shown.
package com.uzner.wueih.wujf.std;

import android.app.Activity;

public class WV extends Module {
    public static void sG(Activity activity, String positionId, int mode, int style, IWebviewListener listener) {
        post(() -> {
            listener.onLoadSucc();
            listener.onShow();
        });
    }
}
