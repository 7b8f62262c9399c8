package com.utils.xiaomi;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

public class MEDAdsRetry {

    /**
     * Handler on the main looper, so the retry callback always runs on the UI thread.
     */
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    /**
     * Retry count above which the counter is reset
     */
    private static final long MAX_RETRY_COUNT = 6;

    /**
     * The factor to calculate delay time
     */
    private static final long INTERVAL_FACTOR_MSEL = 5000;

    /**
     * The running state of current task
     */
    private boolean isRunning;

    /**
     * No. of retries
     */
    private int retryCount;

    /**
     * Delay time for current task
     */
    private long delayTime;


    /**
     * This posts the task to be executed after certain interval.
     *
     * @param callback The task callback
     */
    public void retry(final IRetryTimeCallback callback) {
        /*
         * Check it the retry count is within range and if not default it to zero.
         */
        if (retryCount > MAX_RETRY_COUNT) {
            // After six retries the count goes back to zero, so the delay cycles rather than
            // growing without bound.
            retryCount = 0;
        }
        getDelayTime();
        HANDLER.postAtTime(new Runnable() {
            @Override
            public void run() {
                // The count is bumped before the callback, so the next retry() uses the next
                // longer delay.
                synchronized (MEDAdsRetry.this) {
                    retryCount++;
                    isRunning = false;
                    callback.call();
                }
            }
        }, this, SystemClock.uptimeMillis() + delayTime);
        // Set after posting; if retry() is called twice, two tasks are queued and the first to
        // run clears the flag.
        isRunning = true;
    }

    /**
     * Returns the running state of current task.
     *
     * @return The current task run state
     */
    public boolean isRunning() {
        return isRunning;
    }

    /**
     * Cancels the retry task handler
     */
    public void cancel() {
        // Only this instance's tasks are removed from the shared static handler.
        HANDLER.removeCallbacksAndMessages(this);
        isRunning = false;
    }

    /**
     * Computes the delay time for the current retry count.
     */
    private void getDelayTime() {
        // Delay is 2^retryCount × 5000 ms, for example 0 → 5 s, 3 → 40 s, 6 → 320 s.
        delayTime = Double.valueOf(Math.pow(2.0, retryCount)).longValue() * INTERVAL_FACTOR_MSEL;
    }

    /**
     * Callback to notify caller class to start ad request.
     */
    public interface IRetryTimeCallback {
        void call();
    }
}
