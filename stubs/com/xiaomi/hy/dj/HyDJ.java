// Stand-in for Xiaomi's HyDJ payment SDK (billing is not rebuilt; see README): init completes, and
// every payment answers unpaid through the error callback, on the main looper.
package com.xiaomi.hy.dj;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.xiaomi.hy.dj.purchase.Purchase;

public class HyDJ {
    public static final int ERROR_UNPAID = -1;
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());
    private static final HyDJ INSTANCE = new HyDJ();

    public static void init(Context context, String appId, String appKey, InitCallback callback) {
        HANDLER.post(callback::onInitCompleted);
    }

    public static HyDJ getInstance() {
        return INSTANCE;
    }

    public void onTerminate(Application application) {
    }

    public void onMainActivityCreate(Activity activity) {
    }

    public void wxPay(Activity activity, Purchase purchase, PayResultCallback callback) {
        unpaid(callback);
    }

    public void aliPay(Activity activity, Purchase purchase, PayResultCallback callback) {
        unpaid(callback);
    }

    public void qqPay(Activity activity, Purchase purchase, PayResultCallback callback) {
        unpaid(callback);
    }

    private static void unpaid(PayResultCallback callback) {
        HANDLER.post(() -> callback.onError(ERROR_UNPAID, "unpaid"));
    }
}
