/*
 * Formats task-queue log lines and readable durations. log delegates to writeLog, which writes a
 * FINE entry on the TaskRunner logger: queue name, message space-padded to 22 characters, task
 * name. formatDuration turns nanoseconds into whole seconds, milliseconds or microseconds,
 * rounding half away from zero.
 */
package unnamed;

import java.util.Arrays;
import okhttp3.internal.concurrent.TaskQueue;

public abstract class DurationLogKt {
    private static final void writeLog(QueueTask queueTask, TaskQueue taskQueue, String str) {
        TaskRunner.Companion.getLogger().fine(taskQueue.getName() + ' ' + String.format("%-22s", Arrays.copyOf(new Object[]{str}, 1)) + ": " + queueTask.getName());
    }

    public static final void log(QueueTask queueTask, TaskQueue taskQueue, String str) {
        writeLog(queueTask, taskQueue, str);
    }

    // Formats a duration in nanoseconds as a rounded, right-aligned value in s, ms or µs.
    public static final String formatDuration(long j) {
        String stringBuilder;
        // Negative values subtract half a unit before truncating division, e.g. -1500000 ns gives
        // -2000000 / 1000000 = -2 ms.
        if (j <= -999500000) {
            StringBuilder stringBuilder2 = new StringBuilder();
            stringBuilder2.append((long) ((j - 500000000) / 1000000000));
            stringBuilder2.append(" s ");
            stringBuilder = stringBuilder2.toString();
        } else if (j <= -999500) {
            StringBuilder stringBuilder3 = new StringBuilder();
            stringBuilder3.append((long) ((j - 500000) / 1000000));
            stringBuilder3.append(" ms");
            stringBuilder = stringBuilder3.toString();
        } else if (j <= 0) {
            StringBuilder stringBuilder4 = new StringBuilder();
            stringBuilder4.append((long) ((j - 500) / 1000));
            stringBuilder4.append(" µs");
            stringBuilder = stringBuilder4.toString();
        } else if (j < 999500) {
            StringBuilder stringBuilder5 = new StringBuilder();
            stringBuilder5.append((long) ((j + 500) / 1000));
            stringBuilder5.append(" µs");
            stringBuilder = stringBuilder5.toString();
        } else if (j < 999500000) {
            StringBuilder stringBuilder6 = new StringBuilder();
            stringBuilder6.append((long) ((j + 500000) / 1000000));
            stringBuilder6.append(" ms");
            stringBuilder = stringBuilder6.toString();
        } else {
            StringBuilder stringBuilder7 = new StringBuilder();
            stringBuilder7.append((long) ((j + 500000000) / 1000000000));
            stringBuilder7.append(" s ");
            stringBuilder = stringBuilder7.toString();
        }
        // Right-aligns to width 6; " s " keeps a trailing space so every suffix is three
        // characters.
        return String.format("%6s", Arrays.copyOf(new Object[]{stringBuilder}, 1));
    }
}
