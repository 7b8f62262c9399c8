// Stand-in for the UU ad SDK's init listener (the SDK is not rebuilt; see README).
package com.uzner.wueih.wujf;

public interface IStdListener {
    void notifyFirstInit();

    void notifyPreInitDone();

    void notifyInitDone();

    void notifyInitFail();
}
