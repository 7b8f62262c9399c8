/*
 * Robolectric tests of the Xiaomi ad classes driven one at a time, outside MiExecutor. create sets
 * the position id, attaches a listener that appends each EventEnum to events and calls onCreate,
 * which leads to a load; assertEvents compares the exact sequence and clears it. Tests then call
 * show and the SDK callbacks by hand and move the main looper's clock with idle or idleFor to
 * reach queued and delayed work. The last test checks MEDAdsRetry's delay schedule on its own.
 */
package com.utils.xiaomi;

import static com.fenvabex.fm.ads.enums.EventEnum.CLICK;
import static com.fenvabex.fm.ads.enums.EventEnum.CLOSE;
import static com.fenvabex.fm.ads.enums.EventEnum.EXPOSURE;
import static com.fenvabex.fm.ads.enums.EventEnum.LOAD;
import static com.fenvabex.fm.ads.enums.EventEnum.LOAD_FAILED;
import static com.fenvabex.fm.ads.enums.EventEnum.LOAD_SUCCESS;
import static com.fenvabex.fm.ads.enums.EventEnum.REWARDED;
import static com.fenvabex.fm.ads.enums.EventEnum.START;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.fenvabex.fm.ads.common.BaseAdsImp;
import com.fenvabex.fm.ads.common.IBehavior;
import com.fenvabex.fm.ads.common.IEventListener;
import com.fenvabex.fm.ads.enums.EventEnum;
import com.miui.zeus.mimo.sdk.MimoSdk;
import com.miui.zeus.mimo.sdk.api.IMimoSdkListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class XiaomiAdsTest {
    private Activity activity;
    private final List<EventEnum> events = new ArrayList<>();
    private final IEventListener recorder = new IEventListener() {
        @Override
        public void onEvent(IBehavior behavior, EventEnum event) {
            events.add(event);
        }
    };
    /**
     * Counts close callbacks from the video and banner listeners; JUnit makes a new instance per
     * test, so it starts at 0.
     */
    private int closes;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Draining lets the activity's startup work finish before any ad is created.
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** As MiExecutor creates its ads. */
    private <T extends BaseAdsImp> T create(T ad, String posId) {
        // The id and the listener are set before onCreate so the LOAD event it causes is recorded.
        ad.setPosId(posId);
        ad.addAdEventListener(recorder);
        ad.onCreate();
        return ad;
    }

    private void assertEvents(EventEnum... expected) {
        assertEquals(Arrays.asList(expected), events);
        events.clear();
    }

    @Test
    public void rewardedVideoLoadsPlaysRewardsAndReloadsAfterClose() {
        MiRewardedVideoAd video = new MiRewardedVideoAd(activity);
        video.setOnVideoCloseLisenter(new MiRewardedVideoAd.OnVideoCloseLisenter() {
            @Override
            public void onClose() {
                closes++;
            }
        });
        create(video, XiaomiIds.MI_REWARDED_VIDEO);
        // show before the load finishes returns false and emits nothing.
        assertFalse(video.show());
        idle();
        assertEvents(LOAD, LOAD_SUCCESS);
        assertTrue(video.isLoaded());

        assertTrue(video.show());
        idle();
        // One show runs the whole play and then reloads by itself; the close listener fires once.
        assertEvents(START, EXPOSURE, REWARDED, CLOSE, LOAD, LOAD_SUCCESS);
        assertEquals(1, closes);

        // A click while the video plays leaves it playing; its close loads the next one.
        video.onVideoStart();
        video.onAdClick();
        assertEvents(START, EXPOSURE, CLICK);
        video.onAdDismissed();
        assertEvents(CLOSE, LOAD);
    }

    @Test
    public void aFailedLoadIsRetriedWithAGrowingDelay() {
        MiRewardedVideoAd video = create(new MiRewardedVideoAd(activity), XiaomiIds.MI_REWARDED_VIDEO);
        idle();
        events.clear();
        video.onAdFailed("no fill");
        assertEvents(LOAD_FAILED);
        // The first retry falls due exactly 5000 ms after the failure: nothing at 4999 ms, the
        // reload one millisecond later.
        idleFor(4999);
        assertEvents();
        idleFor(1);
        assertEvents(LOAD, LOAD_SUCCESS);
    }

    @Test
    public void noAdIsMadeWithoutAnId() {
        // A null id or "****" makes show return false for every type, and no event reaches the
        // listener, not even LOAD.
        assertFalse(create(new MiRewardedVideoAd(activity), null).show());
        assertFalse(create(new MiRewardedVideoAd(activity), "****").show());
        assertFalse(create(new MiInterstitialAd(activity), "****").show());
        assertFalse(create(new MiBannerAd(activity), "****").show());
        idle();
        assertEvents();
    }

    @Test
    public void bannerShowsInTheRootViewHidesAndTellsOfTheUsersClose() {
        MiBannerAd banner = new MiBannerAd(activity);
        banner.setOnBannerCloseLisenter(new MiBannerAd.OnBannerCloseLisenter() {
            @Override
            public void onClose() {
                closes++;
            }
        });
        create(banner, XiaomiIds.MI_BANNER_ID);
        assertFalse(banner.isAdShown());
        assertTrue(banner.show());
        idle();
        // show on an unloaded banner returns true, then loads and displays it within one idle.
        assertEvents(LOAD, LOAD_SUCCESS, START, EXPOSURE);
        assertTrue(banner.isAdShown());
        assertTrue(banner.getAdWH().matches("\\{\\d+,\\d+\\}"));

        banner.hideBanner();
        assertFalse(banner.isAdShown());
        banner.show();
        idle();
        assertTrue(banner.isAdShown());
        // After hideBanner, showing again reuses the loaded banner with no new events.
        assertEvents();

        banner.onAdDismissed();
        assertEvents(CLOSE);
        assertEquals(1, closes);
        // The close sends CLOSE, calls the listener once and marks the banner not shown.
        assertFalse(banner.isAdShown());
    }

    @Test
    public void interstitialShowsWhenReadyReportsExposureLateAndReloads() {
        MiInterstitialAd inter = new MiInterstitialAd(activity);
        inter.btCountdown(3);
        // Both are set before create; EXPOSURE arrives only after 2000 more ms of clock, in line
        // with the delay of 2.
        inter.btExposureDelay(2);
        create(inter, XiaomiIds.MI_SDK_INTERSTITIAL_ID);
        assertFalse(inter.show());
        idle();
        assertEvents(LOAD, LOAD_SUCCESS);

        assertTrue(inter.show());
        idle();
        // The ad closes and reloads within one idle, while its exposure is still pending.
        assertEvents(START, CLOSE, LOAD, LOAD_SUCCESS);
        idleFor(2000);
        assertEvents(EXPOSURE);
        assertTrue(inter.isAdLoaded());
    }

    @Test
    public void fullScreenAdLoadsShowsAndCloses() {
        MiSdkFullScreenAd splash = create(new MiSdkFullScreenAd(activity), XiaomiIds.MI_SPLASH_ID);
        // Loading starts inside create; one idle then shows the ad and closes it.
        assertEvents(LOAD);
        idle();
        assertEvents(LOAD_SUCCESS, EXPOSURE, CLOSE);

        splash.onAdClick();
        idleFor(149);
        assertEvents();
        idleFor(1);
        // A click is reported 150 ms later: nothing at 149 ms, CLICK at 150.
        assertEvents(CLICK);
    }

    @Test
    public void fullScreenAdReportsAFailedLoadAndAnSdkThatIsNotReady() {
        create(new MiSdkFullScreenAd(activity), null);
        idle();
        // With no id the load fails and the ad still emits CLOSE.
        assertEvents(LOAD, LOAD_FAILED, CLOSE);

        // After MimoSdk is initialised again with these arguments, the full-screen ad emits CLOSE
        // alone, with no LOAD.
        MimoSdk.init(activity, null, "", "", new IMimoSdkListener() {
            @Override
            public void onSdkInitSuccess() {
            }

            @Override
            public void onSdkInitFailed() {
            }
        });
        idle();
        create(new MiSdkFullScreenAd(activity), XiaomiIds.MI_SPLASH_ID);
        assertEvents(CLOSE);
    }

    @Test
    public void retryDelayDoublesAndStartsAgainPastSixRetries() {
        final int[] calls = new int[1];
        MEDAdsRetry retry = new MEDAdsRetry();
        MEDAdsRetry.IRetryTimeCallback callback = new MEDAdsRetry.IRetryTimeCallback() {
            @Override
            public void call() {
                calls[0]++;
            }
        };
        for (int i = 0; i <= 7; i++) {
            // The delay for step i is 5000 << i ms, from 5000 up to 320000 at i = 6; step 7 starts
            // again at 5000.
            long delay = i == 7 ? 5000 : 5000L << i;
            retry.retry(callback);
            assertTrue(retry.isRunning());
            idleFor(delay - 1);
            // Nothing fires 1 ms early, exactly one call lands on time, and the retry is idle
            // afterwards.
            assertEquals(i, calls[0]);
            idleFor(1);
            assertEquals(i + 1, calls[0]);
            assertFalse(retry.isRunning());
        }

        // Cancel takes only this instance's task.
        new MEDAdsRetry().retry(callback);
        retry.retry(callback);
        retry.cancel();
        assertFalse(retry.isRunning());
        idleFor(60_000);
        assertEquals(9, calls[0]);
    }
}
