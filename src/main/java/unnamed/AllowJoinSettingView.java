/*
 * Declares what an allow-join settings screen must offer its callers. Callers push user lists
 * (leave, joined, invited, waiting), counts, the participant limit and per-option states into the
 * view, and read back the chosen join user type. Dialog creation comes through the DialogHost
 * role.
 */
package unnamed;

import android.app.Dialog;

import com.huawei.hwmsdk.enums.ConfAllowJoinUserType;

import java.util.List;

public interface AllowJoinSettingView extends DialogHost {
    ConfAllowJoinUserType getAllowJoinUserType();

    void showLeaveUsers(List result);

    void showJoinedUsers(List joinedUsers);

    void showInvitedUsers(List invitedItems);

    void showConfirmDialogs(DialogHelper.DialogButtonListener okListener, DialogHelper.DialogButtonListener cancelListener);

    /**
     * Redeclared from DialogHost so it is part of this view's contract; it takes one button
     * listener, while showConfirmDialogs takes separate ok and cancel listeners.
     */
    @Override
    Dialog createDialog(String title, String content, int style, DialogHelper.DialogButtonListener listener);

    void showWaitingUsers(List waitingUserCheckableItems);

    void setMaxParticipants(int maxParticipants);

    void setCallerCount(int callerListSize);

    void setGuestCount(int guestListSize);

    void setOptionEnabled(int itemId, boolean enabled);

    void setLockState(int state);

    public void setAllowJoinUserType(ConfAllowJoinUserType type);

    void setNoticeState(int state);

    void setMuteState(int state);

    void setSpeakerState(int state);

    void setRecordState(int state);

    void setSecurityAreaVisibility(int state);

    void setProgress(int visibility);
}
