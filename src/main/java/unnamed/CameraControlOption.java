/*
 * Adapts the camera on/off control to the AttendeePermission interface. It supplies the view id,
 * label, icon and checked/unchecked texts. From an attendee's current camera state it chooses the
 * action name and decides whether the control is shown.
 */
package unnamed;

import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.enums.DeviceStatus;
import com.huawei.hwmsdk.enums.ParticipantCameraState;
import com.huawei.hwmsdk.model.result.AttendeeInfo;

public class CameraControlOption implements AttendeePermission {

    @Override
    public int getId() {
        return ViewIds.hwmconf_inmeeting_video_btn;
    }

    @Override
    public int getTextRes() {
        return HwmconfStringIds.hwmconf_toolbar_btn_camera_str;
    }

    @Override
    public String getAttendeeName(AttendeeInfo attendeeInfo) {
        // Returns the close-camera action while the camera is on and the open-camera action
        // otherwise, so the control always offers the opposite of the current state.
        return canMuteAttendee(attendeeInfo) ? "CONF_CONTROL_CLOSE_CAMERA" : "CONF_CONTROL_OPEN_CAMERA";
    }

    @Override
    public int getImage() {
        return ResourceIds3.hwmconf_participant_state_camera_on;
    }

    @Override
    public boolean canMuteAttendee(AttendeeInfo attendeeInfo) {
        // The local user's camera is read live from the device manager. Every other attendee is
        // judged by the camera state in their attendee record, where only the OPEN state counts as
        // on.
        if (attendeeInfo.getIsSelf()) {
            return NativeSDK.getDeviceMgrApi().getCameraState() == DeviceStatus.DEVICE_ON;
        }
        ParticipantCameraState cameraState = attendeeInfo.getCameraState();
        return cameraState == ParticipantCameraState.PARTICIPANT_CAMERA_STATE_OPEN;
    }

    @Override
    public boolean canRemoveAttendee(AttendeeInfo attendeeInfo) {
        // Visibility is left to the helper, given the attendee and whether that attendee's camera
        // is currently on.
        return AttendeeMenuHelper.isCameraControlVisible(attendeeInfo, canMuteAttendee(attendeeInfo));
    }

    @Override
    public int getCheckedText() {
        return HwmconfStringIds.hwmconf_close_video;
    }

    @Override
    public int getUnCheckedText() {
        return HwmconfStringIds.hwmconf_open_video;
    }
}
