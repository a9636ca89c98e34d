/*
 * Collects memory figures into an ordered map: device-wide values from ActivityManager when that
 * service is available, then this process's Java heap from Runtime.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The device's and this process's memory figures, in bytes, for the low-memory report.
 */
public final class MemoryUtil {
    private MemoryUtil() {
    }

    public static Map<String, Object> getMemoryInfo(Context context) {
        // The LinkedHashMap keeps insertion order, so the report lists the device entries before
        // the heap entries.
        Map<String, Object> info = new LinkedHashMap<>();
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // When the service is null, the map holds only the three heap entries.
        if (activityManager != null) {
            ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
            activityManager.getMemoryInfo(memoryInfo);
            info.put("availMem", memoryInfo.availMem);
            info.put("totalMem", memoryInfo.totalMem);
            info.put("threshold", memoryInfo.threshold);
            info.put("lowMemory", memoryInfo.lowMemory);
        }
        Runtime runtime = Runtime.getRuntime();
        info.put("heapMax", runtime.maxMemory());
        info.put("heapTotal", runtime.totalMemory());
        // heapTotal minus heapFree gives the heap in use.
        info.put("heapFree", runtime.freeMemory());
        return info;
    }
}
