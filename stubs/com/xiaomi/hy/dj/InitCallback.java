// Stand-in for Xiaomi's HyDJ payment SDK init callback (billing is not rebuilt; see README).
package com.xiaomi.hy.dj;

public interface InitCallback {
    void onInitCompleted();

    void onInitFail(String error);
}
