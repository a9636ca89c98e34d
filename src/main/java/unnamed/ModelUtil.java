package unnamed;

import com.huawei.hwmsdk.model.param.UtilSpecialParam;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Preference keys of the downloaded AI models, one per CPU level and model, and the report of the
 * model in use.
 */
public final class ModelUtil {
    private ModelUtil() {
    }

    /**
     * For example HIGH, "vb" and "_downloaded_model_version" give "HIGH_vb_downloaded_model_version".
     */
    public static String buildPrefKey(CallCpuLevelOption level, String modelName, String suffix) {
        return level.name() + "_" + modelName + suffix;
    }

    /**
     * Reports the model the SDK now uses as a business event, as the download reports are sent.
     */
    public static void reportModelState(ModelStateParam param) {
        UtilSpecialParam utilSpecialParam = new UtilSpecialParam();
        utilSpecialParam.setEventId(MonitorEventType.BIZ_API.getEventId());
        utilSpecialParam.setArg1("ut_event_biz_api");
        utilSpecialParam.setArg2("ut_event_common_model_state");
        JSONObject json = new JSONObject();
        try {
            json.put("algoAbility", param.getAlgoAbility());
            json.put("cpuLevel", param.getCpuLevel());
            json.put("content", param.getModelName());
            json.put("modelVersion", param.getModelVersion());
        } catch (JSONException e) {
            ErrorLogHelper.logWarning("ModelUtil", "[reportModelState] failed");
        }
        utilSpecialParam.setArgs(json.toString());
        PrivateSdkApi.getUtilsApi().addUtEvent(utilSpecialParam);
    }
}
