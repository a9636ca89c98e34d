package unnamed;

import android.app.Activity;
import android.view.ViewGroup;

import com.huawei.hwmsdk.enums.ConfMediaType;
import com.huawei.hwmsdk.enums.MeetingIdType;

import java.util.List;

/**
 * Contract for the in-meeting screen. Callers push meeting state through the setters and request
 * dialogs, toasts, hints and member lists.
 */
public interface ConferenceView extends AllowJoinSettingView {
    void setMode(int i);

    @Override
    Activity getActivity();

    void refreshView4();

    void setAudioState(boolean z, boolean z2);

    void setCameraOn(boolean z);

    void setCaptionOn(boolean z);

    void setHandRaised(boolean z);

    void setLoading(boolean z);

    void setLocked(boolean z);

    void setMediaType(ConfMediaType confMediaType);

    void setMeetingId(String str, MeetingIdType meetingIdType);

    void setMuted(boolean z);

    void setNetworkState(boolean z, boolean z2);

    void setPageIndex(int i);

    void setParticipantCount(int i);

    void setPing(int i);

    void setProgress2(int i);

    void setRecording(boolean z);

    void setScreenOrientation(int i);

    void setShareEnabled(boolean z);

    void setShowControls(boolean z);

    void setSignal(int i);

    void setSpeakerOn(boolean z);

    void setUnreadCount(int i);

    void setVideoEnabled(boolean z);

    void showChatMembers(List list, String str, int i, AttendeeSelectCallback attendeeSelectCallback);

    void showHint(String str);

    void showMembers(List list, String str, int i, PopItemClickListener2 popItemClickListener2);

    @Override
    void showMessage(String str, DialogHelper.DialogButtonListener dialogButtonListener);

    void showMessage(String str);

    void showNotice(String str);

    void showParticipants(List list, String str, PopItemClickListener2 popItemClickListener2);

    void showSubject(String str);

    void showTitle(String str);

    @Override
    void showToast(String str, int i, int i2);

    /**
     * Shows an input dialog with two buttons, each with its own listener.
     */
    void showInputDialog(String str, String str2, String str3, String str4, DialogHelper.DialogButtonListener dialogButtonListener, DialogHelper.DialogButtonListener dialogButtonListener2);

    void showTwoOptionDialog(String str, DialogHelper.DialogButtonListener dialogButtonListener, String str2, DialogHelper.DialogButtonListener dialogButtonListener2);

    void updateTimer(int i);

    boolean isSharing();

    /**
     * Returns a container view built from a string, an int and an object.
     */
    ViewGroup createContainer(String str, int i, Object obj);

    boolean isVideoOn();

    void setActiveIndex(int i);

    void setStatus(int i);

    @Override
    void dismissAll();

    @Override
    void refreshView();

    /**
     * Eight permission flags passed by position, so their order must match between caller and
     * implementation.
     */
    void applyPermissions(boolean z, boolean z2, boolean z3, boolean z4, boolean z5, boolean z6, boolean z7, boolean z8);

    @Override
    void setOptionEnabled(int i, boolean z);
}
