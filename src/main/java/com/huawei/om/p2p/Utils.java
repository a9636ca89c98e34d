/*
 * Static helpers for the P2P code: a location-service check, IP masking for logs, conversion of a
 * packed 32-bit value to dotted IPv4 text, and decoding of an eight-letter projection code into an
 * IP plus a six-character field. parseCharCode builds on longIpToStringIp, and maskIpWithAnd
 * builds on maskIp.
 */
package com.huawei.om.p2p;

import android.content.Context;
import android.location.LocationManager;
import android.os.Build;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class Utils {
    private static final String TAG = Utils.class.getSimpleName();

    public static boolean isEmpty(String value) {
        return value == null || "".equals(value);
    }

    /**
     * True when either the GPS or the network location provider is on; a null context or a missing
     * LocationManager gives false.
     */
    public static boolean isLocalServiceEnabled(Context context) {
        if (context == null) {
            Log.i(TAG, "isLocalServiceEnabled context cannot be null...");
            return false;
        }
        boolean ret = false;
        int atsVersion = Build.VERSION.SDK_INT;
        int needVersion = 23;
        Log.i(TAG, "android version: " + String.valueOf(atsVersion) + " need version " + String.valueOf(needVersion));
        LocationManager locationService = context.getSystemService(LocationManager.class);
        if (locationService != null) {
                boolean isGpsProvider = locationService.isProviderEnabled(LocationManager.GPS_PROVIDER);
                boolean isNetworkProvider = locationService.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
                Log.i(TAG, "gps=" + isGpsProvider + "; network=" + isNetworkProvider);
                ret = isGpsProvider || isNetworkProvider;
        }
        return ret;
    }

    /**
     * Description
     * 在掩码中增加*，确保IP地址解析日志不会打印真实IP地址
     *
     * @param ip ip地址
     * @return maskIp 解析后的ip地址
     */
    public static String maskIp(String ip) {
        if (isEmpty(ip)) {
            return "";
        }
        // Text with no dot is returned unchanged.
        if (!ip.contains(".")) {
            return ip;
        }
        // Keeps the first and last parts and masks the rest, so "a.b.c.d" becomes "a.*.*.d"; with
        // only two parts nothing is masked.
        String str[] = ip.split("\\.");
        int strLen = str.length;
        // This happens for input made only of dots, which splits to an empty array.
        if (strLen == 0) {
            return ip;
        }
        StringBuffer buffer = new StringBuffer();
        for (int i = 0; i < strLen; i++) {
            if ((i == 0) || (i == strLen - 1)) {
                buffer.append(str[i]);
                buffer.append(".");
                continue;
            } else {
                buffer.append("*.");
            }
        }
        // Drops the trailing dot that the loop leaves behind.
        if (buffer.toString().endsWith(".")) {
            return buffer.substring(0, buffer.length() - 1);
        } else {
            return buffer.toString().trim();
        }
    }

    public static String longIpToStringIp(long longIp) {
        int int_ip = (int) longIp;
        StringBuffer sb = new StringBuffer("");
        sb.append(String.valueOf((int_ip & 0xFF)));
        sb.append(".");
        sb.append(String.valueOf((int_ip & 0xFFFF) >>> 8));
        sb.append(".");
        sb.append(String.valueOf((int_ip & 0xFFFFFF) >>> 16));
        sb.append(".");
        sb.append(String.valueOf(int_ip >>> 24));
        return sb.toString();
    }

    /**
     * Masks each &-separated entry with maskIp, so "a.b.c&d.e.f" gives "a.*.c&d.*.f".
     */
    public static String maskIpWithAnd(String ipWithAnd) {
        if (isEmpty(ipWithAnd)) {
            return "";
        }
        StringBuffer buffer = new StringBuffer();
        if (ipWithAnd.contains("&")) {
            String[] strArray = ipWithAnd.split("&");
            for (String ip : strArray) {
                buffer.append(maskIp(ip));
                buffer.append("&");
            }
        } else {
            buffer.append(maskIp(ipWithAnd));
        }
        if (buffer.toString().endsWith("&")) {
            return buffer.substring(0, buffer.length() - 1).trim();
        } else {
            return buffer.toString().trim();
        }
    }

    /**
     * Reads the first eight characters as base-26 digits offset from 'A', so "AAAAAAAB" gives 1.
     * The low 32 bits become the IP via longIpToStringIp, and bits 32 to 37 become the second
     * element. The input must have at least eight characters.
     */
    public static List<String> parseCharCode(String projectionCode) {
        int base = 26;
        int binaryBase = 32;
        int codeSize = 8;
        int minSize = 6;
        long value = 0L;
        for (int j = 0; j < codeSize; j++) {
            int charBit = projectionCode.charAt(j) - 0x41;
            value = value * base + charBit;
        }
        // The six-bit mask limits the value to 0 through 63, e.g. 5, whose binary text is "101".
        long tempValue = (value & 0x3F00000000L) >> binaryBase;
        String tempText = Long.toBinaryString(tempValue);
        List<String> ipAndChannel = new ArrayList<>();
        ipAndChannel.add(longIpToStringIp(value));
        if (tempText == null) {
            return ipAndChannel;
        }
        if (tempText.length() > minSize) {
            ipAndChannel.add(tempText.substring(tempText.length() - (minSize + 1), tempText.length() - 1));
        } else {
            // The binary digits are parsed as a decimal number and zero-padded, so "101" becomes
            // "000101".
            int channelNumber = Integer.parseInt(tempText);
            ipAndChannel.add(String.format(Locale.US, "%06d", channelNumber));
        }
        return ipAndChannel;
    }
}
