package com.fenvabex.fm.ads.common;

import com.fenvabex.fm.ads.enums.ImplementWayEnum;
import com.fenvabex.fm.ads.enums.PlatformEnum;
import com.fenvabex.fm.ads.enums.PositionEnum;

/**
 * An ad as the framework sees it: what it is, where it comes from, and how it loads and shows.
 */
public interface IBehavior {
    /**
     * show() returns false when nothing could be shown.
     */
    void load();

    boolean show();

    PositionEnum position();

    PlatformEnum platform();

    ImplementWayEnum origin();
}
