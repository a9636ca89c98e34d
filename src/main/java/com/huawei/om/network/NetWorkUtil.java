/*
 * Builds a NetworkData snapshot for one Android Network and masks IP addresses so they can be
 * logged. getNetworkInfo reads the network's link addresses, skips loopback and link-local ones,
 * and stores the full IPv4 or IPv6 host string; the masked forms from anonymizeIPv4 and
 * anonymizeIPv6 go only to the debug log. The transport type is then read from the network's
 * capabilities and turned into an integer code by parseCapabilities.
 */
package com.huawei.om.network;

import android.net.ConnectivityManager;
import android.net.LinkAddress;
import android.net.LinkProperties;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.util.Log;

import java.net.Inet4Address;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.util.Collection;

/**
 * 网络数据变换
 */

public class NetWorkUtil {
    private static final String TAG = "NetWorkUtil";

    /**
     * 展示IPv4时脱敏
     *
     * @param ipv4 待转换ipv4
     * @return 脱敏后的ipv4
     */
    public static String anonymizeIPv4(String ipv4) {
        if (ipv4 == null || ipv4.isEmpty()) {
            return "";
        }
        String[] ipv4segments = ipv4.split("\\.");
        // Any string that does not split into exactly four parts, such as "1.2.3", is returned
        // unmasked.
        if (ipv4segments.length != 4) {
            return ipv4;
        }
        return ipv4segments[0] + ".***.***." + ipv4segments[3];
    }

    /**
     * 展示IPv6时脱敏
     *
     * @param ipv6 待转换ipv6
     * @return 脱敏后的ipv6
     */
    public static String anonymizeIPv6(String ipv6) {
        if (ipv6 == null || ipv6.isEmpty()) {
            return "";
        }
        // Compressed forms leave empty parts, so "fe80::1" splits into "fe80", "" and "1" and
        // becomes "fe80:****:1".
        String[] ipv6segments = ipv6.split(":");
        // Strings with fewer than three parts have no middle to mask and are returned as given.
        if (ipv6segments.length < 3) {
            return ipv6;
        }

        StringBuilder anonymizedIPv6 = new StringBuilder();
        anonymizedIPv6.append(ipv6segments[0]);

        // 中间各段脱敏
        for (int i = 1; i < ipv6segments.length - 1; i++) {
            anonymizedIPv6.append(":****");
        }

        // 添加后1段
        anonymizedIPv6.append(":").append(ipv6segments[ipv6segments.length - 1]);

        return anonymizedIPv6.toString();
    }

    /**
     * 获得网络信息
     *
     * @param network 网络
     * @param manager 网络管理器
     * @return 网络数据
     */
    public static NetworkData getNetworkInfo(Network network, ConnectivityManager manager) {
        // Null when either argument is null, e.g. when no active network remains; otherwise a fresh
        // NetworkData.
        NetworkData data = new NetworkData();
        if (manager == null || network == null) {
            Log.e(TAG, "connectivityManager  or network is null");
            return null;
        }
        LinkProperties linkProperties = manager.getLinkProperties(network);

        if (linkProperties != null) {
            Collection<LinkAddress> linkAddresses = linkProperties.getLinkAddresses();
            // When several addresses share a family, the setter is called once for each one, in
            // the collection's order.
            for (LinkAddress linkAddress : linkAddresses) {
                if (linkAddress == null) {
                    continue;
                }
                InetAddress address = linkAddress.getAddress();
                // 排除本地回环地址和链路本地地址
                if (!address.isLoopbackAddress() && !address.isLinkLocalAddress()) {
                    // 获取IP地址
                    if (address instanceof Inet4Address) {
                        String ipv4Address = address.getHostAddress();
                        Log.d(TAG, "IPv4 Address:" + anonymizeIPv4(ipv4Address));
                        data.setNetIpAddress(ipv4Address);
                    } else if (address instanceof Inet6Address) {
                        // Drops any scope suffix after '%', so "fe80::1%wlan0" is stored as
                        // "fe80::1".
                        String ipv6Address = address.getHostAddress().split("%")[0];
                        Log.d(TAG, "IPv6 Address:" + anonymizeIPv6(ipv6Address));
                        data.setNetIpV6Address(ipv6Address);
                    }
                }
            }
        }

        // This runs even when linkProperties is null, so the returned data may carry only a type.
        NetworkCapabilities capabilities = manager.getNetworkCapabilities(network);
        data.setNetType(parseCapabilities(capabilities));
        return data;
    }

    /**
     * 判断网络数据类型
     *
     * @param capabilities 能力
     * @return 网络类型
     */
    private static int parseCapabilities(NetworkCapabilities capabilities) {
        // The codes are 1 for Wi-Fi, 0 for cellular, 2 for Ethernet, 3 for VPN and -1 for none or
        // unknown. The order of the checks sets the priority, so a network with both Wi-Fi and VPN
        // transports reports 1.
        if (capabilities == null) {
            return -1;
        }

        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
            return 1;
        }
        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
            return 0;
        }
        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
            return 2;
        }
        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)) {
            return 3;
        }
        return -1;
    }
}
