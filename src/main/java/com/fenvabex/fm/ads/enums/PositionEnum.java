package com.fenvabex.fm.ads.enums;

/**
 * Where an ad shows in the game.
 */
public enum PositionEnum {
    /**
     * MiBannerAd reports BANNER and MiInterstitialAd INTERSTITIAL.
     */
    SPLASH,
    BANNER,
    INTERSTITIAL,
    VIDEO
}
