package com.fenvabex.fm.ads.mg;

import com.fenvabex.fm.ads.common.BaseExecutor;

/**
 * The ad framework's manager, created once at the app's start: it keeps the parameters in force
 * and the executor through which the game reaches its ads.
 */
public class AdManager {
    private static AdManager sInstance;
    private AdParamInfo adParamInfo;
    private BaseExecutor executor;

    public static void init() {
        // Calling init() again replaces the instance, dropping its parameters and executor.
        sInstance = new AdManager();
    }

    public static AdManager getInstance() {
        // Null until init() has run.
        return sInstance;
    }

    public AdParamInfo getAdParamInfo() {
        return adParamInfo;
    }

    public void setAdParamInfo(AdParamInfo adParamInfo) {
        this.adParamInfo = adParamInfo;
    }

    public AdParamInfo.ChannelManageInfo getChannelManageInfo() {
        // Needs setAdParamInfo() to have run first.
        return adParamInfo.getChannelManageInfo();
    }

    public BaseExecutor getExecutor() {
        return executor;
    }

    public void setExecutor(BaseExecutor executor) {
        this.executor = executor;
    }
}
