package com.huawei.hwmbiz.login;

import com.huawei.hwmfoundation.hook.api.UnClearableApi;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.LoginInfo;
import unnamed.LoginSetting;

/**
 * Pre-login settings and login records in the local database. Each call returns an Observable
 * that does its work when subscribed.
 */
public interface LoginSettingApi extends UnClearableApi {
    Observable queryLoginSetting(String key);

    Observable<LoginSetting> queryAllLoginSetting();

    Observable saveLoginSettings(JSONArray loginSettings);

    Observable bulkPutLoginSetting();

    Observable saveEncryptValue();

    Observable<Boolean> saveLoginRecord(JSONObject loginRecord);

    Observable saveLoginRecord(LoginInfo loginRecord);

    Observable queryLoginRecordList();

    Observable cancelAutoLogin(List loginRecords);

    Observable queryLoginRecord(String account);

    Observable<Boolean> deleteLoginRecord(String account);

    Observable<List<LoginInfo>> queryAllLoginRecord();
}
