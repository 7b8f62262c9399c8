// Stand-in for the UU ad SDK's rewarded video listener (the SDK is not rebuilt; see README).
package com.uzner.wueih.wujf.std;

public interface IVideoListener {
    void onPlayStart();

    void onPlayFail(int code);

    void onPlayCompleted();

    void onPlayInterrupted();

    void onClick();

    void onClose();

    void onReady(boolean preloaded);
}
