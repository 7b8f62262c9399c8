// Stand-in for Xiaomi's Mimo ad SDK ad worker (the SDK is not rebuilt; see README).
package com.miui.zeus.mimo.sdk.ad;

public interface IAdWorker {
    void loadAndShow(String positionId);

    void load(String positionId);

    boolean isReady();

    void show();

    void recycle();
}
