package com.fenvabex.fm.ads.enums;

/**
 * How an ad is made: by the platform's SDK.
 */
public enum ImplementWayEnum {
    /**
     * The only way here; every ad's origin() returns it.
     */
    SDK
}
