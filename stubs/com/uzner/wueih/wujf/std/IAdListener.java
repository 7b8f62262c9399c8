// Stand-in for what the UU ad SDK's ad listeners share (the SDK is not rebuilt; see README).
package com.uzner.wueih.wujf.std;

public interface IAdListener {
    void onLoadSucc();

    void onLoadFail(int code);

    void onShow();

    void onShowFail(int code);
}
