// Stand-in for the UU ad SDK's web view ad listener (the SDK is not rebuilt; see README).
package com.uzner.wueih.wujf.std;

public interface IWebviewListener extends IAdListener {
}
