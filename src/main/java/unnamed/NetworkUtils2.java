package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.text.TextUtils;

import com.huawei.mmrallplatform.network.NetworkUtils;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;

/**
 * Facts about the device's network: its address, whether it is connected, and whether its traffic
 * goes through a proxy or a VPN.
 */
public final class NetworkUtils2 {
    private static final String TAG = "NetworkUtils2";

    private NetworkUtils2() {
    }

    /**
     * The first IPv4 address of an interface that is up and not the loopback, or "" if none.
     */
    public static String getIpAddress(Context context) {
        try {
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (!networkInterface.isUp() || networkInterface.isLoopback()) {
                    continue;
                }
                for (InetAddress address : Collections.list(networkInterface.getInetAddresses())) {
                    if (address instanceof Inet4Address && !address.isLoopbackAddress()) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (SocketException | NullPointerException e) {
            ErrorLogHelper.logWarning(TAG, "getIpAddress failed: " + e);
        }
        return "";
    }

    public static boolean isNetworkConnected(Context context) {
        if (context == null) {
            return false;
        }
        NetworkInfo info = NetworkUtils.getActiveNetworkInfo(context);
        return info != null && info.isConnected();
    }

    public static boolean isMobileNetwork(Context context) {
        NetworkType type = NetworkUtils.getNetworkType(context);
        return type == NetworkType.NETWORK_2G || type == NetworkType.NETWORK_3G || type == NetworkType.NETWORK_4G
                || type == NetworkType.NETWORK_5G;
    }

    public static boolean isProxyEnabled() {
        return !TextUtils.isEmpty(System.getProperty("http.proxyHost"));
    }

    public static boolean isVpnConnected(ConnectivityManager connectivityManager) {
        if (connectivityManager == null) {
            return false;
        }
        Network network = connectivityManager.getActiveNetwork();
        NetworkCapabilities capabilities = network == null ? null : connectivityManager.getNetworkCapabilities(network);
        return capabilities != null && capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN);
    }

    /**
     * Whether the app's connections go out directly, through no proxy.
     */
    public static boolean isNetworkSafe() {
        return !isProxyEnabled();
    }

    /**
     * Whether the active network carries the app's connections without a VPN in between.
     */
    public static boolean isActiveNetworkSafe(ConnectivityManager connectivityManager) {
        return !isVpnConnected(connectivityManager);
    }
}
