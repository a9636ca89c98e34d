/*
 * Methods a screen implements so that other code can push participant state into it. That state
 * covers attendee lists (participants, muted, waiting) and numeric state such as page number,
 * layout mode, speaker index, volume, hand and share state. Other methods show dialogs, prompts,
 * toasts, popups and progress. Dialog methods take DialogHelper.DialogButtonListener instances to
 * report button presses, and showParticipantPopup takes a PopItemClickListener for item taps.
 * Implementers also receive BitmapCallback's calls.
 */
package unnamed;

import com.huawei.hwmsdk.model.result.AttendeeInfo;

import java.util.List;

public interface ParticipantListView extends BitmapCallback {
	void setHandState(int i);

	void setMuted(boolean z);

	void updateMuteList(List<AttendeeInfo> list);

	void setLayoutMode(int i);

	void showRequestDialog(DialogHelper.DialogButtonListener onDialogListener, boolean z, String str, boolean z2);

	void setPageNumber(int i);

	void setShareState(int i);

	void updateParticipantList(List<AttendeeInfo> list);

	void hideLoading();

	void updateWaitingList(List<AttendeeInfo> list);

	void setRecording(boolean z);

	void resetView();

	void showAttendeeDetail(AttendeeInfo attendeeInfo);

	void showEmptyState();

	void showToast(String str);

	void confirmAction(String str, String str2, DialogHelper.DialogButtonListener onDialogListener);

	void setSpeakerIndex(int i);

	void showProgress(String str, int i, int i2);

	void setVolumeLevel(int i);

	void showInviteDialog(String str, String str2, String str3, boolean z, DialogHelper.DialogButtonListener onDialogListener);

	void showConfirmDialog(String str, String str2, DialogHelper.DialogButtonListener onDialogListener, String str3, DialogHelper.DialogButtonListener onDialogListener2);

	void showAttendeeCount(int i);

	void showParticipantPopup(AttendeeInfo attendeeInfo, List list, String str, PopItemClickListener popItemClickListener, boolean z);

	void showStatus(int i);

	void showPrompt(String str, String str2, DialogHelper.DialogButtonListener onDialogListener);
}
