// Stand-in for the UU ad SDK's banner sizes (the SDK is not rebuilt; see README).
package com.uzner.wueih.wujf.std;

public enum Size {
    FIT_SCREEN
}
