// Stand-in for the ad types of Xiaomi's Mimo ad SDK (the SDK is not rebuilt; see README).
package com.xiaomi.ad.common.pojo;

public enum AdType {
    AD_SPLASH,
    AD_BANNER,
    AD_INTERSTITIAL,
    AD_REWARDED_VIDEO
}
