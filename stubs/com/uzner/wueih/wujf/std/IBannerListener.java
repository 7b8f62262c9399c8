// Stand-in for the UU ad SDK's banner listener (the SDK is not rebuilt; see README).
package com.uzner.wueih.wujf.std;

public interface IBannerListener extends IAdListener {
    void onClick();
}
