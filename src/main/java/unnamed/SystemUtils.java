/*
 * Static helpers for density conversion, platform version checks, tests on a list's first string,
 * and device and network state. Two checks call platform methods by reflection and treat any
 * caught failure as false, logging it under TAG.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.text.TextUtils;

import com.huawei.mmrallplatform.network.NetworkUtils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;

public final class SystemUtils {
    /**
     * Log tag shared by every log call in this class.
     */
    private static final String TAG = "bi0";

    /**
     * 私有构造函数，防止实例化
     */
    private SystemUtils() {
    }

    /**
     * 将单位dp转为单位像素
     *
     * @param context Context实例
     * @param dpValue dp值
     * @return 像素值
     */
    public static int dpToPx(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to nearest for positive results: 10 dp at density
        // 2.75 is 27.5 + 0.5 = 28.0, giving 28; negative results are truncated toward zero
        // instead.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Android8.0以上
     */
    public static boolean isAndroidOreoOrLater() {
        // Compares the running device's SDK level with API 26.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }

    /**
     * 第一个字符串是否全部由字母组成
     *
     * @param str 字符串
     * @return true全部是字母，false不全是字母
     */
    public static boolean isAlphabetic(List<String> str) {
        if ((null != str) && (str.size() > 0)) {
            String nickname = str.get(0);
            if (!TextUtils.isEmpty(nickname)) {
                // Only ASCII letters pass: ["Ab","1"] gives true, ["Ab1"] or ["é"] gives false; a
                // null or empty list or an empty first string also gives false.
                return nickname.matches("[a-zA-Z]+");
            }
        }
        return false;
    }

    public static boolean startsWithDigit(List<String> str) {
        if ((null != str) && (str.size() > 0)) {
            String nickname = str.get(0);
            if (!TextUtils.isEmpty(nickname)) {
                // Character.isDigit also accepts non-ASCII Unicode digits, and only the first
                // character of the first element is examined.
                return Character.isDigit(nickname.charAt(0));
            }
        }
        return false;
    }

    /**
     * 判断是否是pad进行pc投屏
     */
    public static boolean isPcCastMode() {
        boolean isPcCastMode = false;
        try {
            @SuppressLint("PrivateApi") Class demo = Class.forName("com.huawei.android.util.HwPCUtilsEx");
            @SuppressLint("DiscouragedPrivateApi")
            java.lang.reflect.Method method = demo.getMethod("isPcCastMode");
            if (method != null) {
                // The method is invoked on a freshly created instance of the class; a missing
                // class is logged only at debug level, other caught reflection failures at error
                // level, and each leaves the result false.
                Object result = method.invoke(demo.newInstance());
                if (result instanceof Boolean) {
                    isPcCastMode = (Boolean) result;
                }
            }
        } catch (ClassNotFoundException e) {
            ErrorLogHelper.logDebug(TAG, "isPcMode e.getMessage()=" + e.getMessage());
        } catch (NoSuchMethodException e) {
            ErrorLogHelper.logError(TAG, "isPcMode NoSuchMethodException: " + e.toString());
        } catch (IllegalAccessException e) {
            ErrorLogHelper.logError(TAG, "isPcMode IllegalAccessException: " + e.toString());
        } catch (InvocationTargetException e) {
            ErrorLogHelper.logError(TAG, "isPcMode InvocationTargetException: " + e.toString());
        } catch (InstantiationException e) {
            ErrorLogHelper.logError(TAG, "isPcMode InstantiationException: " + e.toString());
        }
        ErrorLogHelper.logDebug(TAG, "isPcMode =" + isPcCastMode);
        return isPcCastMode;
    }

    /**
     * Returns true if Wi-Fi AP is enabled.
     *
     * @param context the context
     * @return true if Wi-Fi AP is enabled, otherwise false
     */
    public static boolean isWifiApEnabled(Context context) {
        try {
            Object service = context.getSystemService(Context.WIFI_SERVICE);
            if (service instanceof WifiManager) {
                WifiManager manager = (WifiManager) service;
                Method method = manager.getClass().getMethod("isWifiApEnabled");
                // Invokes a method looked up by name at run time on the WifiManager; a caught
                // reflection failure or a non-Boolean result gives false.
                method.setAccessible(true);
                Object result = method.invoke(manager);
                if (result instanceof Boolean) {
                    return (Boolean) result;
                }
            }
        } catch (NoSuchMethodException e) {
            ErrorLogHelper.logError(TAG, "isWifiApEnabled NoSuchMethodException: " + e.toString());
        } catch (IllegalAccessException e) {
            ErrorLogHelper.logError(TAG, "isWifiApEnabled IllegalAccessException: " + e.toString());
        } catch (java.lang.reflect.InvocationTargetException e) {
            ErrorLogHelper.logError(TAG, "isWifiApEnabled InvocationTargetException: " + e.toString());
        }
        return false;
    }

    /**
     * 是否连接上wifi
     *
     * @param context the context
     * @return true 连接上wifi, false 没有连接wifi
     */
    public static boolean isWifiConnected(Context context) {
        // Above API 29 the answer comes from NetworkUtils.getNetworkType; API 29 itself and older
        // use the legacy ConnectivityManager lookup of the Wi-Fi NetworkInfo.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
            return NetworkUtils.getNetworkType(context) == NetworkType.NETWORK_WIFI;
        }
        Object service = context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (service instanceof ConnectivityManager) {
            NetworkInfo networkInfo = ((ConnectivityManager) service).getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            return networkInfo != null && networkInfo.isConnected();
        }
        return false;
    }
}
