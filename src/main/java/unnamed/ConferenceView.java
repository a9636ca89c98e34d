/*
 * Contract between a conference setup page and the code that drives it. Most members push state
 * one way: switch states, area and page visibilities, meeting id and password texts, and media
 * type are all set from outside. Member pickers and dialogs are opened with callbacks that report
 * the user's choice. Besides getActivity and createContainer, only
 * getEnableWaitingRoomSwitchChecked and getIsOpenPwdState return anything. Several members restate
 * ones inherited from AllowJoinSettingView.
 */
package unnamed;

import android.app.Activity;
import android.view.ViewGroup;

import com.huawei.hwmsdk.enums.ConfMediaType;
import com.huawei.hwmsdk.enums.MeetingIdType;

import java.util.List;

public interface ConferenceView extends AllowJoinSettingView {
    void setMeetingIdAreaVisibility(int visibility);

    @Override
    Activity getActivity();

    void closePage();

    void setWaterMarkShowLevel(boolean showWatermark, boolean mandatoryWatermark);

    void setEnableWaitingRoomSwitchChecked(boolean checked);

    void setOpenPwdSwitchChecked(boolean checked);

    void setConfPwdSwitchChecked(boolean checked);

    void setCameraSwitchChecked(boolean checked);

    void setCreateConfBtnEnable(boolean enable);

    void setMediaType(ConfMediaType confMediaType);

    void setMeetingId(String str, MeetingIdType meetingIdType);

    void setMicSwitchChecked(boolean checked);

    void setCameraAndMicAreaVisible(boolean isCameraVisible, boolean isMicVisible);

    void setInputPwdAreaVisibility(int visibility);

    void setPwdSettingPageVisibility(int visibility);

    void setAllowIncomingUserAreaVisibility(int visibility);

    void setAdvancedSettingPageVisibility(int visibility);

    void setMeetingIdHintVisible(boolean visible);

    void setScreenOrientation(int i);

    void setConfReviewSummaryChecked(boolean checked);

    void setIsOpenPwdState(boolean isOpen);

    void setGuestPasswordSettingAreaVisibility(int visibility);

    void setForbiddenScreenShotsSwitchChecked(boolean checked);

    void setLocalSettingVisibility(int visibility);

    void setRecordSwitchChecked(boolean checked);

    /**
     * Opens a member picker; the chosen attendees come back through attendeeSelectCallback, not as
     * a return value.
     */
    void showChatMembers(List list, String str, int i, AttendeeSelectCallback attendeeSelectCallback);

    void setSelectedConfResourceName(String resourceName);

    void showMembers(List list, String str, int i, PopItemClickListener2 popItemClickListener2);

    @Override
    void showMessage(String str, DialogHelper.DialogButtonListener dialogButtonListener);

    void setCreatePageVmrPwd(String vmrPwd);

    void setPwdSettingVmrPwd(String vmrPwd);

    void showParticipants(List list, String str, PopItemClickListener2 popItemClickListener2);

    void setMeetingIdTxt(String meetingId);

    void setGuestPwd(String guestPwd);

    @Override
    void showToast(String str, int i, int i2);

    /**
     * Shows an input dialog with two buttons, each with its own listener.
     */
    void showInputDialog(String str, String str2, String str3, String str4, DialogHelper.DialogButtonListener dialogButtonListener, DialogHelper.DialogButtonListener dialogButtonListener2);

    /**
     * Each of the two labels is paired with the listener that follows it.
     */
    void showTwoOptionDialog(String str, DialogHelper.DialogButtonListener dialogButtonListener, String str2, DialogHelper.DialogButtonListener dialogButtonListener2);

    void setCreatePageVisibility(int visibility);

    /**
     * Reads back the waiting-room switch state last shown on the page.
     */
    boolean getEnableWaitingRoomSwitchChecked();

    ViewGroup createContainer(String str, int i, Object obj);

    boolean getIsOpenPwdState();

    void setAddAttendeesAreaVisibility(int visibility);

    void setConfPwdSwitchAreaVisibility(int visibility);

    @Override
    void dismissAll();

    @Override
    void refreshView();

    /**
     * Applies eight permission flags in one call, in the given argument order.
     */
    void applyPermissions(boolean z, boolean z2, boolean z3, boolean z4, boolean z5, boolean z6, boolean z7, boolean z8);

    @Override
    void setOptionEnabled(int i, boolean z);
}
