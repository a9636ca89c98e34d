/*
 * Contract a call screen implements so its controller can show dialogs and popups, open URLs, and
 * set the checked state, visibility and clickability of individual setting switches and menu
 * items.
 */
package unnamed;

import android.content.DialogInterface;

import com.huawei.hwmsdk.enums.OnlyOpenCameraShowState;

import java.util.List;

public interface CallView extends BaseView2 {
    void openUrlWithConfInfoOnUiThread(String cssUrl);
    void setAutoMuteAreaVisibility(int visibility);
    void openUrlOnUiThread(String cssUrl);
    @Override
    void showTwoButtonDialog(String title, String msg, DialogHelper.DialogButtonListener listener,
                             String cancel, DialogHelper.DialogButtonListener listener2);
    void setEnableBrightenSwitchVisibility(int visibility);
    void setAllowRenameSwitchChecked(boolean checked);
    void setAllowOpenCameraSwitchChecked(boolean checked);
    void setEnableBrightenSwitchChecked(boolean checked);
    void setHighResolutionSwitchChecked(boolean checked);
    void setAllowUnMuteSwitchChecked(boolean checked);
    void setAllowAnnotationSwitchChecked(boolean checked);
    void setPictureRatioVisibility(int visibility);
    void setChatPermissionVisibility(int visibility);
    void setEnableWaitingRoomSwitchChecked(boolean checked);
    void setSelfRoleChanged();
    void handleAiModelParamFailed();
    void setClientRecMode();
    /**
     * The popup that is shown is returned, so the caller holds a handle to it.
     */
    OptionPopupWindow showMemberSelect(List els, String title, PopItemClickListener2 listener2,
                                       OptionPopupWindow.CancelListener listener3);
    void setConfLocked(boolean checked);
    void setWaterMarkVisibility(int visibility);
    /**
     * Compared with showTwoButtonDialog, this adds a DialogInterface cancel listener and a
     * DialogHelper.ListenerSpec.
     */
    void showConfirmDialog(String title, String msg, DialogHelper.DialogButtonListener listener, String cancel,
                       DialogHelper.DialogButtonListener listener2,
                               DialogInterface.OnCancelListener listener3, DialogHelper.ListenerSpec spec);
    void setForbidScreenShotsVisibility(int visibility);
    void setNoiseReductionSwitchVisibility(int visibility);
    /**
     * Menu items are addressed by an integer menuId, which is shared with the other menu setters
     * here.
     */
    void setTextMenuClickable(int menuId, boolean clickable);
    void setNoiseReductionSwitchChecked(boolean checked);
    void closeAndReturnToConf();
    void setEnableWaitingRoomAreaVisibility(int visibility);
    void setAllowJoinConfAreaVisibility(int n);
    /**
     * Besides clickability, this sets an enable flag and a descriptive text on the same menu item.
     */
    void setSwitchWithTextMenuClickable(int menuId, boolean clickable, boolean enable, String describe);
    void setHighResolutionSwitchVisibility(int visibility);
    void setTextMenuRightText(int menuId, String rightText);
    void setCameraShowState(OnlyOpenCameraShowState bz_data);
}
