/*
 * Describes the hang-up entry in a participant's action menu: a fixed name key, an id, an icon,
 * and one string used as its label in every state.
 */
package unnamed;

import com.huawei.CloudLink.R;
import com.huawei.hwmsdk.model.result.AttendeeInfo;

/**
 * 成员列表，挂断
 */
public class ParticipantHangUpItem implements AttendeePermission {
    @Override
    public String getAttendeeName(AttendeeInfo attendee) {
        return "CONF_CONTROL_HANG_UP";
    }

    @Override
    public boolean canMuteAttendee(AttendeeInfo attendee) {
        // Muting never applies to this entry.
        return false;
    }

    /**
     * 主持人操作列表
     *
     * @param attendee 与会人
     * @return 是否显示
     */
    @Override
    public boolean canRemoveAttendee(AttendeeInfo attendee) {
        // The entry is offered under the same rule as the other co-host operations.
        return AttendeeMenuHelper.isCohostOperationVisible(attendee);
    }

    @Override
    public int getId() {
        return R.id.hwmconf_participant_item_hang_up;
    }

    @Override
    public int getImage() {
        return R.drawable.hwmconf_participant_popup_hangup;
    }

    @Override
    public int getTextRes() {
        return R.string.hwmconf_hang_up;
    }

    @Override
    public int getCheckedText() {
        // The checked and unchecked texts are the same resource, so the label never changes with
        // state.
        return R.string.hwmconf_hang_up;
    }

    @Override
    public int getUnCheckedText() {
        return R.string.hwmconf_hang_up;
    }
}
