package unnamed;

import com.huawei.hwmsdk.model.param.UtilSpecialParam;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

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

    /**
     * The resource entry named after the model, by entry name or module; null when none is.
     */
    public static ModuleConfig findModuleConfig(String modelName, List<ModuleConfig> configs) {
        for (ModuleConfig config : configs) {
            if (config != null && (modelName.equals(config.getName()) || modelName.equals(config.getModule()))) {
                return config;
            }
        }
        return null;
    }

    /**
     * Drops empty versions from the entry and puts the newest first.
     */
    public static void prepareModule(ModuleConfig config) {
        if (config.getConfig() == null) {
            return;
        }
        List<UpdateInfo> infos = new ArrayList<>();
        for (UpdateInfo info : config.getConfig()) {
            if (info != null && info.getUrl() != null && !info.getUrl().isEmpty()) {
                infos.add(info);
            }
        }
        infos.sort((a, b) -> Integer.compare(b.getVersion(), a.getVersion()));
        config.setConfig(infos);
    }

    /**
     * The first version of the entry whose client version range holds this app's version; a bound
     * that is absent or not comparable does not exclude it. Null when none fits.
     */
    public static UpdateInfo getUpdateInfo(ModuleConfig config) {
        if (config.getConfig() == null) {
            return null;
        }
        String appVersion = AppVersionUtil.getVersionName(AppContextUtils.getApplication());
        for (UpdateInfo info : config.getConfig()) {
            if (info == null) {
                continue;
            }
            if (VersionUtils.compareVersion(appVersion, info.getMinClientVersion()) == VersionUtils.VersionResult.LESS
                    || VersionUtils.compareVersion(appVersion, info.getMaxClientVersion()) == VersionUtils.VersionResult.GREATER) {
                continue;
            }
            return info;
        }
        return null;
    }
}
