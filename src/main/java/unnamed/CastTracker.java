/*
 * Collects the details of a cast session in one process-wide instance and reports them as
 * analytics events. Callers fill the fields through the chained synchronized setters and then call
 * reportEvent. reportEvent checks the event against the casting flag, has buildResult turn the
 * current fields into a JSON object and a matching log line, and passes the JSON to the utility
 * API as one event. Field values stay set between reports, so each event carries whatever was last
 * set. Start events turn the flag on and stop events turn it off, so which events pass the check
 * depends on the order they arrive in.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Size;

import com.huawei.hwmsdk.enums.CastType;
import com.huawei.hwmsdk.model.param.UtilSpecialParam;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * UT上报数据处理
 */
public class CastTracker {

    /**
     * Sent in the castActionId key of every event; it starts at -1.
     */
    private volatile int castActionId = -1;

    private volatile String confId;

    private volatile CastType castType;

    /**
     * reportEvent sends only start and error events while this is false; appendStart sets it and
     * appendStop clears it.
     */
    private volatile boolean casting;

    private volatile String cameraId;

    private volatile int fps;

    private volatile int errorCode;

    private volatile String errorMsg;

    private volatile Size optimalSize;

    private volatile StartReason castStartType;

    /**
     * Read only for error events, where each entry becomes "[ id key , type value ]". An empty map
     * gives an empty string.
     */
    private final Map cameraMap = new ConcurrentHashMap();

    /**
     * Raw list read by appendShareSourceList, which casts each element to CastShareSource.
     * Copy-on-write iteration walks a snapshot, even if the list changes during a report.
     */
    private final List castShareSourceList = new CopyOnWriteArrayList();

    private CastTracker() {
    }

    /**
     * Writes each field to both the log text and the JSON, so the two stay in step. Null or empty
     * values become "", so every key is present even before any setter has run. Start and error
     * events both use this block.
     */
    private void appendCastInfo(JSONObject result, StringBuilder builder, CastEventType eventType) throws JSONException {
        builder.append(" , cast start type : ");
        String castStartType = this.castStartType == null ? "" : this.castStartType.name();
        builder.append(castStartType);
        result.put("castStartType", castStartType);
        builder.append(" , conf id : ");
        String confId = TextUtils.isEmpty(this.confId) ? "" : this.confId;
        builder.append(confId);
        result.put("confId", confId);
        builder.append(" , cast type : ");
        String castType = this.castType == null ? "" : this.castType.name();
        builder.append(castType);
        result.put("castType", castType);

        // Only error events carry the camera map, placed between cast type and camera id in the
        // log text.
        if (CastEventType.TYPE_ERROR == eventType) {
            builder.append(" , camera map : ");
            StringBuilder cameraSb = new StringBuilder();
            if (cameraMap.size() != 0) {
                Set keySet = cameraMap.keySet();
                for (Object key : keySet) {
                    cameraSb.append("[ id ").append(key).append(" , type ").append(cameraMap.get(key)).append(" ]");
                }
            }
            builder.append(cameraSb);
            result.put("cameraMap", cameraSb);
        }

        builder.append(" , camera id : ");
        String cameraId = TextUtils.isEmpty(this.cameraId) ? "" : this.cameraId;
        builder.append(cameraId);
        result.put("cameraId", cameraId);
        builder.append(" , optimal size : ");
        String optimalSize = this.optimalSize == null ? "" : this.optimalSize.toString();
        builder.append(optimalSize);
        result.put("optimalSize", optimalSize);
    }

    /**
     * Synchronized on the instance like the setters, so the fields read here cannot change partway
     * through one report. The log line opens with the action id, and each event type then adds its
     * own part.
     */
    private synchronized JSONObject buildResult(CastEventType eventType) {
        JSONObject result = new JSONObject();
        StringBuilder builder = new StringBuilder();
        try {
            result.put("castActionId", castActionId);
            builder.append(" cast action id : ").append(castActionId);

            if (CastEventType.TYPE_ERROR == eventType) {
                appendError(result, builder, eventType);
            } else if (CastEventType.TYPE_START == eventType) {
                appendStart(result, builder, eventType);
            } else if (CastEventType.TYPE_FIRST_FRAME == eventType) {
                appendFirstFrame(result, builder);
            } else if (CastEventType.TYPE_FPS == eventType) {
                appendFps(result, builder);
            } else if (CastEventType.TYPE_STOP == eventType) {
                appendStop(result, builder);
            } else if (CastEventType.TYPE_CAST_SOURCE == eventType) {
                appendShareSourceList(result, builder);
            }
        } catch (JSONException e) {
            // A JSON failure stops further fields from being added, but the partly filled result
            // and log text are still returned.
            ErrorLogHelper.logWarning("UTHandleForCast", " buildResult error : " + e);
        }
        // Every built event is logged at error level, normal starts and stops included.
        ErrorLogHelper.logError("UTHandleForCast", builder.toString());
        return result;
    }

    /**
     * Example: a source named a of type CAST_TYPE_WIRED_HDMI and a source b of some type X give "[
     * a_CAST_TYPE_WIRED_HDMI ][ b_X ]" and an HDMI count of 1. An empty list gives "" and 0.
     */
    private void appendShareSourceList(JSONObject result, StringBuilder builder) throws JSONException {
        builder.append(" , cast share source list : ");
        StringBuilder appShareSb = new StringBuilder();
        int hdmiShareCount = 0;
        if (castShareSourceList.size() != 0) {
            for (Object castShareSource : castShareSourceList) {
                appShareSb.append("[ ").append(((CastShareSource) castShareSource).getName()).append("_")
                        .append(((CastShareSource) castShareSource).getCastType().name()).append(" ]");
                if (((CastShareSource) castShareSource).getCastType() == CastType.CAST_TYPE_WIRED_HDMI) {
                    hdmiShareCount++;
                }
            }
        }
        builder.append(appShareSb);
        builder.append(" , hdmi cast source count : ").append(hdmiShareCount);
        result.put("castShareSourceList", appShareSb);
        result.put("hdmiCastShareSourceCount", hdmiShareCount);
    }

    /**
     * Error events reuse the full cast-info block and then add the code and message. errorCode is
     * sent as it is, while a null or empty message becomes "".
     */
    private void appendError(JSONObject result, StringBuilder builder, CastEventType eventType) throws JSONException {
        appendCastInfo(result, builder, eventType);
        builder.append(" , error code : ").append(errorCode);
        result.put("errorCode", errorCode);
        builder.append(" , error msg : ");
        String errorMsg = TextUtils.isEmpty(this.errorMsg) ? "" : this.errorMsg;
        builder.append(errorMsg);
        result.put("errorMsg", errorMsg);
        builder.append(" , cast start failed ");
    }

    /**
     * First-frame events add only log text, so their JSON holds just castActionId.
     */
    private void appendFirstFrame(JSONObject result, StringBuilder builder) {
        builder.append(" , has got first frame ");
    }

    private void appendFps(JSONObject result, StringBuilder builder) throws JSONException {
        builder.append(" , fps : ").append(fps).append(" , is casting ");
        // The JSON key is "FPS" in capitals, while the log text says "fps".
        result.put("FPS", fps);
    }

    private void appendStart(JSONObject result, StringBuilder builder, CastEventType eventType) throws JSONException {
        appendCastInfo(result, builder, eventType);
        builder.append(" , is started ");
        // Set while buildResult runs, after reportEvent has already passed its check, so the start
        // event itself is reported whatever the state was before.
        casting = true;
    }

    /**
     * The casting flag was checked before this result was built, so the stop event itself is still
     * reported. Later events but start and error are dropped until a start sets casting again.
     */
    private void appendStop(JSONObject result, StringBuilder builder) {
        builder.append(" , is stopped ");
        casting = false;
    }

    /**
     * The JVM initializes SingletonHolder on the first call, so the instance is created once and
     * only when first needed.
     */
    public static CastTracker getInstance() {
        return SingletonHolder.getInstance();
    }

    /**
     * Null event types, and any event but a start or an error while not casting, are dropped
     * silently. The enum name is sent as arg2, so renaming a CastEventType constant changes the
     * reported value.
     */
    public synchronized void reportEvent(CastEventType eventType) {
        if ((casting || CastEventType.TYPE_START == eventType || CastEventType.TYPE_ERROR == eventType)
                && eventType != null) {
            JSONObject data = buildResult(eventType);

            // The event id comes from MonitorEventType.UI, arg1 is a fixed tag shared by all cast
            // events, and args holds the whole JSON result as text.
            UtilSpecialParam utilSpecialParam = new UtilSpecialParam();
            utilSpecialParam.setEventId(MonitorEventType.UI.getEventId());
            utilSpecialParam.setArg1("ut_event_common_cast");
            utilSpecialParam.setArg2(eventType.name());
            utilSpecialParam.setArgs(data.toString());

            PrivateSdkApi.getUtilsApi().addUtEvent(utilSpecialParam);
        }
    }

    /**
     * Setters return this for chaining, e.g. getInstance().setErrorMsg(m).reportEvent(TYPE_ERROR).
     * Each call takes the lock on its own, so another thread can run between the calls of a chain.
     */
    public synchronized CastTracker setCastType(CastType castType) {
        this.castType = castType;
        return this;
    }

    public synchronized CastTracker setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
        return this;
    }

    public synchronized CastTracker setFps(int fps) {
        this.fps = fps;
        return this;
    }

    public synchronized CastTracker setOptimalSize(Size optimalSize) {
        this.optimalSize = optimalSize;
        return this;
    }

    public enum CastEventType {
        /**
         * 开始就错误回调
         */
        TYPE_ERROR,
        /**
         * 开始共享回调
         */
        TYPE_START,
        /**
         * 第一次解码回调
         */
        TYPE_FIRST_FRAME,
        /**
         * 共享过程中一段时间
         */
        TYPE_FPS,
        /**
         * 共享过程中停止
         */
        TYPE_STOP,
        /**
         * 获取共享源
         */
        TYPE_CAST_SOURCE
    }

    private static class SingletonHolder {

        private static final CastTracker INSTANCE = new CastTracker();

        static CastTracker getInstance() {
            return INSTANCE;
        }
    }

}
