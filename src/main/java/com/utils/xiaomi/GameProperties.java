/*
 * Answers channel switches as "Y"/"N" strings: the more-games button follows WJUtils availability,
 * and signature checking is always off.
 */
package com.utils.xiaomi;

import com.fenvabex.jni.JNICNChannelHandler;

import wj.utils.WJUtils;

public class GameProperties extends JNICNChannelHandler {
    @Override
    public String enableMoreGameButton() {
        return WJUtils.isMoreGameAvailable() ? "Y" : "N";
    }

    @Override
    public String enableSignatureCheck() {
        return "N";
    }
}
