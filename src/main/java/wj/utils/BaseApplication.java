package wj.utils;

import android.app.ActivityManager;
import android.app.Application;
import android.os.Process;

/**
 * The game's Application: keeps itself for the utilities that take no Context, and runs
 * onCreateOnlyInMainProcess() in the app's main process only.
 */
public class BaseApplication extends Application {
    private static BaseApplication sInstance;

    public static BaseApplication getInstance() {
        return sInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before the process check so the Context-free utilities work in every process.
        sInstance = this;
        if (isMainProcess()) {
            onCreateOnlyInMainProcess();
        }
    }

    public void onCreateOnlyInMainProcess() {
    }

    private boolean isMainProcess() {
        ActivityManager am = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo info : am.getRunningAppProcesses()) {
            if (info.pid == Process.myPid()) {
                // The main process is named after the package; others such as "pkg:remote" are
                // not.
                return getPackageName().equals(info.processName);
            }
        }
        // If this pid is not listed, the main-process setup is skipped.
        return false;
    }
}
