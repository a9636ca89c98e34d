/*
 * Lists the conference attendees who have not joined and gives hosts a call-all button to dial
 * them. updateMuteList filters the incoming list, sets the tab count and adapter contents, and
 * records whether anyone shown is not already being called; toolbar and empty-state refreshes use
 * that flag to enable the button and the host role to show it. Tapping the button reports a click
 * event and opens a confirm dialog. Confirming disables the button, rechecks the role and sends
 * the adapter's invitees to the SDK's addAttendee. The SDK result callbacks and the add-attendee
 * notify callback, registered from onAttach to onDetach, re-enable the button through posted
 * handler tasks.
 */
package com.huawei.hwmconf.presentation.view.attendeeslist;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.callback.simple.EvvoVexNotifyCallback;
import com.huawei.hwmsdk.common.RemindableSdkCallback;
import com.huawei.hwmsdk.common.SdkCallbackWrapper;
import com.huawei.hwmsdk.enums.ConfAttendeeState;
import com.huawei.hwmsdk.enums.ConfRole;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.enums.ThirdAccountStatus;
import com.huawei.hwmsdk.model.result.AddAttendeeList;
import com.huawei.hwmsdk.model.result.AddAttendeeResultList;
import com.huawei.hwmsdk.model.result.AttendeeBaseInfo;
import com.huawei.hwmsdk.model.result.AttendeeInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ConfModeHelper;
import unnamed.ViewIds;
import unnamed.ServerException;
import unnamed.UtReporter;
import unnamed.AppContextUtils;
import unnamed.ErrorLogHelper;
import unnamed.TabPagerController;
import unnamed.ErrorCodeMessages;
import unnamed.SiteConfig;
import unnamed.ConfMessageHandler;
import unnamed.ConfRoleUtil;
import unnamed.ToastHelper;
import unnamed.ConfUiManager;
import unnamed.AttendeeExtendedInfo;
import unnamed.AttendeeFilter2;
import unnamed.BreakoutConfUiState;
import unnamed.HwmconfStringIds;
import unnamed.DefaultTabPagerController;

public class UnJoinedAttendeeFragment extends GuestFragment {
    private static final String TAG = "UnJoinedAttendeeFragment";
    /**
     * Holds the unjoined count set by selectTab in updateMuteList, which reportCallAllClick later
     * reads as participant_count.
     */
    private final TabPagerController mAttendeeCounter = new DefaultTabPagerController();
    /**
     * Number of shown entries that are AttendeeExtendedInfo instances; rebuilt on each
     * updateMuteList and reported as "num".
     */
    private int selectedCount = 0;
    /**
     * True when at least one shown attendee is not in CALLING state; for example, two unjoined
     * attendees who are both CALLING leave it false, so the button is disabled.
     */
    private boolean mHasUncalledAttendeesOnUi = false;

    /**
     * Any add-attendee notification re-enables the button, whether or not it answers this
     * fragment's own request.
     */
    private final EvvoVexNotifyCallback evvoVexNotifyCallback = new EvvoVexNotifyCallback() {

        @Override
        public void onAddAttendeeNotify(AddAttendeeResultList addAttendeeResults) {
            setCallAllEnabledOnUi(true);
        }
    };

    @Override
    public String getLogTag() {
        return TAG;
    }
    @Override
    public void updateWaitingList(List<AttendeeInfo> waitingList) {
        /* Unjoined Attendee list is not using for waiting list */
    }

    @Override
    public void updateParticipantList(List<AttendeeInfo> participants) {
        /* Unjoined Attendee list is not using for participant list */
    }

    @Override
    public void updateMuteList(List<AttendeeInfo> mute) {
        // A null list returns early and keeps the previous adapter contents, counts and flag.
        if (mute == null) {
            return;
        }

        // Both values are reset before the scan so they describe only this list.
        selectedCount = 0;
        mHasUncalledAttendeesOnUi = false;

        List<AttendeeInfo> unJoinList = new ArrayList<>();
        for (AttendeeInfo atd : mute) {
            if (atd == null) {
                continue;
            }

            // Only in-conference attendees are dropped; calling, or any other state, stays in the
            // unjoined list.
            if (atd.getState() == ConfAttendeeState.CONF_ATTENDEE_STATE_IN_CONF) {
                continue;
            }

            unJoinList.add(atd);

            if (atd.getState() != ConfAttendeeState.CONF_ATTENDEE_STATE_CALLING) {
                mHasUncalledAttendeesOnUi = true;
            }

            if (atd instanceof AttendeeExtendedInfo) {
                selectedCount++;
            }
        }

        // The tab count is the number of unjoined entries kept, null entries excluded.
        getTabPresenter().selectTab(unJoinList.size());
        // The first adapter list is passed empty; all unjoined attendees go in the second.
        createAdapter().setAttendees(new ArrayList<>(), unJoinList);
        refreshCallAllState(mHasUncalledAttendeesOnUi);
    }

    @Override
    public void showEmptyState() {
        // Uses the flag from the last updateMuteList, which is false before any update, so the
        // button starts disabled.
        refreshCallAllState(mHasUncalledAttendeesOnUi);
        super.showEmptyState();
    }

    @Override
    public List<Integer> getToolbarItems() {
        return ConfModeHelper.getInstance().filterByIds(ConfUiManager.getUserInfoRepository().getDebugComponents());
    }

    @Override
    public TabPagerController getTabPresenter() {
        return mAttendeeCounter;
    }

    @Override
    protected void refreshToolbarMenu() {
        super.refreshToolbarMenu();
        // Here enablement follows the uncalled flag computed in updateMuteList.
        refreshCallAllState(mHasUncalledAttendeesOnUi);
        updateToolbarMargins();
    }

    /**
     * Static because it only dismisses the dialog and reports the cancel event.
     */
    private static void onCancelCallAll(Dialog dialog, Button button, int which) {
        dialog.dismiss();

        UtReporter.getInstance().reportEvent("call_all_confirm", "button_cancel", null);
    }

    private void onConfirmCallAll(Dialog dialog, Button button, int which) {
        dialog.dismiss();
        // The button stays disabled until a notify or SDK callback, or a later state refresh,
        // enables it again.
        setCallAllEnabledOnUi(false);
        startCallAll(createAdapter().getInvitees());

        UtReporter.getInstance().reportEvent("call_all_confirm", "button_ok", null);
    }

    private void reportCallAllClick() {
        JSONObject eventParams = new JSONObject();
        try {
            eventParams.put("participant_count", getTabPresenter().getCount());
            eventParams.put("num", selectedCount);
        } catch (JSONException e) {
            ErrorLogHelper.logWarning(TAG, "[addUTUiUserClickCallAll] failed ");
        }
        UtReporter.getInstance().reportEvent("call_all_confirm", "call_all_menu", eventParams);
    }

    private void startCallAll(List<AttendeeInfo> mute) {
        // The role is checked again when the call starts; a non-host gets the permissions-revoked
        // toast and no SDK request is made.
        if (!ConfRoleUtil.isSelfHostOrCoHost()) {
            showProgress(AppContextUtils.getContext().getString(
                                        HwmconfStringIds.hwmconf_permissions_revoked), Toast.LENGTH_LONG, Gravity.CENTER);
            return;
        }

        // The list argument is not used; only the SiteConfig instance is reset, if one exists.
        resetPendingState(mute);
        addAttendees(AttendeeFilter2.filterOutSpecialAttendees(mute));
    }

    /**
     * Builds a new unmuted, non-self attendee with role ATTENDEE from the input's name, aliases
     * and number; null input gives null, which addAttendees skips.
     */
    private AttendeeBaseInfo buildCallAllAttendee(AttendeeBaseInfo input) {
        if (input == null) {
            return null;
        }

        AttendeeBaseInfo attendee = new AttendeeBaseInfo();
        attendee.setName(input.getName());
        attendee.setAliasCN(input.getAliasCN());
        attendee.setAliasEN(input.getAliasEN());
        attendee.setRole(ConfRole.ROLE_ATTENDEE);
        attendee.setNumber(input.getNumber());

        // Without a number the third-party account is used; a not-logged-in third-party account takes the number
        if (TextUtils.isEmpty(input.getNumber())) {
            attendee.setThirdAccount(input.getThirdAccount());
        } else if (input.getThirdAccountStatus() == ThirdAccountStatus.CONF_THIRD_ACCOUNT_STATUS_NOT_LOGINED) {
            attendee.setThirdAccount(input.getNumber());
        }

        attendee.setIsSelf(false);
        attendee.setIsMute(false);
        return attendee;
    }

    @SuppressWarnings("unchecked")
    private void addAttendees(List<?> attendees) {
        List<AttendeeBaseInfo> attendeeList = new ArrayList<>();
        for (AttendeeBaseInfo attendee : (List<AttendeeBaseInfo>) attendees) {
            AttendeeBaseInfo attendeeBaseInfo = buildCallAllAttendee(attendee);
            if (attendeeBaseInfo != null) {
                attendeeList.add(attendeeBaseInfo);
            }
        }

        AddAttendeeList addAttendeeList = new AddAttendeeList();
        addAttendeeList.setAttendees(attendeeList);
        // The size is set explicitly and equals the count of non-null rebuilt attendees.
        addAttendeeList.setAttendeeSize(attendeeList.size());

        // Both breakout UI flags are cleared before the request is sent.
        BreakoutConfUiState.getInstance().setHandUpShown(false);
        BreakoutConfUiState.getInstance().setRejoinPending(false);

        // onSuccess and onFailed both re-enable the button; onRemind only picks which message to
        // show from the error reason.
        NativeSDK.getEvvoVexApi().addAttendee(addAttendeeList, new SdkCallbackWrapper<>(new RemindableSdkCallback<Void>() {
            @Override
            public void onSuccess(Void object) {
                ErrorLogHelper.logError(TAG, "addAttendee onSuccess");
                setCallAllEnabledOnUi(true);
            }

            @Override
            public void onFailed(SDKERR reason) {
                setCallAllEnabledOnUi(true);
            }

            @Override
            public void onRemind(SDKERR reason) {
                ErrorLogHelper.logError(TAG, "addAttendee onFailed");
                if (reason == SDKERR.SDK_EVVOVEX_TIMEOUT) {
                    // The timeout text is formatted with the call-all label inserted into the
                    // retry message.
                    String msg = String.format(AppContextUtils.getContext()
                            .getString(HwmconfStringIds.hwmconf_operation_time_out_try_again),
                        AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_call_all));
                    showProgress(msg, Toast.LENGTH_LONG, Gravity.CENTER);
                } else if (ServerException.isHttpError429(reason)) {
                    ToastHelper.getInstance().showJoinErrorToast();
                } else if (reason == SDKERR.CMS_GUEST_NO_PERMISSION_OPERATION) {
                    String msg = AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_permissions_revoked);
                    showProgress(msg, Toast.LENGTH_LONG, Gravity.CENTER);
                } else {
                    // Other reasons use the mapped error text, shown for 2000 ms, and nothing is
                    // shown when the mapping is empty.
                    String msg = ErrorCodeMessages.getErrorMessage(reason);
                    if (!TextUtils.isEmpty(msg)) {
                        showProgress(msg, 2000, Gravity.CENTER);
                    }
                }
            }
        }));
    }

    private void resetPendingState(List<AttendeeInfo> attendees) {
        if (SiteConfig.getInstance() != null) {
            SiteConfig.getInstance().reset();
        }
    }

    private void setCallAllEnabled(boolean enable) {
        // Without a toolbar the call is a no-op; later refreshes will set the state once it
        // exists.
        if (bottomToolbar == null) {
            return;
        }

        TextView button = bottomToolbar.findViewById(ViewIds.hwmconf_participant_call_all);
        if (button != null) {
            button.setEnabled(enable);
        }
    }

    private void setCallAllVisibility(int visibility) {
        if (bottomToolbar == null) {
            return;
        }

        TextView button = bottomToolbar.findViewById(ViewIds.hwmconf_participant_call_all);
        if (button != null) {
            button.setVisibility(visibility);
            // Margins are recomputed because showing or hiding the button changes the toolbar
            // layout.
            updateToolbarMargins();
        }
    }

    private void showCallAllDialog() {
        // The click is reported before the dialog appears, so it is counted whether the user then
        // confirms or cancels.
        reportCallAllClick();

        ConfUiManager.getOnLeaveListener();
        String hint = AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_call_all_confirm);
        String lable1 = AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_dialog_cancle_btn_str);
        String lable2 = AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_call_all);
        showConfirmDialog(hint,
            lable1,
            (dialog, button, which) -> onCancelCallAll(dialog, button, which),
            lable2,
            (dialog, button, which) -> onConfirmCallAll(dialog, button, which));
    }

    private void setCallAllEnabledOnUi(boolean enable) {
        // Button changes go through ConfMessageHandler posts, so SDK callbacks and list updates
        // share one path to the view.
        ConfMessageHandler.getInstance().post(() -> setCallAllEnabled(enable));
    }

    private void setCallAllVisibilityOnUi(int visibility) {
        ConfMessageHandler.getInstance().post(() -> setCallAllVisibility(visibility));
    }

    private void refreshCallAllState(boolean hasUncalledAttendees) {
        // Visibility depends on the role, enablement on the flag: a host whose unjoined attendees
        // are all CALLING sees the button but cannot tap it.
        setCallAllVisibilityOnUi(ConfRoleUtil.isSelfHostOrCoHost() ? View.VISIBLE : View.GONE);
        setCallAllEnabledOnUi(hasUncalledAttendees);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Registered here and removed in onDetach, so notifications reach the fragment only while
        // it is attached.
        NativeSDK.getEvvoVexApi().addEvvoVexNotifyCallback(evvoVexNotifyCallback);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Other view clicks are handled by the superclass only.
        if (v.getId() == ViewIds.hwmconf_participant_call_all) {
            showCallAllDialog();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        NativeSDK.getEvvoVexApi().removeEvvoVexNotifyCallback(evvoVexNotifyCallback);
    }
}
