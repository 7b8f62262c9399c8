/*
 * Application for this build: in the main process it initializes the ad manager, clears the
 * reward-game flag, starts MimoSdk with callbacks that only log, then initializes HyDJ through
 * XiaomiGameInit; on termination it forwards to XiaomiGameInit.
 */
package com.utils.xiaomi;

import com.fenvabex.fm.ads.mg.AdManager;
import com.fenvabex.utils.LogUtils;
import com.fenvabex.xmgame.XiaomiGameInit;
import com.miui.zeus.mimo.sdk.MimoSdk;
import com.miui.zeus.mimo.sdk.api.IMimoSdkListener;

import wj.utils.BaseApplication;

public class MiApplication extends BaseApplication {
    private static final String APP_KEY = "fake_app_key";
    private static final String APP_TOKEN = "fake_app_token";
    /**
     * Process-wide flag read and written only through the static accessors, reset to false on each
     * main-process create.
     */
    private static boolean isAdRewardGame = false;

    public static boolean isAdRewardGame() {
        return isAdRewardGame;
    }

    public static void setIsAdRewardGame(boolean isAdRewardGame) {
        MiApplication.isAdRewardGame = isAdRewardGame;
    }

    @Override
    public void onCreateOnlyInMainProcess() {
        super.onCreateOnlyInMainProcess();
        AdManager.init();
        setIsAdRewardGame(false);
        LogUtils.D("App_ID=" + XiaomiIds.MI_APP_ID);
        MimoSdk.init(this, XiaomiIds.MI_APP_ID, APP_KEY, APP_TOKEN, new IMimoSdkListener() {
            @Override
            public void onSdkInitSuccess() {
                LogUtils.E("MimoSdk onSdkInitSuccess");
            }

            @Override
            public void onSdkInitFailed() {
                LogUtils.E("MimoSdk onSdkInitFailed");
            }
        });
        XiaomiGameInit.init(this, XiaomiIds.MI_APP_ID, XiaomiIds.MI_APP_KEY);
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        // Passes this Application, which satisfies the cast in XiaomiGameInit.onTerminate.
        XiaomiGameInit.onTerminate(this);
    }
}
