/*
 * Callbacks a host registers for ad click, show, close and reward events.
 */
package com.utils.xiaomi;

public interface OnEventListener {
    void onClick();

    void onShow();

    void onClose();

    void onRewarded();

}
