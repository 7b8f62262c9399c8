package wj.utils;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.ViewGroup;

/**
 * The WJ framework's channel: the game's activity creates one, and the engine reaches it through
 * the static entry points. A channel subclass turns the game's messages into its services.
 */
public abstract class WJUtils {
    private static WJUtils sInstance;
    private Activity mActivity;
    private ViewGroup mAbsLayout;
    private WJUtilsInterface mInterface;
    /**
     * Every message is handled on the main looper, whatever thread sent it.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (!onHandleMessage(msg)) {
                WJLog.LOGD("message " + msg.what + " is not handled");
            }
            // Returning true keeps Handler.handleMessage() from running; unhandled codes are only
            // logged.
            return true;
        }
    });

    /**
     * The game side that receives the callbacks.
     */
    public interface WJUtilsInterface {
        boolean isUnity();

        void call_cpp_back(int type, String param, int code);
    }

    protected WJUtils() {
        // The last channel built is the one the static entry points use.
        sInstance = this;
    }

    public static WJUtils getInstance() {
        return sInstance;
    }

    /**
     * Joins the channel to the game's activity and the layout the game draws in.
     */
    public void init(Activity activity, ViewGroup absLayout, WJUtilsInterface gameInterface) {
        // Fields are set before onActivityCreate() so the subclass can read them there.
        mActivity = activity;
        mAbsLayout = absLayout;
        setInterface(gameInterface);
        onActivityCreate();
    }

    public void setInterface(WJUtilsInterface gameInterface) {
        mInterface = gameInterface;
    }

    public WJUtilsInterface getInterface() {
        return mInterface;
    }

    public Activity getActivity() {
        return mActivity;
    }

    public ViewGroup getAbsLayout() {
        return mAbsLayout;
    }

    /**
     * The engine's entry point for a message: handled on the main looper.
     */
    public static void sendMessage(int what, String param) {
        // Needs a constructed channel; it returns at once, and the message runs later on the main
        // looper with param under "param".
        Message msg = sInstance.mHandler.obtainMessage(what);
        msg.getData().putString("param", param);
        msg.sendToTarget();
    }

    /**
     * The engine's entry point for a question that wants a string answer.
     */
    public static String getRetStringMessage(int type, String param) {
        // Runs on the caller's thread and returns the subclass's answer, which may be null.
        return sInstance.onHandleRetStringMessage(type, param);
    }

    /**
     * Back to the game.
     */
    public static void call_cpp_back(int type, String param, int code) {
        // Needs init() to have set the interface.
        sInstance.mInterface.call_cpp_back(type, param, code);
    }

    public static boolean isMoreGameAvailable() {
        // A null or empty URL means no.
        return !TextUtils.isEmpty(sInstance.getPlatformMoreGameUrl());
    }

    public void updateADShowSucTime(long time) {
        // Writes the shared static, so every channel sees it.
        ExposureCounter.updateLastShowTime(time);
    }

    /**
     * The activity's start: the channel starts, then its services hear of the activity's start.
     */
    public void activityStart() {
        onStart();
        onActivityStart();
    }

    public void activityResume() {
        onActivityResume();
    }

    public void activityPause() {
        onActivityPause();
    }

    public void activityStop() {
        onActivityStop();
    }

    public void onStart() {
    }

    protected abstract boolean onHandleMessage(Message msg);

    protected abstract String onHandleRetStringMessage(int actiontype, String param);

    public abstract void registerIap();

    public abstract void unRegisterIap();

    protected abstract void requestIap(String iapPoint);

    protected abstract String getPlatformMoreGameUrl();

    public abstract void extractObbFile();

    public abstract void registerNotification();

    public abstract String getStoreName();

    public abstract String getPlatformName();

    protected abstract void onActivityCreate();

    protected abstract void onActivityStart();

    protected abstract void onActivityStop();

    protected abstract void onActivityPause();

    protected abstract void onActivityResume();

    public abstract void onDestroy();
}
