/*
 * Keeps a process-wide singleton of custom key/value entries and a user id, and mirrors them to a
 * per-process temp file under the app's files directory. init must run first: it creates the
 * manager, stores the context and deletes any file already present for this process name. Each
 * setter trims and caps its input, copies the current state into the manager through collectInfo,
 * then rewrites the whole file through write. The public methods and the file helpers are
 * synchronized on the instance, so map, user id and file writes change under one lock.
 */
package com.huawei.agconnect.crash.internal.log;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Process;

import com.huawei.agconnect.crash.internal.bean.StatusInfo;

import d.d_2;
import d.n;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import unnamed.ErrorLogHelper;

public class UserMetadata {
    private static final String DIR_NAME = ".AGCCrashUserMetadata";
    private static final String LOGFILE_EXT = ".temp";
    private static final String LOGFILE_PREFIX = "AGConnect-usermetadata_";
    private static final int MAX_STATUSINFO_KEY_VALUE_SIZE = 1024;
    private static final int MAX_STATUSINFO_SIZE = 64;
    private static final String TAG = "UserMetadata";
    private static UserMetadata instance = new UserMetadata();
    private Context context;
    private String userId;
    private UserMetadataManager userMetadataManager;
    /**
     * Keyed by the trimmed key; setStatusInfo keeps it at 64 entries or fewer, and it is only read
     * or changed under the instance lock.
     */
    private final Map<String, String> statusInfo = new HashMap();

    private UserMetadata() {
    }

    public static UserMetadata getInstance() {
        return instance;
    }

    /**
     * Must run before either setter, because collectInfo and write use the manager and context set
     * here. The remove call clears a file left by an earlier run with the same process name;
     * without it that file would stay until the next write.
     */
    public void init(Context context) {
        this.userMetadataManager = new UserMetadataManager();
        this.context = context;
        remove();
    }

    /**
     * write serializes from the manager, not from the map, so this copy must come first for the
     * file to hold the latest values.
     */
    private synchronized void collectInfo() {
        String currentUserId = this.userId;
        List<StatusInfo> statusInfos = getStatusInfos();
        this.userMetadataManager.setStatusInfos(statusInfos);
        this.userMetadataManager.setUserId(currentUserId);
    }

    /**
     * mkdir creates only the last path segment, so the files directory itself must already exist;
     * on failure the error is logged and null is returned.
     */
    private File getCrashDir(Context context) {
        File file = new File(context.getFilesDir(), DIR_NAME);
        if (file.exists() && file.isDirectory()) {
            return file;
        }
        if (file.mkdir()) {
            return file;
        }
        ErrorLogHelper.logError("UserMetadata", "create dir failed");
        return null;
    }

    /**
     * Matches Process.myPid against the running app processes and returns the empty string when no
     * entry matches.
     */
    private String getCurProcessName(Context context) {
        int pid = Process.myPid();
        for (ActivityManager.RunningAppProcessInfo runningAppProcessInfo : ((ActivityManager) context.getSystemService("activity")).getRunningAppProcesses()) {
            if (runningAppProcessInfo.pid == pid) {
                return runningAppProcessInfo.processName;
            }
        }
        return "";
    }

    /**
     * For a process named com.example.app:remote this gives
     * AGConnect-usermetadata_com.example.app:remote.temp, so each process of the app writes its
     * own file.
     */
    private String getFileName(Context context) {
        return LOGFILE_PREFIX + getCurProcessName(context) + LOGFILE_EXT;
    }

    /**
     * Null becomes the empty string; otherwise whitespace is trimmed and the result cut to its
     * first 1024 chars, e.g. a 1500-char value keeps chars 0 to 1023.
     */
    private String proStr(String str) {
        if (str == null) {
            return "";
        }
        String trim = str.trim();
        if (trim.length() > 1024) {
            return trim.substring(0, 1024);
        }
        return trim;
    }

    private synchronized void remove() {
        File crashDir = getCrashDir(this.context);
        File file = new File(crashDir, getFileName(this.context));
        if (!file.exists()) {
            return;
        }
        if (!file.delete()) {
            ErrorLogHelper.logError("UserMetadata", "delete file failed");
        }
    }

    /**
     * Replaces the file's contents with the manager's JSON in the platform default charset; I/O
     * errors are logged and not passed to callers.
     */
    private synchronized void write() {
        File crashDir = getCrashDir(this.context);
        File file = new File(crashDir, getFileName(this.context));
        d_2 sink = null;
        try {
            sink = n.a(n.b(file));
            sink.a(this.userMetadataManager.toJsonString(), Charset.defaultCharset());
            sink.close();
        } catch (FileNotFoundException e) {
            ErrorLogHelper.logError("UserMetadata", "FileNotFoundException");
        } catch (IOException e) {
            ErrorLogHelper.logError("UserMetadata", "IOException");
        } finally {
            if (sink != null) {
                try {
                    sink.close();
                } catch (IOException e) {
                    ErrorLogHelper.logError("UserMetadata", "write metadata to file failed");
                }
            }
        }
    }

    /**
     * Returns a new list built from the map in HashMap iteration order, so the caller can hold it
     * while the map keeps changing.
     */
    public synchronized List<StatusInfo> getStatusInfos() {
        ArrayList arrayList;
        arrayList = new ArrayList();
        Iterator<Map.Entry<String, String>> it = this.statusInfo.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<String, String> next = it.next();
            StatusInfo info = new StatusInfo();
            info.setKey(next.getKey());
            info.setValue(next.getValue());
            arrayList.add(info);
        }
        return arrayList;
    }

    public synchronized String getUserId() {
        return this.userId;
    }

    /**
     * A null key is rejected with a warning, while a null value is stored as the empty string. The
     * cap only blocks new keys: with 64 entries an existing key can still be overwritten. The
     * check uses the trimmed key, so " a " and "a" are the same entry.
     */
    public synchronized void setStatusInfo(String key, String value) {
        if (key == null) {
            ErrorLogHelper.logWarning("UserMetadata", "Custom key can not be null.");
            return;
        }
        String trimmedKey = proStr(key);
        if (this.statusInfo.size() >= 64 && !this.statusInfo.containsKey(trimmedKey)) {
            ErrorLogHelper.logWarning("UserMetadata", "Exceeded maximum number of custom key (" + 64 + ")");
            return;
        }
        String trimmedValue = proStr(value);
        this.statusInfo.put(trimmedKey, trimmedValue);
        collectInfo();
        write();
    }

    /**
     * A null id is stored as the empty string; each call rewrites the whole file.
     */
    public synchronized void setUserId(String userId) {
        this.userId = proStr(userId);
        collectInfo();
        write();
    }
}
