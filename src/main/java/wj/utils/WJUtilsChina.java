package wj.utils;

import android.os.Message;

/**
 * The WJ framework's channel for the China stores: the parent a channel asks first, which handles
 * no message of its own.
 */
public abstract class WJUtilsChina extends WJUtils {
    @Override
    protected boolean onHandleMessage(Message msg) {
        // false makes WJUtils log the code as not handled; null means no answer.
        return false;
    }

    @Override
    protected String onHandleRetStringMessage(int actiontype, String param) {
        return null;
    }
}
