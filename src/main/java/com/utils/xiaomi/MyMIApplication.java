/*
 * Calls MiADImplement.INST.initAD with this Application when the process's Application is created.
 */
package com.utils.xiaomi;

import android.app.Application;

public class MyMIApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();

        MiADImplement.INST.initAD(this);
    }
}
