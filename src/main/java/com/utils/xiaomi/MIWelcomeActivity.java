/*
 * Splash activity. onCreate applies the orientation named by the app's BuildConfig and inflates
 * the splash container. After a 500 ms delay it asks the Mimo SDK for a splash ad in that
 * container. The ad listener, the id check and the error handlers all lead to nextAct, which
 * starts the game activity and finishes this one. onDestroy recycles the ad worker, and the back
 * key is swallowed while the container is visible.
 */
package com.utils.xiaomi;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.miui.zeus.mimo.sdk.MimoSdk;
import com.miui.zeus.mimo.sdk.ad.AdWorkerFactory;
import com.miui.zeus.mimo.sdk.ad.IAdWorker;
import com.miui.zeus.mimo.sdk.listener.MimoAdListener;
import com.xiaomi.ad.common.pojo.AdType;

import java.lang.reflect.Field;

import wj.utils.AppInfoUtils;
import wj.utils.WJLog;

/**
 * Splash screen that shows a Mimo splash ad and then opens com.fenvabex.AppActivity. Every path ends
 * in nextAct: SDK not ready, missing id, load failure, dismissal or an exception.
 */
public class MIWelcomeActivity extends Activity {
    private static final String TAG = "Mi--AD " + MIWelcomeActivity.class.getSimpleName();
    private IAdWorker mWorker;
    private FrameLayout mContainer;
    private final static String MI_SPLASH_KEY = "MI_SPLASH_ID";
    private static final String SPLASH_SCREEN_ORIENTATION = "SCREEN_ORIENTATION";
    private static final String LANDSCAPE = "landscape";
    private static final String PORTRAIT = "portrait";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 设置方向
        setScreenOrientation(getScreenOrientationParam());
        setContentView(R.layout.activity_welecom);
        mContainer = findViewById(R.id.fm_splash_container);
        // The Handler is created on the main thread inside onCreate, so showSplashAD runs on that
        // thread 500 ms later.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                showSplashAD();
            }
        }, 500);
    }

    public void showSplashAD() {
        if (!MimoSdk.isSdkReady()) {
            Log.e(TAG, "showSplashAD: MimoSdk is not ready");
            // Without a ready SDK no worker is created, so onDestroy has nothing to recycle.
            nextAct();
        } else {
            String splashID = AppInfoUtils.INST.getMetaDataString(getApplicationContext(), MI_SPLASH_KEY);
            try {
                // The worker is created before the id is checked, so it exists, and is later
                // recycled, even when no ad is loaded.
                mWorker = AdWorkerFactory.getAdWorker(MIWelcomeActivity.this, mContainer, new MimoAdListener() {
                    @Override
                    public void onAdPresent() {
                        //开屏展示
                        Log.i(TAG, "onAdPresent: ");
                    }

                    @Override
                    public void onAdClick() {
                        //点击回调
                        Log.i(TAG, "onAdClick: ");
                    }

                    @Override
                    public void onAdDismissed() {
                        Log.i(TAG, "onAdDismissed: ");
                        //结束或点击跳过
                        nextAct();
                    }

                    @Override
                    public void onAdFailed(String s) {
                        Log.i(TAG, "onAdFailed: " + s);
                        // 加载失败
                        nextAct();
                    }

                    @Override
                    public void onAdLoaded(int i) {
                        //开屏加载完成
                        Log.i(TAG, "onAdLoaded: ");
                    }

                    @Override
                    public void onStimulateSuccess() {
                    }
                }, AdType.AD_SPLASH);

                // 广告位ID有效时加载并展示开屏，否则直接进入游戏
                if (TextUtils.isEmpty(splashID) || "****".equals(splashID)) {
                    nextAct();
                } else {
                    mWorker.loadAndShow(splashID);
                }
            } catch (Exception e) {
                e.printStackTrace();
                nextAct();
            }
        }
    }

    private void setScreenOrientation(String screenOrientationParam) {
        Log.d(TAG, "setScreenOrientation: " + screenOrientationParam);
        // An empty or unrecognized value leaves the orientation unchanged. A change is requested
        // only when the current configuration differs from the wanted one.
        if (!TextUtils.isEmpty(screenOrientationParam)) {
            if (screenOrientationParam.equals(LANDSCAPE)) {
                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                    // 强制横屏
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                }
            } else if (screenOrientationParam.equals(PORTRAIT)) {
                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                }
            }
        }
    }

    private String getScreenOrientationParam() {
        try {
            // BuildConfig is looked up in the package left after dropping the last three
            // characters of the package name; for example, "com.game.mi" gives
            // "com.game.BuildConfig".
            String strBuildCofig = getPackageName().substring(0,getPackageName().length() - 3) + ".BuildConfig";
            Class<?> buildCClass = Class.forName(strBuildCofig);
            Field orientationF = buildCClass.getField("APP_SCREEN_ORIENTATION");
            orientationF.setAccessible(true);
            // The field is static, so get is called with a null instance.
            String orientation = (String) orientationF.get(null);
            WJLog.LOGD("APP_SCREEN_ORIENTATION: "+ orientation);
            return orientation;
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        // Any caught reflection failure yields "", which setScreenOrientation treats as no
        // preference.
        return "";
    }

    private void nextAct() {
        try {
            // The isFinishing check makes repeated calls harmless: once the first call has
            // finished the activity, later calls from the listener do nothing.
            if (!isFinishing()) {
                Class<?> appActivity = Class.forName("com.fenvabex.AppActivity");
                Intent intent = new Intent(this, appActivity);
                startActivity(intent);
                finish();
            }
        } catch (ClassNotFoundException e) {
            // If the game class cannot be found, the splash activity stays open.
            e.printStackTrace();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            if (mWorker != null) {
                // Recycling is wrapped in try, so an SDK exception during teardown is only
                // printed.
                mWorker.recycle();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Back presses are consumed while the splash container is visible, so back cannot leave
        // the splash screen in that state.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && mContainer.getVisibility() == View.VISIBLE) {
            return true;
        }

        return super.dispatchKeyEvent(event);
    }
}
