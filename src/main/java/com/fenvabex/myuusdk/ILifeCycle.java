package com.fenvabex.myuusdk;

import android.app.Activity;

/**
 * Lifecycle hooks an ad wrapper forwards to its SDK module; the host activity must call each one
 * from the matching callback.
 */
public interface ILifeCycle {
    /**
     * 当Activity的生命周期走到onCreate()时,需要调用该方法
     *
     * @param activity 当前的activity
     */
    void onCreate(Activity activity);

    /**
     * 当Activity的生命周期走到onStart()时,需要调用该方法
     *
     * @param activity 当前的activity
     */
    void onStart(Activity activity);

    /**
     * 当Activity的生命周期走到onResume()时,需要调用该方法
     *
     * @param activity 当前的activity
     */
    void onResume(Activity activity);

    /**
     * 当Activity的生命周期走到onPause()时,需要调用该方法
     *
     * @param activity 当前的activity
     */
    void onPause(Activity activity);

    /**
     * 当Activity的生命周期走到onStop()时,需要调用该方法
     *
     * @param activity 当前的activity
     */
    void onStop(Activity activity);

    /**
     * 当Activity的生命周期走到onDestroy()时,需要调用该方法
     *
     * @param activity 当前的activity
     */
    void onDestroy(Activity activity);
}
