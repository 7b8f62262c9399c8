/*
 * Robolectric tests of the UU ad wrappers, each run against a plain Activity whose content view is
 * a RelativeLayout that banners attach to. setUp builds a fresh activity and root for every test.
 * Each test drives an ad through adBuild, adShow, adHide or adDestory, then drains the main looper
 * so queued callbacks run. Results are checked through getters, the root's child count and log
 * lines matched exactly by tag and message. The splash tests first set UUAdSdkManager's static
 * instance to null so the start flow begins with no manager.
 */
package com.fenvabex.myuusdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import com.uzner.wueih.wujf.std.FB;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@Config(application = MyAppLication.class)
public class UUAdsTest {
    private Activity activity;
    private RelativeLayout root;

    @Before
    public void setUp() {
        // A new activity and root per test means every child count asserted later starts from
        // zero.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        root = new RelativeLayout(activity);
        activity.setContentView(root);
    }

    /**
     * Runs only the tasks already due on the main looper without moving the clock; delayed posts
     * stay queued, which is why some tests use idleFor instead.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * True only when a log line under the tag equals msg exactly, so expected messages such as
     * "onClose: " must carry their trailing space.
     */
    private static boolean logged(String tag, String msg) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            if (item.msg.equals(msg)) return true;
        }
        return false;
    }

    /**
     * Writes into the meta-data Bundle held by the shadow package manager, so code that reads
     * meta-data after this call sees the new value.
     */
    private static void setMetaData(String key, String value) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName())
                .applicationInfo.metaData.putString(key, value);
    }

    @Test
    public void appStartRegistersExternalAdsAndTheSplashOpensTheGame() {
        // A fresh start: this flavor registers no init listener, so there is nothing to wait for.
        ReflectionHelpers.setStaticField(UUAdSdkManager.class, "instance", null);
        // onCreate is called by hand after the reset so the application's start path runs again
        // with no manager; the log line shows external ads were registered.
        RuntimeEnvironment.getApplication().onCreate();
        assertTrue(logged("UUAdSdkManager", "uu open external ad"));
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        idle();
        assertTrue(logged("ad_splash", "onShowFinish."));
        // getNextStartedActivity returns the first intent the splash started, and its component
        // must name the game activity.
        assertEquals("com.fenvabex.AppActivity",
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void splashWaitsForInitThenShowsTheSplash() {
        ReflectionHelpers.setStaticField(UUAdSdkManager.class, "instance", null);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // A full second of clock passes and the splash still has not built its ad, so it is
        // waiting on init and not on a timer of that length.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(logged("ad_splash", "adBuild: uu_splash_0001"));

        // notifyInitDone releases the wait; 300 ms of clock is then enough for the build, the
        // show, the game start and the finish.
        UUAdSdkManager.getInstance().notifyInitDone();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertTrue(logged("ad_splash", "adBuild: uu_splash_0001"));
        assertTrue(logged("ad_splash", "onShowFinish."));
        assertEquals("com.fenvabex.AppActivity",
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void appBannerIsMeasuredHiddenThenShownHiddenAndDestroyed() {
        UUBannerForApp banner = new UUBannerForApp();
        // Mode 1 adds the banner view to the root at once but does not report it as shown yet.
        banner.setmRootView(root).adBuild(activity, 1);
        assertEquals(1, root.getChildCount());
        assertFalse(banner.ismAdIsShown());
        idle();
        // Once the looper runs, the measured size is reported as two integers in the form
        // {width,height}.
        assertTrue(banner.getmBannerWh().matches("\\{\\d+,\\d+\\}"));

        // ",-2,-1,0,0" is the top, centred, wrap-content case pinned in
        // positionStringGivesTheLayoutRules.
        banner.setmParams(",-2,-1,0,0").adShow();
        assertTrue(banner.ismAdIsShown());
        banner.adHide();
        assertFalse(banner.ismAdIsShown());
        banner.adDestory();
        assertEquals(0, root.getChildCount());
    }

    @Test
    public void appBannerDestroyedBeforeItIsReportedShown() {
        UUBannerForApp banner = new UUBannerForApp();
        banner.setmRootView(root).adBuild(activity, 1);
        // Destroying before the pending callbacks run must still leave the root empty once they do
        // run.
        banner.adDestory();
        idle();
        assertEquals(0, root.getChildCount());
    }

    @Test
    public void appBannerInPreloadModeIsBuiltOnLoad() {
        UUBannerForApp banner = new UUBannerForApp();
        // Mode 2 only loads: nothing joins the root until adShow is called after the load has
        // finished.
        banner.setmRootView(root).adBuild(activity, 2);
        assertEquals(0, root.getChildCount());
        idle();
        banner.setmParams(",-2,0,0,0").adShow();
        assertEquals(1, root.getChildCount());
        assertTrue(banner.ismAdIsShown());
    }

    @Test
    public void bannerNeedsAnIdAndARootView() throws Exception {
        UUBannerForApp noRoot = new UUBannerForApp();
        noRoot.adBuild(activity, 1);
        // Without a root view the banner reports a zero size.
        assertEquals("{0,0}", noRoot.getmBannerWh());

        // With the id in meta-data replaced by "****", adBuild adds nothing to the root.
        setMetaData("UU_APP_BANNER_ID", "****");
        new UUBannerForApp().setmRootView(root).adBuild(activity, 1);
        assertEquals(0, root.getChildCount());
    }

    @Test
    public void positionStringGivesTheLayoutRules() {
        // ",-2,-1,0,0" gives CENTER_HORIZONTAL and ALIGN_PARENT_TOP with wrap content both ways;
        // ",0,0,1,-1" below gives ALIGN_PARENT_LEFT and ALIGN_PARENT_BOTTOM with match parent both
        // ways.
        RelativeLayout.LayoutParams top = UUBanenr.getLayoutParamsByString(",-2,-1,0,0");
        assertEquals(RelativeLayout.TRUE, top.getRules()[RelativeLayout.CENTER_HORIZONTAL]);
        assertEquals(RelativeLayout.TRUE, top.getRules()[RelativeLayout.ALIGN_PARENT_TOP]);
        assertEquals(RelativeLayout.LayoutParams.WRAP_CONTENT, top.width);
        assertEquals(RelativeLayout.LayoutParams.WRAP_CONTENT, top.height);

        RelativeLayout.LayoutParams bottom = UUBanenr.getLayoutParamsByString(",0,0,1,-1");
        assertEquals(RelativeLayout.TRUE, bottom.getRules()[RelativeLayout.ALIGN_PARENT_LEFT]);
        assertEquals(RelativeLayout.TRUE, bottom.getRules()[RelativeLayout.ALIGN_PARENT_BOTTOM]);
        assertEquals(RelativeLayout.LayoutParams.MATCH_PARENT, bottom.width);
        assertEquals(RelativeLayout.LayoutParams.MATCH_PARENT, bottom.height);

        // A null string yields null, not default params.
        assertNull(UUBanenr.getLayoutParamsByString(null));
    }

    @Test
    public void gameBannerShowsAtOnceInModeOneAndWhenReadyInOtherModes() {
        // The counters live in an array so the anonymous subclasses can change them.
        final int[] shows = new int[2];
        UUBanenrForGame direct = new UUBanenrForGame() {
            @Override
            public void onShow() {
                shows[0]++;
            }
        };
        // Mode 1 reaches onShow once the looper runs, with no adShow call.
        direct.setmRootView(root).adBuild(activity, 1);
        idle();
        assertEquals(1, shows[0]);

        UUBanenrForGame preload = new UUBanenrForGame() {
            @Override
            public void onShow() {
                shows[1]++;
            }
        };
        // Mode 2 loads but holds onShow back until adShow is called.
        preload.setmRootView(root).adBuild(activity, 2);
        idle();
        assertEquals(0, shows[1]);
        assertTrue(FB.iR(activity, "uu_game_banner_0001"));
        preload.adShow();
        idle();
        assertEquals(1, shows[1]);
    }

    @Test
    public void interstitialPreloadsShowsAndReloadsAfterClose() {
        UUInterstitial inter = new UUInterstitial();
        // In mode 2, adBuild starts a load that completes only when the looper runs.
        inter.adBuild(activity, 2);
        assertFalse(inter.ismAdLoaded());
        idle();
        assertTrue(inter.ismAdLoaded());

        inter.adShow();
        // The loaded flag still reads true right after adShow; after idle the close has been
        // logged and the next load has finished.
        assertTrue(inter.ismAdLoaded());
        idle();
        assertTrue(logged("ad_inter", "onClose: "));
        assertTrue(inter.ismAdLoaded());
        assertTrue(inter.isLoaded());
    }

    @Test
    public void interstitialInOtherModesLoadsAndShowsInOneCall() {
        UUInterstitial inter = new UUInterstitial();
        inter.adBuild(activity, 1);
        idle();
        // Mode 1 does not preload, so after idle nothing is loaded until adShow.
        assertFalse(inter.isLoaded());
        inter.adShow();
        idle();
        assertTrue(logged("ad_inter", "onShow: "));
        // After the close nothing reloads in this mode.
        assertFalse(inter.ismAdLoaded());
    }

    @Test
    public void videoLoadsAtBuildPlaysWhenReadyAndReloadsAfterClose() {
        UUVideo video = new UUVideo();
        video.adBuild(activity, 2);
        // This adShow comes before the load finishes and plays nothing; the idle then completes
        // the load.
        video.adShow();
        idle();
        assertFalse(logged("ad_video", "onPlayStart."));
        assertTrue(video.isLoaded());

        video.adShow();
        // Showing uses up the loaded video, so isLoaded reads false until the close has led to the
        // next load.
        assertFalse(video.isLoaded());
        idle();
        assertTrue(logged("ad_video", "onPlayCompleted."));
        assertTrue(logged("ad_video", "onClose."));
        assertTrue(video.isLoaded());
    }

    @Test
    public void webViewAdIsShownThroughTheSdk() {
        UUWebViewAd ad = new UUWebViewAd();
        ad.adBuild(activity, 2);
        // adShow straight after adBuild still produces a load success and a show once the looper
        // runs.
        ad.adShow();
        idle();
        assertTrue(logged("ad_webview", "onLoadSucc."));
        assertTrue(logged("ad_webview", "onShow."));
    }
}
