// Stand-in for the cross-promotion library's interstitial (an ad service, not rebuilt; see
// README): a load succeeds on the main looper, and a show runs through shown and dismissed.
package com.fenvabex.libpromo;

import android.os.Handler;
import android.os.Looper;

import com.fenvabex.libpromo.view.base.PromoAdActionListener;

import java.util.ArrayList;
import java.util.List;

public class FenvabexPromoInter {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<PromoAdActionListener> listeners = new ArrayList<>();
    private boolean loaded;
    private boolean closeAfterClicking;

    public void load() {
        handler.post(() -> loaded = true);
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        handler.post(() -> {
            for (PromoAdActionListener listener : listeners) {
                listener.onShow();
            }
            for (PromoAdActionListener listener : listeners) {
                listener.onDismiss();
            }
        });
    }

    public void setCloseAfterClicking(boolean closeAfterClicking) {
        this.closeAfterClicking = closeAfterClicking;
    }

    public void addPromoActionListener(PromoAdActionListener listener) {
        listeners.add(listener);
    }

    public void destroy() {
        loaded = false;
        listeners.clear();
    }
}
