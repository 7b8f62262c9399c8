// Stand-in for the UU ad SDK's floating banner listener (the SDK is not rebuilt; see README).
package com.uzner.wueih.wujf.std;

public interface IFloatBannerListener extends IBannerListener {
    void onClose();
}
