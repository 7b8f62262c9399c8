package com.fenvabex.fm.ads.mg;

/**
 * The ad framework's manager, created once at the app's start.
 */
public class AdManager {
    private static AdManager sInstance;

    public static void init() {
        sInstance = new AdManager();
    }

    public static AdManager getInstance() {
        return sInstance;
    }
}
