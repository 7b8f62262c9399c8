/*
 * Wraps the HyDJ payment SDK behind static helpers. init registers the app with callbacks that
 * only log, and the two lifecycle hooks forward application termination and main-activity
 * creation. The build methods fill static purchase objects with fixed order, charge and fee
 * values. The three pay methods hand the repeat purchase to HyDJ with result callbacks that only
 * log, so biludRepeatPurchase must run before any of them.
 */
package com.fenvabex.xmgame;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.fenvabex.utils.LogUtils;
import com.xiaomi.hy.dj.HyDJ;
import com.xiaomi.hy.dj.InitCallback;
import com.xiaomi.hy.dj.PayResultCallback;
import com.xiaomi.hy.dj.purchase.FeePurchase;
import com.xiaomi.hy.dj.purchase.RepeatPurchase;
import com.xiaomi.hy.dj.purchase.UnrepeatPurchase;

public final class XiaomiGameInit {
    private static final String CHARGE_CODE = "MI_CHARGE_CODE";
    private static final String ORDER_ID = "MI_ORDER_ID";
    private static final String PURCHASE_NAME = "PURCHASE";
    private static RepeatPurchase purchase;
    private static UnrepeatPurchase purchaseUnr;
    private static FeePurchase purchaseFee;

    public static void init(Context context, String app_id, String app_key) {
        // An empty key or the literal "****" returns before HyDJ.init; nothing here records that
        // initialization was skipped.
        if (TextUtils.isEmpty(app_key) || app_key.equals("****")) return;
        HyDJ.init(context, app_id, app_key, new InitCallback() {
            public void onInitCompleted() {
                LogUtils.D("xiaomi HyDJ init success");
            }

            public void onInitFail(String err) {
                LogUtils.D("xiaomi HyDJ init fail" + err);
            }
        });
    }

    public static void onTerminate(Context context) {
        // The cast requires the context to be an Application, otherwise it throws
        // ClassCastException; MiApplication passes itself.
        HyDJ.getInstance().onTerminate((Application) context);
    }

    public static void onInitCreate(Activity mActivity) {
        HyDJ.getInstance().onMainActivityCreate(mActivity);
    }

    public static void biludRepeatPurchase() {
        purchase = new RepeatPurchase();
        // Every build uses the same constant order id and charge code, so each rebuilt purchase
        // object carries identical identifiers.
        purchase.setCpOrderId(ORDER_ID);
        purchase.setChargeCode(CHARGE_CODE);
    }

    public static void biludUnrepeatPurchase() {
        purchaseUnr = new UnrepeatPurchase();
        purchaseUnr.setCpOrderId(ORDER_ID);
        purchaseUnr.setChargeCode(CHARGE_CODE);
    }

    public static void bildFeePurchase() {
        purchaseFee = new FeePurchase();
        purchaseFee.setCpOrderId(ORDER_ID);
        // The fee value is fixed at the string "1", paired with the constant display name.
        purchaseFee.setFeeValue("1");
        purchaseFee.setDisplayName(PURCHASE_NAME);
    }

    public static void wxPayMi(Activity mActivity) {
        // Passes the static repeat purchase; success and failure are only logged, so callers get
        // no result back.
        HyDJ.getInstance().wxPay(mActivity, purchase, new PayResultCallback() {
            public void onError(int arg0, String arg1) {
                LogUtils.D("wxPay Failcode: " + arg0 + "msg: " + arg1);
            }

            public void onSuccess(String arg0) {
                LogUtils.D("wxPay Success" + arg0);
            }
        });
    }

    public static void aliPayMi(Activity mActivity) {
        HyDJ.getInstance().aliPay(mActivity, purchase, new PayResultCallback() {
            public void onError(int arg0, String arg1) {
                LogUtils.D("aliPay Failcode: " + arg0 + "msg: " + arg1);
            }

            public void onSuccess(String arg0) {
                LogUtils.D("aliPay Success" + arg0);
            }
        });
    }

    public static void qqPayMi(Activity mActivity) {
        HyDJ.getInstance().qqPay(mActivity, purchase, new PayResultCallback() {
            public void onError(int arg0, String arg1) {
                LogUtils.D("qqPay Failcode: " + arg0 + "msg: " + arg1);
            }

            public void onSuccess(String arg0) {
                LogUtils.D("qqPay Success" + arg0);
            }
        });
    }
}
