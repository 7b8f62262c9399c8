// Stand-in for the UU ad SDK's interstitial listener (the SDK is not rebuilt; see README).
package com.uzner.wueih.wujf.std;

public interface ISpotListener extends IFloatBannerListener {
}
