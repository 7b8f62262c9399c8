/*
 * Two nested groups, both null until set, make up the parameters that BaseExecutor.onCreate puts
 * in force through AdManager. BaseExecutor.isDisabled reads SDKManageInfo.ifAdOpen. onCreate
 * splits the channel's getFreeOriginPriority on '|' to get the reward priority.
 */
package com.fenvabex.fm.ads.mg;

/**
 * The ad parameters in force: the SDK switches and the channel's intervals, countdowns (in
 * seconds) and priorities.
 */
public class AdParamInfo {
    /**
     * Null until setSdkManageInfo; BaseExecutor.isDisabled dereferences it, so a default parameter
     * set must fill it in.
     */
    private SDKManageInfo sdkManageInfo;
    /**
     * Null until set; AdManager.getChannelManageInfo and BaseExecutor.onCreate both dereference
     * it.
     */
    private ChannelManageInfo channelManageInfo;

    public SDKManageInfo getSdkManageInfo() {
        return sdkManageInfo;
    }

    public void setSdkManageInfo(SDKManageInfo sdkManageInfo) {
        this.sdkManageInfo = sdkManageInfo;
    }

    public ChannelManageInfo getChannelManageInfo() {
        return channelManageInfo;
    }

    public void setChannelManageInfo(ChannelManageInfo channelManageInfo) {
        this.channelManageInfo = channelManageInfo;
    }

    public static class SDKManageInfo {
        /**
         * Defaults to false, so ads count as disabled unless a parameter set turns this on.
         */
        private boolean ifAdOpen;

        public boolean isIfAdOpen() {
            // BaseExecutor.isDisabled returns the negation of this value.
            return ifAdOpen;
        }

        public void setIfAdOpen(boolean ifAdOpen) {
            this.ifAdOpen = ifAdOpen;
        }
    }

    public static class ChannelManageInfo {
        /**
         * Only setters exist for the banner flags, the refresh interval and the priority.
         */
        private boolean banIfClickRefresh;
        private boolean banIfDisCloseButt;
        /**
         * In seconds, like the other intervals in this group; every int field here defaults to 0
         * unless set.
         */
        private int banRefreshInterval;
        /**
         * A priority list, held as a String.
         */
        private String banOriginPriority;
        /** Seconds the banner stays away after the user closed it. */
        private int banButtInterval = 15;
        /**
         * The interstitial values are seconds; an unset one stays 0.
         */
        private int interNatiInterval;
        private int interDelayCloseCountdown;
        private int interInterDisInterval;
        private int interCloseCountdown;
        private String interOriginPriority;
        /**
         * The reward ("get free") group mirrors the interstitial's countdown and priority fields.
         */
        private int getFreeInterCloseCountdown;
        private int getFreeEffectCountdown;
        /**
         * A '|'-separated list split by BaseExecutor.onCreate: "A|B" gives {"A","B"}, and "A|B|"
         * also gives {"A","B"} because split drops trailing empty parts. A null value makes that
         * onCreate throw.
         */
        private String getFreeOriginPriority;

        public void setBanIfClickRefresh(boolean banIfClickRefresh) {
            this.banIfClickRefresh = banIfClickRefresh;
        }

        public void setBanIfDisCloseButt(boolean banIfDisCloseButt) {
            this.banIfDisCloseButt = banIfDisCloseButt;
        }

        public void setBanRefreshInterval(int banRefreshInterval) {
            this.banRefreshInterval = banRefreshInterval;
        }

        public void setBanOriginPriority(String banOriginPriority) {
            this.banOriginPriority = banOriginPriority;
        }

        /**
         * The one banner value with a getter; it falls back to 15 when no parameter set changes
         * it.
         */
        public int getBanButtInterval() {
            return banButtInterval;
        }

        public int getInterNatiInterval() {
            return interNatiInterval;
        }

        public void setInterNatiInterval(int interNatiInterval) {
            this.interNatiInterval = interNatiInterval;
        }

        public int getInterDelayCloseCountdown() {
            return interDelayCloseCountdown;
        }

        public void setInterDelayCloseCountdown(int interDelayCloseCountdown) {
            this.interDelayCloseCountdown = interDelayCloseCountdown;
        }

        public int getInterInterDisInterval() {
            return interInterDisInterval;
        }

        public void setInterInterDisInterval(int interInterDisInterval) {
            this.interInterDisInterval = interInterDisInterval;
        }

        public int getInterCloseCountdown() {
            return interCloseCountdown;
        }

        public void setInterCloseCountdown(int interCloseCountdown) {
            this.interCloseCountdown = interCloseCountdown;
        }

        public void setInterOriginPriority(String interOriginPriority) {
            this.interOriginPriority = interOriginPriority;
        }

        public void setGetFreeInterCloseCountdown(int getFreeInterCloseCountdown) {
            this.getFreeInterCloseCountdown = getFreeInterCloseCountdown;
        }

        public void setGetFreeEffectCountdown(int getFreeEffectCountdown) {
            this.getFreeEffectCountdown = getFreeEffectCountdown;
        }

        /**
         * Read once per BaseExecutor.onCreate; a later change is not picked up until the next
         * onCreate.
         */
        public String getGetFreeOriginPriority() {
            return getFreeOriginPriority;
        }

        public void setGetFreeOriginPriority(String getFreeOriginPriority) {
            this.getFreeOriginPriority = getFreeOriginPriority;
        }
    }
}
