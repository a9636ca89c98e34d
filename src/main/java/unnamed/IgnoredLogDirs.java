package unnamed;

import java.util.Arrays;
import java.util.List;

/**
 * Log folders that other SDKs write into the app's log folder and that a smart-rooms debug build
 * drops when they grow past 10 MiB: the projection SDK's log folder (see BelteRexController).
 */
public final class IgnoredLogDirs {
    public static final List<String> dirs = Arrays.asList("BelteRex");

    private IgnoredLogDirs() {
    }
}
