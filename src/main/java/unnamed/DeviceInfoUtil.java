package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

/**
 * What the device offers: model, memory and CPU, read from the system and from /proc and /sys.
 * Values that cannot be read come back as 0 or "".
 */
public class DeviceInfoUtil {
    private static final String TAG = "DeviceInfoUtil";

    private static final String MAX_FREQ_FILE = "/sys/devices/system/cpu/cpu0/cpufreq/cpuinfo_max_freq";

    private static final String CUR_FREQ_FILE = "/sys/devices/system/cpu/cpu0/cpufreq/scaling_cur_freq";

    private DeviceInfoUtil() {
    }

    public static String getDeviceName() {
        return Build.MODEL == null ? "" : Build.MODEL;
    }

    /** Total memory in bytes. */
    public static long getTotalMemory(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager == null) {
            return 0;
        }
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        manager.getMemoryInfo(info);
        return info.totalMem;
    }

    /** Total memory in whole GB, rounded up. */
    public static int getTotalRam(Context context) {
        return (int) Math.ceil(getTotalMemory(context) / 1.073741824E9);
    }

    public static int getCpuCoreNumber() {
        return Runtime.getRuntime().availableProcessors();
    }

    /** Highest frequency of the first core, in kHz. */
    public static int getCpuMaxFreq() {
        return parseInt(readFirstLine(MAX_FREQ_FILE));
    }

    /** Current frequency of the first core in kHz, or the highest one when that cannot be read. */
    public static int getCpuFrequency() {
        int current = parseInt(readFirstLine(CUR_FREQ_FILE));
        return current > 0 ? current : getCpuMaxFreq();
    }

    /** The "Hardware" line of /proc/cpuinfo, or the board name. */
    public static String getCpuName() {
        try (BufferedReader reader = new BufferedReader(new FileReader("/proc/cpuinfo"))) {
            for (String line = reader.readLine(); line != null; line = reader.readLine()) {
                if (line.startsWith("Hardware") && line.contains(":")) {
                    return line.substring(line.indexOf(':') + 1).trim();
                }
            }
        } catch (IOException e) {
            ErrorLogHelper.logWarning(TAG, "getCpuName: " + e.toString());
        }
        return Build.HARDWARE == null ? "" : Build.HARDWARE;
    }

    /**
     * 0 low, 1 middle, 2 high end: high with at least 6 GB and 8 cores, low under 3 GB or 4 cores.
     */
    public static int getDeviceLevel(Context context) {
        int ram = getTotalRam(context);
        int cores = getCpuCoreNumber();
        if (ram >= 6 && cores >= 8) {
            return 2;
        }
        return ram < 3 || cores < 4 ? 0 : 1;
    }

    private static String readFirstLine(String path) {
        try (BufferedReader reader = new BufferedReader(new FileReader(path))) {
            String line = reader.readLine();
            return line == null ? "" : line.trim();
        } catch (IOException e) {
            return "";
        }
    }

    private static int parseInt(String text) {
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
