/*
 * Robolectric tests of the Xiaomi start-up: MiApplication's init of the ad and payment SDKs, the
 * ids in XiaomiIds, the payment calls and MIWelcomeActivity's splash. The static helpers match log
 * lines exactly and edit the package's meta-data; MiExecutorTest also uses logged. Splash tests
 * build the welcome activity, move the clock 500 ms so the splash can run, then check that it
 * started AppActivity and is finishing.
 */
package com.utils.xiaomi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.ViewGroup;

import com.fenvabex.fm.ads.mg.AdManager;
import com.fenvabex.xmgame.XiaomiGameInit;
import com.miui.zeus.mimo.sdk.MimoSdk;
import com.miui.zeus.mimo.sdk.api.IMimoSdkListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class XiaomiStartTest {

    /**
     * The tag is read from Robolectric's log store and the message must match in full; the method
     * is package-private so MiExecutorTest can reuse it.
     */
    static boolean logged(String tag, String msg) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            if (item.msg.equals(msg)) return true;
        }
        return false;
    }

    /**
     * Writes into the live meta-data Bundle of the shadow package info, so any read after this
     * sees the value.
     */
    static void setMetaData(String key, String value) {
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName())
                .applicationInfo.metaData.putString(key, value);
    }

    /**
     * The first activity started must be AppActivity, and the caller must already be finishing.
     */
    private static void assertOpensTheGame(Activity activity) {
        assertEquals("com.fenvabex.AppActivity",
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    private static MIWelcomeActivity launchWelcome() {
        MIWelcomeActivity welcome = Robolectric.buildActivity(MIWelcomeActivity.class).setup().get();
        // 500 ms of clock is the time given for the splash to show and be dismissed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        return welcome;
    }

    @Test
    public void appStartInitsTheAdAndPaymentSdksInTheMainProcess() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MiApplication);
        assertNotNull(AdManager.getInstance());
        assertFalse(MiApplication.isAdRewardGame());
        // The test application is MiApplication, and it logs the app id during its own onCreate.
        assertTrue(logged("LogUtils", "App_ID=2882303761518000001"));
        shadowOf(Looper.getMainLooper()).idle();
        // The ready flag and both success lines are checked after the looper is drained, where the
        // SDK callbacks land.
        assertTrue(MimoSdk.isSdkReady());
        assertTrue(logged("LogUtils", "MimoSdk onSdkInitSuccess"));
        assertTrue(logged("LogUtils", "xiaomi HyDJ init success"));
        RuntimeEnvironment.getApplication().onTerminate();
    }

    @Test
    public void adIdsComeFromMetaDataWithTheAppIdAndKeyShortened() {
        assertEquals("2882303761518000001", XiaomiIds.MI_APP_ID);
        assertEquals("5671800000001", XiaomiIds.MI_APP_KEY);
        assertEquals("mi_splash_0001", XiaomiIds.MI_SPLASH_ID);
    }

    @Test
    public void paymentInitIsSkippedForAnEmptyOrPlaceholderKey() {
        shadowOf(Looper.getMainLooper()).idle();
        // Draining and then clearing the log removes the application's own success line before the
        // two calls.
        ShadowLog.clear();
        XiaomiGameInit.init(RuntimeEnvironment.getApplication(), "2882303761518000001", "");
        XiaomiGameInit.init(RuntimeEnvironment.getApplication(), "2882303761518000001", "****");
        shadowOf(Looper.getMainLooper()).idle();
        // Neither the empty key nor "****" produces the success line.
        assertFalse(logged("LogUtils", "xiaomi HyDJ init success"));
    }

    @Test
    public void everyPaymentAnswersUnpaid() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // onInitCreate ties the payment code to an activity first; each pay call then logs a
        // failure with code -1 once the looper runs.
        XiaomiGameInit.onInitCreate(activity);
        XiaomiGameInit.biludRepeatPurchase();
        XiaomiGameInit.biludUnrepeatPurchase();
        XiaomiGameInit.bildFeePurchase();
        XiaomiGameInit.wxPayMi(activity);
        XiaomiGameInit.aliPayMi(activity);
        XiaomiGameInit.qqPayMi(activity);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(logged("LogUtils", "wxPay Failcode: -1msg: unpaid"));
        assertTrue(logged("LogUtils", "aliPay Failcode: -1msg: unpaid"));
        assertTrue(logged("LogUtils", "qqPay Failcode: -1msg: unpaid"));
    }

    @Test
    public void welcomeTurnsLandscapeShowsTheSplashAndSwallowsBack() {
        ActivityController<MIWelcomeActivity> controller = Robolectric.buildActivity(MIWelcomeActivity.class).setup();
        MIWelcomeActivity welcome = controller.get();
        // On the default portrait screen the welcome asks for landscape.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, welcome.getRequestedOrientation());
        // Back is consumed: dispatchKeyEvent returns true and the welcome stays.
        assertTrue(welcome.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        String tag = "Mi--AD MIWelcomeActivity";
        assertTrue(logged(tag, "onAdPresent: "));
        assertTrue(logged(tag, "onAdDismissed: "));
        ViewGroup container = welcome.findViewById(R.id.fm_splash_container);
        // After dismissal the splash container is left empty.
        assertEquals(0, container.getChildCount());
        assertOpensTheGame(welcome);
        controller.destroy();
    }

    @Test
    @Config(qualifiers = "land")
    public void welcomeLeavesALandscapeScreenAsItIs() {
        MIWelcomeActivity welcome = Robolectric.buildActivity(MIWelcomeActivity.class).setup().get();
        // With the land qualifier the requested orientation stays unspecified.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED, welcome.getRequestedOrientation());
    }

    @Test
    public void welcomeSkipsTheSplashWhenTheSdkIsNotReady() {
        // After MimoSdk is initialised again with these arguments, the welcome goes straight to
        // the game and logs that the SDK is not ready.
        MimoSdk.init(RuntimeEnvironment.getApplication(), null, "", "", new IMimoSdkListener() {
            @Override
            public void onSdkInitSuccess() {
            }

            @Override
            public void onSdkInitFailed() {
            }
        });
        assertOpensTheGame(launchWelcome());
        assertTrue(logged("Mi--AD MIWelcomeActivity", "showSplashAD: MimoSdk is not ready"));
    }

    @Test
    public void welcomeSkipsTheSplashWithoutAnId() {
        // With the splash id replaced, the ad never presents, yet the game still opens.
        setMetaData("MI_SPLASH_ID", "****");
        assertOpensTheGame(launchWelcome());
        assertFalse(logged("Mi--AD MIWelcomeActivity", "onAdPresent: "));
    }
}
