package com.fenvabex.fm.ads.common;

import com.fenvabex.fm.ads.enums.EventEnum;

/**
 * Told of each event of an ad.
 */
public interface IEventListener {
    /**
     * Called after the ad's loaded state is updated for this event.
     */
    void onEvent(IBehavior behavior, EventEnum event);
}
