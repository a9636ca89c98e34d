/*
 * Caches a String-to-String map that CollectionDataDbImpl stores as JSON. forceLoad, overriding
 * BaseCache, returns a deferred Observable. It emits exactly one map and then completes, and it
 * falls back to an empty HashMap when parsing gives null or the database read fails. onDataLoaded
 * forwards loaded data to onCollectionDataLoaded, which does nothing unless a subclass overrides
 * it. saveCollectionData hands the map to the inherited saveData and then writes it as JSON,
 * logging the outcome.
 */
package com.huawei.hwmbiz.collectiondata;

import android.app.Application;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.huawei.hwmfoundation.hook.api.ClearableApi;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.HashMap;
import java.util.Map;

import unnamed.BaseCache;
import unnamed.CollectionDataDbImpl;
import unnamed.ErrorLogHelper;
import unnamed.GsonUtils;
import unnamed.ServiceLocator2;

public class CollectionDataCache extends BaseCache implements ClearableApi {
    private final Application application;

    public CollectionDataCache(Application application) {
        super("CollectionDataCache");
        this.application = application;
    }

    /**
     * Resolved through ServiceLocator2, keyed by this class. The method is synchronized, so
     * concurrent callers take turns on the class lock.
     */
    public static synchronized CollectionDataCache getInstance(Application application) {
        return (CollectionDataCache) ServiceLocator2.getInstance().getService(CollectionDataCache.class, application);
    }

    private void handleLoadResult(ObservableEmitter observableEmitter, String json) {
        // The log records only whether the JSON string is empty, not its content.
        ErrorLogHelper.logError("CollectionDataCache", "forceLoad end, collectionDataModel isEmpty = " + TextUtils.isEmpty(json));
        // When fromJson returns null, an empty HashMap is emitted instead, so subscribers never
        // receive null from this path.
        Map<String, String> map = GsonUtils.fromJson(json, new TypeToken<Map<String, String>>() {
        }.getType());
        if (map == null) {
            observableEmitter.onNext(new HashMap());
            observableEmitter.onComplete();
            return;
        }
        observableEmitter.onNext(map);
        observableEmitter.onComplete();
    }

    private void loadCollectionData(ObservableEmitter observableEmitter) {
        // Success and failure of the database read both end by emitting one map and completing the
        // emitter.
        CollectionDataDbImpl.getInstance(this.application).getCollectionData().subscribe(
                str -> handleLoadResult(observableEmitter, str),
                th -> handleLoadError(observableEmitter, th));
    }

    /**
     * The error is only logged. The Observable still emits an empty map and completes, and never
     * calls onError.
     */
    private static void handleLoadError(ObservableEmitter observableEmitter, Throwable th) {
        ErrorLogHelper.logError("CollectionDataCache", "forceLoad end, collectionDataModel ERROR " + th.toString());
        observableEmitter.onNext(new HashMap());
        observableEmitter.onComplete();
    }

    private static void onSaveSucceeded(Boolean bool) {
        ErrorLogHelper.logError("CollectionDataCache", "saveCollectionData to DB end, result is " + bool);
    }

    private static void onSaveFailed(Throwable th) {
        ErrorLogHelper.logError("CollectionDataCache", "saveCollectionData to DB failed " + th.toString());
    }

    @Override
    protected void onDataLoaded(Object data) {
        onCollectionDataLoaded((Map) data);
    }

    /**
     * Hook for subclasses. It is empty here, so loaded data is not acted upon in this class.
     */
    protected void onCollectionDataLoaded(Map<String, String> map) {
    }

    @Override
    protected Observable forceLoad() {
        ErrorLogHelper.logError("CollectionDataCache", "forceLoad start, get collectionDataModel from DB");
        // Observable.create defers the work, so the database is queried only when something
        // subscribes.
        return Observable.create(observableEmitter -> loadCollectionData(observableEmitter));
    }

    public void saveCollectionData(Map<String, String> map) {
        // A null map is rejected before either the cache or the database is touched.
        if (map == null) {
            ErrorLogHelper.logError("CollectionDataCache", "saveCollectionData failed, collectionDataMap is null");
            return;
        }
        // The inherited saveData runs first, and then the JSON write starts. The write's result is
        // only logged and never returned to the caller.
        saveData(map);
        ErrorLogHelper.logError("CollectionDataCache", "saveCollectionData to DB start");
        CollectionDataDbImpl.getInstance(this.application).saveCollectionData(GsonUtils.toJson(map)).subscribe(
                bool -> onSaveSucceeded(bool),
                th -> onSaveFailed(th));
    }

    @Override
    public void onClear() {
        // Only logs. The cached map is left as it is.
        ErrorLogHelper.logError("CollectionDataCache", "onClear");
    }

    /**
     * Returns the inherited value, cast without checking its key or value types.
     */
    public Map<String, String> getCachedData() {
        return (Map) getValue();
    }
}
