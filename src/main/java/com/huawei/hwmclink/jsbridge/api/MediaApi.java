package com.huawei.hwmclink.jsbridge.api;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.webkit.WebView;

import com.huawei.cloudlink.res.R;
import com.huawei.commonkit.utils.palette.ColorPicker;
import com.huawei.foundation.ThreadUtil;
import com.huawei.foundation.callback.ResultCallback;
import com.huawei.hwmclink.hybrid.bridge.CallListener;
import com.huawei.hwmclink.hybrid.bridge.JsBridgeApi;
import unnamed.WebViewHost;
import com.huawei.hwmcommonui.media.CameraMode;
import com.huawei.hwmcommonui.media.CameraPicker;
import com.huawei.hwmcommonui.media.ImagePicker;
import com.huawei.hwmcommonui.media.ImageSaver;
import com.huawei.hwmcommonui.media.MediaModel;
import com.huawei.hwmcommonui.media.utils.ExifUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import unnamed.ErrorLogHelper;

public class MediaApi implements JsBridgeApi {
    public static String RegisterName = "media";

    public static void readPictureDegree(WebViewHost page, WebView view, JSONObject args, CallListener listener) {
        String path = args.optString("path");
        if (TextUtils.isEmpty(path)) {
            listener.onError("args error");
            return;
        }
        try {
            int degree = ExifUtil.getDegree(path);
            JSONObject json = new JSONObject();
            json.put("path", path);
            json.put("degree", degree);
            listener.onData(json);
        } catch (IOException e) {
            listener.onError("io exception");
        } catch (JSONException e) {
            listener.onError("result json exception");
        }
    }

    public static void pickerImage(WebViewHost page, WebView view, JSONObject args, CallListener listener) {
        int maxLimit = args.optInt("maxLimit");
        maxLimit = maxLimit == 0 ? 1 : maxLimit;
        maxLimit = maxLimit > 9 ? 9 : maxLimit;
        int actionType = args.optInt("actionType");
        int filterType = args.optInt("filterType");
        Activity activity = page.getActivity();
        ImagePicker.Builder pickerBuilder =
            new ImagePicker.Builder(activity)
                .setImageOnly(filterType == 0)
                .setMaxLimit(maxLimit)
                .setButtonText(activity.getResources().getString(actionType == 1 ? R.string.hwmconf_complete : R.string.hwmconf_send))
                .setCallback(new ResultCallback<List<MediaModel>>() {
                    @Override
                    public void onSuccess(List<MediaModel> data) {
                        ErrorLogHelper.logInfo(RegisterName, "picker image  result size:" + data.size());
                        MediaApi.sendSuccessCallback(data, listener);
                    }

                    @Override
                    public void onError(int errorCode, String msg) {
                        ErrorLogHelper.logInfo(RegisterName, "take camera fail");
                        listener.onError(msg);
                    }
                });
        activity.runOnUiThread(pickerBuilder.build()::start);
    }

    public static void takeCamera(WebViewHost page, WebView view, JSONObject args, CallListener listener) {
        int mode = args.optInt("mode");
        CameraMode.Mode cameraMode = CameraMode.Mode.ONLY_CAPTURE;
        switch (mode) {
            case 1:
                cameraMode = CameraMode.Mode.ONLY_RECORDER;
                break;
            case 2:
                cameraMode = CameraMode.Mode.BOTH;
                break;
        }
        Activity activity = page.getActivity();
        CameraPicker.Builder cameraBuilder =
            new CameraPicker.Builder(activity)
                .setMode(cameraMode)
                .setTitle(activity.getResources().getString(R.string.hwmconf_take_pic_or_video))
                .setMaxDuration(3000)
                .setCallback(new ResultCallback<MediaModel>() {
                    @Override
                    public void onSuccess(MediaModel data) {
                        ErrorLogHelper.logInfo(RegisterName, "take camera  result ");
                        List<MediaModel> mediaModels = new ArrayList<>();
                        mediaModels.add(data);
                        MediaApi.sendSuccessCallback(mediaModels, listener);
                    }

                    @Override
                    public void onError(int errorCode, String msg) {
                        ErrorLogHelper.logInfo(RegisterName, "take camera fail");
                        listener.onError(msg);
                    }
                });
        activity.runOnUiThread(cameraBuilder.build()::start);
    }

    public static void pickColor(WebViewHost page, WebView view, JSONObject args, CallListener listener) {
        String path = args.optString("path");
        ThreadUtil.getInstance().execute(() -> {
            String picturePath = path.trim().replace("file://", "");
            try {
                ColorPicker.getDominantColor(BitmapFactory.decodeFile(picturePath), new ResultCallback<Integer>() {
                    @Override
                    public void onSuccess(Integer data) {
                        Map<String, String> result = new HashMap<>();
                        result.put("color", Integer.toHexString(data));
                        listener.onResult(result);
                    }

                    @Override
                    public void onError(int errorCode, String msg) {
                        listener.onError("desc");
                    }
                });
            } catch (Exception e) {
                listener.onError(e.toString());
            }
        });
    }

    public static void saveImageToGallery(WebViewHost page, WebView view, JSONObject args, CallListener listener) {
        String path = args.optString("path");
        if (TextUtils.isEmpty(path)) {
            listener.onError("args error");
            return;
        }
        new ImageSaver(page.getActivity()).save(path, new ResultCallback<Integer>() {
            @Override
            public void onSuccess(Integer data) {
                listener.onSuccess();
            }

            @Override
            public void onError(int errorCode, String msg) {
                listener.onError(msg);
            }
        });
    }

    private static void sendSuccessCallback(List<MediaModel> data, CallListener listener) {
        try {
            JSONObject json = new JSONObject();
            Gson gson = new GsonBuilder().create();
            String medias = gson.toJson(data);
            JSONArray array = new JSONArray(medias);
            json.put("medias", array);
            listener.onData(json);
        } catch (JSONException e) {
            listener.onError("result json exception");
        }
    }
}
