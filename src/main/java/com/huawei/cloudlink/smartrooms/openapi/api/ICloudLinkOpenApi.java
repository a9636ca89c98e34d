/*
 * Declares the entry points an integrator calls: activating by pair code and deactivating, with
 * failures reported through FailureCallback; accepting, joining and creating conferences through
 * SDK callbacks; toggling subtitles; and querying activation and subtitle-page state.
 */
package com.huawei.cloudlink.smartrooms.openapi.api;

import com.huawei.hwmsdk.common.SdkCallback;
import com.huawei.hwmsdk.common.SdkCallbackWithErrorData;
import com.huawei.hwmsdk.model.param.AcceptConfParam;
import com.huawei.hwmsdk.model.param.CreateConfParam;
import com.huawei.hwmsdk.model.result.AcceptConfResultInfo;
import com.huawei.hwmsdk.model.result.CreateConfResult;
import com.huawei.hwmsdk.model.result.JoinConfFailedInfo;
import com.huawei.hwmsdk.model.result.JoinConfResultInfo;

import unnamed.FailureCallback;

public interface ICloudLinkOpenApi {


    void activeByCode(String pairCode, FailureCallback callback);

    String getPairCode();

    void acceptConf(final AcceptConfParam param, final SdkCallback<AcceptConfResultInfo> callback);

    <T> void joinConf(T t, SdkCallbackWithErrorData<JoinConfResultInfo, JoinConfFailedInfo> callback);

    void createConf(CreateConfParam param, SdkCallback<CreateConfResult> callback);

    void openSubtitle(boolean isOpenSubtitle, SdkCallback<Boolean> callback);

    boolean isActivated();

    void showMeetingWindow();

    boolean getSubtitlePageOpened();

    void deactivate(FailureCallback callback);

}
