/*
 * Declares operations on a per-user private database, each returning an RxJava Observable. They
 * cover initialization and its status check and reset, plus add, query and delete for user
 * configuration, contacts, avatar tags, groups, group members and call records. Inputs are either
 * JSON values or an identifier string paired with an int status. Every method except addContact
 * and addContactList declares JSONException, so building the request can fail before any stream is
 * returned. The init check and the reset yield Boolean instead of TupResult.
 */
package com.huawei.cloudlink.tup;

import com.huawei.hwmfoundation.hook.api.UnClearableApi;

import io.reactivex.rxjava3.core.Observable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.TupResult;

public interface TupPrivateDBApi extends UnClearableApi {

    /**
     * 初始化私有DB
     * @param param 传入的是一个Json字符串
     */
    Observable<TupResult> initPrivateDB(String param) throws JSONException;

    /**
     * 查询私有DB是否初始化
     *
     */
    Observable<Boolean> isPrivateDBInit() throws JSONException;

    /**
     * 重新初始化私有DB
     */
    Observable<Boolean> resetPrivateDBInit() throws JSONException;

    /**
     * 添加用户配置
     */
    Observable<TupResult> addUserConfig(JSONObject data) throws JSONException;

    /**
     * Single key and value form of addUserConfig; addUserConfigList passes several entries at once
     * as a JSONArray.
     */
    Observable<TupResult> addUserConfig(String key, String value) throws JSONException;
    Observable<TupResult> addUserConfigList(JSONArray list) throws JSONException;

    /**
     * An int cmd_status goes with the name; the contact, avatar-tag, group and member methods
     * below use the same shape of int plus identifier.
     */
    Observable<TupResult> queryUserConfig(int cmd_status, String name) throws JSONException;

    /**
     * 删除用户配置
     */
    Observable<TupResult> delUserConfig(int configType, String name) throws JSONException;

    /**
     * 添加联系人
     */
    Observable<TupResult> addContact(JSONObject contact);
    /**
     * addContactList, like addContact, declares no JSONException, so callers need no catch for it
     * here.
     */
    Observable<TupResult> addContactList(JSONObject list);
    Observable<TupResult> queryContact(int cmd_status, String uid) throws JSONException;
    Observable<TupResult> delContact(int cmd_status, String uid) throws JSONException;

    Observable<TupResult> queryAvatarTag(int cmd_status, String uid) throws JSONException;
    Observable<TupResult> addAvatarTag(String uid, String dataType, String tagType, String avatarTag) throws JSONException;
    Observable<TupResult> delAvatarTag(int cmd_status,String uid) throws JSONException;


    /**
     * 添加群组
     */
    Observable<TupResult> addGroup(JSONObject group) throws JSONException;
    Observable<TupResult> queryGroup(int cmd_status, String groupid) throws JSONException;
    Observable<TupResult> delGroup(int cmd_status,String groupid) throws JSONException;

    /**
     * Member deletion and query take a JSONArray of users together with the int status, rather
     * than a single id.
     */
    Observable<TupResult> deleteGroupMember(int cmd_status, JSONArray users_array) throws JSONException;
    Observable<TupResult> queryGroupMember(int cmd_status,JSONArray users_array) throws JSONException;
    Observable<TupResult> addGroupMemberList(JSONArray memebers) throws JSONException;

    /**
     * 添加呼叫记录
     */
    Observable<TupResult> addCallRecord(JSONObject rec_array) throws JSONException;

}
