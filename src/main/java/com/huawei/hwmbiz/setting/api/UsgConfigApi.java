/*
 * Declares access to a UsgConfig object and the values read from it. setUSGConfig and
 * dealWithUsgConfig take the config in, and the getters hand out addresses, switches, limits and
 * lists. Most getters return RxJava Observables, while the controller help URLs and the E-Share
 * download URL are plain synchronous Strings.
 */
package com.huawei.hwmbiz.setting.api;

import android.content.Context;

import com.huawei.hwmfoundation.hook.api.UnClearableApi;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

import unnamed.UsgConfig;
import unnamed.DeviceType3;

public interface UsgConfigApi extends UnClearableApi {
    /**
     * Returns void, so the caller gets no completion signal, unlike dealWithUsgConfig, whose
     * Observable emits a Boolean result.
     */
    void setUSGConfig(UsgConfig confConfig);

    Observable<List<String>> getEnterpriseManagementItems();

    Observable<List<String>> getImprovedMeetingExperienceItems();

    /**
     * Needs a Context, as getVmrUserManualAddress does; the other address getters take no
     * arguments.
     */
    Observable<String> getPriceAddress(Context context);

    /**
     * The four camera and microphone getters are all marked Deprecated, so compiling a call to any
     * of them raises a deprecation warning. Two of them return Integer values and two return
     * Boolean switches.
     */
    @Deprecated
    Observable<Integer> getIsCameraAllowed();

    @Deprecated
    Observable<Boolean> getCameraSwitch();

    @Deprecated
    Observable<Integer> getIsMicrophoneAllowed();

    @Deprecated
    Observable<Boolean> getMicSwitch();

    Observable<Boolean> dealWithUsgConfig(UsgConfig usgConfig);

    Observable<String> getVmrUserManualAddress(Context context);

    Observable<String> getInternetServer();

    Observable<String> getMiddleServer();

    Observable<String> getConfNssAddress();

    Observable<String> getSmartCustomerServiceAddress();

    Observable<String> getLiveWebinarAddress();

    Observable<Integer> getInactiveConfMaxDuration();

    Observable<Integer> getInactiveWebinarMaximumAttendees();

    Observable<Integer> getInactiveWebinarMaximumAudiences();

    Observable<String> getOpsAddress();

    Observable<Integer> getConfListDayRange();

    Observable<String> getActivationApplyAddr();

    Observable<Integer> getActivationSwitch();

    Observable<Integer> getAutoUpgradeSwitch();

    /**
     * The only getter here that takes a DeviceType3, so the address it yields may depend on the
     * type passed in.
     */
    Observable<String> getActivationAddress(DeviceType3 activationType);

    /**
     * These free-resource and duration values are typed as String rather than Integer, so any
     * numeric use needs parsing by the caller.
     */
    Observable<String> getFreePersonConfResources();

    Observable<String> getFreeEnterpriseConfResources();

    Observable<String> getFreePersonSingleConfDuration();

    Observable<String> getFreeEnterpriseSingleConfDuration();

    Observable<Integer> getImTextLimit();

    Observable<String> getPersonalDataShareUrl();

    Observable<String> getThirdPartyDataShareUrl();

    Observable<String> getThirdPartySDKShareUrl();

    /**
     * 获取控制中心帮助中心链接中文
     *
     * @return 控制中心帮助中心中文链接
     */
    String getControllerHelpUrlCN();

    /**
     * 获取控制中心帮助中心链接英文
     *
     * @return 控制中心帮助中心英文链接
     */
    String getControllerHelpUrlEN();

    /**
     * 获取E-Share支持的App的下载链接
     *
     * @return E-Share支持的App的下载链接
     */
    String getEShareSupportAppDownloadUrl();

    /**
     * If users can upload conf keyLog.
     */
    Observable<Boolean> isUploadConfKeyLog();

    /**
     * 获取云会议投屏助手帮助中心链接中文
     *
     * @return 云会议投屏助手帮助中心链接中文
     */
    Observable<String> getCastHelpDetailUrl();

    /**
     * Return NoiseReduction config.
     */
    Observable<Integer> getNoiseReductionSwitch();

    /**
     * 是否允许锁定共享
     */
    Observable<Integer> isLockShareAllowed();

    /**
     * 云直播开关
     */
    Observable<Integer> getCloudLiveSwitch();

    /**
     * 恢复下载虚拟背景
     *
     * @param isCallService 是否在会议中下载
     */
    void resumeDownloadVirtualBackground(boolean isCallService);

    /**
     * 获取呼出号码列表
     *
     * @return 呼出号码列表
     */
    Observable<List<String>> getOutgoingShowNumberList();

    /**
     * The help URL comes as a Chinese variant and a variant for other languages, and this
     * interface leaves the choice between them to the caller.
     */
    Observable<String> getOtherLanguageHelpUrl();

    Observable<String> getChineseHelpUrl();
}
