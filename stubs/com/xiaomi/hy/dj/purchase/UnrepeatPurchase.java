// Stand-in for Xiaomi's HyDJ payment SDK one-time purchase (billing is not rebuilt; see README).
package com.xiaomi.hy.dj.purchase;

public class UnrepeatPurchase extends Purchase {
    private String chargeCode;

    public void setChargeCode(String chargeCode) {
        this.chargeCode = chargeCode;
    }
}
