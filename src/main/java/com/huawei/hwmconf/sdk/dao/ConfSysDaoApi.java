package com.huawei.hwmconf.sdk.dao;

import com.huawei.hwmconf.sdk.dao.model.ConfListDaoModel;
import com.huawei.hwmfoundation.hook.api.UnClearableApi;

import io.reactivex.rxjava3.core.Observable;

import unnamed.CryptoParams;

/**
 * Persisted conference settings and credentials. Every read, save and delete returns its result
 * through the Observable it gives back.
 */
public interface ConfSysDaoApi extends UnClearableApi {


    /**
     * 查询
     * @return Observable
     */
    Observable<ConfListDaoModel> queryConfList();

    /**
     * The refresh token and proxy password are read and saved as CryptoParams, not as plain
     * strings.
     */
    Observable<CryptoParams> queryRefreshToken();

    Observable<CryptoParams> queryProxyPassword();

    Observable<String> getSBCAddress();

    /**
     * 保存
     * @param confListDaoModel confListDaoMode 数据
     * @return Boolean Boolean
     */
    Observable<Boolean> saveConfList(ConfListDaoModel confListDaoModel);
    /**
     * The Boolean emitted by each save or delete call carries its outcome.
     */
    Observable<Boolean> saveRefreshToken(CryptoParams token);
    Observable<Boolean> saveProxyPassword(CryptoParams password);
    Observable<Boolean> saveSBCAddress(String sbcAddress);
    Observable<String> getPhoneNumber();
    Observable<Boolean> savePhoneNumber(String phoneNumber);

    Observable<String> getCountryCode();
    Observable<Boolean> saveCountryCode(String countryCode);

    Observable<String> getNickName();
    Observable<Boolean> saveNickName(String nickName);

    /**
     * 删除 会议列表信息
     * @return Boolean
     */
    Observable<Boolean> deleteConfList();
    /**
     * There are no delete methods for the SBC address, phone number, country code or nick name.
     */
    Observable<Boolean> deleteProxyPassword();
    Observable<Boolean> deleteRefreshToken();

    /**
     * 设置 进入会议时是否打开摄像头
     * @param isOnCamera 是否打开摄像头
     * @return Boolean
     */
    Observable<Boolean> setIsTurnOnCamera(String isOnCamera);

    /**
     * 是否默认打开摄像头
     * @return true 默认打开摄像头
     *         false 默认关闭摄像头
     */
    Observable<Boolean> isTurnOnCamera();

    /**
     * 设置 进入会议时是否打开麦克风
     * @param isOnMic 是否打开麦克风
     * @return Boolean
     */
    Observable<Boolean> setIsTurnOnMic(String isOnMic);

    /**
     * 是否默认打开麦克风
     * @return true 默认打开麦克风
     *         false 默认关闭麦克风
     */
    Observable<Boolean> isTurnOnMic();

    /**
     * 设置 体验版会议是否展示弹窗
     * @param isShow true 弹窗展示， else 不再弹出
     * @return Boolean
     */
    Observable<Boolean> setShowTrialVersionDialog(boolean isShow);
    
    /**
     * 体验版会议是否展示弹窗
     * @return Boolean
     */
    Observable<Boolean> isShowTrialVersionDialog();
}
