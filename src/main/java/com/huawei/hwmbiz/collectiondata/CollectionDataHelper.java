/*
 * Connects a web page to the collection-data cache. It builds a JavaScript call listing the info
 * ids the page may query, answers per-id detail queries given as JSON, opens a route when an item
 * is clicked, and stamps ids with the current time when data is collected. Timestamps are stored
 * as decimal strings in the cached map, keyed by UserInfoField id, and getInfoDetail compares them
 * with a time the caller supplies. Preload and refresh subscribe on the UtReporter sub-thread
 * scheduler, while getInfoDetail reads whatever map is cached at the moment of the call. The
 * CONF_INFO field takes its own path in both the detail and click handling.
 */
package com.huawei.hwmbiz.collectiondata;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import unnamed.AppContextUtils;
import unnamed.ErrorLogHelper;
import unnamed.GsonUtils;
import unnamed.UrlOpener;
import unnamed.UserInfoField;
import unnamed.UtReporter;

public class CollectionDataHelper {
    public static String getCollectDataScript() {
        // The preload is started but not awaited before the script string is returned.
        preload();
        return "javascript:onReceiveCollectData({type: 'collectionData', platform: 'Android', infoIdList: [" + buildInfoIdList() + "]})";
    }

    /**
     * Loads the collection-data cache on the UtReporter sub-thread scheduler.
     */
    public static void preload() {
        // The emitted map is only logged. getInfoDetail reads the cache directly and does not wait
        // for this load.
        CollectionDataCache.getInstance(AppContextUtils.getApplication()).observe().subscribeOn(UtReporter.getInstance().getSubThreadSchedule()).subscribe(map -> onCollectionDataPreloaded((Map) map));
    }

    /**
     * Only fields whose platform is all or mobile are included, in enum order.
     */
    private static String buildInfoIdList() {
        StringBuilder sb = new StringBuilder();
        for (UserInfoField userInfoField : UserInfoField.values()) {
            String id = userInfoField.getId();
            if ("all".equals(userInfoField.getPlatform()) || "mobile".equals(userInfoField.getPlatform())) {
                sb.append(buildInfoIdItem(id));
            }
        }
        // Each item starts with a comma, so replaceFirst strips the leading one. For example, ids
        // a and b give ", {id: 'a'}, {id: 'b'}", which becomes " {id: 'a'}, {id: 'b'}". With no
        // matching fields the result is an empty string.
        return sb.toString().replaceFirst(",", "");
    }

    private static String buildInfoIdItem(String infoId) {
        return ", {id: '" + infoId + "'}";
    }

    private static void onCollectionDataPreloaded(Map<String, String> map) {
        ErrorLogHelper.logError("CollectionDataHelper", "preLoad CollectionDataMap");
    }

    public static String getInfoDetail(String json) {
        InfoDetailParam infoDetailParam = GsonUtils.fromJson(json, InfoDetailParam.class);
        if (infoDetailParam == null) {
            ErrorLogHelper.logWarning("CollectionDataHelper", "getInfoDetail empty, param is null");
            return "";
        }
        // When this map is null, isInfoUpdated reports "0" for every non-CONF_INFO id.
        Map<String, String> cachedData = CollectionDataCache.getInstance(AppContextUtils.getApplication()).getCachedData();
        String id = infoDetailParam.getArgs().getId();
        long timestamps = infoDetailParam.getArgs().getTimestamps();
        InfoDetailResult infoDetailResult = new InfoDetailResult();
        UserInfoField[] values = UserInfoField.values();
        int length = values.length;
        int i = 0;
        // Linear search over the enum for the requested id. An unknown id leaves both result
        // fields unset.
        while (true) {
            if (i >= length) {
                break;
            }
            UserInfoField userInfoField = values[i];
            String id2 = userInfoField.getId();
            if (TextUtils.equals(id, id2)) {
                // CONF_INFO always reports type jump and count "0", ignoring both the cache and
                // the timestamp.
                if (TextUtils.equals(id2, UserInfoField.CONF_INFO.getId())) {
                    infoDetailResult.setCollectionInfoType("jump");
                    infoDetailResult.setCollectionCount("0");
                } else {
                    infoDetailResult.setCollectionInfoType(userInfoField.getType());
                    infoDetailResult.setCollectionCount(isInfoUpdated(cachedData, id, timestamps));
                }
                break;
            } else {
                i++;
            }
        }
        return GsonUtils.toJson(infoDetailResult);
    }

    // "1" when the cached collection time of infoId is not older than timestamps, else "0"
    private static String isInfoUpdated(Map<String, String> map, String infoId, long timestamps) {
        // Example: a cached "1700" checked against timestamps 1500 gives "1", and against 1800
        // gives "0". A non-numeric value logs a warning and gives "0".
        String result = "0";
        if (map == null) {
            return result;
        }
        String value = map.get(infoId);
        if (value == null) {
            return result;
        }
        try {
            if (Long.parseLong(value) >= timestamps) {
                result = "1";
            }
        } catch (NumberFormatException e) {
            ErrorLogHelper.logWarning("CollectionDataHelper", "getInfoDetail failed of numberFormatException, infoId is " + infoId);
        }
        return result;
    }

    public static void refreshCollectionData(final List<UserInfoField> list) {
        // Stamping runs when the cache Observable emits, on the UtReporter sub-thread scheduler.
        CollectionDataCache.getInstance(AppContextUtils.getApplication()).observe().subscribeOn(UtReporter.getInstance().getSubThreadSchedule()).subscribe(map -> updateCollectionTime(list, (Map) map));
    }

    /**
     * Synchronized on the class, so concurrent refreshes do not interleave their put-and-save
     * steps on the shared cached map.
     */
    private static synchronized void updateCollectionTime(List<UserInfoField> list, Map<String, String> map) {
        ErrorLogHelper.logError("CollectionDataHelper", "updateCollectionData");
        Map<String, String> cachedData = CollectionDataCache.getInstance(AppContextUtils.getApplication()).getCachedData();
        // One epoch-millisecond time is used for every field in the list. A batch such as
        // refreshDeviceInfo therefore stamps all nine ids with the same value.
        long time = new Date().getTime();
        for (UserInfoField userInfoField : list) {
            // With no cached map nothing is stamped. saveCollectionData then logs the null and
            // returns.
            if (cachedData != null) {
                cachedData.put(userInfoField.getId(), String.valueOf(time));
            }
        }
        CollectionDataCache.getInstance(AppContextUtils.getApplication()).saveCollectionData(cachedData);
    }

    /**
     * Uses the same enum search as getInfoDetail. An unmatched id opens nothing, CONF_INFO opens a
     * fixed URL, and every other field opens its own router URL.
     */
    public static void onInfoDetailClicked(String json) {
        OnInfoClickedParam onInfoClickedParam = GsonUtils.fromJson(json, OnInfoClickedParam.class);
        if (onInfoClickedParam == null) {
            ErrorLogHelper.logWarning("CollectionDataHelper", "onInfoDetailClicked failed, param is null");
            return;
        }
        String id = onInfoClickedParam.getArgs().getId();
        UserInfoField[] values = UserInfoField.values();
        int length = values.length;
        int i = 0;
        while (true) {
            if (i >= length) {
                break;
            }
            UserInfoField userInfoField = values[i];
            String id2 = userInfoField.getId();
            if (!TextUtils.equals(id, id2)) {
                i++;
                continue;
            }
            if (TextUtils.equals(id2, UserInfoField.CONF_INFO.getId())) {
                UrlOpener.openUrl("cloudlink://hwmeeting/historyconf");
            } else {
                UrlOpener.openUrl(userInfoField.getRouterUrl());
            }
            break;
        }
    }

    public static void refreshDeviceInfo() {
        // Nine device-related fields are refreshed as one batch, sharing one timestamp and one
        // save.
        ArrayList arrayList = new ArrayList();
        arrayList.add(UserInfoField.MODEL);
        arrayList.add(UserInfoField.OS);
        arrayList.add(UserInfoField.DEVICE_NAME);
        arrayList.add(UserInfoField.IP);
        arrayList.add(UserInfoField.ANDROID_ID);
        arrayList.add(UserInfoField.WIFI_INFO);
        arrayList.add(UserInfoField.CARRIER);
        arrayList.add(UserInfoField.LANGUAGE);
        arrayList.add(UserInfoField.SN);
        refreshCollectionData(arrayList);
    }

    public static void refreshMac() {
        refreshInfo(UserInfoField.MAC);
    }

    public static void refreshSensor() {
        refreshInfo(UserInfoField.SENSOR);
    }

    public static void refreshSatisfactionSurvey() {
        refreshInfo(UserInfoField.SATISFACTION_SURVEY);
    }

    public static void refreshReportComplaints() {
        refreshInfo(UserInfoField.REPORT_COMPLAINTS);
    }

    public static void refreshConfInfo() {
        refreshInfo(UserInfoField.CONF_INFO);
    }

    /**
     * Wraps one field in a list. Each single-field refresh method above goes through here.
     */
    public static void refreshInfo(UserInfoField userInfoField) {
        ArrayList arrayList = new ArrayList();
        arrayList.add(userInfoField);
        refreshCollectionData(arrayList);
    }
}
