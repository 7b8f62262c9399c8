package wj.utils;

/**
 * Counts the game's interstitial requests and keeps the time an ad was last shown.
 */
public class ExposureCounter {
    /**
     * Static and held in memory only: both restart at 0 with the process, and 0 means no show
     * recorded yet.
     */
    private static int sShowCount;
    private static long sLastShowTime;

    public static void plus() {
        sShowCount++;
    }

    public static int getShowCount() {
        return sShowCount;
    }

    public static long getLastShowTime() {
        return sLastShowTime;
    }

    public static void updateLastShowTime() {
        updateLastShowTime(System.currentTimeMillis());
    }

    public static void updateLastShowTime(long time) {
        sLastShowTime = time;
    }
}
