package com.huawei.cloudlink.hicar;

import android.content.Context;

import base.app.car.bean.HiCarMeetingBean;
import base.app.car.exception.CardOperationException;

import com.huawei.cloudlink.hicar.card.CardCallback;

/**
 * 车机卡片操作接口类<br/>
 *
 */
public interface ICardApi {
    /**
     * 创建会议卡片
     *
     * @param context
     * @param cardCallback
     */
    void createInMeetingCard(Context context, CardCallback cardCallback, HiCarMeetingBean hiCarMeetingBean);

    /**
     * 销毁卡片
     *
     * @param context
     * @param pageId  卡片标识
     * @throws CardOperationException
     */
    void destroyCard(Context context, int pageId) throws CardOperationException;

    /**
     * 更新会中会议卡片时间
     *
     * @param context
     * @param pageId     卡片标识
     * @param updateTime 时间
     * @throws CardOperationException
     */
    void updateInMeetingCardTime(Context context, int pageId, String updateTime) throws CardOperationException;

    /**
     * 更新会议卡片麦克风状态
     *
     * @param context
     * @param pageId  卡片标识
     * @param mute    麦克风状态
     * @throws CardOperationException
     */
    void updateInMeetingCardMuteState(Context context, int pageId, boolean mute) throws CardOperationException;
}
