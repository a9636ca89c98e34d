/*
 * Lists conference types numbered 0 to 17, from invalid through scheduled, reservation-free, ad
 * hoc, MCU, telepresence, group voice services, playback, assistant and VMR types. enumOf turns an
 * integer code into a constant and getValue gives the code back.
 */
package com.huawei.hwmsdk.enums;

public enum MediaxConfType
{
    MEDIAX_CONF_TYPE_INVALID(0, "[en]Indicates invalid [cn]无效值"),  //无效值
    MEDIAX_CONF_TYPE_SCHEDULE(1, "[en]Indicates schedule conference [cn]预定会议"),  //Schedule Conference
    MEDIAX_CONF_TYPE_MASS(2, "[en]Indicates mass conference [cn]免预定会议"),  //MassConference
    MEDIAX_CONF_TYPE_SELF(3, "[en]Indicates self conference [cn]自助会议"),  //Self Made Conference
    MEDIAX_CONF_TYPE_ADHOC(4, "[en]Indicates adhoc conference [cn]adHoc会议"),  //AdHoc Conference
    /**
     * Code 5 is its own constant although its description equates it with a scheduled conference;
     * enumOf(5) returns MCU, not SCHEDULE.
     */
    MEDIAX_CONF_TYPE_MCU(5, "[en]Indicates MCU conference [cn]等同于ScheduleConference"),  //等同于ScheduleConference
    MEDIAX_CONF_TYPE_PRIVATE(6, "[en]Indicates private conference [cn]个人专用会议"),  //个人专用会议
    MEDIAX_CONF_TYPE_TELEPRESENCE(7, "[en]Indicates telepresence [cn]智真视频会议，与MCU配套"),  //Mcu,智真视频会议,与Mcu配套
    MEDIAX_CONF_TYPE_GROUP_CALL(8, "[en]Indicates group call [cn]GroupCall会议"),  //GroupCall会议
    MEDIAX_CONF_TYPE_SMS_GROUP(9, "[en]Indicates SMS group [cn]短信群组业务"),
    MEDIAX_CONF_TYPE_GROUP_BROADCAST(10, "[en]Indicates group broadcast [cn]群组语音广播"),  //群组语音广播
    MEDIAX_CONF_TYPE_GROUP_PLAYBACK(11, "[en]Indicates group playback [cn]群组语音回放"),  //群组语音回放
    MEDIAX_CONF_TYPE_GROUP_ALARM(12, "[en]Indicates group alarm [cn]报警会议"),  //报警会议
    MEDIAX_CONF_TYPE_PLAY_BACK(13, "[en]Indicates conf playback [cn]会议录音回放"),  //会议录音回放
    MEDIAX_CONF_TYPE_ASSISTANT(14, "[en]Indicates conf assistant [cn]会议助手"),  //会议助手
    MEDIAX_CONF_TYPE_PERSONAL_VMR(15, "[en]Indicates personal VMR [cn]个人VMR"),  //个人VMR会议
    MEDIAX_CONF_TYPE_PROJECT_VMR(16, "[en]Indicates project VMR [cn]项目VMR"),  //项目VMR会议
    /**
     * Code 17 marks the maximum type value, yet enumOf(17) still returns this constant.
     */
    MEDIAX_CONF_TYPE_BUTT(17, " TODO ");  //会议类型最大值

    private int value;
    private String description;

    MediaxConfType(int value, String description)
    {
        this.value = value;
        this.description = description;
    }

    /**
     * Walks all 18 constants until a code matches; codes such as -1 or 18 return null, while 0
     * returns MEDIAX_CONF_TYPE_INVALID, so unknown and invalid codes need separate checks.
     */
    public static MediaxConfType enumOf(int value)
    {
        for (MediaxConfType mct : values())
        {
            if (mct.value == value)
            {
                return mct;
            }
        }
        return null;
    }

    public int getValue()
    {
        return value;
    }
}
