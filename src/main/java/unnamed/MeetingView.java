package unnamed;

import android.app.Activity;
import android.view.ViewGroup;

import com.huawei.hwmsdk.enums.ConfMediaType;
import com.huawei.hwmsdk.enums.CycleType;
import com.huawei.hwmsdk.enums.MeetingIdType;
import com.huawei.hwmsdk.model.param.CycleConfParam;

import java.util.Date;
import java.util.List;
import java.util.TimeZone;

/**
 * Contract for meeting setup and in-meeting state. Implementers also provide every
 * AllowJoinSettingView method.
 */
public interface MeetingView  extends AllowJoinSettingView {
    void setMeetingId(String meetingId);
    void showSubjectDialog(String title, DialogHelper.DialogButtonListener onConfirmClicked,
                           String name, DialogHelper.DialogButtonListener listener);
    void setRecording(boolean b);

    /**
     * A password input dialog with cancel and confirm buttons.
     */
    void showInputDialog(String submitText, String tipText, String titleText, String hintText,
                         DialogHelper.DialogButtonListener cancelListener,
                         DialogHelper.DialogButtonListener confirmListener);
    void setPassword(String password);
    void setPwdSettingConfVmrPwd(String subject);

    void setMuteStates(boolean b, boolean b2);

    void setMeetingIdAreaVisibility(int n);

    void setHostVideo(boolean b);

    void setGuestVideo(boolean b);

    void showMediaState(ConfInfo confInfo);

    void setFullScreen(boolean b);

    void setHostName(String name);

    Activity getActivity2();

    /**
     * Sets the ID text and its MeetingIdType together in one call.
     */
    void setMeetingIdType(String meetingIdNum, MeetingIdType meetingId);

    void setDuration(int duration);
    /**
     * selectedIndex is the position in list that starts selected, and listener receives the pick.
     */
    void showCycleConf(
            List<String> list, String title, int selectedIndex,
            CycleType cycleType, final PickerDialog.OnPickListener listener);
    void setForbiddenScreenShotsSwitchChecked(boolean b);

    void setNetworkLevel(int s);

    void setBattery(int s);

    void setPrivate(boolean b);

    void setStartTime(DatePickCallbackHolder.DatePickListener listener, long time, Date show);

    void showLoading();

    void setRaiseHand(boolean b);

    void setTopic(String s);

    void setSpeakerCount(int n);

    void setCyclePatternVisibility(int n);

    void setAvatar(String s);

    void setNickname(String s);

    ViewGroup createVideoView(String name, int type, Object data);

    String getCurrentName();
    void setSharing(boolean b);

    void setScreenState(int n);

    void showCycleParam(CycleConfParam param);

    void setMicOn(boolean b);

    void setBookConfBtnEnable(boolean b);

    void setWatermarkLayoutVisibility(int visibility);

    void setForbiddenScreenShotsAreaVisibility(int visibility);

    void setConfDuration(int duration);

    void setLocalMute(boolean b);

    void setConfName(String conferenceName);
    void setTimeZone(DateTimePicker.OnDateTimeSelectListener listener2, String title, TimeZone timeZone);

    /**
     * The list is raw, so element types are not checked at compile time.
     */
    List getMembers();

    void setAutoRecord(boolean b);

    void setMediaType(int n);

    void setSlotCount(int n);
    /**
     * Redeclared from a parent interface with the same signature.
     */
    @Override
    void refreshView();

    void setRoomName(String extensionInfo);

    void setLeftCount(int n);

    void setRightCount(int n);

    void setScreenOrientation(int n);

    boolean isSharing();

    boolean isRecording();

    void setShareName(String s);

    void setHostId(String pcHostId);
    void setHostNameTag(String hostNameTag);

    void setShowTimer(boolean b);

    /**
     * selectedIdx indexes into list, in the same way as showCycleConf.
     */
    void showRepeatConf(List<String> list, String title, int selectedIdx,
                        String freq, final SingleColumnPickerDialog.ConfirmListener listener);

    /**
     * Width and height apply to the view of the given RequestConfig.Kind.
     */
    void setViewSize(RequestConfig.Kind kind, int w, int h);

    void setLayoutMode(int n);

    void setPasscode(String passcode);

    void setVideoCount(int count);

    void setWindowState(int n);

    void setEnableWaitingRoomSwitchChecked(boolean b);

    void setEnabled(boolean b);

    /**
     * The flags are positional, with the sixth named b7 and the seventh b6. Callers must follow
     * parameter order, not name order.
     */
    void setConfSetting(boolean b, boolean b2, boolean b3, boolean b4, boolean b5, boolean b7, boolean b6);

    void showParticipants(List<String> names, String content, PopItemClickListener2 listener);

    void setFooter(String footer);
    void setTimeout(int n);

    /**
     * Redeclared from a parent interface with the same signature.
     */
    @Override
    void showToast(String s, int length, int gravity);

    void setAllowIncomingUserAreaVisibility(int theme);

    void setOrientation(int landscape);
    void showRosterDialog(List list, String tilte,
                        AttendeeSelectCallback listener);
    /**
     * idx indexes into els for the entry that starts selected.
     */
    void showPage(List<String> els, String tilte, int idx,
                                 PopItemClickListener2 listener);

    /**
     * Redeclared from a parent interface.
     */
    @Override
    void dismissAll();

    void setMediaMode(ConfMediaType type);

    void setLock(boolean b);

    void setCycleType(CycleType type);

    void setWatermark(int n);

    void setUrl(String conferenceShareUrl);

    void setAnnotation(boolean b);

    void setBandwidth(int n);

    void updateTimeZoneComponent(int n);

    /**
     * Redeclared from a parent interface. i identifies the option whose enabled state changes.
     */
    @Override
    void setOptionEnabled(int i, boolean b);

    void setSelectedConfResourceName(String s);

    void showList(List names, String content, int idx,
                      AttendeeSelectCallback listener);
}
