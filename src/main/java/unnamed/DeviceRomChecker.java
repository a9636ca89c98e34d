/*
 * Static helpers that classify the device by brand, manufacturer, model, Android release and ROM
 * properties. Two checks run the getprop command and read only the first output line, and one
 * probes a system class by reflection. Each failure is logged under TAG and turned into false
 * instead of an exception. Only isHarmonyOs caches its answer, in miuiCache, and only after
 * reflection succeeded.
 */
package unnamed;

import android.os.Build;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Locale;

public class DeviceRomChecker {
    private static final String TAG = "u96";

    /**
     * Models that isIcsModel accepts by exact match before applying its prefix rule.
     */
    private static final String[] specialModels = new String[]{"ICSA-S106", "ICSVN61-HI"};

    /**
     * Holds the isHarmonyOs answer once reflection succeeded; null means not yet known, so failed
     * lookups are retried on the next call.
     */
    private static Boolean miuiCache = null;

    private static Boolean vivoCache = null;

    public static boolean isMeizu() {
        String brand = Build.BRAND;
        String manufacturer = Build.MANUFACTURER;
        // Lowercases with Locale.ENGLISH so the match does not depend on the device language.
        return containsMeizu(brand.toLowerCase(Locale.ENGLISH), manufacturer.toLowerCase(Locale.ENGLISH));
    }

    public static boolean isMiuiRom() {
        try {
            // The ROM counts as MIUI when this property prints a non-empty first line; a null or
            // empty line means false.
            Process process = Runtime.getRuntime().exec("getprop ro.miui.ui.version.name");
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream(),
                    StandardCharsets.UTF_8), 1024)) {
                boolean isEmpty = TextUtils.isEmpty(reader.readLine());
                return !isEmpty;
            } catch (IOException ioException) {
                ErrorLogHelper.logWarning(TAG, " Unable to read sysprop ");
                return false;
            }
        } catch (IOException ioException) {
            ErrorLogHelper.logWarning(TAG, " checkIsMiuiRom IOException ");
        } catch (Exception exception) {
            ErrorLogHelper.logWarning(TAG, " checkIsMiuiRom Exception");
        }

        return false;
    }

    public static boolean isVivo() {
        String manufacturer = Build.MANUFACTURER;
        // Case-sensitive match: true only for the substrings "VIVO" or "vivo", so a mixed-case
        // value such as "Vivo" returns false.
        return !manufacturer.contains("VIVO")
                && !manufacturer.contains("vivo") ? false : true;

    }

    public static boolean isVivoRomLowerThanV4() {
        boolean result = false;

        try {
            // Android 9 and later return false at once: the release is scaled by ten and
            // truncated, so "8.1" gives 81 and continues while "9" gives 90 and stops. A release
            // that Double cannot parse, such as "9.0.1", is only logged and the ROM check still
            // runs.
            if ((int) (10.0 * Double.valueOf(Build.VERSION.RELEASE)) >= 90) {
                return false;
            }
        } catch (final NumberFormatException e) {
            ErrorLogHelper.logWarning(TAG, "failed to get android OS version " + Build.VERSION.RELEASE);
        }

        // Non-vivo devices skip the property read and return the initial false.
        if (Build.MANUFACTURER.toLowerCase().contains("vivo")) {
            String vivoRomVersion;
            try {
                Process process = Runtime.getRuntime().exec("getprop ro.vivo.os.version");
                try (BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream(),
                        StandardCharsets.UTF_8), 1024)) {
                    String readLine = reader.readLine();
                    if (readLine == null) {
                        // No output line means the property is absent, which counts as not lower
                        // than 4.
                        return false;
                    }
                    // The major version is the text before the first dot, or the whole line when
                    // there is no dot; for example "3.2" gives 3 and returns true.
                    int beforeFloatPoint = Integer.parseInt(readLine.contains(".") ? readLine.split("\\.")[0] : readLine);
                    if (beforeFloatPoint < 4) {
                        result = true;
                        vivoRomVersion = readLine;
                        ErrorLogHelper.logError(TAG, "get ro.vivo.os.version " + vivoRomVersion);
                    } else if (beforeFloatPoint == 4) {
                        // For major version 4 the single character at index 2 is taken as the
                        // minor digit: "4.5" gives 5 and returns false, "4.0" gives 0 and returns
                        // true.
                        int afterFloatPoint = Integer.parseInt(readLine.substring(2, 3));
                        vivoRomVersion = readLine;
                        ErrorLogHelper.logError(TAG, "get ro.vivo.os.version " + vivoRomVersion);
                        if (afterFloatPoint >= 5) {
                            result = false;
                        } else {
                            result = true;
                        }
                    } else {
                        result = false;
                    }
                } catch (Exception exception) {
                    // Any parse or read failure, such as a non-numeric line, yields false.
                    result = false;
                    ErrorLogHelper.logWarning(TAG, " checkIsVivoRomLowerThanV4 Exception");
                }
            } catch (IOException ioException) {
                ErrorLogHelper.logWarning(TAG, " checkIsVivoRomLowerThanV4 IOException ");
            } catch (Exception exception) {
                ErrorLogHelper.logWarning(TAG, " checkIsVivoRomLowerThanV4 Exception");
            }
        }

        return result;
    }

    public static boolean isIcsModel() {
        String[] arr = specialModels;

        // Exact matches against specialModels come first; otherwise any model starting with "ICS"
        // that contains a hyphen also qualifies, for example "ICSX-1".
        for (String model : arr) {
            if (TextUtils.equals(model, Build.MODEL)) {
                return true;
            }
        }

        String model = Build.MODEL;
        return model.startsWith("ICS") && model.contains("-");
    }

    public static boolean isHarmonyOs() {
        if (miuiCache != null) {
            return miuiCache;
        }
        boolean result = false;
        try {
            // The class is resolved by name at runtime, so devices without it land in the
            // ClassNotFoundException branch and get false; the returned brand must equal "harmony"
            // exactly.
            Class cls = Class.forName("com.huawei.system.BuildEx");
            Object ob = cls.getMethod("getOsBrand").invoke(cls);
            result = "harmony".equals(ob);
            if (miuiCache == null) {
                miuiCache = result;
            }
        } catch (ClassNotFoundException e) {
            ErrorLogHelper.logWarning(TAG, "Occurred ClassNotFoundException.");
        } catch (NoSuchMethodException e) {
            ErrorLogHelper.logWarning(TAG, "Occurred NoSuchMethodException.");
        } catch (Exception e) {
            ErrorLogHelper.logWarning(TAG, "Occur other problem.");
        }
        // Logged on every uncached call, including failures, where result stays false.
        ErrorLogHelper.logError(TAG, " isHarmonyOS result : " + result);
        return result;
    }

    private static boolean containsMeizu(String brand, String manufacturer) {
        // Either value containing "meizu" is enough; null values are skipped rather than
        // dereferenced.
        return (brand != null && brand.contains("meizu")) || (manufacturer != null && manufacturer.contains("meizu"));
    }
}
