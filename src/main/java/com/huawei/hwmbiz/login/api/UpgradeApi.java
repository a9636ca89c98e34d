package com.huawei.hwmbiz.login.api;

import com.huawei.hwmfoundation.hook.api.UnClearableApi;

import io.reactivex.rxjava3.core.Observable;

import unnamed.UpgradeInfo;

/**
 * checkUpgrade takes isSilent as varargs, so callers may pass no flag at all and leave the choice
 * of silent or visible upgrade to the implementation.
 */
public interface UpgradeApi extends UnClearableApi {
    /**
     * 检查版本升级
     *
     * @param isSilent true - 静默升级，false - 不静默升级
     * @return 检查结果
     */
    Observable<UpgradeInfo> checkUpgrade(boolean... isSilent);

    /**
     * 下载升级包
     *
     * @param saveFilePath 下载路径
     * @param isForce      是否强制更新
     */
    Observable<Boolean> downloadUpgradeFile(String saveFilePath, boolean isForce);

    /**
     * 再次下载升级更新包
     */
    Observable<Boolean> downloadUpgradeFileAgain();

    /**
     * 停止下载更新包
     */
    void stopDownloadFile();

    /**
     * 是否正在下载包
     */
    boolean isDownloading();
}
