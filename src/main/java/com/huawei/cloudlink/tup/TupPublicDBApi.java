/*
 * Declares operations on the shared database, each returning an Observable. They set the database
 * path and initialize it, add, delete and query login records and system configuration, tear the
 * database down, set its log path and read or write its key, salt and IV. waitInit yields Boolean
 * rather than TupResult.
 */
package com.huawei.cloudlink.tup;

import androidx.annotation.Nullable;

import com.huawei.hwmfoundation.hook.api.UnClearableApi;

import io.reactivex.rxjava3.core.Observable;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.TupResult;

public interface TupPublicDBApi extends UnClearableApi {
    /**
     * 初始化DB路径
     */
    Observable<TupResult> initDBPath(String strpath, String dbname) throws JSONException;

    /**
     * 初始化公有DB库
     */
    Observable<TupResult> initPublicDB(String strpath) throws JSONException;

    /**
     * 添加登录信息
     */
    Observable<TupResult> addLoginInfo(JSONObject logininfo) throws JSONException;

    /**
     * 删除登录信息
     */
    Observable<TupResult> deleteLogininfo(int LOGIN_INFO, String name) throws JSONException;

    /**
     * 查询登录信息列表
     */
    Observable<TupResult> querylogininfo(int BY_NAME, String name) throws JSONException;

    /**
     * 删除系统配置
     */
    Observable<TupResult> deleteSysConfig(int KEY_NAME, String key) throws JSONException;

    /**
     * 添加系统配置
     */
    Observable<TupResult> addSysConfig(String key, String vaule) throws JSONException;

    /**
     * 查询多条系统配置
     */
    Observable<TupResult> querySysConfig(int KEY_NAME, String name) throws JSONException;


    /**
     * Takes no arguments yet still declares JSONException, so callers must handle it.
     */
    Observable<TupResult> uninitSQliteDB() throws JSONException;
    /**
     * 设置DB的log路径
     */
    @Nullable
    Observable<TupResult> setDBLogPath(String logPath);

    /**
     * 获得DbSaltKey和Iv
     */
    Observable<TupResult> getDbSaltKey();

    /**
     * 设置Db Key和Iv
     * @param key DB Key
     * @param iv IV
     * @param salt salt
     */
    Observable<TupResult> setDbSaltKey(String key, String iv, String salt) throws JSONException;

    Observable<Boolean> waitInit();
}
