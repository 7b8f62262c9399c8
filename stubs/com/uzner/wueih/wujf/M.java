// Stand-in for the UU ad SDK's entry point (the SDK is not rebuilt; see README): configuration and
// registration are taken as given, and the normal init completes on the main looper.
package com.uzner.wueih.wujf;

import android.content.Context;

import com.uzner.wueih.wujf.std.Module;

public class M {
    public static void c(Context context, Cfg config) {
    }

    public static void ism(Context context, String appId, String token) {
    }

    public static void itd(Context context, String appId, String token, IStdListener listener) {
        Module.post(listener::notifyInitDone);
    }
}
