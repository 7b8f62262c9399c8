package com.fenvabex.fm.ads.enums;

/**
 * Whose ad it is.
 */
public enum PlatformEnum {
    /**
     * The Mimo banner and interstitial both report this platform.
     */
    XIAOMI
}
