package com.huawei.hwmconf.sdk.dao;

import com.huawei.hwmconf.sdk.dao.model.CallRecordDaoModel;
import com.huawei.hwmconf.sdk.dao.model.ConfListDaoModel;
import com.huawei.hwmfoundation.hook.api.UnClearableApi;

import io.reactivex.rxjava3.core.Observable;

/**
 * The logged-in user's own records: the meetings joined by ID and the call records.
 */
public interface ConfUserDaoApi extends UnClearableApi {
    Observable<ConfListDaoModel> queryConfList();

    Observable<Boolean> saveConfList(ConfListDaoModel confListDaoModel);

    Observable<Boolean> deleteConfList();

    Observable<Boolean> saveCallRecord(CallRecordDaoModel callRecordDaoModel);
}
