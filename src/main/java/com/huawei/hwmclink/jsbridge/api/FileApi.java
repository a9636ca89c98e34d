/*
 * Gives web pages file and directory operations, plus the paths of the app's internal data and
 * external files directories. Each handler reads its arguments from the page's JSON, calls
 * FileUtil, and answers once through the CallListener, with success (optionally carrying a result
 * map) or with a failure message. The handlers that copy, rename, remove or write first pass every
 * path they change through isInAppDir. That check canonicalizes the path and admits it only if it
 * lies under the data or external files directory, excluding databases and shared_prefs.
 */
package com.huawei.hwmclink.jsbridge.api;

import android.content.Context;
import android.text.TextUtils;
import android.webkit.WebView;

import unnamed.FileUtil;
import com.huawei.common.util.model.FileInfo;
import com.huawei.hwmclink.hybrid.bridge.CallListener;
import com.huawei.hwmclink.hybrid.bridge.JsBridgeApi;
import unnamed.WebViewHost;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import unnamed.ErrorLogHelper;

public class FileApi implements JsBridgeApi {
    public static String RegisterName = "file";

    private static final String TAG = "FileApi";

    /**
     * Compares canonical forms, so ".." segments are resolved before the prefix test and a path
     * such as files/../databases/a.db is judged by where it really points. Returns true only for
     * paths strictly below one of the two roots, and false on any IOException. Example, with a
     * data path of /data/user/0/pkg: /data/user/0/pkg/files/a.txt is allowed,
     * /data/user/0/pkg/databases/a.db is refused, and /data/user/0/pkg itself is refused, because
     * "/data/user/0/pkg/" is not a prefix of it.
     */
    private static boolean isInAppDir(Context context, String path) {
        try {
            String target = FileUtil.getFile(path).getCanonicalPath();
            // The trailing separator keeps the prefix checks on whole directory names, so a
            // sibling such as pkgX never matches pkg.
            String data = new File(FileUtil.getDataPath(context)).getCanonicalPath() + File.separator;
            // The app's own databases and preferences stay out of the pages' reach.
            if ((target + File.separator).startsWith(data + "databases" + File.separator)
                    || (target + File.separator).startsWith(data + "shared_prefs" + File.separator)) {
                return false;
            }
            // Each root is canonicalized the same way as target, so the two sides compare like
            // with like; an empty or null root is skipped.
            for (String base : new String[] {data, FileUtil.getExternalFilesPath(context)}) {
                if (!TextUtils.isEmpty(base)
                        && target.startsWith(new File(base).getCanonicalPath() + File.separator)) {
                    return true;
                }
            }
        } catch (IOException e) {
            // A canonicalization failure denies access by falling through to false.
            ErrorLogHelper.logError(TAG, "[isInAppDir]: " + e.toString());
        }
        return false;
    }

    public static void getFileinfo(WebViewHost bridgeView, WebView webView, JSONObject data,
            CallListener callListener) {
        try {
            String filePath = data.getString("filePath");
            // A missing filePath key throws JSONException and the call fails; the map carries the
            // FileInfo object itself.
            FileInfo fileInfo = new FileInfo(FileUtil.getFile(filePath));
            Map<String, Object> map = new HashMap<>();
            map.put("fileInfo", fileInfo);
            callListener.success(map);
        } catch (JSONException e) {
            callListener.fail(e.toString());
        }
    }

    public static void copyFile(WebViewHost bridgeView, WebView webView, JSONObject data,
            CallListener callListener) {
        try {
            String srcPath = data.getString("srcPath");
            String destPath = data.getString("destPath");
            // Both ends are checked, with srcPath first and short-circuiting, so a refused source
            // or destination fails before any I/O.
            if (!isInAppDir(webView.getContext(), srcPath) || !isInAppDir(webView.getContext(), destPath)) {
                callListener.fail("path not allowed");
                return;
            }
            if (FileUtil.copyFile(srcPath, destPath)) {
                callListener.success();
            } else {
                callListener.fail("copyFile failed");
            }
        } catch (JSONException e) {
            ErrorLogHelper.logError(TAG, "[copyFile]: " + e.toString());
            callListener.fail(e.toString());
        }
    }

    public static void isExist(WebViewHost bridgeView, WebView webView, JSONObject data,
            CallListener callListener) {
        try {
            String path = data.getString("path");
            boolean isExist = FileUtil.fileExists(path);
            Map<String, Object> map = new HashMap<>();
            map.put("isExist", isExist);
            callListener.success(map);
        } catch (JSONException e) {
            callListener.fail(e.toString());
        }
    }

    public static void mkDir(WebViewHost bridgeView, WebView webView, JSONObject data,
            CallListener callListener) {
        try {
            String dirPath = data.getString("dirPath");
            boolean recursive = data.getBoolean("recursive");
            // File.mkdir creates only the last segment; the recursive branch goes through
            // FileUtil.ensureDir instead.
            boolean made = recursive ? FileUtil.ensureDir(dirPath) : FileUtil.getFile(dirPath).mkdir();
            // mkdir returns false when the directory already exists, so an existing directory is
            // treated as success rather than failure.
            if (made || FileUtil.getFile(dirPath).isDirectory()) {
                callListener.success();
            } else {
                callListener.fail("mkDir failed");
            }
        } catch (JSONException e) {
            callListener.fail(e.toString());
        }
    }

    public static void listDir(WebViewHost bridgeView, WebView webView, JSONObject data,
            CallListener callListener) {
        try {
            String dirPath = data.getString("dirPath");
            // listFiles returns null when the path is not a readable directory, so the "files"
            // entry can be null.
            File[] files = FileUtil.getFile(dirPath).listFiles();
            Map<String, Object> map = new HashMap<>();
            map.put("files", files);
            callListener.success(map);
        } catch (JSONException e) {
            callListener.fail(e.toString());
        }
    }

    public static void rename(WebViewHost bridgeView, WebView webView, JSONObject data,
            CallListener callListener) {
        // Unlike the other handlers, missing paths do not fail at parsing: optString passes them
        // on to the path check.
        String oldPath = data.optString("oldPath");
        String newPath = data.optString("newPath");
        if (!isInAppDir(webView.getContext(), oldPath) || !isInAppDir(webView.getContext(), newPath)) {
            callListener.fail("path not allowed");
            return;
        }
        try {
            if (FileUtil.rename(FileUtil.getFile(oldPath), newPath)) {
                callListener.success();
            } else {
                callListener.fail("rename failed");
            }
        } catch (Exception e) {
            // Any exception from the rename is turned into a failure for the page instead of
            // propagating.
            callListener.fail(e.toString());
        }
    }

    public static void rmDir(WebViewHost bridgeView, WebView webView, JSONObject data,
            CallListener callListener) {
        try {
            String dirPath = data.getString("dirPath");
            boolean recursive = data.getBoolean("recursive");
            // Both flags are parsed before the check, so a missing recursive key fails the call
            // even for an allowed path.
            if (!isInAppDir(webView.getContext(), dirPath)) {
                callListener.fail("path not allowed");
                return;
            }
            // File.delete removes only files and empty directories; the recursive branch uses
            // FileUtil.deleteFile.
            boolean removed = recursive ? FileUtil.deleteFile(dirPath) : FileUtil.getFile(dirPath).delete();
            // A path that no longer exists counts as removed, so removing an already missing
            // directory reports success.
            if (removed || !FileUtil.getFile(dirPath).exists()) {
                callListener.success();
            } else {
                callListener.fail("rmDir failed");
            }
        } catch (JSONException e) {
            callListener.fail(e.toString());
        }
    }

    public static void rmFile(WebViewHost bridgeView, WebView webView, JSONObject data,
            CallListener callListener) {
        try {
            String filePath = data.getString("filePath");
            if (!isInAppDir(webView.getContext(), filePath)) {
                callListener.fail("path not allowed");
                return;
            }
            FileUtil.deleteFile(filePath);
            callListener.success();
        } catch (JSONException e) {
            callListener.fail(e.toString());
        }
    }

    public static void writeFile(WebViewHost bridgeView, WebView webView, JSONObject data,
            CallListener callListener) {
        try {
            String filePath = data.getString("filePath");
            String dataString = data.getString("data");
            String encoding = data.getString("encoding");
            // All four keys are required; a missing one throws before the path check runs, so
            // nothing is written.
            boolean isAppend = data.getBoolean("isAppend");
            if (!isInAppDir(webView.getContext(), filePath)) {
                callListener.fail("path not allowed");
                return;
            }
            if (FileUtil.writeFile(filePath, dataString, encoding, isAppend)) {
                callListener.success();
            } else {
                callListener.fail("writeFile failed");
            }
        } catch (JSONException e) {
            callListener.fail(e.toString());
        }
    }

    public static void openFile(WebViewHost bridgeView, WebView webView, JSONObject data,
            CallListener callListener) {
        String filePath = data.optString("filePath");

        // The open outcome is returned as data, so the bridge call itself succeeds even when the
        // file could not be opened.
        boolean openResult = FileUtil.openFile(webView.getContext(), filePath);
        Map<String, Object> map = new HashMap<>();
        map.put("openResult", openResult);
        callListener.success(map);
    }

    public static void getAppDataPath(WebViewHost bridgeView, WebView webView, JSONObject data,
            CallListener callListener) {
        Context context = webView.getContext();
        String fileDirPath = FileUtil.getDataPath(context);
        Map<String, Object> map = new HashMap<>();
        map.put("appDataPath", fileDirPath);
        // An empty or null path fails the call, even though the map was already built.
        if (!TextUtils.isEmpty(fileDirPath)) {
            callListener.success(map);
        } else {
            callListener.fail("getAppDataPath error");
        }
    }

    public static void getAppExtPath(WebViewHost bridgeView, WebView webView, JSONObject data,
            CallListener callListener) {
        Context context = webView.getContext();
        String fileDirPath = FileUtil.getExternalFilesPath(context);
        Map<String, Object> map = new HashMap<>();
        map.put("appExtPath", fileDirPath);
        // Same empty check as getAppDataPath; this is the second root that isInAppDir accepts.
        if (!TextUtils.isEmpty(fileDirPath)) {
            callListener.success(map);
        } else {
            callListener.fail("getAppExtPath error");
        }
    }
}
