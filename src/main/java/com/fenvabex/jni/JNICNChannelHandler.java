package com.fenvabex.jni;

/**
 * The channel's switches that the engine reads through JNI, answered as "Y"/"N"; the game's
 * activity registers the channel's handler.
 */
public abstract class JNICNChannelHandler {
    private static JNICNChannelHandler sHandler;

    public static void setHandler(JNICNChannelHandler handler) {
        sHandler = handler;
    }

    public static JNICNChannelHandler getHandler() {
        // Null until the activity's onCreate() registers a handler; setHandler() replaces any
        // earlier one.
        return sHandler;
    }

    public abstract String enableMoreGameButton();

    public abstract String enableSignatureCheck();
}
