/*
 * Keeps the user's custom virtual backgrounds as a BaseCache value and mirrors them to
 * SharedPreferences under a per-account key. On subscription, forceLoad reads the stored JSON,
 * drops every item whose type is not user-customized, gives random UUIDs to items that lack one,
 * and emits the list once. onDataLoaded casts that loaded object and forwards it to the
 * onItemsLoaded hook, which does nothing unless a subclass overrides it. Writes go through
 * setBackgroundItems, which hands the list to saveData and then serializes cloned copies on a
 * background scheduler. Load and save build the same key, and both fall back to a fixed anonymous
 * ID when the account ID is empty.
 */
package com.huawei.hwmconf.presentation.audit;

import android.annotation.SuppressLint;
import android.app.Application;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.huawei.hwmconf.presentation.ConfUIConfig;
import com.huawei.hwmconf.presentation.model.VirtualBackgroundItem;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

import unnamed.AppContextUtils;
import unnamed.AuditState;
import unnamed.BackgroundType;
import unnamed.BaseCache;
import unnamed.ErrorLogHelper;
import unnamed.GsonUtils;
import unnamed.PreferenceUtil;
import unnamed.ServiceLocator2;
import unnamed.StringHelper;
import unnamed.UtReporter;

/**
 * 背景列表缓存类
 */
public class VirtualBackgroundItemsCache extends BaseCache {
    private static final String TAG = "VirtualBackgroundItemsCache";
    private final Application application;

    public VirtualBackgroundItemsCache(Application application) {
        super(TAG);
        this.application = application;
    }

    /**
     * 获得单例对象
     *
     * @param application application
     * @return VirtualBackgroundItemsCache 实例
     */
    public static synchronized VirtualBackgroundItemsCache getInstance(Application application) {
        // The lookup goes through ServiceLocator2 by class, passing the application along. Because
        // the method is static synchronized, concurrent callers run the lookup one at a time.
        VirtualBackgroundItemsCache instance = (VirtualBackgroundItemsCache) ServiceLocator2.getInstance().getService(
                VirtualBackgroundItemsCache.class, application);
        return instance;
    }

    @Override
    protected void onDataLoaded(Object data) {
        // This is an unchecked cast that relies on the data being the list emitted by forceLoad.
        onItemsLoaded((List<VirtualBackgroundItem>) data);
    }

    @Override
    protected Observable forceLoad() {
        ErrorLogHelper.logDebug(TAG, "forceLoad start, get VirtualBackgroundItems from SP");
        // Nothing is read until the Observable is subscribed. Threading depends on the scheduler
        // the caller applies.
        return Observable.create(e -> {
            List<VirtualBackgroundItem> virtualBackgroundItemList = loadBackgroundList();
            // 为缺少uuid的背景在本地生成uuid
            for (VirtualBackgroundItem item : virtualBackgroundItemList) {
                // Only empty or null UUIDs are replaced. forceLoad does not persist the new IDs,
                // so they reach SharedPreferences only on a later save.
                if (TextUtils.isEmpty(item.getUuid())) {
                    item.setUuid(UUID.randomUUID().toString());
                }
            }
            e.onNext(virtualBackgroundItemList);
            e.onComplete();
        });
    }

    /**
     * 背景列表加载完成回调，默认不处理
     */
    protected void onItemsLoaded(List<VirtualBackgroundItem> data) {

    }

    /**
     * 获取背景列表
     *
     * @return 返回 列表
     */
    public List<VirtualBackgroundItem> getBackgroundItems() {
        List<VirtualBackgroundItem> resultList = (List<VirtualBackgroundItem>) getValue();
        // Never returns null. When the cache holds no value, a fresh empty list is returned and
        // not stored, so edits to it are lost unless passed to setBackgroundItems.
        return resultList == null ? new ArrayList<>() : resultList;
    }

    /**
     * 用于图片状态改变，重新保存到SP
     */
    public void resaveBackgroundItems() {
        // The same list instance is written back. This suits changes made to items inside it, such
        // as their audit state.
        List<VirtualBackgroundItem> virtualBackgroundItemList = getBackgroundItems();
        setBackgroundItems(virtualBackgroundItemList);
    }

    /**
     * 保存背景列表至SP
     *
     * @param virtualBackgroundItemList 背景列表
     */
    @SuppressLint("CheckResult")
    public void setBackgroundItems(List<VirtualBackgroundItem> virtualBackgroundItemList) {
        // A null list is rejected before the cache or storage is touched. An empty list is
        // accepted and overwrites the stored list with the JSON "[]".
        if (virtualBackgroundItemList == null) {
            ErrorLogHelper.logDebug(TAG, "setVirtualBackgroundItems failed, " +
                    "virtualBackgroundItemList is null");
            return;
        }
        // saveData receives the list before the asynchronous write is scheduled.
        saveData(virtualBackgroundItemList);
        ErrorLogHelper.logDebug(TAG, "setVirtualBackgroundItems to SP start");
        // Persistence runs on UtReporter's sub-thread scheduler. Success and failure are only
        // logged, and the returned Disposable is not kept, which the CheckResult suppression
        // covers.
        Observable.create(e -> {
            persistBackgroundList(virtualBackgroundItemList);
            e.onNext(true);
            e.onComplete();
        }).subscribeOn(UtReporter.getInstance().getSubThreadSchedule()).subscribe(
                o -> onSaveSuccess(o),
                throwable -> onSaveFailure(throwable)
        );
    }

    private static void onSaveSuccess(Object result) {
        ErrorLogHelper.logWarning(TAG, "setVirtualBackgroundItems to SP success");
    }

    private static void onSaveFailure(Throwable e) {
        ErrorLogHelper.logWarning(TAG, "setVirtualBackgroundItems to SP failed");
    }

    private List<VirtualBackgroundItem> loadBackgroundList() {
        ErrorLogHelper.logDebug(TAG, " getBackgroundList start.");
        List<VirtualBackgroundItem> backgroundList;
        // An empty account ID maps to the same anonymous ID used in persistBackgroundList, so
        // reads and writes hit the same key.
        String accountID = ConfUIConfig.getInstance().getAccountId();
        if (TextUtils.isEmpty(accountID)) {
            ErrorLogHelper.logDebug(TAG, " getBackgroundList accountID = null, so anonymous conf!");
            accountID = "anonymous_account_id";
        }
        // The key is the account ID followed by virtual_background_list, in the mjet_preferences
        // file. For example, account abc reads abcvirtual_background_list, with an empty string as
        // the default.
        String backgroundListJson = PreferenceUtil.getString("mjet_preferences",
                accountID + "virtual_background_list", "", AppContextUtils.getApplication());

        // When StringHelper.isInvalid flags the stored string, a new empty list is returned.
        if (StringHelper.isInvalid(backgroundListJson)) {
            ErrorLogHelper.logDebug(TAG, " getBackgroundList list is null!");
            return new ArrayList<>();
        }
        // The TypeToken keeps the generic element type, so Gson builds VirtualBackgroundItem
        // objects for the list.
        Type type = new TypeToken<List<VirtualBackgroundItem>>() { }.getType();
        backgroundList = GsonUtils.fromJson(backgroundListJson, type);
        // A null parse result becomes an empty list.
        if (backgroundList == null) {
            backgroundList = new ArrayList<>();
        } else {
            Iterator<VirtualBackgroundItem> iterator = backgroundList.iterator();
            while (iterator.hasNext()) {
                // 非自定义背景直接清除
                VirtualBackgroundItem item = iterator.next();
                // Only user-customized backgrounds survive a load. Removal goes through the
                // iterator because the loop walks the same list it removes from.
                if (item.getType() != BackgroundType.BACKGROUND_USER_CUSTOMIZE.getType()) {
                    iterator.remove();
                }
            }
        }
        return backgroundList;
    }

    private void persistBackgroundList(List<VirtualBackgroundItem> virtualBackgroundItemList) {
        if (virtualBackgroundItemList == null) {
            ErrorLogHelper.logDebug(TAG, " setBackgroundList list check invalid!");
            return;
        }

        String accountID = ConfUIConfig.getInstance().getAccountId();
        if (TextUtils.isEmpty(accountID)) {
            ErrorLogHelper.logDebug(TAG, " setBackgroundStatus accountID = null, so anonymous conf!");
            accountID = "anonymous_account_id";
        }
        Gson gsonObj = new Gson();
        // 转json字符串需要拷贝一份列表，备份保存原状态
        List<VirtualBackgroundItem> backgroundList = new ArrayList<>();
        // An item whose clone throws is logged and skipped, so the saved JSON can hold fewer items
        // than the given list.
        for (VirtualBackgroundItem item : virtualBackgroundItemList) {
            try {
                VirtualBackgroundItem virtualBackgroundItem = item.clone();
                // 持久化审核转枚举值
                virtualBackgroundItem.setAuditState(AuditState.persistenceState(virtualBackgroundItem.getAuditStateEnum()));
                backgroundList.add(virtualBackgroundItem);
            } catch (CloneNotSupportedException e) {
                ErrorLogHelper.logWarning(TAG, "setBackgroundList CloneNotSupportedException " + e);
            }
        }
        // The JSON replaces the whole stored list under the same per-account key that
        // loadBackgroundList reads.
        String backgroundListJson = gsonObj.toJson(backgroundList);
        PreferenceUtil.putString("mjet_preferences",
                accountID + "virtual_background_list", backgroundListJson,
                AppContextUtils.getApplication());
    }
}
