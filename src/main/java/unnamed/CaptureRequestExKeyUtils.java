/*
 * Defines vendor capture-request keys by constructing CaptureRequest.Key instances through
 * reflection from a name and a value type. It also builds byte and int arrays from stream settings
 * and SessionConfig2 lists. All keys are created once, when the class initialises, through
 * createKey. buildByteParams first passes its list through filterEnabled. createIntTags calls a
 * getter by name on each config. Every value squeezed into a byte keeps only its low 8 bits.
 */
package unnamed;

import android.hardware.camera2.CaptureRequest;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * util
 */
public class CaptureRequestExKeyUtils {
    /**
     * If createKey fails for a name, it returns null and the matching field stays null.
     */
    public static final CaptureRequest.Key<Integer[]> h264Svc = createKey("com.camera.capture.metadata.h264svc", Integer[].class);
    public static final CaptureRequest.Key<Integer[]> iFrameInterval = createKey("com.camera.capture.metadata.iframeInterval", Integer[].class);
    public static final CaptureRequest.Key<Integer[]> encodeBitrate = createKey("com.camera.capture.metadata.encodeBitrate", Integer[].class);
    public static final CaptureRequest.Key<Byte[]> requestIFrame = createKey("com.camera.capture.metadata.requestIFrame", Byte[].class);
    public static final CaptureRequest.Key<Integer[]> elementaryStreamResolution = createKey("com.camera.capture.metadata.elementaryStreamResolution", Integer[].class);
    public static final CaptureRequest.Key<byte[]> odmMeta = createKey("com.camera.capture.metadata.odmMeta", byte[].class);
    public static final CaptureRequest.Key<Byte[]> dynamicFps = createKey("com.camera.capture.metadata.dynamicFps", Byte[].class);
    public static final CaptureRequest.Key<Integer[]> dynamicFormat = createKey("com.camera.capture.metadata.dynamicFormat", Integer[].class);
    public static final CaptureRequest.Key<Integer[]> bitrateMode = createKey("com.camera.capture.metadata.bitrateMode", Integer[].class);

    /**
     * h264Svc processing
     *
     * @param addOrDel
     * @param resolution
     * @param twoTemporalLayerEnabled
     * @return
     */
    public static Byte[] buildSvcParams(String addOrDel, Integer[] resolution, boolean twoTemporalLayerEnabled) {
        // The layout is: [0] is 0 when two temporal layers are on and 1 otherwise, [1] is the
        // count, then one (resolution, add flag) pair per entry. For example, {720, 360} with
        // "add" and true gives {0, 2, -48, 1, 104, 1}, because 720 and 360 wrap to -48 and 104 as
        // bytes. A null element throws on unboxing.
        int length = resolution.length;
        Byte[] byteRes = new Byte[length * 2 + 2];

        byteRes[0] = twoTemporalLayerEnabled ? (byte) 0 : (byte) 1;
        byteRes[1] = (byte) length;
        for (int index = 0; index < length; index++) {
            byteRes[index * 2 + 2] = (byte) (int) resolution[index];
            // Any value other than "add" in any letter case, including null, produces the remove
            // flag 0.
            if ("add".equalsIgnoreCase(addOrDel)) {
                byteRes[index * 2 + 3] = 1;
            } else {
                byteRes[index * 2 + 3] = 0;
            }
        }
        return byteRes;
    }

    /**
     * 构造byte参数
     */
    public static Byte[] buildByteParams(List<SessionConfig2> streamConfigs) {
        List<SessionConfig2> valid = filterEnabled(streamConfigs);
        if (valid == null || valid.isEmpty()) {
            return new Byte[0];
        }

        // The result holds the count, then a (type, height) pair for each finished config. For
        // example, types 1 and 2 with heights 720 and 360 give {2, 1, -48, 2, 104}.
        Byte[] result = new Byte[valid.size() * 2 + 1];
        result[0] = (byte) (int) valid.size();

        int length = valid.size();
        for (int index = 0; index < length; ++index) {
            SessionConfig2 item = valid.get(index);
            if (item == null) {
                continue;
            }
            result[index * 2 + 1] = (byte) (int) item.getType();
            result[index * 2 + 2] = (byte) (int) item.getHeight();
        }
        return result;
    }

    /**
     * 构造单码流 add、del 参数
     *
     * @param addOrDel
     * @param type
     * @return
     */
    public static Byte[] buildSingleParam(String addOrDel, int type) {
        // The result is always 3 bytes: a leading 0, the type cut to a byte, and the add flag. For
        // example, ("ADD", 3) gives {0, 3, 1}.
        Byte[] byteRes = new Byte[3];
        byteRes[0] = 0;
        byteRes[1] = (byte) type;
        if ("add".equalsIgnoreCase(addOrDel)) {
            byteRes[2] = 1;
        } else {
            byteRes[2] = 0;
        }
        return byteRes;
    }

    /**
     * 创建int[]类型参数tag
     */
    public static int[] createIntTags(String fun, List<SessionConfig2> streamConfigs) {
        // An empty list returns null, and a null list throws before this check can return.
        if (streamConfigs.size() < 1) {
            return null;
        }

        int count = 0;

        List<Integer> tags = new ArrayList<>();
        // This slot is a placeholder; it is overwritten with the number of counted configs once
        // the loop ends.
        tags.add(streamConfigs.size());
        for (SessionConfig2 streamConfig : streamConfigs) {
            Object result = null;
            try {
                Class<? extends SessionConfig2> c = streamConfig.getClass();
                // getDeclaredMethod only finds a public or private no-arg method declared on the
                // runtime class itself, not an inherited one. Any reflection failure makes the
                // whole call return null.
                Method method = c.getDeclaredMethod(fun);
                result = method.invoke(streamConfig);
            } catch (Exception ex) {
                ActivityLogger.error("CaptureRequestExKeyUtils", "createIntTagsByMethod failed: " + ex.toString());
                return null;
            }

            // Configs whose getter returns null add nothing and are not counted.
            if (result == null) {
                continue;
            }

            count++;
            tags.add(streamConfig.getType());
            // A non-Integer result throws ClassCastException here, outside the try block.
            tags.add((Integer) result);
        }

        // Example: types 1, 2 and 3 whose getter returns 30, null and 15 give [3, 1, 30, 3, 15];
        // the next step turns the leading 3 into 2.
        int[] tagsArray = new int[tags.size()];
        for (int index = 0; index < tags.size(); index++) {
            tagsArray[index] = tags.get(index);
        }
        //用count替换tagsArray的第一位
        tagsArray[0] = count;

        ActivityLogger.info("CaptureRequestExKeyUtils", fun + " result: " + Arrays.toString(tagsArray));

        return tagsArray;
    }

    /**
     * Keeps the non-null configs whose isFinished() is true. It returns an empty list, not null,
     * for null or empty input.
     */
    private static List<SessionConfig2> filterEnabled(List<SessionConfig2> streamConfigs) {
        List<SessionConfig2> enabled = new ArrayList<>();
        if (streamConfigs == null || streamConfigs.isEmpty()) {
            return enabled;
        }

        for (SessionConfig2 sessionConfig : streamConfigs) {
            if (sessionConfig != null && sessionConfig.isFinished()) {
                enabled.add(sessionConfig);
            }
        }
        return enabled;
    }

    /**
     * Looks up the public (String, Class) constructor of CaptureRequest.Key by name. On any of the
     * listed reflection errors it logs and returns null. Raw types let the result be assigned to
     * any typed key field.
     */
    public static CaptureRequest.Key createKey(String key, Class type) {
        CaptureRequest.Key keyInfo = null;
        try {
            Class<?> aClass = Class.forName("android.hardware.camera2.CaptureRequest$Key");
            Constructor<?> constructor = aClass.getConstructor(String.class, Class.class);
            keyInfo = (CaptureRequest.Key) constructor.newInstance(key, type);
        } catch (ClassNotFoundException | NoSuchMethodException | IllegalAccessException | InstantiationException |
                InvocationTargetException exception) {
            ActivityLogger.error("CaptureRequestExKeyUtils", "create key failed: " + exception.toString());
        }
        return keyInfo;
    }
}
