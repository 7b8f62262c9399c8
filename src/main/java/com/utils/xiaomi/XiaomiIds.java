/*
 * Holds the Xiaomi ad ids and app credentials as constants. The static initializer reads each one
 * once from MetaDataUtils, under a key equal to its field name. Only the app id and the app key
 * are changed after reading.
 */
package com.utils.xiaomi;

import com.fenvabex.utils.MetaDataUtils;

public class XiaomiIds {
    public static final String MI_APP_ID;
    public static final String MI_APP_KEY;
    public static final String MI_SPLASH_ID;
    public static final String MI_SDK_INTERSTITIAL_ID;
    public static final String MI_BANNER_ID;
    public static final String MI_REWARDED_VIDEO;
    public static final String MI_SUPPLEMENT_PROMO_INTER_ID;
    public static final String MI_SUPPLEMENT_VIDEO_INTER_ID;
    public static final String MI_FEED_ADS_ID;

    static {
        String appId = MetaDataUtils.getValueCaseToString("MI_APP_ID");
        // substring(1) drops the first character, so a stored value "x123" becomes "123"; a
        // missing value stays null.
        MI_APP_ID = appId == null ? null : appId.substring(1);
        String appKey = MetaDataUtils.getValueCaseToString("MI_APP_KEY");
        MI_APP_KEY = appKey == null ? null : appKey.substring(1);
        MI_SPLASH_ID = MetaDataUtils.getValueCaseToString("MI_SPLASH_ID");
        MI_SDK_INTERSTITIAL_ID = MetaDataUtils.getValueCaseToString("MI_SDK_INTERSTITIAL_ID");
        MI_BANNER_ID = MetaDataUtils.getValueCaseToString("MI_BANNER_ID");
        MI_REWARDED_VIDEO = MetaDataUtils.getValueCaseToString("MI_REWARDED_VIDEO");
        MI_SUPPLEMENT_PROMO_INTER_ID = MetaDataUtils.getValueCaseToString("MI_SUPPLEMENT_PROMO_INTER_ID");
        MI_SUPPLEMENT_VIDEO_INTER_ID = MetaDataUtils.getValueCaseToString("MI_SUPPLEMENT_VIDEO_INTER_ID");
        // MiFeedAd.onCreate skips the feed ad when this value is empty or equals "****".
        MI_FEED_ADS_ID = MetaDataUtils.getValueCaseToString("MI_FEED_ADS_ID");
    }

}
