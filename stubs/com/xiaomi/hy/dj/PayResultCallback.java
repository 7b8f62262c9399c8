// Stand-in for Xiaomi's HyDJ payment SDK pay callback (billing is not rebuilt; see README).
package com.xiaomi.hy.dj;

public interface PayResultCallback {
    void onError(int code, String message);

    void onSuccess(String orderId);
}
