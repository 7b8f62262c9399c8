// Stand-in for Xiaomi's Mimo ad SDK rewarded video listener (the SDK is not rebuilt; see README).
package com.miui.zeus.mimo.sdk.listener;

public interface MimoRewardVideoListener extends MimoAdListener {
    void onVideoStart();

    void onVideoPause();

    void onVideoComplete();
}
