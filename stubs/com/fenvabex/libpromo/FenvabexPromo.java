// Stand-in for the maker's cross-promotion library (an ad service, not rebuilt; see README).
package com.fenvabex.libpromo;

import android.app.Activity;

public class FenvabexPromo {
    public static FenvabexPromoInter promoInter(Activity activity) {
        return new FenvabexPromoInter();
    }
}
