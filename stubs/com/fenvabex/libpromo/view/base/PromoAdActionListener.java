// Stand-in for the cross-promotion library's ad listener (an ad service, not rebuilt; see README).
package com.fenvabex.libpromo.view.base;

public interface PromoAdActionListener {
    void onShow();

    void onClick();

    void onDismiss();

    class EmptyListener implements PromoAdActionListener {
        @Override
        public void onShow() {
        }

        @Override
        public void onClick() {
        }

        @Override
        public void onDismiss() {
        }
    }
}
