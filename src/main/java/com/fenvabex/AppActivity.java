/*
 * Hosts the game: onCreate sets an empty RelativeLayout as the content view and joins the channel
 * to it, with this activity receiving the callbacks. It then builds the Mimo executor, hands it to
 * AdManager, runs the executor's onCreate, registers GameProperties as the switch handler and runs
 * the Xiaomi game init. Each later lifecycle callback calls super first, then the channel, then
 * the executor.
 */
package com.fenvabex;

import android.app.Activity;
import android.os.Bundle;
import android.widget.RelativeLayout;

import com.fenvabex.fm.ads.mg.AdManager;
import com.fenvabex.jni.JNICNChannelHandler;
import com.fenvabex.myuusdk.WJUtilsUUAD;
import com.fenvabex.xmgame.XiaomiGameInit;
import com.utils.xiaomi.GameProperties;
import com.utils.xiaomi.MiExecutor;

import wj.utils.WJLog;
import wj.utils.WJUtils;

/**
 * The game's activity. The engine's view is not part of this build: a plain RelativeLayout stands
 * as the game's layout. It creates and joins the game-side parts and forwards its lifecycle.
 */
public class AppActivity extends Activity implements WJUtils.WJUtilsInterface {
    /**
     * Constructing it makes it WJUtils's static instance, which every static engine entry point
     * such as sendMessage dereferences.
     */
    private WJUtilsUUAD mChannel;
    private MiExecutor mExecutor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RelativeLayout gameLayout = new RelativeLayout(this);
        setContentView(gameLayout);
        // Must come before init, because init ends in onActivityCreate, which may already reach
        // the channel through WJUtils.getInstance().
        mChannel = new WJUtilsUUAD();
        mChannel.init(this, gameLayout, this);
        mExecutor = new MiExecutor(this);
        // AdManager.getInstance() returns null until AdManager.init() has run, so init must happen
        // before this activity is created.
        AdManager.getInstance().setExecutor(mExecutor);
        // The executor is already registered in AdManager when this onCreate puts its parameters
        // in force and creates its ads.
        mExecutor.onCreate();
        JNICNChannelHandler.setHandler(new GameProperties());
        XiaomiGameInit.onInitCreate(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        mChannel.activityStart();
        mExecutor.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mChannel.activityResume();
        mExecutor.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mChannel.activityPause();
        mExecutor.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        mChannel.activityStop();
        mExecutor.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The channel is torn down before the executor, mirroring the order used on create.
        mChannel.onDestroy();
        mExecutor.onDestroy();
    }

    /**
     * This game calls back into C++, not Unity.
     */
    @Override
    public boolean isUnity() {
        return false;
    }

    @Override
    public void call_cpp_back(int type, String param, int code) {
        // Only logs; for example, call_cpp_back(0, "3", 53) writes "call_cpp_back type=0 param=3
        // code=53" under the WJLog tag.
        WJLog.LOGD("call_cpp_back type=" + type + " param=" + param + " code=" + code);
    }
}
