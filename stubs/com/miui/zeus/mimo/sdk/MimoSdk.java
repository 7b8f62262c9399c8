// Stand-in for Xiaomi's Mimo ad SDK entry point (the SDK is not rebuilt; see README): init
// completes on the main looper, and the SDK is ready once it has an app id.
package com.miui.zeus.mimo.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.miui.zeus.mimo.sdk.api.IMimoSdkListener;

public class MimoSdk {
    private static boolean sReady;

    public static void init(Context context, String appId, String appKey, String appToken,
                            IMimoSdkListener listener) {
        sReady = false;
        new Handler(Looper.getMainLooper()).post(() -> {
            sReady = !TextUtils.isEmpty(appId);
            if (sReady) {
                listener.onSdkInitSuccess();
            } else {
                listener.onSdkInitFailed();
            }
        });
    }

    public static boolean isSdkReady() {
        return sReady;
    }
}
