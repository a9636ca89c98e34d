package unnamed;

import java.io.File;
import java.util.List;

/**
 * The size check of the pictures attached to a feedback: together they may not pass the 100 MiB
 * that the feedback zip may hold.
 */
public final class FileSizeChecker {
    private static final long LIMIT = 100L * 1024 * 1024;

    private FileSizeChecker() {
    }

    public static boolean exceedsLimit(List<String> paths) {
        long total = 0;
        for (String path : paths) {
            total += new File(path).length();
        }
        return total > LIMIT;
    }
}
