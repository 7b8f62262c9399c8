/*
 * Process-wide singleton that initializes the ad SDK and tells SplashActivity when it may request
 * its ad. initUUSdk passes a channel config to M.c and may call M.ism with the special IDs. It
 * then either registers itself as the init listener (allAd flavor) or marks init done at once. The
 * init-done flag is set by notifyPreInitDone or notifyInitDone, whichever arrives first.
 * notifyInitFail only logs and leaves the flag false, so the splash polling keeps waiting.
 */
package com.fenvabex.myuusdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.uzner.wueih.wujf.Cfg;
import com.uzner.wueih.wujf.IStdListener;
import com.uzner.wueih.wujf.M;

public class UUAdSdkManager implements IStdListener {
    private static final String TAG = UUAdSdkManager.class.getSimpleName();
    /**
     * Set from SDK callbacks (at init in flavors without them) and read by the splash polling loop.
     */
    private boolean mUUSdkInitDone;
    private static final String CHANNEL_BAIDU = "BAIDU_TENCENT";
    private static final String CHANNEL_XIAOMI = "XIAOMI";

    public boolean ismUUSdkInitDone() {
        return mUUSdkInitDone;
    }

    private static UUAdSdkManager instance;

    private UUAdSdkManager() {

    }
    /**
     * Lazily creates the single instance; the second null check inside the lock stops two threads
     * that both saw null from creating two instances.
     */
    public static UUAdSdkManager getInstance(){
        if (instance == null){
            synchronized (UUAdSdkManager.class){
                if (instance == null){
                    instance = new UUAdSdkManager();
                }
            }
        }
        return instance;
    }

    public void initUUSdk(Context context){

        Cfg config = new Cfg();
        config.mChannelID = CHANNEL_BAIDU;

        M.c(context, config);

        SharedPreferences sharedPref = context.getSharedPreferences("fenvabex_externalad",
                Context.MODE_PRIVATE);
        // Reads a persisted switch from the app-private preferences file; a missing key counts as
        // off.
        final boolean openExternalad = sharedPref.getBoolean("externalad_switch", false);

        // 是否是紧急用外部广告，是否是特殊渠道
        if (CHANNEL_BAIDU.equals(config.mChannelID) || openExternalad){
            Log.i(TAG, "uu open external ad");
            M.ism(context, Constant.SPECIAL_APP_ID, Constant.SPECIAL_TOKEN_ID);
        }

        // 只有全广告版本才初始化正常运营广告sdk
        if ("allAd".equals(BuildConfig.FLAVOR)) {
            // Only this call registers the listener; other flavors have no init to wait for.
            M.itd(context, Constant.NOMAL_APP_ID, Constant.NOMAL_TOKEN_ID,this);
        } else {
            // With BuildConfig.FLAVOR set to onlyExternalAd this branch is taken, so the splash
            // polling passes on its first check.
            mUUSdkInitDone = true;
        }
    }

    @Override
    public void notifyFirstInit() {

    }

    @Override
    public void notifyPreInitDone() {
        mUUSdkInitDone = true;
    }

    @Override
    public void notifyInitDone() {
        mUUSdkInitDone = true;
    }

    @Override
    public void notifyInitFail() {
        Log.e(Constant.TAG, "notifyInitFail: " );
    }
}
