/*
 * Static helpers for the SDK: dp-to-pixel conversion, permission, API-level, location and tablet
 * checks on an Android Context, a TLS reachability probe, IP formatting and masking, and decoding
 * of an eight-letter code into an IP address and a six-digit bit string. The methods are mostly
 * independent. maskIpWithAnd calls maskIp, parseCharCode calls longIpToStringIp, and the IP
 * helpers use isEmpty. The only shared state is the static same-LAN flag, which setSameLAN stores
 * and isSameLAN returns. isInSameLAN neither reads nor writes that flag, so callers must store its
 * result themselves.
 */
package com.huawei.idea.ideasharesdk.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.location.LocationManager;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

/**
 * 工具类
 */
public class Utils {
    private static final String TAG = Utils.class.getSimpleName();

    /**
     * 是否在同一局域网
     */
    private static boolean isSameLAN;

    /**
     * dp 转 px
     *
     * @param context 上下文
     * @param dpval   dp值
     * @return 返回px
     */
    public static int dp2px(Context context, int dpval) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel for non-negative values: with
        // density 2.75, 10 dp gives 27.5 + 0.5 = 28.0, so 28 px.
        return (int) (dpval * scale + 0.5f);
    }

    /**
     * 检查是否有权限
     *
     * @param context    上下文
     * @param permission 待检查的权限
     * @return true/false
     */
    public static boolean hasPermission(Context context, String permission) {
        int havePermission = ContextCompat.checkSelfPermission(context, permission);
        return havePermission == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * 判断版本
     *
     * @param sdkInt 版本号
     * @return 是/否
     */
    public static boolean isAndroidTarget(int sdkInt) {
        // True when the running device's API level is at least sdkInt, so it can guard calls that
        // need that level or newer.
        return Build.VERSION.SDK_INT >= sdkInt;
    }

    /**
     * 字符串是否为空
     *
     * @param src 字符串
     * @return true/false
     */
    public static boolean isEmpty(String src) {
        // Only null and the zero-length string count as empty; a string of spaces does not.
        return src == null || "".equals(src);
    }

    /**
     * 判断连接是否是同个局域网
     *
     * @param receiverIp 接收方IP地址
     * @return true/false
     */
    public static boolean isInSameLAN(String receiverIp) {
        // Declared outside the try so the finally block can close it whether connect succeeds,
        // times out or throws.
        Socket sslClient = null;
        try {
            // 如果获取的默认工厂不是SSLSocketFactory实例
            if (!(SSLSocketFactory.getDefault() instanceof SSLSocketFactory)) {
                return false;
            }
            // 先得到默认的SSLSocketFactory
            SSLSocketFactory sf = (SSLSocketFactory) SSLSocketFactory.getDefault();

            // 再使用默认工厂构造一个SSLSocket
            // 如果获取到的不是SSLSocket实例
            sslClient = sf.createSocket();
            if (!(sslClient instanceof SSLSocket)) {
                return false;
            }
            // The probe targets fixed port 1444 on receiverIp; an address that cannot be resolved
            // makes connect throw an IOException, which ends in the false return below.
            InetSocketAddress remoteAddr = new InetSocketAddress(receiverIp, 1444);
            // 超时时间2s
            sslClient.connect(remoteAddr, 2 * 1000);

            // Only the TCP connection is needed: connect on a socket from createSocket() does not
            // run the TLS handshake, so reaching the host within two seconds is enough to return
            // true.
            return sslClient.isConnected();
        } catch (IOException e) {
            // A refusal, a timeout or an unreachable host all land here and fall through to return
            // false.
            LogUtil.info(TAG, "IOException");
        } finally {
            if (sslClient != null) {
                try {
                    sslClient.close();
                } catch (IOException e) {
                    LogUtil.info(TAG, "IOException");
                }
            }
        }
        return false;
    }

    /**
     * 检查定位服务是否打开
     *
     * @param context 上下文
     * @return true/false
     */
    public static boolean isLocalServiceEnabled(Context context) {
        // A null context yields false with an error log rather than an exception.
        if (context == null) {
            LogUtil.error(TAG, "isLocalServiceEnabled context cannot be null...");
            return false;
        }

        boolean result = false;

        // getSystemService(Class) needs API 23; a null manager leaves result false.
        LocationManager locationManager = context.getSystemService(LocationManager.class);

        if (locationManager != null) {
            boolean gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
            boolean network = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
            LogUtil.info(TAG, "gps=" + gps + "; network=" + network);

            // Either provider being enabled is enough; location permissions are not checked here.
            if (gps || network) {
                result = true;
            }
        }
        return result;
    }

    /**
     * 检查是否在同一局域网
     *
     * @return true/false
     */
    public static boolean isSameLAN() {
        return isSameLAN;
    }

    /**
     * 判断是否为平板设备
     *
     * @param context 上下文
     * @return true/false
     */
    public static boolean isTabletDevice(Context context) {
        boolean result = false;

        // 1:Verify Configuration,and determine width
        Resources resource = context.getResources();
        Configuration config = resource.getConfiguration();
        final int screenLayoutSize = Configuration.SCREENLAYOUT_SIZE_MASK;
        // Masking screenLayout keeps only the size bits, and the size constants rise from small to
        // xlarge, so >= LARGE accepts large and xlarge layouts.
        boolean isBigEnough = (config.screenLayout & screenLayoutSize) >= Configuration.SCREENLAYOUT_SIZE_LARGE;

        // 2:Verify screen size, and determine height
        // 利用Window与DisplayMetrics,将ScreenSize计算赋值
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // getMetrics reports the app's display area, which may exclude system bars, so the
        // diagonal can come out slightly below the physical panel.
        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);

        // inch-section
        double x = Math.pow(metrics.widthPixels / metrics.xdpi, 2);
        double y = Math.pow(metrics.heightPixels / metrics.ydpi, 2);
        // Pixels divided by dots per inch give each side in inches, and the diagonal follows
        // Pythagoras: 1080 x 1920 px at 400 dpi is 2.7 by 4.8 inches, sqrt(7.29 + 23.04) ≈ 5.51,
        // under 7.0, so such a screen counts as a tablet only if its layout size is large.
        double screenInches = Math.sqrt(x + y);
        boolean hasBigScreen = screenInches >= 7.0d;

        // validate against the two parameter
        // 屏幕布局尺寸为large及以上,或屏幕对角线(宽·宽+高·高的平方根)>=7.0英寸,即判定为平板
        if (isBigEnough) {
            result = true;
        } else if (hasBigScreen) {
            result = true;
        }
        return result;
    }

    /**
     * IP段转String
     *
     * @param ip IP段
     * @return 返回IP
     */
    public static String longIpToStringIp(long ip) {
        int ipValue = (int) ip;
        return (new StringBuffer("")).append(String.valueOf(ipValue & 0xFF)).append(".")
                .append(String.valueOf((ipValue & 0xFFFF) >>> 8)).append(".")
                .append(String.valueOf((ipValue & 0xFFFFFF) >>> 16))
                .append(".").append(String.valueOf(ipValue >>> 24)).toString();
    }

    /**
     * 格式化IP
     *
     * @param ip 输入字符串
     * @return 返回String
     */
    public static String maskIp(String ip) {
        if (isEmpty(ip)) {
            return "";
        }

        if (!ip.contains(".")) {
            return ip;
        }

        // split drops trailing empty strings, so "..." yields an empty array and is returned
        // unchanged below.
        String[] ipArray = ip.split("\\.");
        int len = ipArray.length;
        if (len == 0) {
            return ip;
        }

        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < len; i++) {
            if (i == 0 || i == len - 1) {
                sb.append(ipArray[i]);
                sb.append(".");
            } else {
                sb.append("*.");
            }
        }
        // The loop ends every part with a dot; this removes the final one.
        if (sb.toString().endsWith(".")) {
            return sb.substring(0, sb.length() - 1);
        }
        return sb.toString().trim();
    }

    /**
     * 格式化以&分隔的多个IP
     *
     * @param ips ip
     * @return String
     */
    public static String maskIpWithAnd(String ips) {
        if (isEmpty(ips)) {
            return "";
        }

        StringBuffer sb = new StringBuffer();

        if (ips.contains("&")) {
            String[] tmpIps = ips.split("&");

            for (String ip : tmpIps) {
                sb.append(maskIp(ip));
                sb.append("&");
            }
        } else {
            sb.append(maskIp(ips));
        }

        // Removes the separator appended after the last part.
        if (sb.toString().endsWith("&")) {
            return sb.substring(0, sb.length() - 1).trim();
        }
        return sb.toString().trim();
    }

    /**
     * 解析授权码
     *
     * @param charCode 授权码
     * @return 列表List<String>
     */
    public static List<String> parseCharCode(String charCode) {
        List<String> list = new ArrayList<>();

        long ip_int = 0L;

        // 前8个大写字母按26进制解析
        for (int i = 0; i < 8; i++) {
            // Each of the first eight characters adds its offset from 'A' as a base-26 digit, most
            // significant first, so "AAAAAAAB" gives 1. Fewer than eight characters make charAt
            // throw, and characters outside A–Z give digits outside 0..25 that are still added.
            ip_int = ip_int * 26 + (charCode.charAt(i) - 65);
        }

        // Bits 32 to 37 of the decoded number are shifted down to a value in 0..63 and written in
        // binary without leading zeros.
        String binaryStr = Long.toBinaryString((0x3f00000000L & ip_int) >> 32);
        // The IP comes from the low 32 bits only, so the six high bits do not affect it.
        list.add(longIpToStringIp(ip_int));
        if (binaryStr != null) {
            if (binaryStr.length() > 6) {
                list.add(binaryStr.substring(binaryStr.length() - 7, binaryStr.length() - 1));
            } else {
                // The binary digits are read as a decimal integer so that %06d can pad them with
                // zeros: value 5 gives "101", then 101, then "000101". The list holds the IP first
                // and the six-digit bit string second.
                list.add(String.format(Locale.US, "%06d", Integer.parseInt(binaryStr)));
            }
        }
        return list;
    }

    /**
     * 设置是否是同个局域网
     *
     * @param sameLAN 是否是同个局域网
     */
    public static void setSameLAN(boolean sameLAN) {
        Utils.isSameLAN = sameLAN;
    }
}
