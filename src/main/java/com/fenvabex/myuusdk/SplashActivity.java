/*
 * Shows the launch splash ad and then opens the main activity. onCreate builds a UUSplash whose
 * finish callback calls nextActivity. It then polls UUAdSdkManager until the init flag is set, and
 * only then calls adBuild. UUSplash can report finish from several of its callbacks, so
 * nextActivity checks isFinishing and starts the next screen only once.
 */
package com.fenvabex.myuusdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import wj.utils.WJLog;

public class SplashActivity extends Activity {

    /**
     * Created in onCreate on the main thread's looper; onDestroy uses it to cancel the pending
     * poll.
     */
    Handler mHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final UUSplash uuSplash = new UUSplash();
        uuSplash.setSplashAdCallBack(new UUSplash.ISplashAdCallBack() {
            @Override
            public void onFinish() {
                nextActivity();
            }
        });
        mHandler = new Handler();
        // Polls every 300 ms until the SDK reports init done; the splash ad is only requested
        // after that, and polling stops when the activity is destroyed.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (UUAdSdkManager.getInstance().ismUUSdkInitDone()){
                    uuSplash.adBuild(SplashActivity.this,1);
                }else {
                    mHandler.postDelayed(this,300);
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    private void nextActivity(){
        //TODO 跳转的activity
        try {

            if (!isFinishing()) {
                // Looked up by name at run time; if the class is absent, the exception is logged
                // and the splash screen stays open.
                Class<?> realClass = Class.forName("com.fenvabex.AppActivity");
                Intent intent = new Intent(this, realClass);
                startActivity(intent);
                finish();
            }

        } catch (ClassNotFoundException e) {
            e.printStackTrace();
            WJLog.LOGE("ERROR: do not find AppActivity.class.");
        }
    }
}
