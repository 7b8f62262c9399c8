// Stand-in for what Xiaomi's HyDJ payment SDK purchases share (billing is not rebuilt; see README).
package com.xiaomi.hy.dj.purchase;

public class Purchase {
    private String cpOrderId;

    public void setCpOrderId(String cpOrderId) {
        this.cpOrderId = cpOrderId;
    }
}
