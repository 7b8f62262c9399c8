// Stand-in for the UU ad SDK's configuration (the SDK is not rebuilt; see README).
package com.uzner.wueih.wujf;

public class Cfg {
    public String mChannelID;
}
