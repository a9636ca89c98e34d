/*
 * Keeps voiceprint features in memory, keyed by user URI, and mirrors them to private config
 * storage as one JSON object. The constructor starts an asynchronous load: queryDb reads the
 * stored string, emitParsed turns it into a map, and onDbLoaded replaces the cache on the main
 * thread. putFeature, removeFeature and clear change the map first, then rewrite the whole stored
 * object through saveToDb. Lookups made before the load arrives see an empty cache.
 */
package unnamed;

import android.text.TextUtils;

import com.huawei.hwmbiz.setting.api.impl.PrivateConfigImpl;
import com.huawei.hwmsdk.model.result.VoiceprintFeature;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

public class VoiceprintFeatureCache {
    /**
     * The only in-memory copy, written to storage in full after every change.
     */
    private final Map<String, VoiceprintFeature> featureCache = new HashMap<>();

    public VoiceprintFeatureCache() {
        loadFromDb();
    }

    private Observable createObservable() {
        return Observable.create(VoiceprintFeatureCache.this::queryDb);
    }

    private void loadFromDb() {
        createObservable().observeOn(AndroidSchedulers.mainThread()).
                subscribe(map -> onDbLoaded((Map<String, VoiceprintFeature>) map),
                        e -> logLoadError((Throwable) e));
    }

    /**
     * 解析Json字符串
     */
    private Map<String, VoiceprintFeature> parseFeatures(JSONObject infoObject) {
        Map<String, VoiceprintFeature> voiceprintMap = new HashMap<>();
        Iterator<String> keys = infoObject.keys();
        while (keys.hasNext()) {
            try {
                String key = keys.next();
                // Each value must be a string. A non-string value throws on the cast and only that
                // key is skipped; for example {"u1":"abc","u2":5} yields only u1, with feature
                // "abc" and length 3.
                String val = (String) infoObject.get(key);
                VoiceprintFeature feature = new VoiceprintFeature();
                feature.setFeature(val);
                feature.setFeatureLength(val.length());
                voiceprintMap.put(key, feature);
            } catch (Exception ex) {
                ErrorLogHelper.logWarning("VoiceprintFeatureCache", "get VoiceprintFeature toMap Exception: " + ex);
            }
        }
        return voiceprintMap;
    }

    private void emitParsed(ObservableEmitter emitter, String jsonStr) {
        try {
            // Null or empty data, and any JSON parse error, both emit an empty map; onDbLoaded
            // ignores an empty map, so the cache is left as it is.
            if (TextUtils.isEmpty(jsonStr)) {
                ErrorLogHelper.logFatal("VoiceprintFeatureCache", "Voiceprint data is empty");
                emitter.onNext(Collections.emptyMap());
            } else {
                ErrorLogHelper.logError("VoiceprintFeatureCache", "Processing voiceprint data");

                JSONObject infoObject = new JSONObject(jsonStr);
                Map<String, VoiceprintFeature> voiceprintMap = parseFeatures(infoObject);
                ErrorLogHelper.logError("VoiceprintFeatureCache", "Voiceprint data size: " + voiceprintMap.size());

                emitter.onNext(voiceprintMap);
            }
        } catch (Exception ex) {
            ErrorLogHelper.logWarning("VoiceprintFeatureCache", "Error parsing JSON: " + ex.getMessage());

            emitter.onNext(Collections.emptyMap());
        }
    }

    private static void logDbLoadError(Throwable t) {
        ErrorLogHelper.logWarning("VoiceprintFeatureCache", "getVoiceprintMapFromDb: " + t.toString());
    }

    private void queryDb(ObservableEmitter emitter) {
        // A read error is only logged, and the emitter then receives nothing.
        PrivateConfigImpl.getInstance(AppContextUtils.getApplication()).getVoicePrintFeatureData()
                .subscribe(jsonStr -> emitParsed(emitter, jsonStr), VoiceprintFeatureCache::logDbLoadError);
    }

    private void onDbLoaded(Map<String, VoiceprintFeature> map) {
        // An empty map never clears the cache. A non-empty one replaces it completely, discarding
        // any entries put before the load finished.
        if (map != null && !map.isEmpty()) {
            ErrorLogHelper.logError("VoiceprintFeatureCache",
                    "getVoiceprintMapFromDb success: " + map.size());
            featureCache.clear();
            featureCache.putAll(map);
        }
    }

    private static void logLoadError(Throwable t) {
        ErrorLogHelper.logWarning("VoiceprintFeatureCache",
                "getVoiceprintMapFromDb failed: " + t.toString());
    }


    /**
     * 将 designMap 中的数据转换为 JSONObject，并写入数据库表中
     */
    private void saveToDb(Map<String, VoiceprintFeature> designMap) {
        JSONObject infoObject = new JSONObject();
        try {
            // Each entry becomes a key mapped to its feature string; if an entry throws, the loop
            // stops, is logged, and the entries added so far are still written.
            java.util.Iterator<java.util.Map.Entry<String, VoiceprintFeature>> itr = designMap.entrySet().iterator();
            while (itr.hasNext()) {
                java.util.Map.Entry<String, VoiceprintFeature> entry = itr.next();
                String userUri = entry.getKey();
                String voiceprintInfo = entry.getValue().getFeature();
                infoObject.put(userUri, voiceprintInfo);
            }
        } catch (Exception ex) {
            ErrorLogHelper.logWarning("VoiceprintFeatureCache", "saveVoiceprintMapToDb failed:" + ex);
        }

        // The write is asynchronous and only logged; the in-memory map has already changed,
        // whatever the result.
        SiteConfig.getPrivateConfigApi().setVoicePrintFeatureData(infoObject.toString())
                .subscribe(s -> logSaveSuccess(s), e -> logSaveError(e));
    }

    private static void logSaveSuccess(Boolean success) {
        ErrorLogHelper.logError("VoiceprintFeatureCache",
                "saveVoiceprintMapToDb success");
    }

    private static void logSaveError(Throwable error) {
        ErrorLogHelper.logWarning("VoiceprintFeatureCache",
                "saveVoiceprintMapToDb failed:" + error.toString());
    }

    /**
     * Stores an empty JSON object, so a later load finds no features.
     */
    public void clear() {
        featureCache.clear();
        saveToDb(featureCache);
    }

    public boolean containsFeature(String userUri) {
        return featureCache.containsKey(userUri);
    }

    /**
     * Returns null for an unknown URI.
     */
    public VoiceprintFeature getFeature2(String userUri) {
        return featureCache.get(userUri);
    }

    public void removeFeature(String userUri) {
        featureCache.remove(userUri);
        saveToDb(featureCache);
    }

    public void putFeature(String userUri, VoiceprintFeature feature) {
        featureCache.put(userUri, feature);
        saveToDb(featureCache);
    }
}
