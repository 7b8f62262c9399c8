/*
 * Shows a short toast from the Application context, so no Activity is needed.
 */
package com.fenvabex.utils;

import android.widget.Toast;

import wj.utils.BaseApplication;

public class ToastUtils {
    public static void show(String msg) {
        Toast.makeText(BaseApplication.getInstance(), msg, Toast.LENGTH_SHORT).show();
    }
}
