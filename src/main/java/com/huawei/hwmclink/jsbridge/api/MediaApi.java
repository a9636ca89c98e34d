/*
 * Gives page scripts access to device media: reading a picture's EXIF rotation, picking gallery
 * items, capturing with the camera, extracting a dominant colour and saving an image to the
 * gallery. The picker and camera launchers are built on the calling thread but started through
 * runOnUiThread. Both report their ImageItem results through sendSuccessCallback, which returns
 * them as a "medias" array. Colour extraction runs on an RxJava io scheduler, so its listener
 * calls come from a background thread.
 */
package com.huawei.hwmclink.jsbridge.api;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.webkit.WebView;

import androidx.exifinterface.media.ExifInterface;

import com.huawei.cloudlink.res.R;
import com.huawei.commonkit.utils.palette.ColorPicker;
import com.huawei.hwmclink.hybrid.bridge.CallListener;
import com.huawei.hwmclink.hybrid.bridge.JsBridgeApi;
import unnamed.WebViewHost;
import com.huawei.hwmcommonui.media.ImageSaver;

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
import io.reactivex.rxjava3.schedulers.Schedulers;
import unnamed.CameraCaptureLauncher;
import unnamed.CameraConfig;
import unnamed.ErrorLogHelper;
import unnamed.FailureCallback;
import unnamed.ImageItem;
import unnamed.ImagePicker;

public class MediaApi implements JsBridgeApi {
    public static String RegisterName = "media";

    public static void readPictureDegree(WebViewHost page, WebView view, JSONObject args, CallListener listener) {
        String path = args.optString("path");
        if (TextUtils.isEmpty(path)) {
            listener.fail("args error");
            return;
        }
        try {
            // getRotationDegrees yields 0, 90, 180 or 270; a missing or unreadable file surfaces
            // as IOException and is reported as "io exception".
            int degree = new ExifInterface(path).getRotationDegrees();
            JSONObject json = new JSONObject();
            json.put("path", path);
            json.put("degree", degree);
            listener.success(json);
        } catch (IOException e) {
            listener.fail("io exception");
        } catch (JSONException e) {
            listener.fail("result json exception");
        }
    }

    public static void pickerImage(WebViewHost page, WebView view, JSONObject args, CallListener listener) {
        // maxLimit is capped at 9 and an absent or 0 value becomes 1, e.g. 15 gives 9 and 4 stays
        // 4; a negative value passes both checks unchanged.
        int maxLimit = args.optInt("maxLimit");
        maxLimit = maxLimit == 0 ? 1 : maxLimit;
        maxLimit = maxLimit > 9 ? 9 : maxLimit;
        int actionType = args.optInt("actionType");
        int filterType = args.optInt("filterType");
        Activity activity = page.getActivity();
        ImagePicker.Builder pickerBuilder =
            new ImagePicker.Builder(activity)
                .setImageOnly(filterType == 0)
                .setMaxCount(maxLimit).setMultiSelect(true)
                .setConfirmText(activity.getResources().getString(actionType == 1 ? R.string.hwmconf_complete : R.string.hwmconf_send))
                .setCallback(new FailureCallback<List<ImageItem>>() {
                    @Override
                    public void onSuccess(List<ImageItem> data) {
                        ErrorLogHelper.logInfo(RegisterName, "picker image  result size:" + data.size());
                        MediaApi.sendSuccessCallback(data, listener);
                    }

                    @Override
                    public void onFailed(int errorCode, String msg) {
                        ErrorLogHelper.logInfo(RegisterName, "take camera fail");
                        listener.fail(msg);
                    }
                });
        // build runs on the calling thread and only start is posted to the UI thread.
        activity.runOnUiThread(pickerBuilder.build()::start);
    }

    public static void takeCamera(WebViewHost page, WebView view, JSONObject args, CallListener listener) {
        int mode = args.optInt("mode");
        CameraConfig.Mode cameraMode = CameraConfig.Mode.ONLY_CAPTURE;
        // mode 1 selects recording only and 2 selects both; 0, absence or any other value keeps
        // capture only.
        switch (mode) {
            case 1:
                cameraMode = CameraConfig.Mode.ONLY_RECORDER;
                break;
            case 2:
                cameraMode = CameraConfig.Mode.BOTH;
                break;
        }
        Activity activity = page.getActivity();
        CameraCaptureLauncher.Builder cameraBuilder =
            new CameraCaptureLauncher.Builder(activity)
                .setMode(cameraMode)
                .setTipText(activity.getResources().getString(R.string.hwmconf_take_pic_or_video))
                .setCallback(new FailureCallback<ImageItem>() {
                    @Override
                    public void onSuccess(ImageItem data) {
                        ErrorLogHelper.logInfo(RegisterName, "take camera  result ");
                        // The single capture is wrapped in a list so it reaches the page in the
                        // same medias array shape as picker results.
                        List<ImageItem> mediaModels = new ArrayList<>();
                        mediaModels.add(data);
                        MediaApi.sendSuccessCallback(mediaModels, listener);
                    }

                    @Override
                    public void onFailed(int errorCode, String msg) {
                        ErrorLogHelper.logInfo(RegisterName, "take camera fail");
                        listener.fail(msg);
                    }
                });
        activity.runOnUiThread(cameraBuilder.build()::open);
    }

    public static void pickColor(WebViewHost page, WebView view, JSONObject args, CallListener listener) {
        String path = args.optString("path");
        Schedulers.io().scheduleDirect(() -> {
            String picturePath = path.trim().replace("file://", "");
            try {
                ColorPicker.getDominantColor(BitmapFactory.decodeFile(picturePath), new FailureCallback<Integer>() {
                    @Override
                    public void onSuccess(Integer data) {
                        Map<String, String> result = new HashMap<>();
                        // The colour is sent as unpadded lowercase hex, e.g. 0xFF336699 gives
                        // "ff336699" and 0x00112233 gives "112233".
                        result.put("color", Integer.toHexString(data));
                        listener.success(result);
                    }

                    @Override
                    public void onFailed(int errorCode, String msg) {
                        listener.fail("desc");
                    }
                });
            } catch (Exception e) {
                listener.fail(e.toString());
            }
        });
    }

    public static void saveImageToGallery(WebViewHost page, WebView view, JSONObject args, CallListener listener) {
        String path = args.optString("path");
        if (TextUtils.isEmpty(path)) {
            listener.fail("args error");
            return;
        }
        // The Integer the saver reports is dropped, so success carries no payload.
        new ImageSaver(page.getActivity()).save(path, new FailureCallback<Integer>() {
            @Override
            public void onSuccess(Integer data) {
                listener.success();
            }

            @Override
            public void onFailed(int errorCode, String msg) {
                listener.fail(msg);
            }
        });
    }

    /**
     * Serializes the items with Gson and re-parses that text as a JSONArray, producing
     * {"medias":[...]} with fields that follow ImageItem's Gson form; a parse failure is reported
     * as "result json exception".
     */
    private static void sendSuccessCallback(List<ImageItem> data, CallListener listener) {
        try {
            JSONObject json = new JSONObject();
            Gson gson = new GsonBuilder().create();
            String medias = gson.toJson(data);
            JSONArray array = new JSONArray(medias);
            json.put("medias", array);
            listener.success(json);
        } catch (JSONException e) {
            listener.fail("result json exception");
        }
    }
}
