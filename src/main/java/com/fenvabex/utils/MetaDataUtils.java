package com.fenvabex.utils;

import wj.utils.AppInfoUtils;
import wj.utils.BaseApplication;

/**
 * Reads the application's manifest meta-data without a Context.
 */
public class MetaDataUtils {
    /**
     * The value under the key, whatever its type, as a String; null when the key is missing.
     */
    public static String getValueCaseToString(String key) {
        // Needs BaseApplication.onCreate() to have run, since it reads the application instance.
        return AppInfoUtils.INST.getMetaDataString(BaseApplication.getInstance(), key);
    }
}
