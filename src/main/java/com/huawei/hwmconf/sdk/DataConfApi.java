package com.huawei.hwmconf.sdk;

import com.huawei.hwmconf.sdk.f.b.j.c_2;
import com.huawei.hwmconf.sdk.f.b.j.g;
import com.huawei.hwmconf.sdk.f.b.j.i;
import com.huawei.hwmconf.sdk.f.b.j.j;
import com.huawei.hwmfoundation.hook.annotation.HookDisable;
import com.huawei.hwmfoundation.hook.api.UnClearableApi;
import com.huawei.hwmsdk.jni.callback.IHwmDataConfNotifyCallback;

public interface DataConfApi extends UnClearableApi {
    /**
     * 添加数据会议sdk回调
     *
     * @param iHwmDataConfNotifyCallback 数据会议回调接口
     */
    void addListener(IHwmDataConfNotifyCallback iHwmDataConfNotifyCallback);

    /**
     * 移除数据会议sdk回调
     *
     * @param iHwmDataConfNotifyCallback 数据会议回调接口
     */
    void removeListener(IHwmDataConfNotifyCallback iHwmDataConfNotifyCallback);

    /**
     * 获取实时画质指标
     *
     * @param callback
     *          return ConfDataQos 实时画质指标
     *          errorCode 查询实时画质指标异常错误码
     * @note 回调返回成功时，return有效
     */
    void getDataQos(com.huawei.k.e.a_2<c_2> callback);

    /**
     * 是否收到共享
     *
     * @return 共享状态
     */
    @HookDisable
    i getShareReceivingState();

    /**
     * 根据共享状态获取共享View
     *
     * @return 返回ShareView
     */
    @HookDisable
    com.huawei.hwmconf.sdk.f.b.i getShareView();

    /**
     * 根据共享状态获取共享的用户
     *
     * @return 返回ConfAttendee
     */
    @HookDisable
    j getShareUser();

    /**
     * 开始共享批注
     */
    b_2 startAnnotation();

    /**
     * 停止共享批注
     *
     * @note 在共享时, 有效
     */
    b_2 stopAnnotation();

    /**
     * 设置当前批注类型
     *
     * @param type 批注类型
     * @note 在共享且正在备注时, 有效
     */
    b_2 setAnnotationToolType(com.huawei.hwmconf.sdk.f.b.j.a_2 type);

    /**
     * 设置当前批注画线粗细
     *
     * @param width 画线粗细
     * @note 在共享且正在备注时, 有效
     */
    b_2 setAnnotationToolWidth(g width);

    /**
     * 设置当前批注画线颜色
     *
     * @param color 画线颜色
     * @note 在共享且正在备注时, 有效
     */
    b_2 setAnnotationToolColor(int color);

    /**
     * 是否可共享
     *
     * @return true 可以 false 不可以
     */
    @HookDisable
    boolean canShareScreen();

    /**
     * 是否可标注，共享&&数据会议&&正在标注&&已批注权限
     *
     * @return true 可以 false 不可以
     */
    @HookDisable
    boolean canDoAnnotation();

    /**
     * 清除批注内容
     *
     * @note 在共享且正在批注时,有效
     */
    b_2 clearAnnotation();
}
