package com.huawei.idea.ideasharesdk.object;

/**
 * Whether discovery also searches Wi-Fi P2P peers.
 */
public class P2pConfig {
    private static boolean p2pSearch;

    public static boolean isP2pSearch() {
        return p2pSearch;
    }

    public static void setP2pSearch(boolean p2pSearch) {
        P2pConfig.p2pSearch = p2pSearch;
    }
}
