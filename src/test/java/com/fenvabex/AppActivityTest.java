/*
 * Runs AppActivity under Robolectric and drives the channel through WJUtils's static entry points.
 * Results are checked by return values, by the game layout's child count and by exact log lines.
 * Because sendMessage only queues on the main looper, every test begins with the activity fully
 * set up and the looper drained, and it drains the looper again after each message.
 */
package com.fenvabex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;

import com.fenvabex.jni.JNICNChannelHandler;
import com.fenvabex.myuusdk.WJUtilsUUAD;
import com.utils.xiaomi.GameProperties;
import com.uzner.wueih.wujf.std.V;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import wj.utils.ExposureCounter;
import wj.utils.WJUtils;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {
    private ActivityController<AppActivity> controller;
    private ViewGroup gameLayout;

    @Before
    public void setUp() {
        // setup() takes the activity through create, start and resume, so the channel's start has
        // already run.
        controller = Robolectric.buildActivity(AppActivity.class).setup();
        // The first child of the content view is the RelativeLayout set in onCreate.
        gameLayout = (ViewGroup) ((ViewGroup) controller.get().findViewById(android.R.id.content)).getChildAt(0);
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void send(int what, String param) {
        // The handler runs on the main looper; idling afterwards lets the assertions see what the
        // message did.
        WJUtils.sendMessage(what, param);
        idle();
    }

    /**
     * Only log lines whose message matches exactly are counted.
     */
    private static int count(String tag, String msg) {
        int n = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            if (item.msg.equals(msg)) n++;
        }
        return n;
    }

    @Test
    public void theGameScreenJoinsTheChannelAndItsSwitches() {
        // The channel's constructor made it the static instance, and init stored the activity, the
        // layout and the activity as callback target.
        assertTrue(WJUtils.getInstance() instanceof WJUtilsUUAD);
        assertSame(controller.get(), WJUtils.getInstance().getActivity());
        assertSame(gameLayout, WJUtils.getInstance().getAbsLayout());
        assertSame(controller.get(), WJUtils.getInstance().getInterface());
        assertTrue(JNICNChannelHandler.getHandler() instanceof GameProperties);
        // The channel's start built the banner into the game's layout and showed the web view ad.
        assertEquals(1, gameLayout.getChildCount());
        assertEquals(1, count("ad_webview", "onShow."));

        assertEquals("N", JNICNChannelHandler.getHandler().enableMoreGameButton());
        assertEquals("N", JNICNChannelHandler.getHandler().enableSignatureCheck());

        // The call goes through WJUtils's stored interface to AppActivity.call_cpp_back, which
        // logs exactly the line counted here.
        WJUtils.call_cpp_back(0, "3", 53);
        assertEquals(1, count("WJLog", "call_cpp_back type=0 param=3 code=53"));
        // Drives the rest of the lifecycle so both the channel's and the executor's stop and
        // destroy run.
        controller.pause().stop().destroy();
    }

    @Test
    public void bannerMessagesShowHideAndDestroyIt() {
        // Query 36 answers "N" before message 12 and after message 13, and "Y" in between.
        assertEquals("N", WJUtils.getRetStringMessage(36, null));
        send(12, ",-2,-1,0,0");
        assertEquals("Y", WJUtils.getRetStringMessage(36, null));
        assertEquals("Y", WJUtils.getRetStringMessage(57, null));
        // Query 102 must answer two non-negative integers in braces, as in "{1080,150}".
        assertTrue(WJUtils.getRetStringMessage(102, null).matches("\\{\\d+,\\d+\\}"));
        send(13, null);
        assertEquals("N", WJUtils.getRetStringMessage(36, null));
        send(35, null);
        // After message 35 the game layout has no children, so the banner added at start is gone.
        assertEquals(0, gameLayout.getChildCount());
    }

    @Test
    public void interstitialMessageShowsItAndRecordsTheShowTime() {
        assertEquals("1", WJUtils.getRetStringMessage(52, null));
        // Resetting to 0 means the later check can only pass if handling message 31 records a new
        // show time.
        ExposureCounter.updateLastShowTime(0);
        // The video is taken (not loaded) when the message arrives: only the interstitial counts.
        V.sL(controller.get(), "uu_video_0001");
        send(31, null);
        assertEquals(1, count("ad_inter", "onShow: "));
        assertTrue(ExposureCounter.getLastShowTime() > 0);
        // Query 52 answers "1" both before and after the show.
        assertEquals("1", WJUtils.getRetStringMessage(52, null));
    }

    @Test
    public void everySixthAdMessageIsAVideo() {
        // Messages one to five each show an interstitial: five interstitial shows, no video.
        for (int i = 0; i < 5; i++) {
            send(51, null);
        }
        assertEquals(5, count("ad_inter", "onShow: "));
        assertEquals(0, count("ad_video", "onPlayStart."));
        // The sixth message plays the video instead, and the seventh is back to an interstitial,
        // bringing the interstitial count to 6.
        send(51, null);
        assertEquals(1, count("ad_video", "onPlayStart."));
        send(51, null);
        assertEquals(6, count("ad_inter", "onShow: "));
    }

    @Test
    public void otherCodesAreLeftToTheParent() {
        // Code 999 finds no handler, so WJUtils's handler logs "message 999 is not handled".
        send(999, null);
        assertEquals(1, count("WJLog", "message 999 is not handled"));
        assertEquals("0", WJUtils.getRetStringMessage(79, null));
        // Query 79 answers "0", while 999 answers null as WJUtilsChina does; no more-game URL is
        // set.
        assertNull(WJUtils.getRetStringMessage(999, null));
        assertFalse(WJUtils.isMoreGameAvailable());
    }
}
