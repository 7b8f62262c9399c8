package com.fenvabex;

import android.app.Activity;
import android.os.Bundle;
import android.widget.RelativeLayout;

import com.fenvabex.jni.JNICNChannelHandler;
import com.fenvabex.myuusdk.WJUtilsUUAD;
import com.fenvabex.xmgame.XiaomiGameInit;
import com.utils.xiaomi.GameProperties;

import wj.utils.WJLog;
import wj.utils.WJUtils;

/**
 * The game's activity. The engine's view is not part of this build: a plain RelativeLayout stands
 * as the game's layout. It creates and joins the game-side parts and forwards its lifecycle.
 */
public class AppActivity extends Activity implements WJUtils.WJUtilsInterface {
    private WJUtilsUUAD mChannel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RelativeLayout gameLayout = new RelativeLayout(this);
        setContentView(gameLayout);
        mChannel = new WJUtilsUUAD();
        mChannel.init(this, gameLayout, this);
        JNICNChannelHandler.setHandler(new GameProperties());
        XiaomiGameInit.onInitCreate(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        mChannel.activityStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mChannel.activityResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mChannel.activityPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        mChannel.activityStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mChannel.onDestroy();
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
        WJLog.LOGD("call_cpp_back type=" + type + " param=" + param + " code=" + code);
    }
}
