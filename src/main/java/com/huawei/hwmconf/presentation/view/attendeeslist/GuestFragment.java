/*
 * Participant-list page that forwards list-item and toolbar events to a ConferenceControlPresenter
 * and applies the presenter's callbacks to the bottom toolbar and to dialogs. Many callbacks post
 * work to ConfMessageHandler that changes one bottom-toolbar TextView found by id, and toolbar
 * margins are recomputed after each visibility change. Two-button prompts go through the host
 * ConfBaseActivity, while edit dialogs use a single DialogBuilder5 field that is dismissed and
 * replaced each time a new one opens. The list-update callbacks are empty here and are filled in
 * by the in-meeting and waiting subclasses. The presenter is created on the first getListPresenter
 * call and stopped and cleared in onDestroy, and each presenter call checks for null.
 */
package com.huawei.hwmconf.presentation.view.attendeeslist;

import com.huawei.CloudLink.R;

import android.app.Dialog;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.huawei.hwmconf.presentation.ConfUIConfig;
import com.huawei.hwmconf.presentation.adapter.ParticipantAdapter;
import com.huawei.hwmconf.presentation.view.activity.ConfBaseActivity;
import com.huawei.hwmconf.presentation.view.activity.ParticipantActivity;
import com.huawei.hwmconf.presentation.view.activity.WebinarParticipantActivity;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.model.result.AttendeeInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import unnamed.SlideMenuHost;
import unnamed.ConfMessageHandler;
import unnamed.ConfUiManager;
import unnamed.AppContextUtils;
import unnamed.BasePresenter;
import unnamed.DialogBuilder5;
import unnamed.DialogHelper;
import unnamed.DisplayUtils;
import unnamed.EditDialog;
import unnamed.ErrorLogHelper;
import org.greenrobot.eventbus.Subscribe;
import unnamed.HeadPortraitEvent;
import unnamed.HwmconfStringIds;
import unnamed.ListCounter;
import unnamed.NickNameUtils;
import unnamed.ParticipantListView;
import unnamed.ConferenceControlPresenter;
import unnamed.TabPagerController;
import unnamed.ToastHelper;
import unnamed.UrlOpener;
import unnamed.UtReporter;
import unnamed.ViewIds;

public class GuestFragment extends BaseAttendeeFragment implements ParticipantListView, View.OnClickListener,
        ParticipantAdapter.ParticipantListener {

    /**
     * Assigned only in getListPresenter and cleared in onDestroy; every use checks for null, so
     * before creation or after destruction the presenter calls are skipped.
     */
    private ConferenceControlPresenter attendeePresenter;
    /**
     * Built once by createAdapter and reused; all reads go through createAdapter, so the field is
     * never used while null.
     */
    private ParticipantAdapter adapter;
    /**
     * At most one edit dialog builder exists at a time; initEditDialogBuilder and showRenameDialog
     * dismiss the previous one before creating the next, so opening a chair dialog closes a rename
     * dialog and the reverse.
     */
    private DialogBuilder5 editDialogBuilder;
    /**
     * Tab controller returned by this class's getTabPresenter; each subclass returns its own
     * instead.
     */
    private final TabPagerController listCounter = new ListCounter();

    // Returns true when no usable activity exists and the builder could not be created.
    private boolean initEditDialogBuilder() {
        // A finishing activity cannot host a new dialog, so this returns before touching the old
        // builder, which then stays in place.
        if (getActivity() == null || getActivity().isFinishing()) {
            ErrorLogHelper.logFatal(getLogTag(), " isEditDialogBuilderInited getActivity is null or finishing");
            return true;
        }
        // Dismiss the previous dialog first so only one edit dialog is open.
        if (editDialogBuilder != null) {
            editDialogBuilder.dismiss();
            editDialogBuilder = null;
        }
        editDialogBuilder = new DialogBuilder5(getActivity());
        return false;
    }

    /**
     * The first call builds the adapter with this fragment as its listener; later calls return the
     * same instance.
     */
    @Override
    protected ParticipantAdapter createAdapter() {
        if (adapter == null) {
            adapter = new ParticipantAdapter(this);
        }
        return adapter;
    }

    /**
     * Subclasses override this so the log lines written in this class carry their own tag.
     */
    public String getLogTag() {
        return "GuestFragment";
    }

    /**
     * The three list-update callbacks do nothing on this page; InMeetingAttendeeFragment and
     * InWaitingAttendeeFragment override the ones they need.
     */
    @Override
    public void updateParticipantList(List<AttendeeInfo> attendeeInfoList) {
    }

    @Override
    public void updateMuteList(List<AttendeeInfo> muteAttendeeInfoList) {
    }

    @Override
    public void updateWaitingList(List<AttendeeInfo> muteAttendeeInfoList) {
    }

    /**
     * The adapter listener callbacks below pass the attendee straight to the presenter when it
     * exists.
     */
    @Override
    public void onHangUpAttendee(AttendeeInfo attendee) {
        if (attendeePresenter != null) {
            attendeePresenter.onHangup(attendee);
        }
    }

    @Override
    public void onCallAttendee(AttendeeInfo attendee) {
        if (attendeePresenter != null) {
            attendeePresenter.callAttendeeAction(attendee);
        }
    }

    /**
     * Cancel action of the admit-all dialog: closes it and reports the cancel event without
     * contacting the presenter.
     */
    private static void dismissAdmitAllDialog(Dialog dialog, Button button, int which) {
        dialog.dismiss();
        UtReporter.getInstance().reportEvent("Participant", "admit_all_cancel", null);
    }

    /**
     * Confirm action of the admit-all dialog: dismisses first, then admits everyone if the
     * presenter still exists; the confirm event is reported either way.
     */
    private void confirmAdmitAll(Dialog dialog, Button button, int which) {
        dialog.dismiss();
        if (attendeePresenter != null) {
            attendeePresenter.allowAllWaitingEnter();
        }
        UtReporter.getInstance().reportEvent("Participant", "admit_all_confirm", null);
    }

    /**
     * Cancel action of the remove-all dialog: closes it and reports the cancel event only.
     */
    private static void dismissRemoveAllDialog(Dialog dialog, Button button, int which) {
        dialog.dismiss();
        UtReporter.getInstance().reportEvent("Participant", "remove_all_cancel", null);
    }

    /**
     * Confirm action of the remove-all dialog: dismisses first, then removes all waiting attendees
     * if the presenter exists; the event is reported either way.
     */
    private void confirmRemoveAll(Dialog dialog, Button button, int which) {
        dialog.dismiss();
        if (attendeePresenter != null) {
            attendeePresenter.removeAllWaitingAttendees();
        }
        UtReporter.getInstance().reportEvent("Participant", "remove_all_confirm", null);
    }

    /**
     * Admits one waiting attendee by user id, passing false as the second argument; a null
     * attendee or missing presenter skips the call, but the admit event is still reported.
     */
    @Override
    public void onAdmitAttendee(AttendeeInfo attendee) {
        if (attendeePresenter != null && attendee != null) {
            attendeePresenter.allowWaitingEnter(attendee.getUserId(), false);
        }
        UtReporter.getInstance().reportEvent("Participant", "admit", null);
    }

    @Override
    public void onRemoveAttendee(AttendeeInfo attendee) {
        if (attendeePresenter != null) {
            attendeePresenter.onRemoveAttendee(attendee);
        }
    }

    @Override
    public void onAttendeeClick(AttendeeInfo attendee, boolean isSelf) {
        if (attendeePresenter != null) {
            attendeePresenter.onParticipantClick(attendee, isSelf);
        }
    }

    /**
     * Defers the change to ConfMessageHandler rather than touching the toolbar directly; the
     * argument is a View visibility constant, as InMeetingAttendeeFragment passes View.VISIBLE or
     * View.GONE.
     */
    public void setRootVisibleOnUi(int visibility) {
        ConfMessageHandler.getInstance().post(() -> setRootVisible(visibility));
    }

    /**
     * Only asks for confirmation; the removal itself happens in confirmRemoveAll. With no
     * presenter no dialog appears, yet the remove_all event is still reported.
     */
    public void removeAllGuests() {
        if (attendeePresenter != null) {
            showConfirmDialog(
                    AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_waiting_room_remove_all_guests_from_waiting_room),
                    AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_waiting_room_no),
                    GuestFragment::dismissRemoveAllDialog,
                    AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_waiting_room_remove_all_dialog_yes),
                    (dialog, button, i) -> confirmRemoveAll(dialog, button, i));
        }

        UtReporter.getInstance().reportEvent("Participant", "remove_all", null);
    }

    /**
     * Unlike removeAllGuests this opens the dialog without checking the presenter; confirmAdmitAll
     * makes that check when the user confirms.
     */
    public void admitAllGuests() {
        showConfirmDialog(
                AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_waiting_room_admit_all_guests_in_waiting_room_to_meeting),
                AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_waiting_room_no),
                GuestFragment::dismissAdmitAllDialog,
                AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_waiting_room_admit_dialog_yes),
                (dialog, button, i) -> confirmAdmitAll(dialog, button, i)
        );
        UtReporter.getInstance().reportEvent("Participant", "admit_all", null);
    }

    /**
     * Only a ConfBaseActivity host can show the alert; with any other host or no activity the
     * prompt is dropped.
     */
    @Override
    public void showPrompt(String msg, String tip,
                                  DialogHelper.DialogButtonListener dialogButtonListener1) {
        if (getActivity() instanceof ConfBaseActivity) {
            ((ConfBaseActivity) getActivity()).showAlert(msg, tip, dialogButtonListener1);
        }
    }

    /**
     * Same rule as showPrompt: without a ConfBaseActivity host nothing is shown and neither
     * listener ever runs.
     */
    @Override
    public void showConfirmDialog(String msg, String strNo, DialogHelper.DialogButtonListener dialogButtonListener1, String strYes,
                                  DialogHelper.DialogButtonListener dialogButtonListener2) {
        if (getActivity() instanceof ConfBaseActivity) {
            ((ConfBaseActivity) getActivity()).showTwoButtonDialog(msg, strNo,
                    dialogButtonListener1, strYes, dialogButtonListener2);
        }
    }

    /**
     * Shows the tip as a toast on the application context with image id 0, no ellipsizing and
     * multi-line text, placed by the given y offset and gravity.
     */
    @Override
    public void showProgress(String tip, int yOffset, int gravity) {
        ToastHelper.getInstance()
                .setContext(AppContextUtils.getApplication())
                .setText(tip)
                .setSingleLineText(false)
                .setEllipsize(null)
                .setImageResId(0)
                .setOffsetY(yOffset)
                .setGravity(gravity)
                .show();
    }

    @Override
    public void hideLoading() {
    }

    /**
     * Only recomputes toolbar margins here; InWaitingAttendeeFragment refreshes its bulk buttons
     * before calling this.
     */
    @Override
    public void showEmptyState() {
        super.updateToolbarMargins();
    }

    /**
     * No-op here; InMeetingAttendeeFragment forwards the flag to its MuteStateListener.
     */
    @Override
    public void onEmptyStateChanged(boolean isEmpty) {

    }

    @Override
    public List getToolbarItems() {
        // The base page has no toolbar items. A new empty list is returned on each call.
        return new ArrayList();
    }

    /**
     * Rebuilds the toolbar menu through refreshToolbarMenu, which both subclasses extend to fix
     * margins and, on the waiting page, the bulk buttons.
     */
    @Override
    public void resetView() {
        super.refreshToolbarMenu();
    }

    /**
     * The value is used directly as the apply-cohost button's visibility, so it must be
     * View.VISIBLE, View.INVISIBLE or View.GONE; the other int callbacks below follow the same
     * rule for their own buttons.
     */
    @Override
    public void setSpeakerIndex(int speakerIndex) {
        ConfMessageHandler.getInstance().post(() -> setApplyCohostVisible(speakerIndex));
    }

    /**
     * Drives the hands-down button's visibility.
     */
    @Override
    public void setVolumeLevel(int level) {
        ConfMessageHandler.getInstance().post(() -> setHandsDownVisible(level));
    }

    /**
     * Drives the unmute-all button's visibility.
     */
    @Override
    public void setLayoutMode(int index) {
        ConfMessageHandler.getInstance().post(() -> setUnmuteAllVisible(index));
    }

    /**
     * Drives the more button's visibility.
     */
    @Override
    public void setShareState(int index) {
        ConfMessageHandler.getInstance().post(() -> setMoreButtonVisible(index));
    }

    /**
     * Drives the apply-chair button's visibility.
     */
    @Override
    public void setPageNumber(int number) {
        ConfMessageHandler.getInstance().post(() -> setApplyChairVisible(number));
    }

    /**
     * Passes the flag to the host's returnToMeeting at once, not through ConfMessageHandler; only
     * ParticipantActivity and WebinarParticipantActivity hosts are handled, and any other host
     * ignores the call.
     */
    @Override
    public void setMuted(boolean isMuted) {
        if (getActivity() instanceof ParticipantActivity) {
            ((ParticipantActivity) getActivity()).returnToMeeting(isMuted);
        } else if (getActivity() instanceof WebinarParticipantActivity) {
            ((WebinarParticipantActivity) getActivity()).returnToMeeting(isMuted);
        }
    }

    /**
     * Toggles the activated state of the mute-all button rather than its visibility, so toolbar
     * margins are left alone.
     */
    @Override
    public void setRecording(boolean isRecording) {
        ConfMessageHandler.getInstance().post(() -> setMuteAllActivated(isRecording));
    }

    /**
     * Drives the hands-up button's visibility.
     */
    @Override
    public void setHandState(int index) {
        ConfMessageHandler.getInstance().post(() -> setHandsUpVisible(index));
    }

    /**
     * The toolbar helpers share one pattern: return when bottomToolbar is null, find the TextView
     * by id, and recompute margins only when that view exists and its visibility was set.
     */
    private void setHandsUpVisible(int visibility) {
        if (bottomToolbar == null) {
            return;
        }
        TextView view = (TextView) bottomToolbar.findViewById(ViewIds.hwmconf_participant_bottom_hands_up);
        if (view != null) {
            view.setVisibility(visibility);
            updateToolbarMargins();
        }
    }

    private void setApplyCohostVisible(int index) {
        if (bottomToolbar == null) {
            return;
        }

        TextView view = (TextView) bottomToolbar.findViewById(ViewIds.hwmconf_participant_apply_cohost);
        if (view != null) {
            view.setVisibility(index);
            updateToolbarMargins();
        }
    }

    private void setMoreButtonVisible(int index) {
        if (bottomToolbar == null) {
            return;
        }

        TextView view = (TextView) bottomToolbar.findViewById(ViewIds.hwmconf_participant_more_btn);
        if (view != null) {
            view.setVisibility(index);
            updateToolbarMargins();
        }
    }

    private void setApplyChairVisible(int index) {
        if (bottomToolbar == null) {
            return;
        }

        TextView view = (TextView) bottomToolbar.findViewById(ViewIds.hwmconf_participant_apply_chair);
        if (view != null) {
            view.setVisibility(index);
            updateToolbarMargins();
        }
    }

    /**
     * Writes the tip into the apply-chair button's label instead of showing a toast.
     */
    @Override
    public void showToast(String tip) {
        ConfMessageHandler.getInstance().post(() -> setApplyChairText(tip));
    }

    /**
     * Posts the apply-chair confirmation; the title becomes the dialog's submit text and the
     * listener handles the confirm button.
     */
    @Override
    public void confirmAction(String title, String tips, DialogHelper.DialogButtonListener dialogButtonListener) {
        ConfMessageHandler.getInstance().post(() -> showApplyChairDialog(title, tips, dialogButtonListener));
    }

    private void setApplyChairText(String tip) {
        if (bottomToolbar == null) {
            return;
        }

        TextView view = (TextView) bottomToolbar.findViewById(ViewIds.hwmconf_participant_apply_chair);
        if (view != null) {
            view.setText(tip);
        }
    }

    /**
     * Cancel action of the apply-chair dialog; it only closes the dialog.
     */
    private static void dismissChairDialog(Dialog dialog, Button button, int which) {
        // Assumes the dialog built by DialogBuilder5 is an EditDialog. Any other Dialog type
        // throws ClassCastException.
        EditDialog editDialog = (EditDialog) dialog;
        editDialog.dismiss();
    }

    /**
     * Builds a fresh dialog on each call and returns early when the activity is missing or
     * finishing. The cancel button only dismisses, while the confirm button gets style -1 and the
     * caller's listener; touching outside closes the dialog.
     */
    private void showApplyChairDialog(String title, String tips, DialogHelper.DialogButtonListener dialogButtonListener) {
        if (initEditDialogBuilder()) {
            return;
        }
        editDialogBuilder.setSubmitText(title)
                .setIconSize(R.color.hwmconf_dialog_title_gray)
                .setMinHeight(R.dimen.hwmconf_sp_20)
                .setMinWidth(1)
                .setPadding(0, 0, 0, 0)
                .setTipText(tips)
                .setAnimated().setSecure(true)
                .setButton(AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_dialog_cancle_btn_str),
                        R.style.hwmconf_ClBtnTransBgGrayTxt, ViewIds.hwmconf_participant_apply_chair_cancel,
                        (dialog, button, which) -> dismissChairDialog(dialog, button, which))
                .setButton(AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_dialog_confirm_btn_str),
                        -1, ViewIds.hwmconf_participant_apply_chair_confirm, dialogButtonListener)
                .setCancelableOutside(true)
                .setSecure(true)
                .showDialog();
    }

    /**
     * Shows or hides the whole bottom toolbar rather than a single button, and does not recompute
     * margins.
     */
    private void setRootVisible(int index) {
        if (bottomToolbar != null) {
            bottomToolbar.setVisibility(index);
        }
    }

    private void setUnmuteAllVisible(int visibility) {
        if (bottomToolbar == null) {
            return;
        }
        TextView view = (TextView) bottomToolbar.findViewById(ViewIds.hwmconf_participant_unmute_all);
        if (view != null) {
            view.setVisibility(visibility);
            updateToolbarMargins();
        }
    }

    private void setMuteAllActivated(boolean isActivate) {
        if (bottomToolbar == null) {
            return;
        }
        TextView view = (TextView) bottomToolbar.findViewById(ViewIds.hwmconf_participant_mute_all);
        if (view != null) {
            view.setActivated(isActivate);
        }
    }

    /**
     * Fed by showStatus, whose state value is used as the mute-all button's visibility.
     */
    private void setMuteAllVisible(int index) {
        if (bottomToolbar == null) {
            return;
        }

        TextView view = (TextView) bottomToolbar.findViewById(ViewIds.hwmconf_participant_mute_all);
        if (view != null) {
            view.setVisibility(index);
            updateToolbarMargins();
        }
    }

    private void setHandsDownVisible(int index) {
        if (bottomToolbar == null) {
            return;
        }

        TextView view = (TextView) bottomToolbar.findViewById(ViewIds.hwmconf_participant_bottom_hands_down);
        if (view != null) {
            view.setVisibility(index);
            updateToolbarMargins();
        }
    }

    /**
     * Fixed ids of the primary menu items; Arrays.asList gives a fixed-size list, so callers
     * cannot add or remove entries.
     */
    @Override
    protected List getPrimaryItems() {
        return Arrays.asList(
                ViewIds.hwmconf_participant_item_mute_unmute, ViewIds.hwmconf_inmeeting_video_btn,
                ViewIds.hwmconf_inmeeting_hands_up_toast, ViewIds.hwmconf_participant_item_watch,
                ViewIds.hwmconf_participant_item_broadcast);
    }

    /**
     * Fixed-size list of the secondary menu item ids, in the order given here.
     */
    @Override
    protected List getSecondaryItems() {
        return Arrays.asList(
                ViewIds.hwmconf_menu_rename, ViewIds.hwmconf_participant_item_local_record,
                ViewIds.hwmconf_participant_item_audio_record_permission, ViewIds.hwmconf_menu_set_attendee,
                ViewIds.hwmconf_participant_release_host, ViewIds.hwmconf_participant_item_set_chair,
                ViewIds.hwmconf_participant_item_set_cohost, ViewIds.hwmconf_participant_item_redial,
                ViewIds.hwmconf_participant_item_call_other_numbers, ViewIds.hwmconf_menu_attendee_profile,
                ViewIds.hwmconf_participant_allow_unmute_self,  ViewIds.hwmconf_participant_lock_meeting,
                ViewIds.hwmconf_participant_item_report);
    }

    /**
     * The only place attendeePresenter gets a non-null value; the first call creates it with this
     * fragment as its view.
     */
    @Override
    protected BasePresenter getListPresenter() {
        if (attendeePresenter == null) {
            attendeePresenter = new ConferenceControlPresenter(this);
        }

        return attendeePresenter;
    }

    @Override
    public TabPagerController getTabPresenter() {
        return listCounter;
    }

    /**
     * Dispatches toolbar clicks by view id; with no presenter every click is ignored. Subclasses
     * call this first and then handle their own ids, which fall through to the final branch here.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (attendeePresenter == null) {
            return;
        }

        if (id == ViewIds.hwmconf_participant_mute_all) {
            attendeePresenter.onMuteAllAction();
        } else if (id == ViewIds.hwmconf_participant_unmute_all) {
            attendeePresenter.cancelMuteAllAction();
        } else if (id == ViewIds.hwmconf_participant_bottom_hands_up) {
            attendeePresenter.onRaiseHands();
        } else if (id == ViewIds.hwmconf_participant_more_btn) {
            attendeePresenter.onClickBottomMore(v);
        } else if (id == ViewIds.hwmconf_participant_apply_chair) {
            attendeePresenter.onRetrieveHost();
        } else if (id == ViewIds.hwmconf_participant_apply_cohost) {
            attendeePresenter.onApplyCohostAction();
        } else if (id == ViewIds.hwmconf_participant_bottom_hands_down) {
            attendeePresenter.lowerHandsAction();
        } else if (id == ViewIds.hwmconf_participant_retrieve_chair) {
            attendeePresenter.onRetrieveHostIfAllowed();
        } else {
            SlideMenuHost.fromMeetingInfo(NativeSDK.getConfStateApi().getMeetingInfo());
            ConfUiManager.getAudioProvider();
        }

    }

    /**
     * Posts a checkbox dialog from the dialog factory, passing the title, content, cancel message,
     * isNeedCancel and callback through renameAttendee.
     */
    @Override
    public void showInviteDialog(String title, String content, String cancelMsg, boolean isNeedCancel,
                                 DialogHelper.DialogButtonListener callback) {
        ConfMessageHandler.getInstance().post(() -> renameAttendee(title, content,
                cancelMsg, isNeedCancel, callback));
    }

    /**
     * Ignores the attendee and opens a fixed in-app conference message URL, then gives the
     * activity a fade-in enter animation and no exit animation.
     */
    @Override
    public void showAttendeeDetail(AttendeeInfo attendeeInfo) {
        UrlOpener.openUrl("cloudlink://hwmeeting/conf?action=confmsg");
        if (getActivity() != null) {
            getActivity().overridePendingTransition(R.anim.hwmconf_enter_alpha, 0);
        }
    }

    /**
     * The count is used as the retrieve-chair button's visibility value.
     */
    @Override
    public void showAttendeeCount(int count) {
        ConfMessageHandler.getInstance().post(() -> setRetrieveChairVisible(count));
    }

    /**
     * The state is used as the mute-all button's visibility value.
     */
    @Override
    public void showStatus(int state) {
        ConfMessageHandler.getInstance().post(() -> setMuteAllVisible(state));
    }

    private void setRetrieveChairVisible(int index) {
        if (bottomToolbar == null) {
            return;
        }

        TextView view = (TextView) bottomToolbar.findViewById(ViewIds.hwmconf_participant_retrieve_chair);
        if (view != null) {
            view.setVisibility(index);
            updateToolbarMargins();
        }
    }

    /**
     * The presenter is stopped after the base teardown and then cleared, so later callbacks that
     * need it are skipped.
     */
    @Override
    public void onDestroy() {
        ErrorLogHelper.logError(getLogTag(), " start onDestroy " + this);
        super.onDestroy();
        if (attendeePresenter != null) {
            attendeePresenter.onStop();
            attendeePresenter = null;
        }
    }

    /**
     * Turns the mute notice setting off each time the page is paused.
     */
    @Override
    public void onPause() {
        super.onPause();
        ConfUIConfig.getInstance().setMuteNotice(false);
    }

    /**
     * Clears the adapter's stored avatar keys on every resume; createAdapter builds the adapter
     * first if needed.
     */
    @Override
    public void onResume() {
        super.onResume();
        ErrorLogHelper.logError(getLogTag(), "guestFragment resume, clear record");
        createAdapter().clearAvatarKeys();
    }

    /**
     * Argument order changes here: showRenameDialog takes isShowPopupWindows before editedName.
     */
    @Override
    public void showRequestDialog(
            DialogHelper.DialogButtonListener dialogButtonListener,
            boolean isIsEnableSaveAnonymousNickName, String editedName, boolean isShowPopupWindows) {

        ConfMessageHandler.getInstance().post(
            () -> showRenameDialog(dialogButtonListener, isIsEnableSaveAnonymousNickName, isShowPopupWindows, editedName));

    }

    /**
     * Item callback of the nickname popup: passes the chosen record and the anonymous flag to
     * NickNameUtils.deleteNickNameRecord.
     */
    private static void saveNickNameChoice(boolean isEnable, String nickName) {
        NickNameUtils.deleteNickNameRecord(nickName, isEnable);
    }

    /**
     * Unlike initEditDialogBuilder this checks only for a null activity, not a finishing one. Both
     * buttons are wrapped so they restore the status bar that the landscape branch hides.
     */
    private void showRenameDialog(DialogHelper.DialogButtonListener dialogButtonListener, boolean isEnable,
                                  boolean isShowPopupWindows, String editedName) {
        if (getActivity() == null) {
            return;
        }

        if (editDialogBuilder != null) {
            editDialogBuilder.dismiss();
            editDialogBuilder = null;
        }
        editDialogBuilder = new DialogBuilder5(getActivity());
        // Names are limited to 64 characters; the confirm wrapper forwards to the caller's
        // listener after restoring the status bar.
        editDialogBuilder.setMaxLength(64)
                .setTipText(AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_change_nick_name_hint_new_name))
                .setButton(AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_dialog_cancle_btn_str),
                        R.style.hwmconf_ClBtnTransBgGrayTxt, ViewIds.hwmconf_participant_item_rename_cancel,
                        new CancelClickListener(this))
                .setButton(AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_dialog_confirm_btn_str), -1,
                        ViewIds.hwmconf_participant_item_rename_confirm, new ConfirmClickListener(this, dialogButtonListener));
        // In landscape the status bar and the title are hidden.
        if (getActivity().getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            DisplayUtils.setStatusBarVisibility(getActivity(), false);
            editDialogBuilder.setTitleVisibility(View.GONE);
        } else {
            editDialogBuilder.setSubmitText(AppContextUtils.getContext()
                    .getString(HwmconfStringIds.hwmconf_joinconf_your_new_nickname))
                    .setMinWidth(17)
                    .setIconSize(R.color.hwmconf_dialog_title_gray)
                    .setMinHeight(R.dimen.hwmconf_sp_20);
        }
        ErrorLogHelper.logError(getLogTag(), "isIsEnableSaveAnonymousNickName:" + ConfUiManager.getSpeakerOn()
            + "; showCheck:" + isEnable);
        // The save-nickname header appears only when the anonymous flag is set and
        // ConfUiManager.getSpeakerOn() returns true.
        if (isEnable && ConfUiManager.getSpeakerOn()) {
            editDialogBuilder.setHeaderFlag(AppContextUtils.getContext()
                    .getString(HwmconfStringIds.hwmconf_change_nick_name_save), false);
        }
        // With isEnable true the popup lists anonymous nickname records, otherwise the normal
        // records.
        if (isShowPopupWindows) {
            List nickNameRecords = isEnable
                    ? NickNameUtils.getAnonymousNickNameRecords() : NickNameUtils.getNickNameRecords();
            editDialogBuilder.setItems(nickNameRecords, x -> saveNickNameChoice(isEnable, x));
        }
        // Null or empty names leave the builder's content unset.
        if (!TextUtils.isEmpty(editedName)) {
            editDialogBuilder.setContent(editedName);
        }

        editDialogBuilder.showDialog();
    }

    /**
     * Shows a checkbox dialog bound to the current activity; nothing happens once the activity is
     * gone.
     */
    private void renameAttendee(String title, String content, String tips, boolean isEnable,
                                DialogHelper.DialogButtonListener dialogButtonListener) {
        if (getActivity() != null) {
            ConfUiManager.getInstance();
            ConfUiManager.getDialogFactory().showCheckBoxDialog(title, content, tips, -1,
                    isEnable, null, dialogButtonListener, getActivity());
        }
    }

    /**
     * EventBus delivers the event on the main thread, so the adapter can be refreshed directly;
     * delivery happens only while this fragment is registered with EventBus.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void subscriberUpdateHeadPortrait(HeadPortraitEvent accountChangedEvent) {
        GuestFragment.this.createAdapter().notifyDataSetChanged();
    }
}
