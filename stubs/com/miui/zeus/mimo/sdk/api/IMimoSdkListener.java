// Stand-in for Xiaomi's Mimo ad SDK init listener (the SDK is not rebuilt; see README).
package com.miui.zeus.mimo.sdk.api;

public interface IMimoSdkListener {
    void onSdkInitSuccess();

    void onSdkInitFailed();
}
