package com.huawei.hwmbiz.login.api;

import com.huawei.hwmfoundation.hook.annotation.HookDisable;
import com.huawei.hwmfoundation.hook.api.UnClearableApi;

import io.reactivex.rxjava3.core.Observable;

import unnamed.PrivacyStatementUrls;
import unnamed.EmptyResult;
import unnamed.UserImprovePlanInfo;
import unnamed.PrivacyType;
import unnamed.PrivacyContent;
import unnamed.DeviceType3;

/**
 * Mixes synchronous calls, such as isSign and the URL getters, with requests returning
 * Observables. sign and refuseSign return void, so their outcome reaches the caller only through
 * the PrivacyType.
 */
public interface PrivacyApi extends UnClearableApi {

    /**
     * 获取质量改进计划
     *
     * @param privacyCallback 回调
     * @return 网页地址
     */
    Observable<String> getTVLatestHtmlPath(PrivacyType privacyCallback);

    /**
     * 获取隐私声明
     *
     * @return 请求结果
     */
    Observable<EmptyResult> getLatestVersion();

    /**
     * 获取质量改进计划
     */
    Observable<EmptyResult> getLatestVersionSmartRooms(PrivacyType callback);

    /**
     * 获取智真会、会议平台隐私声明内容
     * @param filePath   - 文件存放路径
     * @return PrivacyContent - 隐私声明内容
     *
     */
    Observable<PrivacyContent> getSmartRoomsPrivacyContent(String filePath);

    /**
     * 查询当前帐号是否签名用户隐私声明
     */
    boolean isSign();

    /**
     * 当前帐号是否签名最新版本的质量改进计划的隐私声明。
     */
    boolean isSignLatest();

    /**
     * 获取在线签署的隐私数据版本号
     * @return 版本号
     */
    Observable<UserImprovePlanInfo> getOnlineUserImprovePlanVersion();

    /**
     * 将签署的信息上报到服务器当中
     *
     * @param doPlan          - 是否签名用户隐私声明与否
     * @param privacyCallback - 上报结果的回调
     */
    @HookDisable
    Observable<String> uploadSignVersion(String messageTypeVersionId, boolean doPlan, PrivacyType privacyCallback);

    /**
     * 获取用户体验改进计划版本
     *
     * @return 请求结果
     */
    Observable<UserImprovePlanInfo> getUserImprovePlanVersion();

    /**
     * 签署隐私声明
     *
     * @param isWorkChatVersion - 是否为工作聊天隐私声明
     */
    void sign(boolean isWorkChatVersion, PrivacyType callback);

    /**
     * 拒绝签署隐私声明
     *
     * @param isWorkChatVersion - 是否为工作聊天隐私声明
     */
    void refuseSign(boolean isWorkChatVersion, PrivacyType callback);

    /**
     * 获取设备隐私声明
     *
     * @param deviceType - 设备类型
     * @param version    - 版本
     */
    Observable<PrivacyStatementUrls> getDevicePrivacy(DeviceType3 deviceType, String version);

    /**
     * Sends the join or decline choice for the given plan version; a privacyCallback is passed as
     * well as the Observable returned.
     */
    Observable<String> joinUserImprovePlan(String version, boolean isJoin, PrivacyType privacyCallback);

    /**
     * Returns the address directly instead of through an Observable, like the other URL getters
     * below.
     */
    String getUserImprovePlanUrl(String pageType);

    /**
     * 获取隐私声明的网页地址
     *
     * @return 网页地址
     */
    String getPrivacyUrl(String pageType);

    /**
     * 获取服务协议的网页地址
     *
     * @return 网页地址
     */
    String getServiceUrl(String pageType);

    /**
     * 获取协议的网页地址
     *
     * @return 网页地址
     */
    String getPrivacyChangeUrl(String pageType);
}
