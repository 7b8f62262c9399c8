/*
 * Holds the shared log tag and the two app/token ID pairs that UUAdSdkManager passes when it
 * initializes the SDK.
 */
package com.fenvabex.myuusdk;

public class Constant {

    public static final String TAG = "UUSDK--| ";

    public static final String SPECIAL_APP_ID = "YOUR_SPECIAL_APP_ID";
    public static final String SPECIAL_TOKEN_ID = "YOUR_SPECIAL_TOKEN_ID";


    public static final String NOMAL_APP_ID = "YOUR_NOMAL_APP_ID";
    public static final String NOMAL_TOKEN_ID = "YOUR_NOMAL_TOKEN_ID";
}
