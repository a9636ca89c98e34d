/*
 * Static helpers that query Android system services for the current network: the active transport
 * and generation as a NetworkType, the SIM operator name, and the default gateway address.
 * getNetworkType checks the transport first, then maps mobile subtypes by constant, and finally by
 * lowercase subtype name through getSubType. The gateway lookups read the context stored by
 * HRTCPlatFormAndroid.setContext instead of taking one as a parameter, so setContext must be
 * called first.
 */
package com.huawei.mmrallplatform.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.LinkProperties;
import android.net.NetworkInfo;
import android.net.RouteInfo;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;

import com.huawei.mmrallplatform.HRTCPlatFormAndroid;

import java.net.InetAddress;
import java.util.Locale;
import unnamed.NetworkType;

public class NetworkUtils {
    static final String TAG = "NetworkUtils";

    /**
     * Throwing here blocks instantiation even through reflection, because the class holds only
     * static methods.
     */
    private NetworkUtils()
    {
        throw new UnsupportedOperationException("not support new NetworkUitls!");
    }

    public static NetworkInfo getActiveNetworkInfo(Context context)
    {
        if (context == null) {
            return null;
        }
        ConnectivityManager connectivityManager =
            (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The result may be null when no network is active, and getNetworkType checks for that.
        return connectivityManager.getActiveNetworkInfo();
    }

    /**
     * <p>getCarrier </P>.
     *
     * @param context Context
     * @return String
     */
    public static String getCarrier(Context context)
    {
        // Requires a non-null context. The result is never null, because an absent or empty
        // operator name becomes an empty string.
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String simOperator = tm.getSimOperatorName();
        if (simOperator != null && simOperator.length() != 0) {
            return simOperator;
        }
        return "";
    }

    public static String getIpStringByint(int paramInt)
    {
        if (paramInt == 0) {
            return "";
        }
        return new StringBuilder().append(paramInt & 0xFF).append(".").append(paramInt >> 8 & 0xFF)
            .append(".").append(paramInt >> 16 & 0xFF).append(".").append(paramInt >> 24 & 0xFF)
            .toString();
    }

    private static String getWifiRouteIPAddress()
    {
        WifiManager wm = (WifiManager ) HRTCPlatFormAndroid.getContext().getApplicationContext().
                getSystemService(Context.WIFI_SERVICE);
        // The gateway comes from the DHCP lease as a packed int and is formatted by
        // getIpStringByint.
        DhcpInfo getwayinfo = wm.getDhcpInfo();
        return getIpStringByint(getwayinfo.gateway);
    }

    /**
     * <p>getNetworkType</P>.
     *
     * @param context Context
     * @return NetworkType
     */
    public static NetworkType getNetworkType(Context context)
    {
        if (context == null) {
            // A null context returns null, not NETWORK_NO, so null and NETWORK_NO mean different
            // things.
            return null;
        }
        // The value stays NETWORK_NO when there is no active network or the network is not
        // available.
        NetworkType networkType = NetworkType.NETWORK_NO;
        NetworkInfo info = getActiveNetworkInfo(context);
        if (info != null && info.isAvailable()) {
            if (info.getType() == ConnectivityManager.TYPE_ETHERNET) {
                networkType = NetworkType.NETWORK_ETHERNET;
            } else if (info.getType() == ConnectivityManager.TYPE_WIFI) {
                networkType = NetworkType.NETWORK_WIFI;
            } else if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
                switch (info.getSubtype()) {
                    case TelephonyManager.NETWORK_TYPE_GSM:
                    case TelephonyManager.NETWORK_TYPE_GPRS:
                    case TelephonyManager.NETWORK_TYPE_CDMA:
                    case TelephonyManager.NETWORK_TYPE_1xRTT:
                    case TelephonyManager.NETWORK_TYPE_EDGE:
                    case TelephonyManager.NETWORK_TYPE_IDEN:
                        networkType = NetworkType.NETWORK_2G;
                        break;
                    case TelephonyManager.NETWORK_TYPE_UMTS:
                    case TelephonyManager.NETWORK_TYPE_HSDPA:
                    case TelephonyManager.NETWORK_TYPE_HSUPA:
                    case TelephonyManager.NETWORK_TYPE_HSPA:
                    case TelephonyManager.NETWORK_TYPE_EVDO_B:
                    case TelephonyManager.NETWORK_TYPE_EHRPD:
                    case TelephonyManager.NETWORK_TYPE_HSPAP:
                    case TelephonyManager.NETWORK_TYPE_TD_SCDMA:
                    case TelephonyManager.NETWORK_TYPE_EVDO_0:
                    case TelephonyManager.NETWORK_TYPE_EVDO_A:
                        networkType = NetworkType.NETWORK_3G;
                        break;
                    case TelephonyManager.NETWORK_TYPE_LTE:
                    case TelephonyManager.NETWORK_TYPE_IWLAN:
                        networkType = NetworkType.NETWORK_4G;
                        break;
                    default:
                        // Subtypes missing from the switch are classified by name. For example, a
                        // subtype name of "NR" lowercases to "nr", and getSubType returns
                        // NETWORK_5G. The fixed locale keeps the lowercasing independent of the
                        // device language.
                        String subtypeName = info.getSubtypeName().toLowerCase(Locale.ENGLISH);
                        networkType = getSubType(subtypeName);
                        break;
                }
            } else {
                // Transports other than ethernet, Wi-Fi and mobile report NETWORK_UNKNOWN.
                networkType = NetworkType.NETWORK_UNKNOWN;
            }
        }
        return networkType;
    }

    public static String getRouteIPAddress()
    {
        InetAddress gateway = null;
        ConnectivityManager connectivityManager =
            (ConnectivityManager) HRTCPlatFormAndroid.getContext().getApplicationContext().
            getSystemService(Context.CONNECTIVITY_SERVICE);
        LinkProperties linkProperties = null;
        // Any exception from the lookup is swallowed and leaves linkProperties null, so the method
        // returns an empty string instead of throwing.
        try {
            linkProperties = connectivityManager.getLinkProperties(connectivityManager.getActiveNetwork());
        }
        catch (Exception e)
        {
        }
        if (linkProperties == null) {
            return "";
        }
        for (RouteInfo route : linkProperties.getRoutes()) {
            if (route.isDefaultRoute() && !route.getGateway().isAnyLocalAddress()) {
                gateway = route.getGateway();
                break;
            }
        }
        // Returns an empty string when no such route exists.
        return gateway == null ? "" : gateway.getHostAddress();
    }

    private static NetworkType getSubType(String type)
    {
        // Matches exact lowercase names only: "hspa" maps to 3G, while "hspa+" counts as 4G.
        switch (type) {
            case "td-scdma":
            case "wcdma":
            case "1xrtt":
            case "ehrpd":
            case "hsupa":
            case "umts":
            case "hsdpa":
            case "hspa":
            case "3g":
                return NetworkType.NETWORK_3G;
            case "lte":
            case "4g":
            case "hspa+":
            case "umb":
            case "lte_ca":
                return NetworkType.NETWORK_4G;
            case "5g":
            case "nr":
                return NetworkType.NETWORK_5G;
            case "gprs":
            case "edge":
            case "gsm":
            case "2g":
                return NetworkType.NETWORK_2G;
            default:
                // Unlisted names that start with "cdma" count as 3G, and every other name is
                // NETWORK_UNKNOWN.
                if (type.startsWith("cdma")) {
                    return NetworkType.NETWORK_3G;
                }
                return NetworkType.NETWORK_UNKNOWN;
        }
    }
}
