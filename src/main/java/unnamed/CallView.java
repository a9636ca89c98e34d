package unnamed;

import android.content.DialogInterface;

import com.huawei.hwmsdk.enums.OnlyOpenCameraShowState;

import java.util.List;

/**
 * Contract for the call screen: state setters, dialogs and popups. Implementers also provide every
 * BaseView2 method.
 */
public interface CallView extends BaseView2 {
    void showToast(String msg);
    void setPageIndex(int idx);
    void setTitle2(String title);
    /**
     * Redeclared from BaseView2 with the same signature.
     */
    @Override
    void showTwoButtonDialog(String title, String msg, DialogHelper.DialogButtonListener listener,
                             String cancel, DialogHelper.DialogButtonListener listener2);
    void setStatus(int status);
    void setMicMuted(boolean b);
    void setHandUp(boolean b);
    void setAudioOn(boolean b);
    void setVideoOn(boolean b);
    void setShareOn(boolean b);
    void setSpeakerOn(boolean b);
    void setCount(int n);
    void setRecordState(int n);
    void setLocked(boolean b);
    void onExit();
    void handleAiModelParamFailed();
    void setClientRecMode();
    /**
     * Returns the popup it opens, so the caller can hold a reference to it. listener3 belongs to
     * the popup's cancel path.
     */
    OptionPopupWindow showMemberSelect(List els, String title, PopItemClickListener2 listener2,
                                       OptionPopupWindow.CancelListener listener3);
    void setChatEnabled(boolean b);
    void setRole(int n);
    /**
     * listener3 is a standard dialog cancel listener, run when the dialog is cancelled without
     * either button.
     */
    void showConfirmDialog(String title, String msg, DialogHelper.DialogButtonListener listener, String cancel,
                       DialogHelper.DialogButtonListener listener2,
                               DialogInterface.OnCancelListener listener3, DialogHelper.ListenerSpec spec);
    void setLayout(int n);
    void setCameraState(int n);
    void setItemState(int n, boolean b);
    void setSwitchEnabled(boolean b);
    void dismissDialog();
    void setSelection(int n);
    void setAllowJoinConfAreaVisibility(int n);
    void showNotice(int n, boolean b, boolean b2, String msg);
    void setVolume(int n);
    void updateItem(int n, String msg);
    void setCameraShowState(OnlyOpenCameraShowState bz_data);
}
