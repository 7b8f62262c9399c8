// Stand-in for the UU ad SDK's splash listener (the SDK is not rebuilt; see README).
package com.uzner.wueih.wujf.std;

public interface ISpreadListener extends ISpotListener {
    void onShowFinish();
}
