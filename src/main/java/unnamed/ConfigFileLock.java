/*
 * Lets only one package record a given app id within a time window, using a line file of
 * appId:package,timestamp records under the files directory. checkWithFileLock takes an exclusive
 * lock on a separate lock file, runs checkAndRecord's read-modify-write inside it and then
 * releases the lock. Failures to create the directory or files, and I/O errors while locking,
 * return true; other throwables are rethrown after the lock is released.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileLock;
import java.util.ArrayList;
import java.util.List;

public abstract class ConfigFileLock {
    /**
     * Returns false only when a line for this appId names another package and its timestamp lies
     * within minInterval seconds times 0.9 of now, in either direction. For example, minInterval
     * 60 gives 54000 ms, so a foreign record 30000 ms old blocks. Otherwise the file is rewritten
     * with the lines of other app ids plus this call's record.
     */
    private static boolean checkAndRecord(Context context, String appId, long minInterval) {
        BufferedReader reader;
        File dir = new File(context.getFilesDir(), "/.vdevdir/");
        if (!FileUtils.ensureDirectory(dir)) {
            return true;
        }
        File saveFile = new File(dir, "lcfp");
        List<String> newRecords = new ArrayList();
        long currentTime = System.currentTimeMillis();
        String recordLine = appId + ":" + context.getPackageName() + "," + currentTime;
        if (saveFile.exists()) {
            boolean canBeRecord = true;
            reader = null;
            try {
                reader = new BufferedReader(new FileReader(saveFile));
                while (true) {
                    String line = reader.readLine();
                    if (line == null) {
                        break;
                    }
                    // Lines that do not split into exactly two parts are skipped and so vanish on
                    // rewrite, including any line whose appId contains a colon.
                    String[] splits = line.split(":");
                    if (splits.length == 2) {
                        // 过滤无效行
                        if (TextUtils.equals(splits[0], String.valueOf(appId))) {
                            String[] records = splits[1].split(",");
                            if (records.length == 2) {
                                // A malformed timestamp throws here. The catch then clears the
                                // collected lines, so the rewrite keeps only this call's record.
                                long delta = currentTime - Long.parseLong(records[1]);
                                // another package recorded this id within the interval
                                if (!TextUtils.equals(records[0], context.getPackageName())
                                        && Math.abs(delta) < minInterval * 1000 * 0.9f) {
                                    canBeRecord = false;
                                    break;
                                }
                            }
                        } else {
                            newRecords.add(line);
                        }
                    }
                }
            } catch (Exception e) {
                // read failed
                newRecords.clear();
            } finally {
                SafeFileOps.closeQuietly(reader);
            }
            if (!canBeRecord) {
                return false;
            }
        } else if (!SafeFileOps.createFile(saveFile)) {
            return true;
        }
        // Older lines for this appId were never copied into newRecords, so this record replaces
        // them.
        newRecords.add(recordLine);

        BufferedWriter writer = null;
        try {
            // FileWriter truncates the file first. A write failure is only logged, and the method
            // still reports true.
            writer = new BufferedWriter(new FileWriter(saveFile));
            for (String writeLine : newRecords) {
                writer.write(writeLine);
                writer.newLine();
                writer.flush();
            }
        } catch (IOException exception) {
            ErrorLogHelper.logDebug("ConfigFileLock", exception.toString());
        } finally {
            SafeFileOps.closeQuietly(writer);
        }

        return true;
    }

    public static boolean checkWithFileLock(Context context, String appId, long minInterval) {
        File file = null;
        RandomAccessFile randomAccessFile = null;
        FileLock lock = null;
        try {
            file = new File(context.getFilesDir(), "/.vdevdir/");
            if (!FileUtils.ensureDirectory(file)) {
                SafeFileOps.closeQuietly(null);
                return true;
            }
            file = new File(file, "lcfp.lock");
            SafeFileOps.createFile(file);
            randomAccessFile = new RandomAccessFile(file, "rw");
            // Blocks until this process holds the lock. Another thread of the same process that
            // tries to lock meanwhile gets OverlappingFileLockException, which the Throwable
            // branch rethrows.
            lock = randomAccessFile.getChannel().lock();
            boolean checkAndRecord = checkAndRecord(context, appId, minInterval);
            if (lock != null) {
                try {
                    if (lock.isValid()) {
                        lock.release();
                    }
                } catch (IOException e) {
                    // no action
                }
            }
            SafeFileOps.closeQuietly(randomAccessFile);
            return checkAndRecord;
        } catch (IOException e2) {
            e2.printStackTrace();
            if (lock != null) {
                try {
                    if (lock.isValid()) {
                        lock.release();
                    }
                } catch (IOException e3) {
                    // no action
                }
            }
            SafeFileOps.closeQuietly(randomAccessFile);
            return true;
        } catch (Throwable th) {
            if (lock != null) {

                try {
                    if (lock.isValid()) {
                        lock.release();
                    }
                } catch (IOException e) {
                    // no action
                }
            }
            SafeFileOps.closeQuietly(randomAccessFile);
            throw th;
        }
    }
}
