// Stand-in for the media engine's CPU helper (CpuUtils) that JNIBridge asks for core counts; the
// engine is not rebuilt. It counts the cores the system lists and the ones the runtime may use.
package unnamed;

import java.io.File;

public class CpuUtils {
    public static int getNumberOfCores() {
        File[] cpus = new File("/sys/devices/system/cpu/").listFiles(
            (dir, name) -> name.matches("cpu[0-9]+"));
        return cpus == null || cpus.length == 0 ? getAvailableCores() : cpus.length;
    }

    public static int getAvailableCores() {
        return Runtime.getRuntime().availableProcessors();
    }
}
