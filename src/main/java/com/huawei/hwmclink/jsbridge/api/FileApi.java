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
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import unnamed.ErrorLogHelper;

public class FileApi implements JsBridgeApi {
    public static String RegisterName = "file";

    private static final String TAG = "FileApi";

    public static void getFileinfo(WebViewHost bridgeView, WebView webView, JSONObject data,
            CallListener callListener) {
        try {
            String filePath = data.getString("filePath");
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
            FileUtil.copyFile(srcPath, destPath);
            callListener.success();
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
            boolean made = recursive ? FileUtil.ensureDir(dirPath) : FileUtil.getFile(dirPath).mkdir();
            callListener.success();
        } catch (JSONException e) {
            callListener.fail(e.toString());
        }
    }

    public static void listDir(WebViewHost bridgeView, WebView webView, JSONObject data,
            CallListener callListener) {
        try {
            String dirPath = data.getString("dirPath");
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
        String oldPath = data.optString("oldPath");
        String newPath = data.optString("newPath");
        try {
            FileUtil.rename(FileUtil.getFile(oldPath), newPath);
            callListener.success();
        } catch (Exception e) {
            callListener.fail(e.toString());
        }
    }

    public static void rmDir(WebViewHost bridgeView, WebView webView, JSONObject data,
            CallListener callListener) {
        try {
            String dirPath = data.getString("dirPath");
            boolean recursive = data.getBoolean("recursive");
            boolean removed = recursive ? FileUtil.deleteFile(dirPath) : FileUtil.getFile(dirPath).delete();
            callListener.success();
        } catch (JSONException e) {
            callListener.fail(e.toString());
        }
    }

    public static void rmFile(WebViewHost bridgeView, WebView webView, JSONObject data,
            CallListener callListener) {
        try {
            String filePath = data.getString("filePath");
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
            boolean isAppend = data.getBoolean("isAppend");
            FileUtil.writeFile(filePath, dataString, encoding, isAppend);
            callListener.success();
        } catch (JSONException e) {
            callListener.fail(e.toString());
        }
    }

    public static void openFile(WebViewHost bridgeView, WebView webView, JSONObject data,
            CallListener callListener) {
        String filePath = data.optString("filePath");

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
        if (!TextUtils.isEmpty(fileDirPath)) {
            callListener.success(map);
        } else {
            callListener.fail("getAppExtPath error");
        }
    }
}
