/*
 * Builds CaptureRequest keys by name through reflection and packs per-stream settings into flat
 * arrays used as key values. Each key is created once as a static constant by instance(); if that
 * fails, the constant is null. The tag builders turn a list of StreamConfig objects into a leading
 * count followed by stream id groups. They read values either through fixed getters or through a
 * getter named at run time.
 */
package com.huawei.media.mcuvideo.capture;

import android.hardware.camera2.CaptureRequest;


import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import unnamed.ErrorLogHelper;

public class CaptureRequestExKeyUtils {
    private static final String TAG = "CaptureRequestExKeyUtils";

    /**
     * Except for ODM_META, which uses primitive byte[], these keys use boxed array types such as
     * Integer[] and Byte[] as value classes.
     */
    public static final CaptureRequest.Key H264_SVC =
            instance("com.camera.capture.metadata.h264svc",
            Integer[].class);

    public static final CaptureRequest.Key VIDEO_AUTO_IFRAMEINTERVAL =
            instance("com.camera.capture.metadata.iframeInterval",
            Integer[].class);

    public static final CaptureRequest.Key VIDEO_AUTO_ENCODEBITRATE =
            instance("com.camera.capture.metadata.encodeBitrate",
            Integer[].class);

    public static final CaptureRequest.Key VIDEO_AUTO_REQUESTIFRAME =
            instance("com.camera.capture.metadata.requestIFrame",
            Byte[].class);

    public static final CaptureRequest.Key VIDEO_AUTO_STREAMRESOLUTION =
            instance("com.camera.capture.metadata.elementaryStreamResolution",
            Integer[].class);

    public static final CaptureRequest.Key VIDEO_MAXSTREAMLEN =
            instance("com.camera.capture.metadata.maxStreamLen",
                    Integer[].class);

    public static final CaptureRequest.Key ODM_META =
            instance("com.camera.capture.metadata.odmMeta", byte[].class);

    public static final CaptureRequest.Key VIDEO_BITRATEMODE =
            instance("com.camera.capture.metadata.bitrateMode",
            Integer[].class);

    /**
     * 创建CaptureRequest.Key
     */
    public static CaptureRequest.Key instance(String name, Class type) {
        // Returns null if the constructor cannot be found or called, so callers must check the key
        // before using it.
        CaptureRequest.Key result;
        try {
            // Looks up the Key constructor that takes a name and a Class, and calls it with the
            // given name and value type.
            Class<?> keyMetaInfo = Class.forName("android.hardware.camera2.CaptureRequest$Key");
            Constructor constructor = keyMetaInfo.getConstructor(String.class, Class.class);
            result = (CaptureRequest.Key) constructor.newInstance(name, type);
        } catch (ClassNotFoundException | NoSuchMethodException | IllegalAccessException |
                InstantiationException | InvocationTargetException e) {
            result = null;
            ErrorLogHelper.logError(TAG, "create key failed: " + e.toString());
        }

        return result;
    }

    /**
     * 构造视频流ID与resolution映射表
     */
    public static int[] constructResolutionTags(List<StreamConfig> streamConfigs) {
        // An empty list gives null, not an array holding only a zero count.
        if (streamConfigs.size() < 1) {
            return null;
        }

        List<Integer> tags = new ArrayList<>();
        // Reserves slot 0 for the count, which result[0] overwrites below.
        tags.add(streamConfigs.size());
        int size = 0;
        // The layout is [count, id, width, height, ...]; streams 1 at 1920x1080 and 2 at 640x360
        // give [2, 1, 1920, 1080, 2, 640, 360].
        for (StreamConfig streamConfig : streamConfigs) {
            ++size;
            tags.add(streamConfig.getStreamId());
            tags.add(streamConfig.getCaptureWidth());
            tags.add(streamConfig.getCaptureHeight());
        }

        int[] result = new int[tags.size()];
        for (int i = 0; i < tags.size(); ++i) {
            result[i] = tags.get(i);
        }

        // Every stream adds a group here, so size always equals the list size.
        result[0] = size;

        ErrorLogHelper.logInfo(TAG, "constructResolutionTags result: " + Arrays.toString(result));
        return result;
    }

    /**
     * 用于初始化与修改码流目标状态
     *
     * @param operation "add" 时状态位为1，否则为0
     * @param streamId 码流ID
     */
    public static Byte[] constructTargetTags(String operation, int streamId) {
        // The layout is [0, streamId, state]: ("add", 3) gives [0, 3, 1] and ("remove", 3) gives
        // [0, 3, 0]. The byte cast keeps only the low 8 bits, so id 300 becomes 44.
        Byte[] result = new Byte[3];
        result[0] = 0; // 固定为0
        result[1] = (byte) streamId;
        // The comparison ignores case, so "ADD" also sets the state to 1; a null operation gives
        // 0.
        if ("add".equalsIgnoreCase(operation)) {
            result[2] = 0x01;
        } else {
            result[2] = 0x00;
        }

        return result;
    }

    /**
     * 以反射方法获得需要构建的码流参数值
     */
    public static int[] createIntTagsByMethod(String name, List<StreamConfig> streamConfigs) {
        // An empty list gives null.
        if (streamConfigs.size() < 1) {
            return null;
        }

        List<Integer> tags = new ArrayList<>();
        tags.add(streamConfigs.size());
        int size = 0;
        for (StreamConfig streamConfig : streamConfigs) {
            int value;
            Object returnValue;
            Class cls = streamConfig.getClass();
            try {
                // getDeclaredMethod finds only parameterless methods declared on the object's
                // runtime class, for example "getBitrate" on a plain StreamConfig.
                Method method = cls.getDeclaredMethod(name);
                returnValue = method.invoke(streamConfig);
            } catch (Exception e) {
                // A lookup or call failure on any single stream makes the whole result null.
                ErrorLogHelper.logError(TAG, "createIntTagsByMethod failed: " + e.toString());
                return null;
            }

            // invoke boxes a primitive int result, so it is never null there, and every stream
            // with an int getter adds a group.
            if (returnValue != null) {
                // A getter returning another type, such as getRequestIFrame's byte, fails here and
                // is not caught by the try above; use constructByteTags for such getters.
                value = (int) returnValue; // maybe ClassCastException
                ++size;
                tags.add(streamConfig.getStreamId());
                tags.add(value);
            }
        }

        int[] result = new int[tags.size()];
        for (int i = 0; i < tags.size(); ++i) {
            result[i] = tags.get(i);
        }

        // size counts only non-null values; bitrates 4000 and 1000 on streams 1 and 2 give [2, 1,
        // 4000, 2, 1000].
        result[0] = size;

        ErrorLogHelper.logInfo(TAG, name + " result: " + Arrays.toString(result));
        return result;
    }

    /**
     * 以反射方法获得需要构建的码流参数值
     */
    public static Byte[] constructByteTags(String name, List<StreamConfig> streamConfigs) {
        if (streamConfigs.size() < 1) {
            return null;
        }

        List<Byte> tags = new ArrayList<>();
        // The count, the stream ids and the values are all narrowed to byte, so each keeps only
        // its low 8 bits.
        tags.add((byte) streamConfigs.size());
        byte size = 0;
        for (StreamConfig streamConfig : streamConfigs) {
            byte value;
            Object returnValue;
            Class cls = streamConfig.getClass();
            try {
                Method method = cls.getDeclaredMethod(name);
                returnValue = method.invoke(streamConfig);
            } catch (Exception e) {
                ErrorLogHelper.logError(TAG, "constructByteTags failed: " + e.toString());
                return null;
            }

            if (returnValue != null) {
                // Only getters returning byte, such as getRequestIFrame, pass this cast; an int
                // getter throws ClassCastException here.
                value = (byte) returnValue; // maybe ClassCastException
                ++size;
                tags.add((byte) streamConfig.getStreamId());
                tags.add(value);
            }
        }

        Byte[] result = new Byte[tags.size()];
        for (int i = 0; i < tags.size(); ++i) {
            result[i] = tags.get(i);
        }

        // For example, requestIFrame 1 on stream 0 and 0 on stream 1 give [2, 0, 1, 1, 0].
        result[0] = size;

        ErrorLogHelper.logInfo(TAG, name + " result: " + Arrays.toString(result));
        return result;
    }
}
