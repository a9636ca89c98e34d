package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.widget.ImageView;

import com.huawei.hwmsdk.enums.AttendeeType;
import com.huawei.hwmsdk.enums.ClientDeviceType;
import com.huawei.hwmsdk.model.result.AttendeeInfo;

/**
 * Loads participants' head portraits.
 */
public final class AvatarLoader {
    private static final String TAG = "AvatarLoader";

    private AvatarLoader() {
    }

    /**
     * The picture a participant gets when no portrait of its own is looked up: a room or hardware
     * terminal and a phone (PSTN) caller get their device's picture, a participant without an
     * account the default head; -1 for everyone else, whose portrait is looked up by account.
     * The result is kept in the participant model as its attendee type.
     */
    public static int computeAttendeeType(ParticipantModel participant, ClientDeviceType deviceType) {
        switch (DeviceTypeUtil.getDeviceCategory(deviceType)) {
            case 1002:
                return DrawableResources.hwmconf_participant_headee_hardterminal_blue;
            case 1003:
                return DrawableResources.hwnconf_pstn_avatar;
            default:
                break;
        }
        if (participant == null || TextUtils.isEmpty(participant.getToken())) {
            return DrawableResources.hwmconf_participant_header_blue;
        }
        return -1;
    }

    /**
     * The portrait file that the event names, decoded; null when there is none or it is no image.
     */
    public static Bitmap loadBitmap(HeadPortraitEvent event) {
        if (event == null || TextUtils.isEmpty(event.getPath())) {
            return null;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(event.getPath());
        if (bitmap == null) {
            ErrorLogHelper.logWarning(TAG, "decode head portrait failed");
        }
        return bitmap;
    }

    /**
     * Shows an attendee's picture in a video tile whose video is off: the terminal picture for a
     * room or hardware terminal, the phone picture for a phone number, the default head for
     * everyone else. The two flags are the tile's state (mirrored, audio only), which the picture
     * does not depend on.
     */
    public static void loadAvatar(ImageView view, boolean isMirrored, boolean isAudioOnly, AttendeeInfo info) {
        if (view == null) {
            return;
        }
        AttendeeType type = info == null ? null : info.getType();
        if (type == AttendeeType.ATTENDEE_TYPE_TERMINAL || type == AttendeeType.ATTENDEE_TYPE_TELEPRESENCE) {
            view.setImageResource(DrawableResources.hwmconf_participant_headee_hardterminal_blue);
        } else if (type == AttendeeType.ATTENDEE_TYPE_MOBILE || type == AttendeeType.ATTENDEE_TYPE_TELEPHONE
                || type == AttendeeType.ATTENDEE_TYPE_CUSTOMNUMBER) {
            view.setImageResource(DrawableResources.hwnconf_pstn_avatar);
        } else {
            view.setImageResource(DrawableResources.hwmconf_participant_header_blue);
        }
    }
}
