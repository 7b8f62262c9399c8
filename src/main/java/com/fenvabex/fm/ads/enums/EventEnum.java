package com.fenvabex.fm.ads.enums;

/**
 * What happens to an ad.
 */
public enum EventEnum {
    LOAD,
    /**
     * Only LOAD_SUCCESS, START, LOAD_FAILED and CLOSE change BaseAdsImp.isAdLoaded().
     */
    LOAD_SUCCESS,
    LOAD_FAILED,
    START,
    EXPOSURE,
    CLICK,
    CLOSE,
    REWARDED
}
