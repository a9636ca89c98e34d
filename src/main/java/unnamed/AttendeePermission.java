package unnamed;

import com.huawei.hwmsdk.model.result.AttendeeInfo;

/**
 * 用于管理参会人操作的方法
 */
public interface AttendeePermission extends CheckableItem {
    /**
     * @param attendee 参会账号
     * @return true：被邀请人可被删除
     */
    boolean canRemoveAttendee(AttendeeInfo attendee);

    /**
     * 获取参会人的名称
     *
     * @param attendee 参会人信息
     * @return 参会人名称
     */
    String getAttendeeName(AttendeeInfo attendee);

    /**
     * @param attendee 参会人信息
     * @return true：参会人可以被闭音
     */
    boolean canMuteAttendee(AttendeeInfo attendee);
}
