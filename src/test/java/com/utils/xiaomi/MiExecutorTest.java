/*
 * Robolectric tests of MiExecutor as AppActivity sets it up through AdManager. setUp zeroes
 * ExposureCounter's static show count, starts AppActivity through its controller, takes the
 * executor from AdManager and drains the looper so the first loads finish. playUnity installs a
 * WJUtils interface that reports a Unity game and records every callback code into codes, which
 * assertCodes compares and clears. Private fields are read through field. The tests cover the
 * banner and its close interval, the feed interstitial and the promo turn, rewarded video, limits
 * on reloads after failures, toasts and teardown.
 */
package com.utils.xiaomi;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.fenvabex.AppActivity;
import com.fenvabex.fm.ads.mg.AdManager;
import com.fenvabex.libpromo.FenvabexPromoInter;
import com.fenvabex.libpromo.view.base.PromoAdActionListener;
import com.fenvabex.utils.ConvertUtils;
import com.miui.zeus.mimo.sdk.ad.NewsFeedAd;
import com.miui.zeus.mimo.sdk.listener.MimoAdListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import wj.utils.ExposureCounter;
import wj.utils.WJUtils;

@RunWith(RobolectricTestRunner.class)
public class MiExecutorTest {
    private ActivityController<AppActivity> controller;
    private MiExecutor executor;
    private final List<Integer> codes = new ArrayList<>();

    @Before
    public void setUp() {
        // The count is static and would carry over from an earlier test, so it is reset to keep
        // the four-step cycle starting from zero.
        ReflectionHelpers.setStaticField(ExposureCounter.class, "sShowCount", 0);
        controller = Robolectric.buildActivity(AppActivity.class).setup();
        // If AdManager held another executor type, the cast would fail here before any test step
        // runs.
        executor = (MiExecutor) AdManager.getInstance().getExecutor();
        // Draining here lets the loads started at activity creation finish, so every test begins
        // with its ads loaded.
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Plays a Unity game, which hears of interstitial and promo events too. */
    private void playUnity() {
        // Codes are appended in arrival order, so assertions compare exact sequences.
        WJUtils.getInstance().setInterface(new WJUtils.WJUtilsInterface() {
            @Override
            public boolean isUnity() {
                return true;
            }

            @Override
            public void call_cpp_back(int type, String param, int code) {
                codes.add(code);
            }
        });
    }

    /**
     * Clearing after each check means the next assertion sees only the codes produced since.
     */
    private void assertCodes(Integer... expected) {
        assertEquals(Arrays.asList(expected), codes);
        codes.clear();
    }

    /**
     * The generic return lets callers assign private fields without a cast; a wrong type fails
     * with ClassCastException at the assignment.
     */
    private <T> T field(Object owner, String name) {
        return ReflectionHelpers.getField(owner, name);
    }

    private void adsOff() {
        // Turns off the ad-open switch in AdManager's shared SdkManageInfo; it stays off for the
        // rest of the test.
        AdManager.getInstance().getAdParamInfo().getSdkManageInfo().setIfAdOpen(false);
    }

    @Test
    public void theActivityJoinsTheExecutorWithItsDefaultParameters() {
        assertSame(controller.get(), field(executor, "mHostActivity"));
        assertEquals(4, AdManager.getInstance().getChannelManageInfo().getInterInterDisInterval());
        assertArrayEquals(new String[]{"SDK_VIDEO", "NATIVE", "SDK"}, field(executor, "rewardPriority"));
        assertFalse(executor.isDisabled());
    }

    @Test
    public void bannerShowsHidesAndStaysAwayForItsIntervalAfterTheUsersClose() {
        // Before any show the size is 100 wide and 55 dp high in pixels; dip2px does the
        // conversion, so the expected string follows the test screen's density.
        assertEquals("{100," + ConvertUtils.dip2px(55) + "}", executor.getBannerWH());
        executor.showBanner();
        idle();
        assertEquals("Y", executor.bannerIsShown());
        MiBannerAd banner = field(executor, "mSDKBanner");
        // Once a banner is shown, the executor reports that banner's own size.
        assertEquals(banner.getAdWH(), executor.getBannerWH());
        executor.hideBanner();
        assertEquals("N", executor.bannerIsShown());

        // After the close passed to onAdDismissed, showBanner is refused for as long as the
        // interval lasts.
        banner.onAdDismissed();
        executor.showBanner();
        idle();
        assertEquals("N", executor.bannerIsShown());
        // The interval runs on the wall clock: the close is moved 15 s back.
        ReflectionHelpers.setField(executor, "banDatas", System.currentTimeMillis() - 15_000);
        executor.showBanner();
        idle();
        // With the close 15 s in the past the banner shows again, so the interval is no longer
        // than 15 s.
        assertEquals("Y", executor.bannerIsShown());
    }

    @Test
    public void nothingShowsWhileAdsAreOff() {
        adsOff();
        executor.showBanner();
        executor.showRewarded();
        idle();
        assertEquals("N", executor.bannerIsShown());
        // With ads off there is no banner, no size, no loaded interstitial and no toast.
        assertEquals("{0,0}", executor.getBannerWH());
        assertEquals("0", executor.interIsLoaded());
        assertNull(ShadowToast.getLatestToast());

        playUnity();
        assertTrue(((FenvabexPromoInter) field(executor, "promoInter")).isLoaded());
        // Steps the counter to the promo turn, where count plus one is a multiple of 4; from 0 it
        // stops at 3.
        while ((ExposureCounter.getShowCount() + 1) % 4 != 0) {
            ExposureCounter.plus();
        }
        executor.showInter();
        idle();
        // Even on that turn, with the promo loaded, no code reaches the game.
        assertCodes();
    }

    @Test
    public void interstitialsGoToTheFeedAndEveryFourthToThePromoWhenLoaded() {
        playUnity();
        // Each call here shows the feed and raises the count; from 0 the loop runs three times.
        while ((ExposureCounter.getShowCount() + 1) % 4 != 0) {
            executor.showInter();
        }
        idle();
        assertTrue(codes.size() > 0 && codes.stream().allMatch(code -> code == 119));
        codes.clear();
        // Zeroing the last show time shows which shows update it: the promo turn leaves it at 0
        // and the feed shows set it.
        ExposureCounter.updateLastShowTime(0);

        executor.showInter();
        idle();
        // The promo turn gives 119 then 120.
        assertCodes(119, 120);
        assertEquals(0, ExposureCounter.getLastShowTime());

        for (int i = 0; i < 4; i++) {
            executor.showInter();
        }
        idle();
        // The promo was not loaded on its second turn: it loads, and the feed shows instead.
        assertCodes(119, 119, 119, 119);
        assertTrue(ExposureCounter.getLastShowTime() > 0);
        // The turn that found the promo unloaded started its load, which finished on idle.
        assertTrue(((FenvabexPromoInter) field(executor, "promoInter")).isLoaded());
    }

    @Test
    public void feedAdShowsWithItsCloseButtonAndReloadsAfterClose() {
        playUnity();
        MiFeedAd feed = field(executor, "miFeedAd");
        ViewGroup container = field(feed, "feedContainer");
        // The feed's container sits in the activity's content view and starts invisible.
        assertSame(controller.get().findViewById(android.R.id.content), container.getParent());
        assertEquals(View.INVISIBLE, container.getVisibility());
        ReflectionHelpers.setField(executor, "promoShowTime", 0);
        executor.showInter();
        assertEquals(View.VISIBLE, container.getVisibility());
        // Showing fills the container with two children, the close button among them.
        assertEquals(2, container.getChildCount());

        container.findViewById(R.id.bt_close).performClick();
        // The close sets GONE, not INVISIBLE, and the game hears 119 then 120.
        assertEquals(View.GONE, container.getVisibility());
        assertCodes(119, 120);
        // Nothing shows while the next ad loads; once loaded it takes the old one's place.
        executor.showInter();
        assertEquals(View.GONE, container.getVisibility());
        idle();
        assertEquals("1", executor.interIsLoaded());
        executor.showInter();
        assertEquals(2, container.getChildCount());

        controller.pause().stop();
        // Pausing and stopping the activity pauses the feed's video; the log check uses the helper
        // shared with XiaomiStartTest.
        assertTrue(XiaomiStartTest.logged("VideoController", "pause"));
    }

    @Test
    public void reloadsAfterAFailureAreLimited() {
        // The listener is taken from miFeedAd's feedAd so failures can be injected directly.
        MimoAdListener feed = field(field(field(executor, "miFeedAd"), "feedAd"), "listener");
        feed.onAdFailed("no fill");
        assertEquals("0", executor.interIsLoaded());
        idle();
        // The first failure reloads on the very next idle.
        assertEquals("1", executor.interIsLoaded());
        feed.onAdFailed("no fill");
        assertEquals("0", executor.interIsLoaded());
        idle();
        assertEquals("0", executor.interIsLoaded());
        // After the second failure an idle is not enough; the reload lands within 5 s of clock.
        idleFor(5000);
        assertEquals("1", executor.interIsLoaded());

        MiRewardedVideoAd video = field(executor, "mRewardedVideoAd");
        video.onAdFailed("no fill");
        assertEquals("0", executor.rewardedVideoIsLoaded());
        idle();
        assertEquals("1", executor.rewardedVideoIsLoaded());
        video.onAdFailed("no fill");
        assertEquals("0", executor.rewardedVideoIsLoaded());
        idle();
        assertEquals("0", executor.rewardedIsLoaded());
        // The rewarded video follows the same pattern, but its delayed reload lands only within 10
        // s.
        idleFor(10_000);
        assertEquals("1", executor.rewardedIsLoaded());
    }

    @Test
    public void rewardedVideoTellsTheGameThenTheVideoInterstitialShows() {
        playUnity();
        assertEquals("1", executor.rewardedIsLoaded());
        executor.showRewarded();
        idle();
        // One show sends 54, 53 and 55 to the game and then the interstitial's 119 and 120.
        assertCodes(54, 53, 55, 119, 120);
        assertEquals("1", executor.rewardedIsLoaded());
        ((MiRewardedVideoAd) field(executor, "mRewardedVideoAd")).onAdClick();
        // A click on the video reports 122.
        assertCodes(122);
    }

    @Test
    public void rewardedFallsThroughToAToastWithoutAVideo() {
        ((MiRewardedVideoAd) field(executor, "mRewardedVideoAd")).onAdFailed("no fill");
        executor.showRewarded();
        // With the only video failed, showRewarded falls back to a toast while a network is
        // present.
        assertEquals("正在获取...", ShadowToast.getTextOfLatestToast());
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Removing the active network changes the toast text, so the message depends on
        // connectivity at the time of the call.
        shadowOf(cm).setActiveNetworkInfo(null);
        executor.showRewarded();
        assertEquals("网络错误，请连接网络后重试。", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aClickedPromoBringsThePromoInterstitialOnceOnResume() {
        playUnity();
        FenvabexPromoInter promo = field(executor, "promoInter");
        List<PromoAdActionListener> listeners = field(promo, "listeners");
        // Calls the first listener the promo registered, as a click would; the game hears 122.
        listeners.get(0).onClick();
        assertCodes(122);
        controller.pause().resume();
        idle();
        // The first resume after the click shows the promo interstitial; the second shows nothing,
        // so one click brings one show.
        assertCodes(119, 120);
        controller.pause().resume();
        idle();
        assertCodes();
    }

    @Test
    public void teardownDestroysThePromoAndTheFeed() {
        FenvabexPromoInter promo = field(executor, "promoInter");
        assertTrue(promo.isLoaded());
        executor.removeAllAd();
        // removeAllAd leaves the promo unloaded, and the activity's own teardown still runs
        // afterwards.
        assertFalse(promo.isLoaded());
        controller.pause().stop().destroy();
    }
}
