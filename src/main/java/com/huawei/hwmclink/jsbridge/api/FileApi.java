package com.huawei.hwmclink.jsbridge.api;

import android.content.Context;
import android.text.TextUtils;
import android.webkit.WebView;

import unnamed.FileUtil;
import com.huawei.common.util.model.FileInfo;
import com.huawei.hwmclink.bridge.base.CallListener;
import com.huawei.hwmclink.bridge.base.JsApi;
import com.huawei.hwmclink.jsbridge.view.JsBridgeView;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import unnamed.ErrorLogHelper;

public class FileApi implements JsApi {
    public static String RegisterName = "file";

    private static final String TAG = "FileApi";

    public static void getFileinfo(JsBridgeView bridgeView, WebView webView, JSONObject data,
            CallListener callListener) {
        try {
            String filePath = data.getString("filePath");
            FileInfo fileInfo = FileUtil.getInstance().getFileInfo(filePath);
            Map<String, Object> map = new HashMap<>();
            map.put("fileInfo", fileInfo);
            callListener.success(map);
        } catch (JSONException e) {
            callListener.error(e.toString());
        }
    }

    public static void copyFile(JsBridgeView bridgeView, WebView webView, JSONObject data,
            CallListener callListener) {
        try {
            String srcPath = data.getString("srcPath");
            String destPath = data.getString("destPath");
            FileUtil.copyFile(srcPath, destPath);
            callListener.success();
        } catch (JSONException e) {
            ErrorLogHelper.logError(TAG, "[copyFile]: " + e.toString());
            callListener.error(e.toString());
        }
    }

    public static void isExist(JsBridgeView bridgeView, WebView webView, JSONObject data,
            CallListener callListener) {
        try {
            String path = data.getString("path");
            boolean isExist = FileUtil.getInstance().isExist(path);
            Map<String, Object> map = new HashMap<>();
            map.put("isExist", isExist);
            callListener.success(map);
        } catch (JSONException e) {
            callListener.error(e.toString());
        }
    }

    public static void mkDir(JsBridgeView bridgeView, WebView webView, JSONObject data,
            CallListener callListener) {
        try {
            String dirPath = data.getString("dirPath");
            boolean recursive = data.getBoolean("recursive");
            FileUtil.getInstance().mkDir(dirPath, recursive);
            callListener.success();
        } catch (JSONException e) {
            callListener.error(e.toString());
        }
    }

    public static void listDir(JsBridgeView bridgeView, WebView webView, JSONObject data,
            CallListener callListener) {
        try {
            String dirPath = data.getString("dirPath");
            File[] files = FileUtil.getInstance().listDir(dirPath);
            Map<String, Object> map = new HashMap<>();
            map.put("files", files);
            callListener.success(map);
        } catch (JSONException e) {
            callListener.error(e.toString());
        }
    }

    public static void rename(JsBridgeView bridgeView, WebView webView, JSONObject data,
            CallListener callListener) {
        String oldPath = data.optString("oldPath");
        String newPath = data.optString("newPath");
        try {
            FileUtil.getInstance().rename(oldPath, newPath);
            callListener.success();
        } catch (Exception e) {
            callListener.error(e.toString());
        }
    }

    public static void rmDir(JsBridgeView bridgeView, WebView webView, JSONObject data,
            CallListener callListener) {
        try {
            String dirPath = data.getString("dirPath");
            boolean recursive = data.getBoolean("recursive");
            FileUtil.getInstance().rmDir(dirPath, recursive);
            callListener.success();
        } catch (JSONException e) {
            callListener.error(e.toString());
        }
    }

    public static void rmFile(JsBridgeView bridgeView, WebView webView, JSONObject data,
            CallListener callListener) {
        try {
            String filePath = data.getString("filePath");
            FileUtil.getInstance().rmFile(filePath);
            callListener.success();
        } catch (JSONException e) {
            callListener.error(e.toString());
        }
    }

    public static void writeFile(JsBridgeView bridgeView, WebView webView, JSONObject data,
            CallListener callListener) {
        try {
            String filePath = data.getString("filePath");
            String dataString = data.getString("data");
            String encoding = data.getString("encoding");
            boolean isAppend = data.getBoolean("isAppend");
            FileUtil.getInstance().writeFile(filePath, dataString, encoding, isAppend);
            callListener.success();
        } catch (JSONException e) {
            callListener.error(e.toString());
        }
    }

    public static void openFile(JsBridgeView bridgeView, WebView webView, JSONObject data,
            CallListener callListener) {
        String filePath = data.optString("filePath");

        boolean openResult = FileUtil.openFile(webView.getContext(), filePath);
        Map<String, Object> map = new HashMap<>();
        map.put("openResult", openResult);
        callListener.success(map);
    }

    public static void getAppDataPath(JsBridgeView bridgeView, WebView webView, JSONObject data,
            CallListener callListener) {
        Context context = webView.getContext();
        String fileDirPath = FileUtil.getInstance().getAppDataPath(context);
        Map<String, Object> map = new HashMap<>();
        map.put("appDataPath", fileDirPath);
        if (!TextUtils.isEmpty(fileDirPath)) {
            callListener.success(map);
        } else {
            callListener.error("getAppDataPath error");
        }
    }

    public static void getAppExtPath(JsBridgeView bridgeView, WebView webView, JSONObject data,
            CallListener callListener) {
        Context context = webView.getContext();
        String fileDirPath = FileUtil.getInstance().getAppExtPath(context);
        Map<String, Object> map = new HashMap<>();
        map.put("appExtPath", fileDirPath);
        if (!TextUtils.isEmpty(fileDirPath)) {
            callListener.success(map);
        } else {
            callListener.error("getAppExtPath error");
        }
    }
}
