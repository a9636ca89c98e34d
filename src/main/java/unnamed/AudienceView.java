package unnamed;

import com.huawei.hwmsdk.model.result.AttendeeInfo;

import java.util.List;

/**
 * View side of the webinar audience list, driven by AudiencePresenter. While audience joining is
 * not allowed, the no-audience panel shows in place of the attendee list.
 */
public interface AudienceView {
    void onAudienceListChanged(List<AttendeeInfo> attendeeInfoList);

    void onSpeakersChanged(List speakerParticipants);

    void onAttendeeLayoutChanged(boolean show);

    void onNoAudienceVisibilityChanged(boolean show);

    /**
     * Receives the current audience count for the no-audience panel.
     */
    void onNoAudienceStateChanged(int showStage);

    void showParticipantPopup(AttendeeInfo attendeeInfo, List popWindowItems, String title,
                              PopItemClickListener popItemClickListener, boolean canReplayItem);

    void onChatClick(AttendeeInfo attendeeInfo);

    void showRenameDialog(DialogHelper.DialogButtonListener buttonListener, boolean showCheckBox, String newDisplayName);

    void showDoubleButtonDialog(String text, DialogHelper.DialogButtonListener positiveListener, String textCancel,
                                DialogHelper.DialogButtonListener negativeListener);

    void showConfirmDialog(String title, String content, DialogHelper.DialogButtonListener positiveListener,
                           String textCancel, DialogHelper.DialogButtonListener neutralListener);

    void showToast(String text, int offsetX, int offsetY);
}
