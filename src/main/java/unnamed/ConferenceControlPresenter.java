/*
 * Drives the in-conference participant list: SDK state notifications become view refreshes, and
 * taps on a participant or on the bottom More button become conference-control requests whose
 * results show up as toasts, prompts or dialogs. onStart registers the state listeners and the
 * EventBus subscriber, onResume pulls the full attendee, waiting, role, host, hand and speaker
 * state, and onStop unregisters. A participant tap runs onParticipantClick, an optional contact
 * lookup, showAttendeeMenu and then a chain of type-string handlers that call NativeSDK. Shared
 * state lives in the view, confRole, clickAllowed and hasOpsAddress fields and in the ConfUIConfig
 * singleton.
 */
package unnamed;

import com.huawei.contact.model.ContactDetailModel;
import android.app.Dialog;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;

import com.huawei.hwmbiz.contact.cache.model.CorporateContactInfoModel;
import com.huawei.hwmcommonui.ui.popup.popupwindows.PopWindowItem;
import com.huawei.hwmconf.presentation.ConfUIConfig;
import com.huawei.hwmsdk.DataConfSDK;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.callback.simple.ConfStateNotifyCallback;
import com.huawei.hwmsdk.callback.simple.PrivateDataConfNotifyCallback;
import com.huawei.hwmsdk.common.RemindableSdkCallback;
import com.huawei.hwmsdk.common.SdkCallback;
import com.huawei.hwmsdk.common.SdkCallbackWrapper;
import com.huawei.hwmsdk.enums.ClientDeviceType;
import com.huawei.hwmsdk.enums.ConfAttendeeState;
import com.huawei.hwmsdk.enums.ConfRole;
import com.huawei.hwmsdk.enums.MicOperatorType;
import com.huawei.hwmsdk.enums.OnlyOpenCameraShowState;
import com.huawei.hwmsdk.enums.RenameType;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.enums.TelCallStatusType;
import com.huawei.hwmsdk.enums.ThirdAccountStatus;
import com.huawei.hwmsdk.model.param.CorpConfigParam;
import com.huawei.hwmsdk.model.param.RenameParam;
import com.huawei.hwmsdk.model.result.AddAttendeeList;
import com.huawei.hwmsdk.model.result.AttendeeBaseInfo;
import com.huawei.hwmsdk.model.result.AttendeeInfo;
import com.huawei.hwmsdk.model.result.AttendeeList;
import com.huawei.hwmsdk.model.result.CloudRecordInfo;
import com.huawei.hwmsdk.model.result.ConfBaseInfo;
import com.huawei.hwmsdk.model.result.GrantAttendRecordResult;
import com.huawei.hwmsdk.model.result.InviteShareResult;
import com.huawei.hwmsdk.model.result.SelfConstantInfo;
import com.huawei.hwmsdk.model.result.SetCohostResult;
import com.huawei.hwmsdk.model.result.SpeakerList;
import com.huawei.hwmsdk.model.result.SwitchRoleResult;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ConferenceControlPresenter extends BasePresenter {
    /**
     * Log tag for every ErrorLogHelper call in the presenter; the anonymous callbacks read it
     * through getTag().
     */
    private static final String TAG = "xk2";
    /**
     * Guards against overlapping participant taps. onParticipantClick clears it, and it becomes
     * true again only when a menu is about to open, in clickParticipantItem, onContactModelReady
     * or onContactQueryError. While a contact lookup is in flight, further taps are ignored.
     */
    private boolean clickAllowed = true;
    /**
     * Assigned once in the constructor; most methods and callbacks still check it for null before
     * use.
     */
    private ParticipantListView view;
    /**
     * Last self role the presenter has recorded, null until first set. onResume copies it from the
     * SDK, and onSelfRoleChanged compares against it before overwriting it.
     */
    private ConfRole confRole;
    /**
     * True when the ops address fetched in onStart is non-empty. Until that asynchronous fetch
     * delivers, it stays false, so the report item is hidden unless complaints are allowed for the
     * attendee.
     */
    private boolean hasOpsAddress = false;

    /**
     * Listens for private data-conference changes; a non-null sharer list only hides the view's
     * loading state through refreshView.
     */
    private final PrivateDataConfNotifyCallback privateDataCallback = new PrivateDataConfNotifyCallback() {
        @Override
        public void onSharerListSizeChanged(List list) {
            if (list != null) {
                ConferenceControlPresenter.refreshViewStatic(ConferenceControlPresenter.this);
            }
        }
    };

    /**
     * Conference-state listener registered in onStart and removed in onStop; each handler forwards
     * to a presenter method, mostly through the static bridges below.
     */
    private ConfStateNotifyCallback confStateCallback = new ConfStateNotifyCallback() {
        // A null list is ignored; otherwise the attendee infos go through the same merge, filter
        // and sort as every other list refresh.
        @Override
        public void onAttendeeListChanged(AttendeeList list) {
            if (list != null) {
                ConferenceControlPresenter.refreshAttendeeListStatic(ConferenceControlPresenter.this, list.getAttendeeInfos());
            }
        }

        // The record info itself is not read; the change only triggers a full refresh from the
        // SDK's current attendee list.
        @Override
        public void onConfCloudRecordChanged(CloudRecordInfo info) {
            List<AttendeeInfo> attendeeList = NativeSDK.getConfStateApi().getAttendeeList();
            ConferenceControlPresenter.refreshAttendeeListStatic(ConferenceControlPresenter.this, attendeeList);
        }

        // Recomputes canApplyCoHost, which itself requires that no co-host exists, and passes 0 to
        // setSpeakerIndex when applying is possible and 8 otherwise.
        @Override
        public void onConfHasCoHostChanged(boolean hasCoHost) {
            ErrorLogHelper.logError(ConferenceControlPresenter.getTag(), "onConfHasCoHostChanged hasCoHost:" + hasCoHost);
            if (ConferenceControlPresenter.this.view != null) {
                boolean applyVisible = ConferenceControlPresenter.canApplyCoHostStatic(ConferenceControlPresenter.this);
                ConferenceControlPresenter.this.view.setSpeakerIndex(applyVisible ? 0 : 8);
            }
        }

        // Logs the new host flag and reapplies the host-related controls through refreshHostState.
        @Override
        public void onConfHasHostChanged(boolean hasChairman) {
            ErrorLogHelper.logError(ConferenceControlPresenter.getTag(), "refresh ConfHasHost, onConfHasHostChanged hasChairman " + hasChairman);
            ConferenceControlPresenter.refreshHostStatic(ConferenceControlPresenter.this, hasChairman);
        }

        // The all-muted flag is passed straight to the view's setRecording; nothing happens while
        // the view is null.
        @Override
        public void onConfIsAllMutedChanged(boolean isAllMuted) {
            if (ConferenceControlPresenter.this.view == null) return;
            ConferenceControlPresenter.this.view.setRecording(isAllMuted);
        }

        // Hand state only changes the view for non-host roles; handleSelfHandsStatus returns early
        // for host and co-host.
        @Override
        public void onSelfHandupChanged(boolean handUp) {
            ErrorLogHelper.logError(ConferenceControlPresenter.getTag(), "refresh HandsStatusMenu, onSelfHandupChanged onSelfHandupChanged " + handUp);
            ConferenceControlPresenter.handleSelfHandsStatic(ConferenceControlPresenter.this, handUp);
        }

        // A toast follows every change: the request-chairman text when the permission is lost and
        // the retrieve-host text when it is gained. Nothing is shown while the view is null.
        @Override
        public void onSelfHasRetrieveHostPermissionChanged(boolean hasRetrieveHostPermission) {
            ErrorLogHelper.logError(ConferenceControlPresenter.getTag(), "refresh RetrieveHosMenu, onSelfHasRetrieveHostPermissionChanged hasRetrieveHostPermission " + hasRetrieveHostPermission);
            if (ConferenceControlPresenter.this.view == null) return;
            if (!hasRetrieveHostPermission) {
                ConferenceControlPresenter.this.view.showToast(AppContextUtils.getContext().getString(R.string.hwmconf_request_chairman));
            } else {
                ConferenceControlPresenter.this.view.showToast(AppContextUtils.getContext().getString(R.string.hwmconf_retrieve_host));
            }
        }

        // Menus are rebuilt only when the role crosses between the host group (host or co-host)
        // and any other role. For example host to co-host leaves both flags true and skips the
        // refresh, while attendee to co-host sets isChange and calls refreshAllMenuVisibility. The
        // refresh runs before the field is updated and reads the role from the SDK, not from the
        // field.
        @Override
        public void onSelfRoleChanged(ConfRole role) {
            // Before onResume has stored a role the field is null, which counts as outside the
            // host group, so a first change into host or co-host counts as a change.
            ConfRole previousRole = ConferenceControlPresenter.getConfRole(ConferenceControlPresenter.this);
            ConfRole conferenceRole = ConfRole.ROLE_HOST;
            boolean wasChairman = previousRole == conferenceRole || ConferenceControlPresenter.getConfRole(ConferenceControlPresenter.this) == ConfRole.ROLE_COHOST;
            boolean isChairman = role == conferenceRole || role == ConfRole.ROLE_COHOST;
            boolean isChange = wasChairman != isChairman;
            ErrorLogHelper.logError(ConferenceControlPresenter.getTag(), "refreshAllMenuVisibility, onSelfRoleChanged confRole " + role + " ,mConfRole " + ConferenceControlPresenter.getConfRole(ConferenceControlPresenter.this) + " ,isChange " + isChange);
            if (isChange) {
                ConferenceControlPresenter.refreshAllMenuStatic(ConferenceControlPresenter.this);
            }
            ConferenceControlPresenter.setConfRole(ConferenceControlPresenter.this, role);
        }

        // Null speaker lists are dropped; otherwise the speakers go to the view's participant
        // list.
        @Override
        public void onSpeakerListChanged(SpeakerList list) {
            if (list != null) {
                ConferenceControlPresenter.updateSpeakersStatic(ConferenceControlPresenter.this, list.getSpeakers());
            }
        }

        // Logs the waiting count and hands the waiting attendees straight to the view, without the
        // filtering and sorting used for the main list.
        @Override
        public void onWaitingListChanged(AttendeeList list) {
            ErrorLogHelper.logError(ConferenceControlPresenter.getTag(), " onWaitingListChanged, size =" + list.getAttendeeSize());
            ConferenceControlPresenter.this.view.updateWaitingList(list.getAttendeeInfos());
        }
    };

    /**
     * Keeps its own reference to the view in addition to handing it to BasePresenter; all
     * presenter code below uses this field.
     */
    public ConferenceControlPresenter(ParticipantListView participantListView) {
        super(participantListView);
        ErrorLogHelper.logError(TAG, " GuestPresenter " + this);
        this.view = participantListView;
    }

    /**
     * Shows the popup for one attendee; an empty item list shows nothing. hasOps carries the
     * isHost flag from onParticipantClick and reaches handleCommonMenuItem, while canCallOther
     * only sets the call-other item's enabled flag when the list is built.
     */
    private void showAttendeeMenu(AttendeeInfo attendee, boolean canCallOther, boolean hasOps) {
        List popWindowItems = buildParticipantMenuItems(attendee, canCallOther);
        if (popWindowItems.isEmpty()) {
            return;
        }
        if (this.view != null) {
            String attendeeName = AttendeeNameFormatter.format(attendee);
            this.view.showParticipantPopup(attendee, popWindowItems, attendeeName, new PopItemClickListener() {
                // A click offers the item to handleCommonMenuItem, handleMoreMenuItem and
                // handleWaitingRoomMenuItem in that order and stops at the first that returns
                // true; each returns true at once for a null attendee.
                @Override
                public void onItemClick(PopWindowItem item, int position) {
                    ErrorLogHelper.logError(ConferenceControlPresenter.getTag(), " onItemClicked type: " + item.getPopWindowItemType());
                    // Because the chain stops at the first true, a type string handled by an
                    // earlier handler never reaches a later one, so each type must be matched in
                    // exactly one handler.
                    if (ConferenceControlPresenter.handleCommonItemStatic(ConferenceControlPresenter.this, item, attendee, hasOps)) return;
                    if (ConferenceControlPresenter.handleExtraItemStatic(ConferenceControlPresenter.this, item, attendee)) return;
                    if (ConferenceControlPresenter.handleWaitingItemStatic(ConferenceControlPresenter.this, item, attendee)) return;
                    // Reached only when none of the three handlers claims the item type.
                    SlideMenuHost.fromMeetingInfo(NativeSDK.getConfStateApi().getMeetingInfo());
                    ConfUiManager.getAudioProvider();
                }
            }, false);
        }
    }

    /**
     * Handles call, watch, co-host, unmute-permission, lock, remove and profile types. A null
     * attendee and every matched type return true; unmatched types go to handleExtraMenuItem,
     * whose false lets the waiting-room handler try next.
     */
    private boolean handleMoreMenuItem(PopWindowItem item, AttendeeInfo attendee) {
        if (attendee == null) {
            return true;
        }
        int userId = attendee.getUserId();
        String type = item.getPopWindowItemType();
        if ("CONF_CONTROL_HANG_UP".equals(type)) {
            hangupAttendee2(attendee, userId);
        } else if ("CONF_CONTROL_RECALL".equals(type)) {
            callAttendee(attendee);
        } else if ("CONF_CONTROL_WATCH".equals(type)) {
            // Watching starts only for an attendee whose SDK state is in the conference; otherwise
            // the click is consumed without feedback.
            if (isAttendeeInConf(userId)) {
                WatchInfo watchInfo = new WatchInfo(userId, 1);
                handleWatch(watchInfo);
            }
        } else if ("CONF_CONTROL_SET_OR_CANCLE_COHOST".equals(type)) {
            // setCohostOrTransfer revokes an existing co-host at once and asks for confirmation
            // before granting.
            setCohostOrTransfer(attendee);
        } else if ("CONF_CONTROL_CANCEL_WATCH".equals(type)) {
            WatchInfo watchInfo = new WatchInfo(userId, 0);
            handleWatch(watchInfo);
        } else if ("CONF_CONTROL_FORBID_ATTENDEE_UNMUTE".equals(type)) {
            // These types change the conference-wide unmute permission, not anything specific to
            // the tapped attendee; the lock and unlock types below likewise act on the whole
            // conference.
            allowAttendeeUnmute(false);
        } else if ("CONF_CONTROL_ALLOW_ATTENDEE_UNMUTE".equals(type)) {
            allowAttendeeUnmute(true);
        } else if ("CONF_CONTROL_LOCK".equals(type)) {
            lockConf2(true);
        } else if ("CONF_CONTROL_UNLOCK".equals(type)) {
            lockConf2(false);
        } else if ("CONF_CONTROL_REMOVE_PARTICIPANT".equals(type)) {
            removeAttendeeDialog(attendee);
        } else if ("CONF_CONTROL_ATTENDEE_PROFILE".equals(type)) {
            showAttendeeProfile(attendee);
        } else {
            return handleExtraMenuItem(userId, type, attendee);
        }
        return true;
    }

    /**
     * Dispatches the bottom More popup by item id rather than type string. The release-host item
     * opens a release confirmation when item.isPlaying() is true; otherwise it requests the
     * chairman role, or offers retrieval when the user holds the retrieve permission. The two
     * toggles send the negation of isPlaying(), so a lock is requested when isPlaying() is false.
     */
    private void handleMenuItemClick(PopWindowItem item) {
        int itemId = item.getId();
        if (itemId == R.id.hwmconf_participant_release_host) {
            if (item.isPlaying()) {
                releaseChairmanConfirm();
            } else if (!NativeSDK.getConfStateApi().getSelfHasRetrieveHostPermission()) {
                requestChairman();
            } else {
                retrieveHostDialog();
            }
        } else if (itemId == R.id.hwmconf_participant_allow_unmute_self) {
            allowAttendeeUnmute(!item.isPlaying());
        } else if (itemId == R.id.hwmconf_participant_lock_meeting) {
            lockConf2(!item.isPlaying());
        } else {
            SlideMenuHost.fromMeetingInfo(NativeSDK.getConfStateApi().getMeetingInfo());
            ConfUiManager.getAudioProvider();
            ErrorLogHelper.logError(TAG, "onMenuItemClick unknown menu id: " + item.getItemName() + " " + item.getId());
        }
    }

    /**
     * Handles chairman, role, hand and broadcast types and passes every other type to
     * handleMediaMenuItem, returning its result. A null attendee returns true so no later handler
     * runs.
     */
    private boolean handleCommonMenuItem(PopWindowItem item, AttendeeInfo attendee, boolean hasOps) {
        if (attendee == null) {
            return true;
        }
        int userId = attendee.getUserId();
        String type = item.getPopWindowItemType();
        if ("CONF_CONTROL_REQUEST_CHAIRMAN".equals(type)) {
            if (!NativeSDK.getConfStateApi().getSelfHasRetrieveHostPermission()) {
                requestChairman();
            } else {
                retrieveHostDialog();
            }
        } else if ("CONF_CONTROL_RELEASE_CHAIRMAN".equals(type)) {
            releaseChairmanConfirm();
        } else if ("CONF_CONTROL_TRANSFER_CHAIRMAN".equals(type)) {
            showTransferChairmanDialog(attendee);
        } else if ("CONF_CONTROL_SET_ATTENDEE".equals(type)) {
            switchToAudience(attendee);
        } else if ("CONF_CONTROL_RAISE_HANDS".equals(type) || "CONF_CONTROL_PUT_DOWN_HANDS".equals(type)) {
            attendeeHandsUp(userId, "CONF_CONTROL_RAISE_HANDS".equals(type));
        } else {
            // Video broadcast and sharing broadcast are told apart by type; each pair maps to true
            // for the start type and false for the cancel type.
            if (!"CONF_CONTROL_BROADCAST".equals(type) && !"CONF_CONTROL_CANCEL_BROADCAST".equals(type)) {
                if ("CONF_CONTROL_BROADCAST_SHARING".equals(type) || "CONF_CONTROL_CANCEL_BROADCAST_SHARING".equals(type)) {
                    broadcastAttendeeSharing(userId, "CONF_CONTROL_BROADCAST_SHARING".equals(type));
                    return true;
                }
                return handleMediaMenuItem(type, userId, attendee, hasOps);
            }
            broadcastAttendee2(userId, "CONF_CONTROL_BROADCAST".equals(type));
        }
        return true;
    }

    /**
     * Returns true for waiting-room moves, reports and private chat; anything else returns false
     * so handleWaitingRoomMenuItem gets the type.
     */
    private boolean handleExtraMenuItem(int userId, String type, AttendeeInfo attendee) {
        if ("CONF_CONTROL_MOVE_TO_WAITING_ROOM".equals(type)) {
            moveToWaitingRoomCheck(userId, attendee);
            // The move event is reported as soon as the move starts, before any prompt or SDK
            // result.
            UtReporter.getReportListener().reportArrayEvent("Participant", "item_move_to_waiting_room", null);
            return true;
        } else if ("CONF_REPORT".equals(type)) {
            reportAttendee(attendee);
            return true;
        } else if ("CONF_CONTROL_PRIVATE_CHAT".equals(type)) {
            startPrivateChat(attendee);
            return true;
        } else {
            return false;
        }
    }

    /**
     * Asks for confirmation with the attendee's formatted name; only the confirm button leads to
     * onTransferConfirm and the grantHostRole request.
     */
    private void showTransferChairmanDialog(AttendeeInfo attendee) {
        if (this.view == null) {
            return;
        }
        String attendeeName = AttendeeNameFormatter.format(attendee);
        String confirmMsg = String.format(AppContextUtils.getContext().getString(R.string.hwmconf_trans_chairman_tip), attendeeName);
        this.view.showPrompt(confirmMsg, AppContextUtils.getContext().getString(R.string.hwmconf_dialog_confirm_btn_str), (dialog, button, which) -> ConferenceControlPresenter.this.onTransferConfirm(attendee, dialog, button, which));
    }

    /**
     * End of handleCommonMenuItem's chain for camera, recording grants, mute, apply co-host,
     * call-other, rename and share types; returns false for anything else so the next handler in
     * showAttendeeMenu can try. The formatted name is computed once and reused by the grant and
     * rename paths.
     */
    private boolean handleMediaMenuItem(String type, int userId, AttendeeInfo attendee, boolean hasOps) {
        String attendeeName = AttendeeNameFormatter.format(attendee);
        if ("CONF_CONTROL_OPEN_CAMERA".equals(type)) {
            openCameraForAttendee(attendee, userId, true);
            return true;
        }
        if ("CONF_CONTROL_CLOSE_CAMERA".equals(type)) {
            openCameraForAttendee(attendee, userId, false);
            return true;
        }
        if ("CONF_CONTROL_LOCAL_RECORD_GRANT".equals(type) || "CONF_CONTROL_LOCAL_RECORD_CANCEL".equals(type)) {
            localRecordGrant(userId, attendeeName, "CONF_CONTROL_LOCAL_RECORD_GRANT".equals(type));
            return true;
        }
        if ("CONF_CONTROL_AUDIO_RECORD_GRANT".equals(type) || "CONF_CONTROL_AUDIO_RECORD_CANCEL".equals(type)) {
            audioRecordGrant(userId, attendeeName, "CONF_CONTROL_AUDIO_RECORD_GRANT".equals(type));
            return true;
        }
        if ("CONF_CONTROL_MUTE".equals(type) || "CONF_CONTROL_UNMUTE".equals(type)) {
            handleMuteAttendee(type, userId, attendee);
            return true;
        }
        if ("CONF_CONTROL_APPLY_COHOST".equals(type)) {
            applyCoHost();
            return true;
        }
        if ("CONF_CONTROL_CALL_OTHER_NUMBER".equals(type)) {
            callOtherNumberItem(attendee);
            return true;
        }
        if ("CONF_CONTROL_CHANGE_NICK_NAME".equals(type)) {
            handleChangeNickname(userId, attendeeName, attendee);
            return true;
        }
        if ("CONF_CONTROL_INVITE_SHARE".equals(type) || "CONF_CONTROL_CANCLE_INVITE_SHARE".equals(type)) {
            handleInviteOrStopShare(attendee, "CONF_CONTROL_INVITE_SHARE".equals(type));
            return true;
        }
        return false;
    }

    /**
     * Last handler in the chain: admit sends autoAdmit false and auto-admit sends true. An
     * unmatched type returns false, so the click reaches the remaining calls in showAttendeeMenu.
     */
    private boolean handleWaitingRoomMenuItem(PopWindowItem item, AttendeeInfo attendee) {
        if (attendee == null) {
            return true;
        }
        int userId = attendee.getUserId();
        String type = item.getPopWindowItemType();
        if ("CONF_CONTROL_WAITING_ROOM_ADMIT".equals(type)) {
            allowWaitingEnter(userId, false);
            return true;
        }
        if ("CONF_CONTROL_WAITING_ROOM_AUTO_ADMIT".equals(type)) {
            allowWaitingEnter(userId, true);
            return true;
        }
        return false;
    }

    /**
     * Reached from handleCameraOperation when open is false and the attendee is the local user.
     * When the conference forces cameras on and the user is neither host nor co-host, only a tip
     * is shown; otherwise the SDK's openCamera is called with false.
     */
    private void openSelfCamera() {
        ConfRole confRole = NativeSDK.getConfStateApi().getSelfRole();
        if (NativeSDK.getConfStateApi().getOnlyOpenCameraShowState() == OnlyOpenCameraShowState.ONLY_OPEN_CAMERA_FORCE && confRole != ConfRole.ROLE_HOST && confRole != ConfRole.ROLE_COHOST) {
            String tip = AppContextUtils.getContext().getString(R.string.hwmconf_require_all_attendees_to_open_camera);
            this.view.showProgress(tip, 2000, Gravity.CENTER);
        } else {
            NativeSDK.getDeviceMgrApi().openCamera(false);
        }
    }

    /**
     * Mode 1 starts watching the user and mode 0 cancels any watch; a null info or any other mode
     * only logs.
     */
    private void handleWatch(WatchInfo watchInfo) {
        if (watchInfo == null) {
            ErrorLogHelper.logWarning(TAG, " handleWatch watchInfoModel is null ");
            return;
        }
        int mode = watchInfo.getMode();
        int userId = watchInfo.getUserId();
        ErrorLogHelper.logError(TAG, " handleWatch mode: " + mode);
        if (mode == 1) {
            watchAttendee(userId);
        } else if (mode == 0) {
            cancelWatch();
        } else {
            ErrorLogHelper.logError(TAG, " handleWatch run else");
        }
    }

    /**
     * Sends the invite-to-share request, or the stop request when isShare is false. Success shows
     * the sent or stopped tip; onRemind shows a timeout tip, the mapped SDK message, or a fallback
     * chosen by isShare when the mapping is empty. onFailed only logs.
     */
    private void inviteShare2(int userId, final String attendeeName, final boolean isShare) {
        NativeSDK.getEvvoVexApi().inviteShare(userId, isShare, new SdkCallbackWrapper<>(new RemindableSdkCallback<InviteShareResult>() {
            @Override
            public void onSuccess(InviteShareResult inviteShareResult) {
                if (ConferenceControlPresenter.this.view == null) return;
                String message = isShare ? AppContextUtils.getContext().getString(R.string.hwmconf_sharing_invitation_sent) : AppContextUtils.getContext().getString(R.string.hwmconf_sharing_stopped);
                ConferenceControlPresenter.this.view.showProgress(message, 2000, Gravity.CENTER);
            }

            @Override
            public void onFailed(SDKERR error) {
                ErrorLogHelper.logError(ConferenceControlPresenter.getTag(), "inviteShare failed, reCode: " + error);
            }

            @Override
            public void onRemind(SDKERR error) {
                if (ConferenceControlPresenter.this.view == null) {
                    ErrorLogHelper.logWarning(ConferenceControlPresenter.getTag(), "mGuestView is null.");
                } else if (error == SDKERR.SDK_EVVOVEX_TIMEOUT) {
                    String timeoutTimes = isShare ? AppContextUtils.getContext().getString(R.string.hwmconf_invited_share_timeout_tips) : AppContextUtils.getContext().getString(R.string.hwmconf_stop_sharing_timeout_tips);
                    ConferenceControlPresenter.this.view.showProgress(timeoutTimes, 1, Gravity.CENTER);
                } else {
                    String errorTimes = ErrorCodeMessages.getErrorMessage(error);
                    if (TextUtils.isEmpty(errorTimes)) {
                        errorTimes = isShare ? AppContextUtils.getContext().getString(R.string.hwmconf_invited_share_fail_tips) : AppContextUtils.getContext().getString(R.string.hwmconf_stop_sharing_fail_tips);
                    }
                    ConferenceControlPresenter.this.view.showProgress(errorTimes, 1, Gravity.CENTER);
                }
            }
        }));
    }

    /**
     * The user id is stored as ConfUIConfig pending requests. cancelWatch stores 0 there.
     */
    private void watchAttendee(int userId) {
        // The pending request is written before the view check, so cancelWatch sees a watch even
        // if no tip could be shown; a user id of 0 would look to cancelWatch like no watch at all.
        ConfUIConfig.getInstance().setPendingRequests(userId);
        if (this.view != null) {
            this.view.setMuted(true);
            String watchTip = AppContextUtils.getContext().getString(R.string.hwmconf_watch_tip);
            this.view.showProgress(watchTip, 2000, Gravity.CENTER);
        }
    }

    /**
     * Maps a mute or unmute failure from muteAttendeeInner's onRemind to a tip. The authentication
     * and conference-exception checks are separate ifs, then timeout and the isHttpError429 check
     * form one chain; the mute flag only picks the verb formatted into the try-again template on
     * timeout.
     */
    private void handleMuteFailure(SDKERR error, boolean mute) {
        if (error == SDKERR.CMS_USER_AUTHENTICATION_FAILED && this.view != null) {
            String verifyAuthTips = AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_failed_verify_auth_info);
            this.view.showProgress(verifyAuthTips, 1, Gravity.CENTER);
        }
        if (error == SDKERR.CMS_CONF_EXCEPTION && this.view != null) {
            String inviteBusyTips = AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_invite_busy);
            this.view.showProgress(inviteBusyTips, 1, Gravity.CENTER);
        }
        if (error == SDKERR.SDK_EVVOVEX_TIMEOUT) {
            String operation = mute ? AppContextUtils.getContext().getString(R.string.hwmconf_mute) : AppContextUtils.getContext().getString(R.string.hwmconf_unmute);
            String tipStr = String.format(AppContextUtils.getContext().getString(R.string.hwmconf_operation_time_out_try_again), operation);
            if (this.view != null) {
                this.view.showProgress(tipStr, 2000, Gravity.CENTER);
            }
        } else if (ServerException.isHttpError429(error)) {
            ToastHelper.getInstance().showJoinErrorToast();
        }
    }

    /**
     * Opens the local camera after gates checked in order. A non-host whose conference disallows
     * cameras gets a dialog whose second button raises or lowers the hand; a meeting that forbids
     * cameras gets a tip; otherwise the front-camera permission is requested and openCamera(true)
     * runs only on grant.
     */
    private void checkAndOpenCamera() {
        if (this.view == null) {
            return;
        }
        ConfRole confRole = NativeSDK.getConfStateApi().getSelfRole();
        if (!NativeSDK.getConfStateApi().getIsAllowOpenCamera() && confRole != ConfRole.ROLE_COHOST && confRole != ConfRole.ROLE_HOST) {
            boolean isSelfHandUp = NativeSDK.getConfStateApi().getSelfHandup();
            String handUpText = isSelfHandUp ? AppContextUtils.getContext().getString(R.string.hwmconf_put_hands_down) : AppContextUtils.getContext().getString(R.string.hwmconf_handup);
            // The hand text is chosen from the hand state when the dialog opens, and the same
            // captured flag decides raise or lower on confirm.
            this.view.showConfirmDialog(AppContextUtils.getContext().getString(R.string.hwmconf_host_not_allow_open_video), AppContextUtils.getContext().getString(R.string.hwmconf_cancel_text), (dialog, button, which) -> onCancelOpenCamera(dialog, button, which), handUpText, (dialog, button, which) -> ConferenceControlPresenter.this.onConfirmUnallowOpenCamera(isSelfHandUp, dialog, button, which));
            return;
        }
        ConfBaseInfo confBaseInfo = NativeSDK.getConfStateApi().getMeetingInfo();
        // A null meeting info skips this check and goes on to the permission request.
        if (confBaseInfo != null && confBaseInfo.getForbiddenOpenCamera()) {
            if (this.view != null) {
                String forbiddenTips = AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_forbidden_open_camera);
                this.view.showProgress(forbiddenTips, 0, Gravity.CENTER);
                return;
            }
        }
        PermissionUtil.requestPermissionIfNeeded(ActivityStackManager.getInstance().getCurrentActivity(), "FRONT_CAMERA_PERMISSION", new PermissionCallback() {
            // Denial only logs; the camera stays closed and no tip is shown.
            @Override
            public void onDeny() {
                ErrorLogHelper.logWarning(ConferenceControlPresenter.getTag(),
                    "checkAndRequestPermission onDeny");
            }

            @Override
            public void onGrant() {
                NativeSDK.getDeviceMgrApi().openCamera(true);
            }
        });
    }

    /**
     * Live SDK read used by requestChairman, updateReleaseHostItem and handleRequestChairmanError;
     * no copy is cached.
     */
    private boolean hasHost() {
        return NativeSDK.getConfStateApi().getConfHasHost();
    }

    /**
     * Matches by user UUID against the external invitee list from ConfUIConfig.getInstance().getInviteList(). The
     * attendee's UUID must not be null. Returns null when the argument is null or nothing matches.
     */
    private AttendeeRecord findExternalInvitee(AttendeeInfo attendeeInfo) {
        if (attendeeInfo == null) {
            return null;
        }
        // The invite list is cast without a check, so every element must be an AttendeeRecord or
        // the loop throws ClassCastException.
        List<AttendeeRecord> allList = (List<AttendeeRecord>) ConfUIConfig.getInstance().getInviteList();
        for (AttendeeRecord externalInvitee : allList) {
            if (attendeeInfo.getUserUuid().equals(externalInvitee.getUserUuid())) {
                return externalInvitee;
            }
        }
        return null;
    }

    /**
     * Every check must pass. Apply-cohost must be supported and the mode must not be breakout. The
     * conference must have no host and no co-host. The user must have no retrieve permission, hold
     * ROLE_ATTENDEE, and belong to an org equal to ConfUIConfig.getInstance().getShareTitle(). A null value on either
     * side of that last comparison gives false.
     */
    private boolean canApplyCoHost() {
        if (!ConfUiManager.getSupportApplyCohost()) {
            return false;
        }
        if (ConfModeHelper.getConfMode() == ConfMode.MODE_BREAK_OUT_CONF) {
            return false;
        }
        if (NativeSDK.getConfStateApi().getConfHasHost()) {
            return false;
        }
        if (NativeSDK.getConfStateApi().getConfHasCoHost()) {
            return false;
        }
        if (NativeSDK.getConfStateApi().getSelfHasRetrieveHostPermission()) {
            return false;
        }
        if (NativeSDK.getConfStateApi().getSelfRole() != ConfRole.ROLE_ATTENDEE) {
            return false;
        }
        SelfConstantInfo selfConstantInfo = NativeSDK.getConfStateApi().getSelfConstantInfo();
        String shareTitle = ConfUIConfig.getInstance().getShareTitle();
        String orgId = selfConstantInfo == null ? null : selfConstantInfo.getOrgId();
        return shareTitle != null && shareTitle.equals(orgId);
    }

    /**
     * Enables the waiting room and moves the user only after that succeeds; on failure nobody is
     * moved. onRemind shows the mapped error, or the enable-failed text for timeouts and unmapped
     * errors.
     */
    private void openWaitingRoomAndMove(final int userId) {
        ErrorLogHelper.logError(TAG, "open and move attendee to waiting room.");
        NativeSDK.getEvvoVexApi().openWaitingRoom(true, new SdkCallbackWrapper<>(new RemindableSdkCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean result) {
                ErrorLogHelper.logError(ConferenceControlPresenter.getTag(), "openWaitingRoom Success.");
                if (ConferenceControlPresenter.this.view != null) {
                    ConferenceControlPresenter.this.view.showProgress((String) AppContextUtils.getContext().getText(R.string.hwmconf_enable_waiting_room_toast), 2000, Gravity.CENTER);
                }
                ConferenceControlPresenter.this.moveToWaitingRoom(userId);
            }

            @Override
            public void onFailed(SDKERR retCode) {
                ErrorLogHelper.logError(ConferenceControlPresenter.getTag(), "openWaitingRoom Failed, retCode = " + retCode);
            }

            @Override
            public void onRemind(SDKERR retCode) {
                ErrorLogHelper.logError(ConferenceControlPresenter.getTag(), "openWaitingRoom onRemind,  retCode = " + retCode);
                String errorTips = ErrorCodeMessages.getErrorMessage(retCode);
                if (retCode == SDKERR.SDK_EVVOVEX_TIMEOUT || TextUtils.isEmpty(errorTips)) {
                    errorTips = AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_waiting_room_fail_to_enable_waiting_room);
                }
                if (ConferenceControlPresenter.this.view != null) {
                    ConferenceControlPresenter.this.view.showProgress(errorTips, 2000, Gravity.CENTER);
                }
            }
        }));
    }

    /**
     * Only contacts with a non-empty mobile get any rows. The values themselves come from
     * getMobiles(). Entries are split on "/", and empty entries and the number already in use
     * (currentNumber) are skipped. For example, mobiles "111/222/" with currentNumber "222" yields one row, "111".
     * Without a "/", the whole string is compared with currentNumber. Every row takes the contact's hide
     * type and the flag isSelf.
     */
    private List<PhoneNumberDisplay> buildCallNumberItems(CorporateContactInfoModel corporateContactInfoModel, String currentNumber, boolean isSelf) {
        ArrayList arrayList = new ArrayList();
        if (!TextUtils.isEmpty(corporateContactInfoModel.getMobile())) {
            if (!corporateContactInfoModel.getMobiles().contains("/")) {
                if (!corporateContactInfoModel.getMobiles().equals(currentNumber)) {
                    arrayList.add(new PhoneNumberDisplay(corporateContactInfoModel.getMobiles(), 0, HideType.enumOf(corporateContactInfoModel.getHideType()), isSelf));
                }
            } else {
                String mobiles = corporateContactInfoModel.getMobiles();
                for (String number : mobiles.split("/")) {
                    if (!TextUtils.isEmpty(number) && !number.equals(currentNumber)) {
                        arrayList.add(new PhoneNumberDisplay(number, 0, HideType.enumOf(corporateContactInfoModel.getHideType()), isSelf));
                    }
                }
            }
        }
        // An empty result leaves the popup opened by processOtherNumber with no rows.
        return arrayList;
    }

    /**
     * Only the first entry with a matching user id is judged, and it must be in the in-conference
     * state; a null list, no match or any other state gives false.
     */
    private boolean isAttendeeInConf(int userId) {
        List<AttendeeInfo> allList = NativeSDK.getConfStateApi().getAttendeeList();
        if (allList == null) {
            return false;
        }
        for (AttendeeInfo info : allList) {
            if (info != null && info.getUserId() == userId) {
                return info.getState() == ConfAttendeeState.CONF_ATTENDEE_STATE_IN_CONF;
            }
        }
        return false;
    }

    /**
     * Rebuilds the main list from SDK attendees plus any external invitees, then filters, sorts
     * with AttendeeComparator2 and passes it to updateMuteList. Without invitees the given list
     * itself is sorted in place; with invitees the new merged list is sorted instead.
     */
    private void refreshAttendeeList(List<AttendeeInfo> list) {
        if (this.view == null) {
            return;
        }
        List<AttendeeInfo> attendeeList = list;
        if (!ConfUIConfig.getInstance().getInviteList().isEmpty()) {
            attendeeList = mergeWithExternal(list, ConfUIConfig.getInstance().getInviteList());
        }
        // Reachable only with a null input and no invitees, since mergeWithExternal never returns
        // null; the view then gets an empty list.
        if (attendeeList == null) {
            this.view.updateMuteList(Collections.emptyList());
            return;
        }
        AttendeeFilter.filterParticipantInfos(attendeeList);
        Collections.sort(attendeeList, new AttendeeComparator2());
        this.view.updateMuteList(attendeeList);
    }

    /**
     * Turns the deduplicated main components into popup items for one attendee. The report item is
     * dropped when the attendee cannot be complained about and no ops address is known; external
     * invitees keep only items accepted by isExternalMenuItem; AttendeePermission items stay only
     * when canRemoveAttendee accepts the attendee. Remaining items are added in component order.
     */
    private List<PopWindowItem> buildParticipantMenuItems(AttendeeInfo attendee, boolean canCallOther) {
        List result = new ArrayList();
        ClientDeviceType deviceType = attendee.getClientDeviceType();
        List<CheckableItem> items = ConfModeHelper.getInstance().removeDuplicates(ConfUiManager.getUserInfoRepository().getMainComponents());
        if (items == null || items.isEmpty()) {
            return result;
        }
        for (CheckableItem item : items) {
            // The call-other enabled flag is written on the component object from canCallOther
            // before any filtering.
            if (item instanceof CallOtherNumberMenuItem) {
                ((CallOtherNumberMenuItem) item).setCallOtherEnabled(canCallOther);
            }
            if (item instanceof ReportParticipantItem && !ComplaintPolicy.canComplainAbout(attendee) && !hasOpsAddress) {
                ErrorLogHelper.logError(TAG, "Ops address is empty and CBGReport is disable, don't show report menu");
                continue;
            }
            // External invitees only get the menu items that apply to them
            if (AttendeeFilter2.isAttendeeUuidInList(attendee) && !isExternalMenuItem(item)) {
                continue;
            }
            if (item instanceof AttendeePermission) {
                if (((AttendeePermission) item).canRemoveAttendee(attendee)) {
                    result.add(buildParticipantItem(item, attendee, deviceType));
                }
                continue;
            }
            result.add(buildParticipantItem(item, attendee, deviceType));
        }
        return result;
    }

    /**
     * Confirm handler of cancelMuteConf. Unlike onMuteAllConfirm, whose second muteAllAttendee
     * argument comes from a checkbox, unmuting sends false with a fixed true, and the dialog
     * closes after the request is issued.
     */
    private void unmuteAllConfirm(Dialog dialog, Button button, int which) {
        NativeSDK.getEvvoVexApi().muteAllAttendee(false, true, new SdkCallbackWrapper<>(new MuteAllCallback(this)));
        dialog.dismiss();
    }

    /**
     * Renames the attendee chosen in renameParticipant, always with the in-conference rename type.
     * On success the current nick name is updated locally and, when both saveNickName and
     * isSelfAccount hold, passed to ConfSysDaoImpl.saveNickName, whose result or error is only
     * logged.
     */
    private void renameAttendee(int userId, final String newName, final boolean saveNickName, final boolean isSelfAccount) {
        RenameParam renameParam = new RenameParam();
        renameParam.setUserId(userId);
        renameParam.setNewName(newName);
        renameParam.setRenameType(RenameType.RENAME_TYPE_IN_CONF);
        NativeSDK.getEvvoVexApi().rename(renameParam, new SdkCallbackWrapper<>(new RemindableSdkCallback<Void>() {
            @Override
            public void onSuccess(Void result) {
                ErrorLogHelper.logError(ConferenceControlPresenter.getTag(), " handleChangeAttendeeNickName onSuccess ");
                NickNameUtils.setCurrentNickName(newName);
                String message = AppContextUtils.getContext().getString(R.string.hwmconf_change_other_nick_name_success);
                if (ConferenceControlPresenter.this.view != null) {
                    ConferenceControlPresenter.this.view.showProgress(message, 2000, Gravity.CENTER);
                }
                if (saveNickName && isSelfAccount) {
                    ConfSysDaoImpl.getInstance(AppContextUtils.getApplication()).saveNickName(newName).subscribe(
                            saved -> ErrorLogHelper.logInfo(ConferenceControlPresenter.getTag(), "saveNickName result1:" + saved),
                            throwable -> ErrorLogHelper.logWarning(ConferenceControlPresenter.getTag(), throwable.toString()));
                }
            }

            @Override
            public void onFailed(SDKERR retCode) {
                ErrorLogHelper.logWarning(ConferenceControlPresenter.getTag(), " handleChangeAttendeeNickName onFailed retCode: " + retCode);
            }

            @Override
            public void onRemind(SDKERR error) {
                ConferenceControlPresenter.showRenameErrorStatic(ConferenceControlPresenter.this, error, R.string.hwmconf_change_nick_name_timed_out, R.string.hwmconf_change_nick_name_failed);
            }
        }));
    }

    /**
     * Builds the bottom More popup from the live components and adjusts it to current state: lock
     * and allow-unmute items take their checked state, the release-host item is relabelled or
     * removed, and the apply-co-host item is removed unless canApplyCoHost passes. A missing
     * repository or component list gives an empty list.
     */
    private List<PopWindowItem> buildBottomMoreItems() {
        List popWindowItems = new ArrayList();
        if (ConfUiManager.getUserInfoRepository() == null) {
            return popWindowItems;
        }
        List<CheckableItem> checkableItems = ConfUiManager.getUserInfoRepository().getLiveComponents();
        if (checkableItems == null) {
            return popWindowItems;
        }
        for (CheckableItem item : checkableItems) {
            popWindowItems.add(buildMenuItem(item));
        }
        // Removal goes through the iterator; removing from the list directly inside this loop
        // would throw ConcurrentModificationException.
        Iterator<PopWindowItem> iterator = popWindowItems.iterator();
        while (iterator.hasNext()) {
            PopWindowItem popWindowItem = iterator.next();
            if (popWindowItem.getId() == R.id.hwmconf_participant_lock_meeting) {
                popWindowItem.setChecked(ConfUIConfig.getInstance().isConfLocked());
            } else if (popWindowItem.getId() == R.id.hwmconf_participant_allow_unmute_self) {
                popWindowItem.setChecked(NativeSDK.getConfStateApi().getConfIsAllowUnmute());
            } else if (popWindowItem.getId() == R.id.hwmconf_participant_release_host) {
                updateReleaseHostItem(popWindowItem, iterator);
            } else if (popWindowItem.getId() == R.id.hwmconf_participant_item_apply_cohost) {
                removeApplyCoHostItem(popWindowItem, iterator);
            } else {
                ErrorLogHelper.logError(TAG, "getParticipantMoreItemList run else");
            }
        }
        return popWindowItems;
    }

    /**
     * Runs on the main thread after the contact lookup in clickParticipantItem. The call-other
     * item is enabled only when the contact's mobile is non-empty, differs from the attendee's
     * number, has a hide type other than HIDE_ALL, and canCallOther, the isHost flag from the tap,
     * is false. For example mobile 111, number 222, a visible hide type and isHost false give
     * true.
     */
    private void onContactModelReady(String number, boolean canCallOther, AttendeeInfo attendeeInfo, CorporateContactInfoModel corporateContactInfoModel) {
        String mobile = corporateContactInfoModel.getMobile();
        ErrorLogHelper.logError(TAG, "clickParticipantItemInConf mobile:" + StringHelper.maskGeneric(mobile));
        // Clicks are enabled again before the menu opens, even when the menu turns out empty.
        this.clickAllowed = true;
        boolean showCallOther = !TextUtils.isEmpty(mobile) && !mobile.equals(number) && corporateContactInfoModel.getHideType() != HideType.HIDE_ALL.getValue() && !canCallOther;
        showAttendeeMenu(attendeeInfo, showCallOther, canCallOther);
    }

    /**
     * Host-side rename of another attendee from onRenameConfirmOther. An empty name stops before
     * any request; isWaitingRoom picks the waiting-room or in-conference rename type. onRemind
     * errors go through showRenameError with the same timeout and failure strings as
     * renameAttendee.
     */
    private void chairmanRename(int userId, final String newName, final boolean isWaitingRoom) {
        if (TextUtils.isEmpty(newName)) {
            ErrorLogHelper.logWarning(TAG, " processChangeOtherAttendNickName nickName is null! ");
            return;
        }
        RenameParam renameParam = new RenameParam();
        renameParam.setUserId(userId);
        renameParam.setNewName(newName);
        renameParam.setRenameType(isWaitingRoom ? RenameType.RENAME_TYPE_IN_WAITING_ROOM : RenameType.RENAME_TYPE_IN_CONF);
        NativeSDK.getEvvoVexApi().rename(renameParam, new SdkCallbackWrapper<>(new RemindableSdkCallback<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                ErrorLogHelper.logError(ConferenceControlPresenter.getTag(), " chairmanRename onSuccess ");
                String message = AppContextUtils.getContext().getString(R.string.hwmconf_change_other_nick_name_success);
                if (ConferenceControlPresenter.this.view != null) {
                    ConferenceControlPresenter.this.view.showProgress(message, 2000, Gravity.CENTER);
                }
            }

            @Override
            public void onFailed(SDKERR retCode) {
                ErrorLogHelper.logError(ConferenceControlPresenter.getTag(), " chairmanRename onFailed retCode: " + retCode);
            }

            @Override
            public void onRemind(SDKERR retCode) {
                ConferenceControlPresenter.showRenameErrorStatic(ConferenceControlPresenter.this, retCode, R.string.hwmconf_change_nick_name_timed_out, R.string.hwmconf_change_nick_name_failed);
            }
        }));
    }

    /**
     * When PrivateChatManager rejects the target, its description is shown if non-empty and
     * nothing else happens; otherwise the target is stored in PrivateChatManager before the
     * attendee detail view opens.
     */
    private void startPrivateChat(AttendeeInfo attendee) {
        if (this.view == null) {
            return;
        }
        if (!PrivateChatManager.INSTANCE.isValidityTargetInPermission(attendee)) {
            String tip = PrivateChatManager.INSTANCE.getNoPermissionPrivateChatDesc(attendee);
            if (this.view != null && !TextUtils.isEmpty(tip)) {
                this.view.showProgress(tip, 0, Gravity.CENTER);
            }
            return;
        }
        PrivateChatManager.INSTANCE.setPrivateChatTarget(attendee);
        this.view.showAttendeeDetail(attendee);
    }

    /**
     * A failed lookup still opens the menu, with the call-other item disabled, and enables clicks
     * again.
     */
    private void onContactQueryError(AttendeeInfo attendeeInfo, boolean canCallOther, Throwable throwable) {
        ErrorLogHelper.logWarning(TAG, "clickParticipantItemInConf queryUserDetailByNumber error ");
        this.clickAllowed = true;
        showAttendeeMenu(attendeeInfo, false, canCallOther);
    }

    /**
     * Removes the current element through the caller's iterator when applying for co-host is not
     * possible.
     */
    private void removeApplyCoHostItem(PopWindowItem applyCoHostItem, Iterator iterator) {
        if (!canApplyCoHost() && iterator != null) {
            iterator.remove();
        }
    }

    /**
     * Shared failure path of both addAttendee calls. Timeout formats the call-another-number verb
     * into the try-again template; isHttpError429 errors show the join-error toast; any other
     * error shows its mapped message only when one exists.
     */
    private void onAddAttendeeFailed(SDKERR error) {
        ErrorLogHelper.logError(TAG, "addAttendee onFailed: " + error);
        if (error == SDKERR.SDK_EVVOVEX_TIMEOUT) {
            String tip = AppContextUtils.getContext().getString(R.string.hwmconf_call_another_number_fixed);
            String errTip = String.format(AppContextUtils.getContext().getString(R.string.hwmconf_operation_time_out_try_again), tip);
            if (this.view != null) {
                this.view.showProgress(errTip, 2000, Gravity.CENTER);
            }
        } else if (ServerException.isHttpError429(error)) {
            ToastHelper.getInstance().showJoinErrorToast();
        } else {
            String errorMsg = ErrorCodeMessages.getErrorMessage(error);
            if (!TextUtils.isEmpty(errorMsg)) {
                this.view.showProgress(errorMsg, 2000, Gravity.CENTER);
            }
        }
    }

    /**
     * Cancel button of the camera-not-allowed dialog; reports the cancel and closes the dialog.
     */
    private static void onCancelOpenCamera(Dialog dialog, Button button, int which) {
        UtReporter.getReportListener().reportArrayEvent("Participant", "unallow_open_camera_cancel", null);
        dialog.dismiss();
    }

    /**
     * Labels the More popup's host item release or request, checked only for the host. Without the
     * retrieve permission it is removed only for a co-host while a host exists. With the
     * permission a co-host sees retrieve-host on both labels, a host keeps the item unchanged, and
     * every other role loses it. For example an attendee holding the permission loses the item,
     * while a co-host without it and with no host keeps it unchecked.
     */
    private void updateReleaseHostItem(PopWindowItem releaseHostItem, Iterator iterator) {
        releaseHostItem.setItemCheckedName(AppContextUtils.getContext().getString(R.string.hwmconf_release_chairman));
        releaseHostItem.setItemUnCheckedName(AppContextUtils.getContext().getString(R.string.hwmconf_request_chairman));
        releaseHostItem.setChecked(NativeSDK.getConfStateApi().getSelfRole() == ConfRole.ROLE_HOST);
        if (!NativeSDK.getConfStateApi().getSelfHasRetrieveHostPermission()) {
            if (NativeSDK.getConfStateApi().getSelfRole() == ConfRole.ROLE_COHOST && hasHost()) {
                iterator.remove();
                return;
            }
            return;
        }
        if (NativeSDK.getConfStateApi().getSelfRole() == ConfRole.ROLE_COHOST) {
            releaseHostItem.setItemCheckedName(AppContextUtils.getContext().getString(R.string.hwmconf_retrieve_host));
            releaseHostItem.setItemUnCheckedName(AppContextUtils.getContext().getString(R.string.hwmconf_retrieve_host));
        } else if (NativeSDK.getConfStateApi().getSelfRole() != ConfRole.ROLE_HOST) {
            iterator.remove();
        }
    }

    /**
     * Turns the conference-wide permission for attendees to unmute themselves on or off. onSuccess
     * and onFailed are silent; onRemind shows the authentication or busy tip, then the timeout
     * text with the allow or forbid verb, or the join-error toast for isHttpError429 errors.
     */
    private void allowAttendeeUnmute(final boolean enable) {
        NativeSDK.getEvvoVexApi().allowAttendeeUnMute(enable, new SdkCallbackWrapper<>(new RemindableSdkCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean aBoolean) {
            }

            @Override
            public void onFailed(SDKERR error) {
            }

            @Override
            public void onRemind(SDKERR error) {
                if (error == SDKERR.CMS_USER_AUTHENTICATION_FAILED && ConferenceControlPresenter.this.view != null) {
                    String verifyAuthTips = AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_failed_verify_auth_info);
                    ConferenceControlPresenter.this.view.showProgress(verifyAuthTips, 1, Gravity.CENTER);
                }
                if (error == SDKERR.CMS_CONF_EXCEPTION && ConferenceControlPresenter.this.view != null) {
                    String inviteBusyTips = AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_invite_busy);
                    ConferenceControlPresenter.this.view.showProgress(inviteBusyTips, 1, Gravity.CENTER);
                }
                if (error == SDKERR.SDK_EVVOVEX_TIMEOUT) {
                    String operation = enable ? AppContextUtils.getContext().getString(R.string.hwmconf_allow_unmute_fixed) : AppContextUtils.getContext().getString(R.string.hwmconf_not_allow_unmute);
                    String timeOutStr = String.format(AppContextUtils.getContext().getString(R.string.hwmconf_operation_time_out_try_again), operation);
                    if (ConferenceControlPresenter.this.view != null) {
                        ConferenceControlPresenter.this.view.showProgress(timeOutStr, 2000, Gravity.CENTER);
                    }
                } else if (ServerException.isHttpError429(error)) {
                    ToastHelper.getInstance().showJoinErrorToast();
                }
            }
        }));
    }

    /**
     * Second button of the camera-not-allowed dialog; the hand state captured when the dialog
     * opened picks raising or lowering the local user's hand.
     */
    private void onConfirmUnallowOpenCamera(boolean isSelfHandUp, Dialog dialog, Button button, int which) {
        UtReporter.getReportListener().reportArrayEvent("Participant", "unallow_open_camera_confirm", null);
        if (!isSelfHandUp) {
            raiseSelfHands();
        } else {
            lowerSelfHands();
        }
        dialog.dismiss();
    }

    /**
     * Shows a popup of other numbers to call. For an external invitee the rows are the attendee's
     * own number split on slash, shown in full and unfiltered, and the split array is kept for the
     * click; otherwise rows come from buildCallNumberItems and the array stays empty. For example
     * number 111/222 gives two rows, and tapping row 1 selects 222.
     */
    private void processOtherNumber(CorporateContactInfoModel corporateContactInfoModel, AttendeeInfo attendeeInfo, AttendeeRecord externalInvitee) {
        // Both guards return before any popup; the external path passes a fresh
        // CorporateContactInfoModel so the first guard passes.
        if (corporateContactInfoModel == null) {
            ErrorLogHelper.logWarning(TAG, "processOtherNumber error corporateContactInfoModel is null");
            return;
        }
        if (this.view == null) {
            ErrorLogHelper.logWarning(TAG, "processOtherNumber error mGuestView is null");
            return;
        }
        String[] numberArray = new String[0];
        List<PhoneNumberDisplay> numberDisplays;
        if (externalInvitee != null) {
            numberDisplays = new ArrayList<>();
            if (!TextUtils.isEmpty(attendeeInfo.getNumber())) {
                numberArray = attendeeInfo.getNumber().split("/");
                for (String number : numberArray) {
                    numberDisplays.add(new PhoneNumberDisplay(number, 0, HideType.SHOW_ALL, false));
                }
            }
        } else {
            numberDisplays = buildCallNumberItems(corporateContactInfoModel, attendeeInfo.getNumber(), attendeeInfo.getIsSelf());
        }
        // These copies are effectively final, which the click lambda needs to capture the values
        // chosen above.
        String[] numbers = numberArray;
        List<PhoneNumberDisplay> list = numberDisplays;
        List<PopWindowItem> items = new ArrayList<>();
        for (PhoneNumberDisplay display : list) {
            PopWindowItem item = new PopWindowItem(AppContextUtils.getApplication(), display.getDisplayText());
            item.setTextColor(R.color.hwmconf_popupwindow_item_dark_bg_normal);
            item.setItemLayoutRes(R.drawable.hwmconf_participant_popup_item_bg_dark);
            item.setHasItemIcon(false);
            items.add(item);
        }
        this.view.showParticipantPopup(null, items, AppContextUtils.getContext().getString(R.string.hwmconf_call_another_number_fixed), (item, position) -> onOtherNumberSelected(externalInvitee, numbers, list, attendeeInfo, corporateContactInfoModel, item, position), false);
    }

    /**
     * Asks for confirmation before applying for co-host; the request and its result handling sit
     * in onApplyCohostConfirm and ApplyCohostCallback.
     */
    private void applyCoHost() {
        if (this.view == null) {
            return;
        }
        ErrorLogHelper.logError(TAG, "handleApplyCoHost");
        this.view.showPrompt(AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_apply_co_host_confirm), AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_dialog_confirm_btn_str), (dialog, button, which) -> ConferenceControlPresenter.this.onApplyCohostConfirm(dialog, button, which));
    }

    private void onApplyCohostConfirm(Dialog dialog, Button button, int which) {
        NativeSDK.getEvvoVexApi().applyCohostRight(new SdkCallbackWrapper<>(new ApplyCohostCallback(this)));
        dialog.dismiss();
    }

    /**
     * Used for ToolbarFeature items in the attendee popup: release and request labels by default,
     * and retrieve-host on both labels when the user holds the retrieve permission but is neither
     * host nor co-host.
     */
    private void updateRetrieveHostItem(PopWindowItem retrieveHostItem) {
        retrieveHostItem.setItemCheckedName(AppContextUtils.getContext().getString(R.string.hwmconf_release_chairman));
        retrieveHostItem.setItemUnCheckedName(AppContextUtils.getContext().getString(R.string.hwmconf_request_chairman));
        if (NativeSDK.getConfStateApi().getSelfHasRetrieveHostPermission() && NativeSDK.getConfStateApi().getSelfRole() != ConfRole.ROLE_HOST && NativeSDK.getConfStateApi().getSelfRole() != ConfRole.ROLE_COHOST) {
            retrieveHostItem.setItemCheckedName(AppContextUtils.getContext().getString(R.string.hwmconf_retrieve_host));
            retrieveHostItem.setItemUnCheckedName(AppContextUtils.getContext().getString(R.string.hwmconf_retrieve_host));
        }
    }

    /**
     * Copies account, name, number and email into a ContactDetailModel and opens the contact
     * detail screen on the current activity; the name is masked in the log and a view-profile
     * event is reported.
     */
    private void showAttendeeProfile(AttendeeInfo attendee) {
        String attendeeName = AttendeeNameFormatter.format(attendee);
        ErrorLogHelper.logError(TAG, " handleCheckAttendeeProfile: " + ActivityNavigator.mask(attendeeName));
        UtReporter.getInstance().reportEvent("ut_event_conf_view_profile", null);
        ContactDetailModel contactDetail = new ContactDetailModel();
        contactDetail.setAccount(attendee.getAccountId());
        contactDetail.setName(attendee.getName());
        contactDetail.setMobile(attendee.getNumber());
        contactDetail.setEmail(attendee.getEmail());
        ConfContactHelper.startContactDetailActivity(ActivityStackManager.getInstance().getCurrentActivity(), contactDetail);
    }

    /**
     * Success path of the contact lookup in callOtherNumberItem; no invite record is passed, so
     * processOtherNumber lists the contact's own numbers.
     */
    private void callOtherNumber(AttendeeInfo attendee, CorporateContactInfoModel contactModel) {
        ErrorLogHelper.logError(TAG, " handleCallOtherNumber corporateContactInfoModel " + ActivityNavigator.mask(contactModel.getAccount()));
        processOtherNumber(contactModel, attendee, null);
    }

    /**
     * While the attendee is answering a carrier call the mute item gets grey text and the disabled
     * icon, otherwise the normal colour and icon; handleMuteAttendee blocks the action in the same
     * state.
     */
    private void updateMuteItem(PopWindowItem popWindowItem, AttendeeInfo attendeeInfo) {
        boolean isDisableCall = attendeeInfo.getCallStatusType() == TelCallStatusType.ANSWERING_CALL_FROM_CARRIER;
        popWindowItem.setTextColor(isDisableCall ? R.color.hwmconf_custom_dial_bg_gray : R.color.hwmconf_popupwindow_item_dark_bg_normal);
        popWindowItem.setItemImageRes(isDisableCall ? DrawableResources.hwmconf_participant_popup_mute_disabled : DrawableResources.hwmconf_participant_popup_mute);
    }

    /**
     * Grants or withdraws audio recording for one user through the record API, with a model
     * carrying only the user id. Success formats the user name into the allowed or forbidden text;
     * onRemind shows a timeout text with the enable or disable verb, or one generic failure text.
     */
    private void audioRecordGrant(int userId, final String userName, final boolean grant) {
        AttendeeModel model = new AttendeeModel();
        model.setUserId(userId);
        ConfApiProvider.getRecordApi().audioRecordGrantAttendee(model, grant, new SdkCallbackWrapper<>(new RemindableSdkCallback<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                if (ConferenceControlPresenter.this.view == null) {
                    return;
                }
                String succeedTips = String.format(AppContextUtils.getContext().getString(R.string.hwmconf_record_user_allow), userName);
                if (!grant) {
                    succeedTips = String.format(AppContextUtils.getContext().getString(R.string.hwmconf_record_forbidden_user), userName);
                }
                ConferenceControlPresenter.this.view.showProgress(succeedTips, 0, Gravity.CENTER);
            }

            @Override
            public void onFailed(SDKERR retCode) {
                ErrorLogHelper.logFatal(ConferenceControlPresenter.getTag(), "audioRecordGrantAttendee failed, error: " + retCode);
            }

            @Override
            public void onRemind(SDKERR error) {
                String errTips;
                if (error == SDKERR.SDK_EVVOVEX_TIMEOUT) {
                    int operationRes = grant ? R.string.hwmconf_audio_record_enable : R.string.hwmconf_audio_record_disabled;
                    errTips = String.format(AppContextUtils.getContext().getString(R.string.hwmconf_operation_time_out_try_again), AppContextUtils.getContext().getString(operationRes));
                } else {
                    errTips = AppContextUtils.getContext().getString(R.string.hwmconf_allow_record_failed);
                }
                if (ConferenceControlPresenter.this.view != null) {
                    ConferenceControlPresenter.this.view.showProgress(errTips, 0, Gravity.CENTER);
                }
            }
        }));
    }

    /**
     * Error path of the lookup in callOtherNumberItem; it only logs, so no popup appears.
     */
    private static void onQueryError(Throwable throwable) {
        ErrorLogHelper.logWarning(TAG, " handleCallOtherNumber queryUserDetailByNumber error ");
    }

    /**
     * Gives up the host role after onReleaseHostConfirm. onRemind checks authentication first and
     * returns, then busy, timeout and finally a generic release-failed tip; each branch shows text
     * only while the view exists.
     */
    private void releaseHost() {
        NativeSDK.getEvvoVexApi().releaseHostRole(new SdkCallbackWrapper<>(new RemindableSdkCallback<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                if (ConferenceControlPresenter.this.view != null) {
                    String tip = AppContextUtils.getContext().getString(R.string.hwmconf_release_chairman_success);
                    ConferenceControlPresenter.this.view.showProgress(tip, 2000, Gravity.CENTER);
                }
            }

            @Override
            public void onFailed(SDKERR retCode) {
            }

            @Override
            public void onRemind(SDKERR retCode) {
                if (retCode == SDKERR.CMS_USER_AUTHENTICATION_FAILED && ConferenceControlPresenter.this.view != null) {
                    String verifyAuthTips = AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_failed_verify_auth_info);
                    ConferenceControlPresenter.this.view.showProgress(verifyAuthTips, 1, Gravity.CENTER);
                    return;
                }
                if (retCode == SDKERR.CMS_CONF_EXCEPTION && ConferenceControlPresenter.this.view != null) {
                    String inviteBusyTips = AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_invite_busy);
                    ConferenceControlPresenter.this.view.showProgress(inviteBusyTips, 1, Gravity.CENTER);
                } else if (retCode == SDKERR.SDK_EVVOVEX_TIMEOUT) {
                    String operation = AppContextUtils.getContext().getString(R.string.hwmconf_release_chairman);
                    String errTips = String.format(AppContextUtils.getContext().getString(R.string.hwmconf_operation_time_out_try_again), operation);
                    if (ConferenceControlPresenter.this.view != null) {
                        ConferenceControlPresenter.this.view.showProgress(errTips, 2000, Gravity.CENTER);
                    }
                } else {
                    String failTip = AppContextUtils.getContext().getString(R.string.hwmconf_release_chairman_fail);
                    if (ConferenceControlPresenter.this.view != null) {
                        ConferenceControlPresenter.this.view.showProgress(failTip, 2000, Gravity.CENTER);
                    }
                }
            }
        }));
    }

    /**
     * Starts or stops broadcasting an attendee's video; nothing is sent while the view is null.
     * Success calls setMuted(true) on the view; onRemind shows the join-error toast for
     * isHttpError429 errors or a mapped message, and stays silent for unmapped errors.
     */
    private void broadcastAttendee2(int userId, final boolean shouldBroadcast) {
        if (this.view == null) {
            return;
        }
        NativeSDK.getEvvoVexApi().broadcastAttendee(userId, shouldBroadcast, new SdkCallbackWrapper<>(new RemindableSdkCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean aBoolean) {
                if (ConferenceControlPresenter.this.view != null) {
                    ConferenceControlPresenter.this.view.setMuted(true);
                }
                ErrorLogHelper.logError(ConferenceControlPresenter.getTag(), " handleBroadcastAttendee onSuccess ");
            }

            @Override
            public void onFailed(SDKERR retCode) {
                ErrorLogHelper.logError(ConferenceControlPresenter.getTag(), " handleBroadcastAttendee onFailed retCode: " + retCode);
            }

            @Override
            public void onRemind(SDKERR error) {
                if (ServerException.isHttpError429(error)) {
                    ToastHelper.getInstance().showJoinErrorToast();
                    return;
                }
                String errorTipsStr = ErrorCodeMessages.getErrorMessage(error);
                if (TextUtils.isEmpty(errorTipsStr)) {
                    return;
                }
                if (ConferenceControlPresenter.this.view != null) {
                    ConferenceControlPresenter.this.view.showProgress(errorTipsStr, 2000, Gravity.CENTER);
                }
            }
        }));
    }

    /**
     * Confirm handler of the self-rename dialog from renameParticipant. Otherwise the name joins
     * the own or anonymous nick-name history picked by ourSide, the click is reported with
     * changeNickname as the role flag, and renameAttendee gets the dialog's checkbox as its save
     * flag.
     */
    private void onRenameConfirm(boolean ourSide, boolean changeNickname, int attendeeId, Dialog dialog, Button button, int which) {
        EditDialog editDialog = (EditDialog) dialog;
        String toRename = editDialog.getInputText();
        // Trimming only decides emptiness; a blank name shows a tip and closes the dialog, while a
        // valid name is sent untrimmed.
        if (TextUtils.isEmpty(toRename.trim())) {
            String emptyTips = AppContextUtils.getContext().getString(R.string.hwmconf_nick_name_cannot_be_empty);
            this.view.showProgress(emptyTips, 2000, Gravity.CENTER);
            editDialog.dismiss();
            return;
        }
        if (ourSide) {
            NickNameUtils.saveNickNameRecord(toRename);
        } else {
            NickNameUtils.saveAnonymousNickNameRecord(toRename);
        }
        boolean shouldSaveNickname = editDialog.isChecked();
        trackUiClick("item_rename_confirm", 0, changeNickname, 1);
        renameAttendee(attendeeId, toRename, shouldSaveNickname, ourSide);
        editDialog.dismiss();
    }

    /**
     * Toggles co-host: an attendee already in the co-host role is revoked, anyone else is granted.
     * The success tip follows the server's getIsSetCoHost, while the timeout and fallback failure
     * texts follow the local setCoHost flag.
     */
    private void setCoHost(AttendeeInfo attendeeInfo) {
        final boolean setCoHost = attendeeInfo.getRole() != ConfRole.ROLE_COHOST;
        int userId = attendeeInfo.getUserId();
        NativeSDK.getEvvoVexApi().setCohostRight(userId, setCoHost, new SdkCallbackWrapper<>(new RemindableSdkCallback<SetCohostResult>() {
            @Override
            public void onSuccess(SetCohostResult setCohostResult) {
                if (ConferenceControlPresenter.this.view == null || setCohostResult == null) {
                    ErrorLogHelper.logFatal(ConferenceControlPresenter.getTag(), " setCohostRight onSuccess mGuestView or setCohostResult is null ");
                    return;
                }
                String attendeeName = AttendeeNameFormatter.format(attendeeInfo);
                String tip = setCohostResult.getIsSetCoHost() ? String.format(AppContextUtils.getContext().getString(R.string.hwmconf_is_co_host), attendeeName) : String.format(AppContextUtils.getContext().getString(R.string.hwmconf_you_have_rescinded_co_host), attendeeName);
                ConferenceControlPresenter.this.view.showProgress(tip, 2000, Gravity.CENTER);
            }

            @Override
            public void onRemind(SDKERR error) {
                String tips;
                if (ConferenceControlPresenter.this.view == null) {
                    ErrorLogHelper.logFatal(ConferenceControlPresenter.getTag(), " setCohostRight onSuccess mGuestView is null ");
                    return;
                }
                if (error == SDKERR.SDK_EVVOVEX_TIMEOUT) {
                    int operation = setCoHost ? HwmconfStringIds.hwmconf_set_co_host : HwmconfStringIds.hwmconf_rescinded_co_host;
                    tips = String.format(AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_operation_time_out_try_again), AppContextUtils.getContext().getString(operation));
                } else {
                    tips = ErrorCodeMessages.getErrorMessage(error);
                    if (TextUtils.isEmpty(tips)) {
                        tips = setCoHost ? AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_set_co_host_failed) : AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_rescinded_co_host_failed);
                    }
                }
                ConferenceControlPresenter.this.view.showProgress(tips, 1, Gravity.CENTER);
            }

            @Override
            public void onFailed(SDKERR retCode) {
            }
        }));
    }

    /**
     * Static accessor for the view field; switchToAudience's callback reads the view through it.
     */
    static ParticipantListView getView(ConferenceControlPresenter conferenceControlPresenter) {
        return conferenceControlPresenter.view;
    }

    /**
     * Static accessor read by onSelfRoleChanged for the stored role.
     */
    static ConfRole getConfRole(ConferenceControlPresenter conferenceControlPresenter) {
        return conferenceControlPresenter.confRole;
    }

    /**
     * Same flow as broadcastAttendee2, but for the attendee's shared content through
     * broadcastAuxPic. onRemind shows authentication and busy tips and the join-error toast for
     * isHttpError429 errors; other errors show nothing.
     */
    private void broadcastAttendeeSharing(int userId, final boolean shouldBroadcast) {
        if (this.view == null) {
            return;
        }
        ErrorLogHelper.logError(TAG, " handleBroadcastAttendeeSharing userId : " + userId + " , isBroadcast : " + shouldBroadcast);
        NativeSDK.getEvvoVexApi().broadcastAuxPic(userId, shouldBroadcast, new SdkCallbackWrapper<>(new RemindableSdkCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean aBoolean) {
                if (ConferenceControlPresenter.this.view != null) {
                    ConferenceControlPresenter.this.view.setMuted(true);
                }
                ErrorLogHelper.logError(ConferenceControlPresenter.getTag(), " handleBroadcastAttendeeSharing onSuccess ");
            }

            @Override
            public void onFailed(SDKERR error) {
                ErrorLogHelper.logError(ConferenceControlPresenter.getTag(), " handleBroadcastAttendeeSharing onFailed error: " + error);
            }

            @Override
            public void onRemind(SDKERR error) {
                if (error == SDKERR.CMS_USER_AUTHENTICATION_FAILED && ConferenceControlPresenter.this.view != null) {
                    String verifyAuthTips = AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_failed_verify_auth_info);
                    ConferenceControlPresenter.this.view.showProgress(verifyAuthTips, 1, Gravity.CENTER);
                }
                if (error == SDKERR.CMS_CONF_EXCEPTION && ConferenceControlPresenter.this.view != null) {
                    String inviteBusyTips = AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_invite_busy);
                    ConferenceControlPresenter.this.view.showProgress(inviteBusyTips, 1, Gravity.CENTER);
                }
                if (ServerException.isHttpError429(error)) {
                    ToastHelper.getInstance().showJoinErrorToast();
                }
            }
        }));
    }

    /**
     * Confirm handler for a host renaming another attendee. A blank name is refused with a tip;
     * otherwise the click is reported with the role flag set and chairmanRename runs with the
     * waiting-room flag chosen in handleChangeNickname.
     */
    private void onRenameConfirmOther(int userId, boolean isWaitingRoom, Dialog dialog, Button button, int which) {
        EditDialog editDialog = (EditDialog) dialog;
        String newNickname = editDialog.getInputText();
        if (TextUtils.isEmpty(newNickname.trim())) {
            String gotEmptyTips = AppContextUtils.getContext().getString(R.string.hwmconf_nick_name_cannot_be_empty);
            this.view.showProgress(gotEmptyTips, 2000, Gravity.CENTER);
            editDialog.dismiss();
            return;
        }
        trackUiClick("item_rename_confirm", 0, true, 1);
        chairmanRename(userId, newNickname, isWaitingRoom);
        editDialog.dismiss();
    }

    /**
     * Hands the host role to the attendee. Success only logs; onRemind maps timeout, the
     * audience-cannot-be-chairman error and all other errors to three different tips.
     */
    private void transferHost(AttendeeInfo attendeeInfo) {
        NativeSDK.getEvvoVexApi().grantHostRole(attendeeInfo.getUserId(), new SdkCallbackWrapper<>(new RemindableSdkCallback<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                ErrorLogHelper.logError(ConferenceControlPresenter.getTag(), "TransferChairman onSuccess");
            }

            @Override
            public void onFailed(SDKERR retCode) {
            }

            @Override
            public void onRemind(SDKERR retCode) {
                if (ConferenceControlPresenter.this.view == null) {
                    return;
                }
                if (retCode == SDKERR.SDK_EVVOVEX_TIMEOUT) {
                    String operation = AppContextUtils.getContext().getString(R.string.hwmconf_set_chairman);
                    String tipStr = String.format(AppContextUtils.getContext().getString(R.string.hwmconf_operation_time_out_try_again), operation);
                    ConferenceControlPresenter.this.view.showProgress(tipStr, 2000, Gravity.CENTER);
                } else if (retCode == SDKERR.CMS_AUDIENCE_CANNOT_BE_CHAIRMAN) {
                    String errTips = AppContextUtils.getContext().getString(R.string.hwmconf_webner_attendee_change_host_fail);
                    ConferenceControlPresenter.this.view.showProgress(errTips, 2000, Gravity.CENTER);
                } else {
                    String errTips = AppContextUtils.getContext().getString(R.string.hwmconf_trans_chairman_failed);
                    ConferenceControlPresenter.this.view.showProgress(errTips, 2000, Gravity.CENTER);
                }
            }
        }));
    }

    /**
     * Calls an attendee again. External invitees go to the external-invitee API with the call
     * query type. An attendee with neither number nor third account gets a call-failed tip. The
     * invite carries name, aliases, number and the attendee role; the third account is the
     * attendee's own when there is no number, or the number itself when the status is not logged
     * in. For example an empty number and third account abc send abc.
     */
    private void callAttendee(AttendeeInfo attendeeInfo) {
        if (AttendeeFilter2.isAttendeeUuidInList(attendeeInfo)) {
            ConfApiProvider.getExternalInviteeApi().prepare();
            // findExternalInvitee returns null when no invite record has a matching UUID, and that
            // null is passed on as the page parameter.
            new ContactRequestBuilder().setPageParam(findExternalInvitee(attendeeInfo)).setQueryParam(ContactQueryType.OPERATE_EXTERNAL_INVITEE_CALL);
            return;
        }
        if (StringHelper.isBlank(attendeeInfo.getNumber()) && StringHelper.isBlank(attendeeInfo.getThirdAccount())) {
            String tips = AppContextUtils.getContext().getString(R.string.hwmconf_attendee_state_callfail_tip);
            if (this.view != null) {
                this.view.showProgress(tips, 2000, Gravity.CENTER);
            }
            ErrorLogHelper.logError(TAG, "callAttendee number: is " + attendeeInfo.getNumber());
            return;
        }
        AttendeeBaseInfo info = new AttendeeBaseInfo();
        info.setName(attendeeInfo.getName());
        info.setAliasCN(attendeeInfo.getAliasCN());
        info.setAliasEN(attendeeInfo.getAliasEN());
        info.setRole(ConfRole.ROLE_ATTENDEE);
        info.setNumber(attendeeInfo.getNumber());
        if (TextUtils.isEmpty(attendeeInfo.getNumber())) {
            String thirdAccount = attendeeInfo.getThirdAccount();
            info.setThirdAccount(thirdAccount);
        } else if (attendeeInfo.getThirdAccountStatus() == ThirdAccountStatus.CONF_THIRD_ACCOUNT_STATUS_NOT_LOGINED) {
            String number = attendeeInfo.getNumber();
            info.setThirdAccount(number);
        }
        info.setIsSelf(false);
        ErrorLogHelper.logError(TAG, "callAttendee number: " + StringHelper.maskGeneric(attendeeInfo.getNumber()));
        info.setIsMute(false);
        List<AttendeeBaseInfo> arrayList = new ArrayList<>();
        arrayList.add(info);
        AddAttendeeList addAttendeeList = new AddAttendeeList();
        addAttendeeList.setAttendeeSize(1);
        addAttendeeList.setAttendees(arrayList);
        Collections.sort(addAttendeeList.getAttendees(), new AttendeeComparator());
        // The invite-muted and invite-camera-closed flags in BreakoutConfUiState are cleared
        // before sending, as addAttendeeInner also does.
        BreakoutConfUiState.getInstance().setInviteMuted(false);
        BreakoutConfUiState.getInstance().setInviteCameraClosed(false);
        // Plain SdkCallback: success only logs, and every failure goes to onAddAttendeeFailed.
        NativeSDK.getEvvoVexApi().addAttendee(addAttendeeList, new SdkCallback<Void>() {
            @Override
            public void onSuccess(Void result) {
                ErrorLogHelper.logError(ConferenceControlPresenter.getTag(), "addAttendee onSuccess");
            }

            @Override
            public void onFailed(SDKERR result) {
                ConferenceControlPresenter.addAttendeeFailedStatic(ConferenceControlPresenter.this, result);
            }
        });
    }

    /**
     * Cancel button of the share confirmation; reports the invite or stop cancel event by the flag
     * and closes the dialog.
     */
    private void onCancelInviteShare(boolean inviteShare, Dialog confirmDialog, Button button, int which) {
        trackParticipantAction(inviteShare, "item_invite_screen_share_cancel", "item_cancel_screen_share_cancel");
        confirmDialog.dismiss();
    }

    /**
     * Static writer for the stored role, called at the end of onSelfRoleChanged.
     */
    static void setConfRole(ConferenceControlPresenter conferenceControlPresenter, ConfRole confRole) {
        conferenceControlPresenter.confRole = confRole;
    }

    /**
     * Opens the other-numbers popup. External invitees skip the lookup: an empty contact model and
     * an invite record built from the attendee go straight to processOtherNumber. Others are
     * looked up through the user-detail callback, observed on the main thread; success calls
     * callOtherNumber and failure only logs.
     */
    private void callOtherNumberItem(AttendeeInfo attendeeInfo) {
        if (AttendeeFilter2.isAttendeeUuidInList(attendeeInfo)) {
            ErrorLogHelper.logError(TAG, "handleCallOtherNumber external invitee");
            processOtherNumber(new CorporateContactInfoModel(), attendeeInfo, new AttendeeRecord(attendeeInfo));
            return;
        }
        ConfUiManager.getConfEndedListener();
        IncomingContactRequest incomingContactRequest = new IncomingContactRequest();
        incomingContactRequest.setAccountId(attendeeInfo.getAccountId());
        incomingContactRequest.setNumber(attendeeInfo.getNumber());
        incomingContactRequest.setCorpId(attendeeInfo.getCorpId());
        incomingContactRequest.setThirdAccount(attendeeInfo.getThirdAccount());
        incomingContactRequest.setExtendedField(attendeeInfo.getExtendedField());
        ConfUiManager.getInstance();
        ConfUiManager.getUserDetailCallback().queryUserDetail(incomingContactRequest).observeOn(AndroidSchedulers.mainThread()).subscribe(model -> ConferenceControlPresenter.this.callOtherNumber(attendeeInfo, model), throwable -> onQueryError(throwable));
    }

    /**
     * Confirm button of the share confirmation: reports the event, sends the invite or stop
     * through inviteShare2, then closes the dialog.
     */
    private void onConfirmInviteShare(boolean isInvite, int userId, String attendeeName, Dialog dialog, Button button, int which) {
        trackParticipantAction(isInvite, "item_invite_screen_share_confirm", "item_cancel_screen_share_confirm");
        inviteShare2(userId, attendeeName, isInvite);
        dialog.dismiss();
    }

    /**
     * Raises the local user's hand; without self info the id sent is 0, which attendeeHandsUp's
     * failure log flags.
     */
    private void raiseSelfHands() {
        SelfConstantInfo selfConstantInfo = NativeSDK.getConfStateApi().getSelfConstantInfo();
        attendeeHandsUp(selfConstantInfo != null ? selfConstantInfo.getUserId() : 0, true);
    }

    /**
     * Static entry to trackRetrieveHost for callers that hold the presenter explicitly.
     */
    static void trackRetrieveHostStatic(ConferenceControlPresenter conferenceControlPresenter, boolean success) {
        conferenceControlPresenter.trackRetrieveHost(success);
    }

    /**
     * Asks another attendee to open or close the camera. A client without the invite-camera
     * capability gets a not-supported tip and no request. The report status is 1 for closing and 0
     * for opening. Success shows a sent tip only for opening; onRemind shows authentication, busy,
     * timeout or join-error feedback.
     */
    private void handleCameraRequest(AttendeeInfo attendeeInfo, int userId, boolean open) {
        if (!attendeeInfo.getHasInviteOpenCamCapability()) {
            ErrorLogHelper.logFatal(TAG, "Do not has invite open Camera capability");
            if (this.view != null) {
                String tips = AppContextUtils.getContext().getString(R.string.hwmconf_client_not_support);
                this.view.showProgress(tips, 2000, Gravity.CENTER);
                return;
            }
            return;
        }
        try {
            UtReporter.getReportListener().reportObjectEvent("Participant", "item_open_camera", new JSONObject().put("status", !open ? 1 : 0));
        } catch (JSONException e) {
            ErrorLogHelper.logWarning(TAG, "[handleCameraRequest]");
        }
        NativeSDK.getEvvoVexApi().inviteOpenCamera(userId, open, new SdkCallbackWrapper<>(new RemindableSdkCallback<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                ErrorLogHelper.logError(ConferenceControlPresenter.getTag(), "inviteOpenCamera onSuccess");
                if (ConferenceControlPresenter.this.view != null && open) {
                    String tips = AppContextUtils.getContext().getString(R.string.hwmconf_open_video_require_sendout);
                    ConferenceControlPresenter.this.view.showProgress(tips, 2000, Gravity.CENTER);
                }
            }

            @Override
            public void onFailed(SDKERR retCode) {
                ErrorLogHelper.logWarning(ConferenceControlPresenter.getTag(), "inviteOpenCamera onFailed " + retCode);
            }

            @Override
            public void onRemind(SDKERR error) {
                if (error == SDKERR.CMS_USER_AUTHENTICATION_FAILED && ConferenceControlPresenter.this.view != null) {
                    String verifyAuthTips = AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_failed_verify_auth_info);
                    ConferenceControlPresenter.this.view.showProgress(verifyAuthTips, 1, Gravity.CENTER);
                }
                if (error == SDKERR.CMS_CONF_EXCEPTION && ConferenceControlPresenter.this.view != null) {
                    String inviteBusyTips = AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_invite_busy);
                    ConferenceControlPresenter.this.view.showProgress(inviteBusyTips, 1, Gravity.CENTER);
                }
                if (error == SDKERR.SDK_EVVOVEX_TIMEOUT) {
                    String errTips = open ? AppContextUtils.getContext().getString(R.string.hwmconf_open_video_timeout) : AppContextUtils.getContext().getString(R.string.hwmconf_close_video_timeout);
                    ConferenceControlPresenter.this.view.showProgress(errTips, 1, Gravity.CENTER);
                } else if (ServerException.isHttpError429(error)) {
                    ToastHelper.getInstance().showJoinErrorToast();
                }
            }
        }));
    }

    /**
     * Confirm button of the enable-waiting-room prompt; starts the enable-then-move sequence and
     * closes the dialog.
     */
    private void onConfirmWaitingRoom(int userId, Dialog dialog, Button button, int which) {
        openWaitingRoomAndMove(userId);
        dialog.dismiss();
    }

    /**
     * Resets the view and reapplies every role-dependent control from live SDK state:
     * updateSelfRole, which ends with its own refreshHostState, then refreshHostState, the hand
     * state and finally the empty state.
     */
    private void refreshAllMenuVisibility() {
        if (this.view == null) {
            return;
        }
        this.view.resetView();
        updateSelfRole(NativeSDK.getConfStateApi().getSelfRole());
        refreshHostState(NativeSDK.getConfStateApi().getConfHasHost());
        handleSelfHandsStatus(NativeSDK.getConfStateApi().getSelfHandup());
        this.view.showEmptyState();
    }

    /**
     * Static bridge from both addAttendee callbacks to onAddAttendeeFailed.
     */
    static void addAttendeeFailedStatic(ConferenceControlPresenter conferenceControlPresenter, SDKERR result) {
        conferenceControlPresenter.onAddAttendeeFailed(result);
    }

    /**
     * Acts only when ConfUIConfig.getInstance().getPendingRequests() is non-zero. A second cancel therefore shows no tip and
     * does not touch the view.
     */
    private void cancelWatch() {
        if (ConfUIConfig.getInstance().getPendingRequests() != 0) {
            ConfUIConfig.getInstance().setPendingRequests(0);
            if (this.view != null) {
                String cancelTips = AppContextUtils.getContext().getString(R.string.hwmconf_cancel_watch_tip);
                this.view.showProgress(cancelTips, 2000, Gravity.CENTER);
                // Reverses the setMuted(true) made by watchAttendee.
                this.view.setMuted(false);
            }
        }
    }

    /**
     * Button of the unmute-not-allowed prompt: sends the opposite of the hand state captured when
     * the prompt opened, for the user id captured then.
     */
    private void onConfirmHandsDown(int userId, boolean isHandUp, Dialog dialog, Button button, int which) {
        attendeeHandsUp(userId, !isHandUp);
        dialog.dismiss();
    }

    /**
     * Static bridge used by both rename callbacks; the two resource ids are the timeout and
     * fallback strings.
     */
    static void showRenameErrorStatic(ConferenceControlPresenter conferenceControlPresenter, SDKERR rename, int layoutRes, int defaultRes) {
        conferenceControlPresenter.showRenameError(rename, layoutRes, defaultRes);
    }

    /**
     * isWaitingRoom receives the host flag from handleChangeNickname. When it is true, the
     * conference ban on renaming is bypassed. ourSide is true when the current user id equals
     * the own user id.
     */
    private void renameParticipant(int attendeeId, boolean isWaitingRoom, String nickname) {
        if (this.view == null) {
            return;
        }
        // The ban applies only when the host flag is false; a blocked attempt is reported with
        // status 0 and an allowed one with status 1.
        if (!NativeSDK.getConfStateApi().getConfIsAllowRename() && !isWaitingRoom) {
            trackUiClick("item_rename", 0, isWaitingRoom, 0);
            String tips = AppContextUtils.getContext().getString(R.string.hwmconf_not_allow_participant_rename);
            this.view.showProgress(tips, 2000, Gravity.CENTER);
            ErrorLogHelper.logWarning(TAG, " You've been banned from changing your name. ");
            return;
        }
        trackUiClick("item_rename", 0, isWaitingRoom, 1);
        boolean ourSide = attendeeId == ConfRoleUtil.getSelfUserId();
        this.view.showRequestDialog((dialog, button, which) -> ConferenceControlPresenter.this.onRenameConfirm(ourSide, isWaitingRoom, attendeeId, dialog, button, which), ourSide, nickname, true);
    }

    /**
     * Cancel action of the interpreter mute confirmation; only closes the dialog.
     */
    private static void dismissDialog(Dialog dialog, Button button, int which) {
        dialog.dismiss();
    }

    /**
     * Static bridge from onConfHasHostChanged to refreshHostState.
     */
    static void refreshHostStatic(ConferenceControlPresenter conferenceControlPresenter, boolean hasHost) {
        conferenceControlPresenter.refreshHostState(hasHost);
    }

    /**
     * Routes rename requests. Non-hosts, and hosts renaming themselves, go to renameParticipant
     * with the host flag; a host or co-host renaming someone else goes to showRenameDialog, with
     * the waiting-room rename type when that attendee's role is ROLE_WAITING. For example a
     * co-host renaming a waiting attendee opens the dialog with isWaitingRoom true.
     */
    private void handleChangeNickname(int userId, String userName, AttendeeInfo attendeeInfo) {
        ConfRole selfRole = NativeSDK.getConfStateApi().getSelfRole();
        boolean isMeHostOrCoHost = selfRole == ConfRole.ROLE_COHOST || selfRole == ConfRole.ROLE_HOST;
        if (!isMeHostOrCoHost || attendeeInfo.getIsSelf()) {
            renameParticipant(userId, isMeHostOrCoHost, userName);
        } else {
            boolean isWaitingRoom = attendeeInfo.getRole() == ConfRole.ROLE_WAITING;
            showRenameDialog(userId, userName, isWaitingRoom);
        }
    }

    /**
     * Confirm button of the interpreter dialog in handleMuteSelfOrOther. The dialog closes first,
     * then the interpreter is muted with skipTip false; since mute is true, muteAttendeeInner
     * shows no success tip.
     */
    private void onConfirmMicOpen(int userId, boolean isHardTerminal, boolean hasInviteOpenMicCapability, Dialog dialog, Button button, int which) {
        dialog.dismiss();
        muteAttendeeInner(false, userId, true, isHardTerminal, hasInviteOpenMicCapability);
    }

    /**
     * Picks the waiting-room failure tip, with later checks overriding earlier ones: start from
     * the mapped message, fall back to the caller's string for timeouts or unmapped errors, then
     * replace it for user-left or not-exist, user-joined and permission-revoked. For example
     * CMS_WAITING_ROOM_USER_JOIN always shows the joined text.
     */
    private void showWaitingRoomError(SDKERR error, int errorTips) {
        String waitingErrorTips = ErrorCodeMessages.getErrorMessage(error);
        if (error == SDKERR.SDK_EVVOVEX_TIMEOUT || TextUtils.isEmpty(waitingErrorTips)) {
            waitingErrorTips = AppContextUtils.getContext().getString(errorTips);
        }
        if (error == SDKERR.CMS_WAITING_ROOM_USER_LEAVE || error == SDKERR.CMS_CONF_PARTICIPANT_NOT_EXIST) {
            waitingErrorTips = AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_waiting_room_user_leave);
        }
        if (error == SDKERR.CMS_WAITING_ROOM_USER_JOIN) {
            waitingErrorTips = AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_waiting_room_user_joined);
        }
        if (error == SDKERR.CMS_GUEST_NO_PERMISSION_OPERATION) {
            waitingErrorTips = AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_permissions_revoked);
        }
        if (this.view != null) {
            this.view.showProgress(waitingErrorTips, 2000, Gravity.CENTER);
        }
    }

    /**
     * Static bridge from lockConf2's onRemind to handleLockError.
     */
    static void handleLockErrorStatic(ConferenceControlPresenter conferenceControlPresenter, SDKERR lockConf, boolean locked) {
        conferenceControlPresenter.handleLockError(lockConf, locked);
    }

    /**
     * Maps a rename error to a tip: the caller's timeout string, fixed strings for no permission,
     * sensitive words, special characters and moderation failures, and the caller's fallback
     * string for the rest.
     */
    private void showRenameError(SDKERR rename, int renameTimedOut, int renameFailed) {
        String renameErrTips;
        if (rename == SDKERR.SDK_EVVOVEX_TIMEOUT) {
            renameErrTips = AppContextUtils.getContext().getString(renameTimedOut);
        } else if (rename == SDKERR.CMS_GUEST_NO_PERMISSION_OPERATION) {
            renameErrTips = AppContextUtils.getContext().getString(R.string.hwmconf_not_allow_participant_rename);
        } else if (rename == SDKERR.CMS_RENAME_CONTAINS_SENSITIVEWORDS) {
            renameErrTips = AppContextUtils.getContext().getString(R.string.hwmconf_contain_sensitive_word);
        } else if (rename == SDKERR.CMS_REQUEST_INCLUDE_SPECIAL_CHARACTER) {
            renameErrTips = AppContextUtils.getContext().getString(R.string.hwmconf_name_contains_invalid_char);
        } else if (rename == SDKERR.CMS_CONTENT_MODERATION_FAILED) {
            renameErrTips = AppContextUtils.getContext().getString(R.string.hwmconf_inappropriate_content);
        } else {
            renameErrTips = AppContextUtils.getContext().getString(renameFailed);
        }
        if (this.view != null) {
            this.view.showProgress(renameErrTips, 2000, Gravity.CENTER);
        }
    }

    /**
     * Confirm button of the release prompt; sends the release request and closes the dialog.
     */
    private void onReleaseHostConfirm(Dialog dialog, Button button, int which) {
        releaseHost();
        dialog.dismiss();
    }

    /**
     * Item types an external invitee's menu may keep: hang up, remove, recall, call other number
     * and the ArrowMenuItem device row.
     */
    private boolean isExternalMenuItem(CheckableItem item) {
        return item instanceof ParticipantHangUpItem || item instanceof RemoveParticipantItem || item instanceof RecallMenuItem || item instanceof CallOtherNumberMenuItem || item instanceof ArrowMenuItem;
    }

    /**
     * Static bridge from lockConf2's onSuccess to onLockSuccess.
     */
    static void onLockSuccessStatic(ConferenceControlPresenter conferenceControlPresenter, boolean locked) {
        conferenceControlPresenter.onLockSuccess(locked);
    }

    /**
     * Opens the rename dialog for another attendee. The click is reported before the view check,
     * so it is counted even when no dialog can open.
     */
    private void showRenameDialog(int userId, String nickName, boolean isWaitingRoom) {
        trackUiClick("item_rename", 0, true, 1);
        if (this.view == null) {
            return;
        }
        this.view.showRequestDialog((dialog, button, which) -> ConferenceControlPresenter.this.onRenameConfirmOther(userId, isWaitingRoom, dialog, button, which), false, nickName, false);
    }

    /**
     * Cancel button of the waiting-room removal dialog; closes it and reports the cancel.
     */
    private static void onRemoveCancel(Dialog dialog, Button button, int which) {
        dialog.dismiss();
        UtReporter.getReportListener().reportArrayEvent("Participant", "item_remove_cancel", null);
    }

    /**
     * Static bridge called from the microphone permission grant in handleMuteSelf.
     */
    static void handleMuteStatic(ConferenceControlPresenter conferenceControlPresenter, int userId, boolean mute, AttendeeInfo attendeeInfo) {
        conferenceControlPresenter.handleMuteSelfOrOther(userId, mute, attendeeInfo);
    }

    /**
     * Entry for the mute and unmute types. An attendee answering a carrier call gets the SIM-call
     * tip and nothing changes; the local user goes through handleMuteSelf, which adds a microphone
     * permission check for unmuting; others go straight to handleMuteSelfOrOther.
     */
    private void handleMuteAttendee(String type, int attendeeId, AttendeeInfo attendee) {
        boolean wantToMute = "CONF_CONTROL_MUTE".equals(type);
        if (attendee.getCallStatusType() == TelCallStatusType.ANSWERING_CALL_FROM_CARRIER) {
            ErrorLogHelper.logError(TAG, " handleConfMuteAttendee isInSimCall true ");
            String desc = AppContextUtils.getContext().getString(R.string.hwmconf_simcall_mic_disabled);
            if (this.view != null) {
                this.view.showProgress(desc, 2000, Gravity.CENTER);
                return;
            }
            return;
        }
        boolean isSelf = attendee.getIsSelf();
        if (isSelf) {
            handleMuteSelf(attendeeId, attendee, wantToMute);
        } else {
            handleMuteSelfOrOther(attendeeId, wantToMute, attendee);
        }
    }

    /**
     * Confirm button of the waiting-room removal dialog; closes first, then removes the user from
     * the waiting room and reports.
     */
    private void onRemoveConfirm(AttendeeInfo attendee, Dialog dialog, Button button, int which) {
        dialog.dismiss();
        removeWaitingAttendee(attendee.getUserId());
        UtReporter.getReportListener().reportArrayEvent("Participant", "item_remove_confirm", null);
    }

    /**
     * Static bridge from the private data listener to refreshView.
     */
    static void refreshViewStatic(ConferenceControlPresenter conferenceControlPresenter) {
        conferenceControlPresenter.refreshView();
    }

    /**
     * Hangs up an attendee. External invitees go to the external-invitee API with the hang-up
     * query type. Others are hung up through the SDK; only onRemind gives feedback:
     * authentication, busy, timeout with the hang-up verb, or the join-error toast.
     */
    private void hangupAttendee2(AttendeeInfo attendeeInfo, int userId) {
        if (AttendeeFilter2.isAttendeeUuidInList(attendeeInfo)) {
            ConfApiProvider.getExternalInviteeApi().prepare();
            new ContactRequestBuilder().setPageParam(findExternalInvitee(attendeeInfo)).setQueryParam(ContactQueryType.OPERATE_EXTERNAL_INVITEE_HANGUP);
            return;
        }
        NativeSDK.getEvvoVexApi().hangupAttendee(userId, new SdkCallbackWrapper<>(new RemindableSdkCallback<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
            }

            @Override
            public void onFailed(SDKERR retCode) {
            }

            @Override
            public void onRemind(SDKERR error) {
                if (error == SDKERR.CMS_USER_AUTHENTICATION_FAILED && ConferenceControlPresenter.this.view != null) {
                    String verifyAuthTips = AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_failed_verify_auth_info);
                    ConferenceControlPresenter.this.view.showProgress(verifyAuthTips, 1, Gravity.CENTER);
                }
                if (error == SDKERR.CMS_CONF_EXCEPTION && ConferenceControlPresenter.this.view != null) {
                    String inviteBusyTips = AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_invite_busy);
                    ConferenceControlPresenter.this.view.showProgress(inviteBusyTips, 1, Gravity.CENTER);
                }
                if (error == SDKERR.SDK_EVVOVEX_TIMEOUT) {
                    String tip = AppContextUtils.getContext().getString(R.string.hwmconf_hang_up);
                    String tipStr = String.format(AppContextUtils.getContext().getString(R.string.hwmconf_operation_time_out_try_again), tip);
                    if (ConferenceControlPresenter.this.view != null) {
                        ConferenceControlPresenter.this.view.showProgress(tipStr, 2000, Gravity.CENTER);
                    }
                } else if (ServerException.isHttpError429(error)) {
                    ToastHelper.getInstance().showJoinErrorToast();
                }
            }
        }));
    }

    /**
     * Confirm button of the remove prompt; RemoveAttendeeCallback receives the formatted name for
     * its feedback.
     */
    private void removeAttendeeConfirm(AttendeeInfo attendeeInfo, String attendeeName, Dialog dialog, Button button, int which) {
        NativeSDK.getEvvoVexApi().removeAttendee(attendeeInfo.getUserId(), new SdkCallbackWrapper<>(new RemoveAttendeeCallback(this, attendeeName)));
        dialog.dismiss();
    }

    /**
     * Static entry to handleRequestChairmanError for callers that hold the presenter explicitly.
     */
    static void handleRequestChairmanStatic(ConferenceControlPresenter conferenceControlPresenter, SDKERR requestChairman) {
        conferenceControlPresenter.handleRequestChairmanError(requestChairman);
    }

    /**
     * Applies host-related controls. The speaker index gets 0 when canApplyCoHost passes and 8
     * otherwise, and the request-chairman toast then always shows. Without the retrieve permission
     * the page number gets 8 when a host exists or the user is co-host, else 0, and the attendee
     * count gets 8. With the permission an attendee gets 0 for both plus the retrieve toast, a
     * co-host or audience gets 8 for both, and a host changes neither.
     */
    private void refreshHostState(boolean hasHost) {
        if (this.view == null) {
            return;
        }
        boolean canApplyCoHost = canApplyCoHost();
        ConfRole confRole = NativeSDK.getConfStateApi().getSelfRole();
        ErrorLogHelper.logError(TAG, " handleHasHostChanged hasHost: " + hasHost + " confRole: " + confRole + " applyCoHostVisible:" + canApplyCoHost);
        this.view.setSpeakerIndex(canApplyCoHost ? 0 : 8);
        this.view.showToast(AppContextUtils.getContext().getString(R.string.hwmconf_request_chairman));
        ErrorLogHelper.logError(TAG, "getSelfHasRetrieveHostPermission: " + NativeSDK.getConfStateApi().getSelfHasRetrieveHostPermission());
        if (!NativeSDK.getConfStateApi().getSelfHasRetrieveHostPermission()) {
            if (hasHost || confRole == ConfRole.ROLE_COHOST) {
                this.view.setPageNumber(8);
            } else {
                this.view.setPageNumber(0);
            }
            this.view.showAttendeeCount(8);
        } else if (confRole == ConfRole.ROLE_ATTENDEE) {
            this.view.setPageNumber(0);
            this.view.showAttendeeCount(0);
            this.view.showToast(AppContextUtils.getContext().getString(R.string.hwmconf_retrieve_host));
        } else if (confRole == ConfRole.ROLE_COHOST || confRole == ConfRole.ROLE_AUDIENCE) {
            this.view.setPageNumber(8);
            this.view.showAttendeeCount(8);
        }
    }

    /**
     * Takes the entered chairman password from the edit dialog and sends the host-role request;
     * RequestHostCallback handles the result.
     */
    private void onRequestHostConfirm(Dialog dialog, Button button, int which) {
        String pwd = ((EditDialog) dialog).getInputText();
        NativeSDK.getEvvoVexApi().requestHostRole(pwd, new SdkCallbackWrapper<>(new RequestHostCallback(this)));
        dialog.dismiss();
    }

    /**
     * Static bridge from onSelfHandupChanged to handleSelfHandsStatus.
     */
    static void handleSelfHandsStatic(ConferenceControlPresenter conferenceControlPresenter, boolean handUp) {
        conferenceControlPresenter.handleSelfHandsStatus(handUp);
    }

    /**
     * Decides whether inviting or stopping a share needs confirmation. Inviting needs it only when
     * multi-share is off and someone else, or else the local user, is sharing; stopping needs it
     * when the attendee is sharing. With no tip text the request goes straight to inviteShare2.
     * For example with multi-share off and another sharer active, the tip names the current sharer
     * and the invitee.
     */
    private void handleInviteOrStopShare(AttendeeInfo attendeeInfo, boolean share) {
        if (this.view == null) {
            ErrorLogHelper.logWarning(TAG, " handleInviteOrStopShare mGuestView is null ");
            return;
        }
        if (attendeeInfo == null) {
            ErrorLogHelper.logWarning(TAG, " handleInviteOrStopShare attendeeInfo is null ");
            return;
        }
        UtReporter.getReportListener().reportArrayEvent("Participant", "item_invite_screen_share", null);
        int userId = attendeeInfo.getUserId();
        String attendeeName = AttendeeNameFormatter.format(attendeeInfo);
        boolean isUserSharing = attendeeInfo.getIsSharing();
        boolean isOtherSharing = ShareStateUtil.isAnyAuxSharerActive();
        boolean isMultiSharingOff = !ShareStateUtil.isMultiShareOn();
        // A null sharing info counts as the local user not sharing.
        boolean isSelfSharing = NativeSDK.getConfShareApi().getSharingInfo() != null && NativeSDK.getConfShareApi().getSharingInfo().getIsSharing();
        ErrorLogHelper.logError(TAG, " handleInviteOrStopShare isOtherSharing : " + isOtherSharing + " , isMultiSharingOff : " + isMultiSharingOff + " , isSelfSharing : " + isSelfSharing + " , isUserSharing : " + isUserSharing);
        String tipStr = null;
        if (share) {
            if (isMultiSharingOff && isOtherSharing) {
                tipStr = String.format(AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_stop_sharing_and_invite_share), ShareStateUtil.getCurrentSharerName(), attendeeName);
            } else if (isMultiSharingOff && isSelfSharing) {
                tipStr = String.format(AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_stop_your_sharing_and_invite_share), attendeeName);
            }
        } else if (isUserSharing) {
            tipStr = String.format(AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_stop_sharing), attendeeName);
        }
        if (TextUtils.isEmpty(tipStr)) {
            inviteShare2(userId, attendeeName, share);
        } else {
            this.view.showConfirmDialog(tipStr, AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_app_cancel), (dialog, button, which) -> {
                ConferenceControlPresenter.this.onCancelInviteShare(share, dialog, button, which);
            }, AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_dialog_confirm_btn_str), (dialog, button, which) -> {
                ConferenceControlPresenter.this.onConfirmInviteShare(share, userId, attendeeName, dialog, button, which);
            });
        }
    }

    /**
     * Button of the request-failed prompt; runs requestChairman again, which checks again for a
     * host before reopening the password dialog.
     */
    private void onRequestChairmanFailConfirm(Dialog dialog, Button button, int which) {
        requestChairman();
        dialog.dismiss();
    }

    /**
     * Static bridge from onSpeakerListChanged to updateSpeakers.
     */
    static void updateSpeakersStatic(ConferenceControlPresenter conferenceControlPresenter, List list) {
        conferenceControlPresenter.updateSpeakers(list);
    }

    /**
     * Grants or withdraws local recording for one user. Success shows the allowed or forbidden
     * tip; onRemind shows a timeout text with the grant or cancel verb, a not-supported tip when
     * the terminal cannot record locally, or a generic failure.
     */
    private void localRecordGrant(int userId, final String userName, final boolean grant) {
        NativeSDK.getEvvoVexApi().localRecordGrantAttendee(userId, grant, new SdkCallbackWrapper<>(new RemindableSdkCallback<GrantAttendRecordResult>() {
            @Override
            public void onSuccess(GrantAttendRecordResult grantAttendRecordResult) {
                if (ConferenceControlPresenter.this.view != null) {
                    String message = String.format(AppContextUtils.getContext().getString(R.string.hwmconf_record_user_allow), userName);
                    if (!grant) {
                        message = String.format(AppContextUtils.getContext().getString(R.string.hwmconf_record_forbidden_user), userName);
                    }
                    ConferenceControlPresenter.this.view.showProgress(message, 2000, Gravity.CENTER);
                }
            }

            @Override
            public void onFailed(SDKERR retCode) {
            }

            @Override
            public void onRemind(SDKERR error) {
                String errTips;
                if (error == SDKERR.SDK_EVVOVEX_TIMEOUT) {
                    int operationRes = grant ? R.string.hwmconf_record_grant_permission : R.string.hwmconf_record_cancel_permission;
                    errTips = String.format(AppContextUtils.getContext().getString(R.string.hwmconf_operation_time_out_try_again), AppContextUtils.getContext().getString(operationRes));
                } else if (error == SDKERR.CMS_TERMINAL_NOT_SUPPORT_LOCAL_RECORD) {
                    errTips = AppContextUtils.getContext().getString(R.string.hwmconf_client_not_support);
                } else {
                    errTips = AppContextUtils.getContext().getString(R.string.hwmconf_allow_record_failed);
                }
                if (ConferenceControlPresenter.this.view != null) {
                    ConferenceControlPresenter.this.view.showProgress(errTips, 2000, Gravity.CENTER);
                }
            }
        }));
    }

    /**
     * Cancel button of the retrieve-host dialog; closes it and logs.
     */
    private static void onRetrieveCancel(Dialog dialog, Button button, int which) {
        dialog.dismiss();
        ErrorLogHelper.logError(TAG, "RetrieveHost canceled");
    }

    /**
     * Static bridge to handleMoreMenuItem, second in the click chain of showAttendeeMenu.
     */
    static boolean handleExtraItemStatic(ConferenceControlPresenter conferenceControlPresenter, PopWindowItem popWindowItem, AttendeeInfo attendeeInfo) {
        return conferenceControlPresenter.handleMoreMenuItem(popWindowItem, attendeeInfo);
    }

    /**
     * Locks or unlocks the conference; no request is sent while the view is null. onSuccess and
     * onRemind go through the static bridges to onLockSuccess and handleLockError with the same
     * flag.
     */
    private void lockConf2(final boolean lock) {
        if (this.view == null) {
            return;
        }
        NativeSDK.getEvvoVexApi().lockConf(lock, new SdkCallbackWrapper<>(new RemindableSdkCallback<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                ConferenceControlPresenter.onLockSuccessStatic(ConferenceControlPresenter.this, lock);
            }

            @Override
            public void onFailed(SDKERR retCode) {
            }

            @Override
            public void onRemind(SDKERR error) {
                ConferenceControlPresenter.handleLockErrorStatic(ConferenceControlPresenter.this, error, lock);
            }
        }));
    }

    /**
     * Closes the dialog before sending the retrieve-host request; RetrieveHostCallback handles the
     * outcome.
     */
    private void onRetrieveConfirm(Dialog dialog, Button button, int which) {
        dialog.dismiss();
        NativeSDK.getEvvoVexApi().retrieveHostRole(new SdkCallbackWrapper<>(new RetrieveHostCallback(this)));
    }

    /**
     * Static bridge to handleCommonMenuItem, first in the click chain of showAttendeeMenu.
     */
    static boolean handleCommonItemStatic(ConferenceControlPresenter conferenceControlPresenter, PopWindowItem popWindowItem, AttendeeInfo attendeeInfo, boolean hasOps) {
        return conferenceControlPresenter.handleCommonMenuItem(popWindowItem, attendeeInfo, hasOps);
    }

    /**
     * Shows nothing while the view is null. Timeout formats the lock or unlock verb into the
     * try-again template; a conference exception shows the busy text; otherwise the mapped
     * message, or the lock-failed or unlock-failed text when none exists.
     */
    private void handleLockError(SDKERR sdkerr, boolean lockConf) {
        if (this.view != null) {
            String errTips = ErrorCodeMessages.getErrorMessage(sdkerr);
            if (sdkerr == SDKERR.SDK_EVVOVEX_TIMEOUT) {
                String operation = lockConf ? AppContextUtils.getContext().getString(R.string.hwmconf_lock) : AppContextUtils.getContext().getString(R.string.hwmconf_unlock);
                String tip = String.format(AppContextUtils.getContext().getString(R.string.hwmconf_operation_time_out_try_again), operation);
                this.view.showProgress(tip, 2000, Gravity.CENTER);
                return;
            }
            if (sdkerr == SDKERR.CMS_CONF_EXCEPTION) {
                String categoryTips = AppContextUtils.getContext().getString(R.string.hwmconf_invite_busy);
                this.view.showProgress(categoryTips, 2000, Gravity.CENTER);
            } else if (!TextUtils.isEmpty(errTips)) {
                this.view.showProgress(errTips, 2000, Gravity.CENTER);
            } else {
                this.view.showProgress(lockConf ? AppContextUtils.getContext().getString(R.string.hwmconf_lock_failed) : AppContextUtils.getContext().getString(R.string.hwmconf_unlock_failed), 2000, Gravity.CENTER);
            }
        }
    }

    /**
     * Confirm button of the co-host prompt; sends the grant and closes the dialog.
     */
    private void onSetCoHostConfirm(AttendeeInfo attendeeInfo, Dialog dialog, Button button, int which) {
        setCoHost(attendeeInfo);
        dialog.dismiss();
    }

    /**
     * Static bridge to handleWaitingRoomMenuItem, last in the click chain of showAttendeeMenu.
     */
    static boolean handleWaitingItemStatic(ConferenceControlPresenter conferenceControlPresenter, PopWindowItem popWindowItem, AttendeeInfo attendeeInfo) {
        return conferenceControlPresenter.handleWaitingRoomMenuItem(popWindowItem, attendeeInfo);
    }

    /**
     * On lock the tip is the lock-success text; on unlock a host or co-host sees one unlock text
     * and others another. The lock flag in ConfUIConfig, which buildBottomMoreItems reads for the
     * checked state, is written only inside the view check.
     */
    private void onLockSuccess(boolean lockConf) {
        if (this.view != null) {
            String tip = ConfRoleUtil.isSelfHostOrCoHost() ? AppContextUtils.getContext().getString(R.string.hwmconf_been_unlock_success) : AppContextUtils.getContext().getString(R.string.hwmconf_unlock_success);
            String tipStr = lockConf ? AppContextUtils.getContext().getString(R.string.hwmconf_lock_success) : tip;
            this.view.showProgress(tipStr, 2000, Gravity.CENTER);
            ConfUIConfig.getInstance().setConfLocked(lockConf);
        }
    }

    private void onTransferConfirm(AttendeeInfo attendeeInfo, Dialog dialog, Button button, int which) {
        transferHost(attendeeInfo);
        dialog.dismiss();
    }

    /**
     * Static bridge from onConfHasCoHostChanged to canApplyCoHost.
     */
    static boolean canApplyCoHostStatic(ConferenceControlPresenter conferenceControlPresenter) {
        return conferenceControlPresenter.canApplyCoHost();
    }

    /**
     * Moves the user at once when the waiting room is open; otherwise prompts to open it, and
     * confirming opens the room and then moves the user. With a null view it only logs.
     */
    private void moveToWaitingRoomCheck(final int userId, AttendeeInfo attendeeInfo) {
        if (NativeSDK.getConfStateApi().getConfIsOpenWaitingRoom()) {
            moveToWaitingRoom(userId);
            return;
        }
        if (this.view != null) {
            this.view.showPrompt(AppContextUtils.getContext().getString(R.string.hwmconf_waiting_room_not_enabled_to_open), AppContextUtils.getContext().getString(R.string.hwmconf_open), (dialog, button, which) -> {
                ConferenceControlPresenter.this.onConfirmWaitingRoom(userId, dialog, button, which);
            });
        } else {
            ErrorLogHelper.logError(TAG, "handleMoveToWaitingRoom mGuestView is null");
        }
    }

    /**
     * Confirm handler of the mute-all dialog from muteConf. The dialog must be a CheckBoxDialog2;
     * its checkbox becomes the allowUnmute argument of muteAllAttendee.
     */
    private void onMuteAllConfirm(Dialog dialog, Button button, int which) {
        boolean allowUnmute = ((CheckBoxDialog2) dialog).isChecked();
        NativeSDK.getEvvoVexApi().muteAllAttendee(true, allowUnmute, new SdkCallbackWrapper<>(new MuteAllHostCallback(this)));
        dialog.dismiss();
    }

    /**
     * Static bridge from muteAttendeeInner's onRemind to handleMuteFailure.
     */
    static void muteFailureStatic(ConferenceControlPresenter conferenceControlPresenter, SDKERR error, boolean isMute) {
        conferenceControlPresenter.handleMuteFailure(error, isMute);
    }

    /**
     * Core mute path. A non-host unmuting while the conference disallows unmuting gets
     * muteSpeaker(false), a prompt to raise or lower the hand, and no mic change. Otherwise the
     * local user's mic is toggled on the device, blocked during a SIM call; another attendee is
     * muted or unmuted through muteAttendeeInner, except that muting an interpreter who has
     * confirmed asks first.
     */
    private void handleMuteSelfOrOther(int attendeeId, final boolean mute, AttendeeInfo attendeeInfo) {
        if (this.view == null || attendeeInfo == null) {
            ErrorLogHelper.logWarning(TAG, " handleMuteAttendee mGuestView or attendeeInfo is null ");
            return;
        }
        // The mute item's resource entry name becomes the report event id, with the mute flag as
        // status.
        String itemId = AppContextUtils.getApplication().getResources().getResourceEntryName(R.id.hwmconf_participant_item_mute_unmute);
        trackItemClick(itemId, mute);
        SelfConstantInfo selfConstantInfo = NativeSDK.getConfStateApi().getSelfConstantInfo();
        int selfId = 0;
        if (selfConstantInfo != null) {
            selfId = selfConstantInfo.getUserId();
        }
        if (!mute) {
            ConfRole confRole = NativeSDK.getConfStateApi().getSelfRole();
            // show is true only for a non-host while the conference disallows unmuting; host and
            // co-host skip this block.
            boolean show = !(confRole == ConfRole.ROLE_COHOST || confRole == ConfRole.ROLE_HOST) && !NativeSDK.getConfStateApi().getConfIsAllowUnmute();
            if (show) {
                NativeSDK.getDeviceMgrApi().muteSpeaker(false);
                BreakoutConfUiState.getInstance().setSpeakerMuted(false);
                boolean isSelfHandUp = NativeSDK.getConfStateApi().getSelfHandup();
                String handUpText = isSelfHandUp ? AppContextUtils.getContext().getString(R.string.hwmconf_put_hands_down) : AppContextUtils.getContext().getString(R.string.hwmconf_handup);
                // The prompt's hand action targets the local user id captured here, which is 0
                // when self info is missing.
                final int selfId2 = selfId;
                this.view.showPrompt(AppContextUtils.getContext().getString(R.string.hwmconf_not_allow_unmute_tip), handUpText, (dialog, button, which) -> {
                    onConfirmHandsDown(selfId2, isSelfHandUp, dialog, button, which);
                });
                return;
            }
        }
        // Only an interpreter who has confirmed triggers the extra dialog; a null interpreter info
        // counts as none.
        boolean isHasConfirm = attendeeInfo.getInterpreInfo() != null && attendeeInfo.getInterpreInfo().getHasConfirm();
        final boolean isSelf = selfId == attendeeId;
        // isHardTerminal compares the device category with 1001; with the invite-mic capability it
        // decides whether muteAttendeeInner shows a sent tip after unmuting.
        final boolean isHardTerminal = DeviceTypeUtil.getDeviceCategory(attendeeInfo.getClientDeviceType()) == 1001;
        final boolean hasInviteOpenMicCapability = attendeeInfo.getHasInviteOpenMicCapability();
        String realMuteAttendeeName = AttendeeNameFormatter.format(attendeeInfo);
        // Muting yourself goes to the device, unmuting anyone skips the dialog, and muting another
        // attendee who is not a confirmed interpreter goes straight to muteAttendeeInner; only
        // muting another confirmed interpreter falls through to the dialog.
        if (isSelf || !mute || !isHasConfirm) {
            // Self changes go to the local microphone device, not to a conference control request.
            // When ConfUIConfig.getInstance().isInSimCall() is true, a toast is shown and the mic is left unchanged.
            if (isSelf) {
                if (ConfUIConfig.getInstance().isInSimCall()) {
                    ErrorLogHelper.logFatal(TAG, " onClickMic now is in sim call ");
                    String message = AppContextUtils.getContext().getString(R.string.hwmconf_simcall_mic_disabled);
                    ToastHelper.getInstance().setContext(AppContextUtils.getApplication()).setText(message).setDuration(2000).show();
                    return;
                }
                NativeSDK.getDeviceMgrApi().muteMicrophone(mute, MicOperatorType.MIC_OPERATE_BY_SELF);
                return;
            }
            muteAttendeeInner(false, attendeeId, mute, isHardTerminal, hasInviteOpenMicCapability);
            return;
        }
        this.view.showConfirmDialog(String.format(AppContextUtils.getContext().getString(R.string.hwmconf_mute_interpreter_tips), realMuteAttendeeName), AppContextUtils.getContext().getString(R.string.hwmconf_app_cancel), (dialog, button, which) -> {
            dismissDialog(dialog, button, which);
        }, AppContextUtils.getContext().getString(R.string.hwmconf_confirm), (dialog, button, which) -> {
            this.onConfirmMicOpen(attendeeId, isHardTerminal, hasInviteOpenMicCapability, dialog, button, which);
        });
    }

    /**
     * Click handler of the bottom More popup; the position is not needed because
     * handleMenuItemClick dispatches by item id.
     */
    private void onMoreItemClick(PopWindowItem popWindowItem, int position) {
        handleMenuItemClick(popWindowItem);
    }

    /**
     * Static bridge from the attendee-list and cloud-record listeners to refreshAttendeeList.
     */
    static void refreshAttendeeListStatic(ConferenceControlPresenter conferenceControlPresenter, List<AttendeeInfo> attendeeList) {
        conferenceControlPresenter.refreshAttendeeList(attendeeList);
    }

    /**
     * Only hides the view's loading state.
     */
    private void refreshView() {
        if (this.view != null) {
            this.view.hideLoading();
        }
    }

    /**
     * Runs from the subscription in onStart; an empty or null address leaves the flag false.
     */
    private void setOpsFlag(String opsAddress) {
        this.hasOpsAddress = !TextUtils.isEmpty(opsAddress);
    }

    static void refreshAllMenuStatic(ConferenceControlPresenter conferenceControlPresenter) {
        conferenceControlPresenter.refreshAllMenuVisibility();
    }

    /**
     * Open goes through the permission and policy checks in checkAndOpenCamera; close goes to
     * openSelfCamera.
     */
    private void handleCameraOperation(boolean open) {
        if (open) {
            checkAndOpenCamera();
        } else {
            openSelfCamera();
        }
    }

    /**
     * Error path of the ops-address fetch in onStart; only logs, so hasOpsAddress keeps its value.
     */
    private static void logError(Throwable throwable) {
        ErrorLogHelper.logError(TAG, throwable.toString());
    }

    /**
     * Static bridge from the waiting-room callbacks to showWaitingRoomError.
     */
    static void waitingRoomErrorStatic(ConferenceControlPresenter conferenceControlPresenter, SDKERR error, int errorTips) {
        conferenceControlPresenter.showWaitingRoomError(error, errorTips);
    }

    /**
     * Raises or lowers a hand for the given user id. Success shows the raised or lowered tip.
     * onFailed logs whether the id was 0; onRemind shows a failure text, replaced on timeout by
     * the try-again template with the raise or lower verb.
     */
    private void attendeeHandsUp(int attendeeId, final boolean isHandUp) {
        NativeSDK.getEvvoVexApi().attendeeHandsup(attendeeId, isHandUp, new SdkCallbackWrapper<>(new RemindableSdkCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean aBoolean) {
                if (ConferenceControlPresenter.this.view != null) {
                    if (isHandUp) {
                        String raisedTips = AppContextUtils.getContext().getString(R.string.hwmconf_hands_up_tips);
                        ConferenceControlPresenter.this.view.showProgress(raisedTips, 2000, Gravity.CENTER);
                    } else {
                        String loweredTips = AppContextUtils.getContext().getString(R.string.hwmconf_hands_down_tips);
                        ConferenceControlPresenter.this.view.showProgress(loweredTips, 2000, Gravity.CENTER);
                    }
                }
            }

            @Override
            public void onFailed(SDKERR retCode) {
                ErrorLogHelper.logWarning(ConferenceControlPresenter.getTag(), "attendeeHandsup failed: " + retCode + ", isRaise: " + isHandUp + ", userId is 0? " + (attendeeId == 0));
            }

            @Override
            public void onRemind(SDKERR error) {
                String desc;
                if (ConferenceControlPresenter.this.view != null) {
                    desc = isHandUp ? AppContextUtils.getContext().getString(R.string.hwmconf_hands_up_fail) : AppContextUtils.getContext().getString(R.string.hwmconf_hands_down_fail);
                    if (error == SDKERR.SDK_EVVOVEX_TIMEOUT) {
                        String mic = isHandUp ? AppContextUtils.getContext().getString(R.string.hwmconf_handup) : AppContextUtils.getContext().getString(R.string.hwmconf_put_hands_down);
                        desc = String.format(AppContextUtils.getContext().getString(R.string.hwmconf_operation_time_out_try_again), mic);
                    }
                    ConferenceControlPresenter.this.view.showProgress(desc, 2000, Gravity.CENTER);
                }
            }
        }));
    }

    /**
     * Click on a number row from processOtherNumber. For an external invitee the row index picks
     * from the split array, which lines up with the rows, overwrites the record's number and hands
     * it to the external-invitee API. Otherwise the chosen number replaces the number on the
     * AttendeeInfo object itself and addAttendeeInner invites it.
     */
    private void onOtherNumberSelected(AttendeeRecord externalInvitee, String[] strArr, List<PhoneNumberDisplay> list, AttendeeInfo attendeeInfo, CorporateContactInfoModel corporateContactInfoModel, PopWindowItem attendeeCallTypeItem, int which) {
        if (externalInvitee != null) {
            externalInvitee.setNumber(strArr[which]);
            ConfApiProvider.getExternalInviteeApi().prepare();
            new ContactRequestBuilder().setPageParam(externalInvitee).setQueryParam(ContactQueryType.OPERATE_EXTERNAL_INVITEE_OTHER_NUMBER);
            return;
        }
        PhoneNumberDisplay model = list.get(which);
        attendeeInfo.setNumber(model.getPhoneNumber());
        addAttendeeInner(corporateContactInfoModel, attendeeInfo);
    }

    /**
     * Gives the anonymous callbacks and static helpers access to TAG.
     */
    static String getTag() {
        return TAG;
    }

    /**
     * Asks for confirmation before releasing the host role; confirm leads to onReleaseHostConfirm.
     */
    private void releaseChairmanConfirm() {
        if (this.view == null) {
            return;
        }
        this.view.showPrompt(AppContextUtils.getContext().getString(R.string.hwmconf_release_chairman_tip), AppContextUtils.getContext().getString(R.string.hwmconf_dialog_confirm_btn_str), (dialog, button, which) -> {
            onReleaseHostConfirm(dialog, button, which);
        });
    }

    /**
     * Returns a new list, never null: the SDK attendees first, then one AttendeeInfo per invite
     * record from toAttendeeDetail; neither input list is changed. For example 3 attendees and 2
     * invite records give 5 entries in that order, before the caller sorts them.
     */
    private List<AttendeeInfo> mergeWithExternal(List<AttendeeInfo> attendeeList, List<AttendeeRecord> externalAttendees) {
        List result = new ArrayList();
        if (attendeeList != null && !attendeeList.isEmpty()) {
            result.addAll(attendeeList);
        }
        if (externalAttendees != null && !externalAttendees.isEmpty()) {
            for (AttendeeRecord record : externalAttendees) {
                result.add(record.toAttendeeDetail());
            }
        }
        return result;
    }

    /**
     * Invites the chosen number. The name comes from the attendee, or from the contact when the
     * attendee's is empty; SMS and email come from the contact, and the contact's account fills
     * both user UUID and account id.
     */
    private void addAttendeeInner(CorporateContactInfoModel corporateContactInfoModel, AttendeeInfo attendeeInfo) {
        if (corporateContactInfoModel == null || attendeeInfo == null) {
            ErrorLogHelper.logWarning(TAG, "addAttendeeInner corporateContactInfoModel or attendeeInfo is null");
            return;
        }
        String attendeeName = !TextUtils.isEmpty(attendeeInfo.getName()) ? attendeeInfo.getName() : corporateContactInfoModel.getName();
        AttendeeBaseInfo info = new AttendeeBaseInfo();
        String sms = corporateContactInfoModel.getMobile();
        info.setSms(sms);
        String number = attendeeInfo.getNumber();
        info.setNumber(number);
        info.setRole(ConfRole.ROLE_ATTENDEE);
        String email = corporateContactInfoModel.getEmail();
        info.setEmail(email);
        info.setName(attendeeName);
        info.setAliasCN(attendeeInfo.getAliasCN());
        info.setAliasEN(attendeeInfo.getAliasEN());
        String userUuid = corporateContactInfoModel.getAccount();
        info.setUserUuid(userUuid);
        info.setIsSelf(false);
        ErrorLogHelper.logError(TAG, "number: " + StringHelper.maskGeneric(attendeeInfo.getNumber()));
        String accountId = corporateContactInfoModel.getAccount();
        info.setAccountId(accountId);
        List<AttendeeBaseInfo> arrayList = new ArrayList<>();
        arrayList.add(info);
        AddAttendeeList addAttendeeList = new AddAttendeeList();
        addAttendeeList.setAttendeeSize(1);
        addAttendeeList.setAttendees(arrayList);
        // The PSTN check runs before the sort and the flag resets, so a refused invite shows a
        // toast and leaves BreakoutConfUiState untouched.
        if (!checkPstnEnabled(arrayList)) {
            return;
        }
        Collections.sort(addAttendeeList.getAttendees(), new AttendeeComparator());
        BreakoutConfUiState.getInstance().setInviteMuted(false);
        BreakoutConfUiState.getInstance().setInviteCameraClosed(false);
        NativeSDK.getEvvoVexApi().addAttendee(addAttendeeList, new SdkCallback<Void>() {
            @Override
            public void onSuccess(Void result) {
            }

            @Override
            public void onFailed(SDKERR result) {
                ConferenceControlPresenter.addAttendeeFailedStatic(ConferenceControlPresenter.this, result);
            }
        });
    }

    /**
     * Confirmation for removing someone still in the waiting room; reports the remove click first,
     * and confirm leads to onRemoveConfirm.
     */
    private void removeWaitingAttendeeDialog(AttendeeInfo attendee) {
        String attendeeName = AttendeeNameFormatter.format(attendee);
        UtReporter.getReportListener().reportArrayEvent("Participant", "item_remove", null);
        String message = AppContextUtils.getContext().getString(R.string.hwmconf_waiting_room_remove_placeholder_from_waiting_room);
        String tips = String.format(message, attendeeName);
        this.view.showConfirmDialog(tips,
            AppContextUtils.getContext().getString(R.string.hwmconf_waiting_room_no),
            ConferenceControlPresenter::onRemoveCancel,
            AppContextUtils.getContext().getString(R.string.hwmconf_waiting_room_remove_dialog_yes),
            (dialog, button, which3) -> onRemoveConfirm(attendee, dialog, button, which3));
    }

    /**
     * Reports inviteEvent when isInvite is true and cancelEvent otherwise, both under the
     * Participant category.
     */
    private void trackParticipantAction(boolean isInvite, String inviteEvent, String cancelEvent) {
        if (isInvite) {
            UtReporter.getReportListener().reportArrayEvent("Participant", inviteEvent, null);
        } else {
            UtReporter.getReportListener().reportArrayEvent("Participant", cancelEvent, null);
        }
    }

    /**
     * Removes an attendee after confirmation; nothing happens while the view is null. External
     * invitees go to the external-invitee API with the remove query type; waiting-room attendees
     * get the waiting-room dialog; everyone else gets a prompt whose confirm calls removeAttendee.
     */
    private void removeAttendeeDialog(AttendeeInfo attendee) {
        if (this.view == null) {
            return;
        }
        if (AttendeeFilter2.isAttendeeUuidInList(attendee)) {
            ConfApiProvider.getExternalInviteeApi().prepare();
            new ContactRequestBuilder().setPageParam(findExternalInvitee(attendee)).setQueryParam(ContactQueryType.OPERATE_EXTERNAL_INVITEE_REMOVE);
            return;
        }
        if (attendee.getRole() == ConfRole.ROLE_WAITING) {
            removeWaitingAttendeeDialog(attendee);
        } else {
            String stringFormat = AttendeeNameFormatter.format(attendee);
            this.view.showPrompt(String.format(AppContextUtils.getContext().getString(R.string.hwmconf_remove_participants_enter), stringFormat), AppContextUtils.getContext().getString(R.string.hwmconf_permission_dialog_confirm_string), (dialog, button, which) -> {
                removeAttendeeConfirm(attendee, stringFormat, dialog, button, which);
            });
        }
    }

    /**
     * Reports retrieve_host with status success or fail; a JSONException only logs.
     */
    private void trackRetrieveHost(boolean success) {
        try {
            UtReporter.getReportListener().reportObjectEvent("Participant", "retrieve_host", new JSONObject().put("status", success ? "success" : "fail"));
        } catch (JSONException e) {
            ErrorLogHelper.logWarning(TAG, "addUTRetrieveHost failed, JSONException");
        }
    }

    /**
     * Opens a report page through UrlOpener. When complaints are allowed for the attendee the URI
     * carries the encoded name and UUID; otherwise it carries the encoded name, account id and
     * conference id, the last empty without meeting info. Uri.encode percent-encodes each value,
     * so a name like A B becomes A%20B.
     */
    private void reportAttendee(AttendeeInfo attendeeInfo) {
        String attendeeName = AttendeeNameFormatter.format(attendeeInfo);
        if (ComplaintPolicy.canComplainAbout(attendeeInfo)) {
            String attendeeNameEncoded = Uri.encode(attendeeName);
            String userUuidEncoded = Uri.encode(attendeeInfo.getUserUuid());
            String uri = String.format("cloudlink://hwmeeting/cbgreport?%s=%s&%s=%s", "NAME_KEY", attendeeNameEncoded, "UUID_KEY", userUuidEncoded);
            UrlOpener.openUrl(uri);
            UtReporter.getReportListener().reportArrayEvent("Participant", "complain_open_h5", null);
        } else {
            String accountId = attendeeInfo.getAccountId();
            ConfBaseInfo confBaseInfo = NativeSDK.getConfStateApi().getMeetingInfo();
            String confId = confBaseInfo == null ? "" : confBaseInfo.getConfId();
            String uri = String.format("cloudlink://hwmeeting/report?%s=%s&%s=%s&%s=%s", "name", Uri.encode(attendeeName), "account", Uri.encode(accountId), "confId", Uri.encode(confId));
            UrlOpener.openUrl(uri);
        }
    }

    /**
     * Reports a click on a participant menu entry with the state it sets.
     */
    private void trackItemClick(String itemId, boolean isOn) {
        // Status is 1 when isOn is true and 0 otherwise; openCameraForAttendee passes the inverse
        // of open, so closing a camera reports 1.
        try {
            UtReporter.getReportListener().reportObjectEvent("Participant", itemId,
                    new JSONObject().put("status", isOn ? 1 : 0));
        } catch (JSONException e) {
            ErrorLogHelper.logWarning(TAG, "[trackItemClick]");
        }
    }

    /**
     * Reports a Participant event with the role flag as 1 or 0, the conference id (empty without
     * meeting info), the target and the status; a JSONException only logs.
     */
    private void trackUiClick(String eventName, int target, boolean isHostRole, int status) {
        ConfBaseInfo meetingInfo = NativeSDK.getConfStateApi().getMeetingInfo();
        String confId = meetingInfo == null ? "" : meetingInfo.getConfId();
        try {
            JSONObject jSONObjectPut = new JSONObject()
                    .put("role", isHostRole ? 1 : 0)
                    .put("confId", confId)
                    .put("target", target)
                    .put("status", status);
            UtReporter.getReportListener().reportObjectEvent("Participant", eventName, jSONObjectPut);
        } catch (JSONException e) {
            ErrorLogHelper.logWarning(TAG, "[addUTUiUserClick]");
        }
    }

    /**
     * If a host already exists only a tip is shown; otherwise a password dialog opens and
     * onRequestHostConfirm sends the request.
     */
    private void requestChairman() {
        if (this.view == null) {
            return;
        }
        if (hasHost()) {
            String confirmMsg = AppContextUtils.getContext().getString(R.string.hwmconf_request_chairman_fail_already_has_one);
            this.view.showProgress(confirmMsg, 2000, Gravity.CENTER);
        } else {
            String title = AppContextUtils.getContext().getString(R.string.hwmconf_request_chairman_pwd_title);
            String hint = AppContextUtils.getContext().getString(R.string.hwmconf_request_chairman_pwd_hint);
            this.view.confirmAction(title, hint, (dialog, button, which) -> ConferenceControlPresenter.this.onRequestHostConfirm(dialog, button, which));
        }
    }

    /**
     * Sends mute or unmute for one attendee. onFailed is silent and onRemind goes to
     * handleMuteFailure. After a successful unmute of a hard terminal that can be invited to open
     * its mic, with skipTip false, the sent tip appears only when the conference has mic inviting
     * enabled and supported.
     */
    private void muteAttendeeInner(final boolean skipTip, int userId, final boolean mute, final boolean isHardTerminal, final boolean hasInviteOpenMicCapability) {
        NativeSDK.getEvvoVexApi().muteAttendee(userId, mute, new SdkCallbackWrapper<>(new RemindableSdkCallback<Boolean>() {
            @Override
            public void onFailed(SDKERR retCode) {
            }

            @Override
            public void onRemind(SDKERR error) {
                ConferenceControlPresenter.muteFailureStatic(ConferenceControlPresenter.this, error, mute);
            }

            @Override
            public void onSuccess(Boolean aBoolean) {
                if (skipTip || mute || !isHardTerminal || !hasInviteOpenMicCapability) {
                    return;
                }
                if (NativeSDK.getConfStateApi().getIsInviteOpenMic() && NativeSDK.getConfStateApi().getSupportInviteMic() && ConferenceControlPresenter.this.view != null) {
                    String message = AppContextUtils.getContext().getString(R.string.hwmconf_unmute_require_sendout);
                    ConferenceControlPresenter.this.view.showProgress(message, 2000, Gravity.CENTER);
                }
            }
        }));
    }

    /**
     * Builds a More-popup item from a component: text, id, image and both labels from resources,
     * no icon, red text for remove and hang-up; the component is kept as the item's tag.
     */
    private PopWindowItem buildMenuItem(CheckableItem checkableItem) {
        PopWindowItem popWindowItem = new PopWindowItem(AppContextUtils.getApplication(), AppContextUtils.getContext().getString(checkableItem.getTextRes()));
        popWindowItem.setId(checkableItem.getId());
        popWindowItem.setItemImageRes(checkableItem.getImage());
        popWindowItem.setItemCheckedName(AppContextUtils.getContext().getString(checkableItem.getCheckedText()));
        popWindowItem.setItemUnCheckedName(AppContextUtils.getContext().getString(checkableItem.getUnCheckedText()));
        popWindowItem.setTextColor(R.color.hwmconf_popupwindow_item_dark_bg_normal);
        popWindowItem.setItemLayoutRes(R.drawable.hwmconf_participant_popup_item_bg_dark);
        popWindowItem.setHasItemIcon(false);
        if ((checkableItem instanceof RemoveParticipantItem) || (checkableItem instanceof ParticipantHangUpItem)) {
            popWindowItem.setTextColor(R.color.hwmconf_popupwindow_item_text_red);
        }
        popWindowItem.setTag(checkableItem);
        return popWindowItem;
    }

    /**
     * Timeout shows the try-again text. A no-permission error, or a host existing right now, shows
     * the already-has-host tip; a breakout failure has its own tip; anything else opens a prompt
     * whose confirm tries again through requestChairman.
     */
    private void handleRequestChairmanError(SDKERR error) {
        if (this.view == null) {
            return;
        }
        if (error == SDKERR.SDK_EVVOVEX_TIMEOUT) {
            String operation = AppContextUtils.getContext().getString(R.string.hwmconf_request_chairman);
            String tipStr = String.format(AppContextUtils.getContext().getString(R.string.hwmconf_operation_time_out_try_again), operation);
            this.view.showProgress(tipStr, 2000, Gravity.CENTER);
            return;
        }
        if (error == SDKERR.CMS_GUEST_NO_PERMISSION_OPERATION || hasHost()) {
            String requestChairmanFailTips = AppContextUtils.getContext().getString(R.string.hwmconf_request_chairman_fail_already_has_one);
            this.view.showProgress(requestChairmanFailTips, 2000, Gravity.CENTER);
        } else if (error == SDKERR.CMS_BREAKOUT_CONF_APPLY_CHAIR_FAILED) {
            String errTips = AppContextUtils.getContext().getString(R.string.hwmconf_breakoutrooms_apply_to_be_host_failed);
            this.view.showProgress(errTips, 2000, Gravity.CENTER);
        } else {
            String failTips = AppContextUtils.getContext().getString(R.string.hwmconf_request_chairman_fail_tip);
            this.view.showPrompt(failTips, AppContextUtils.getContext().getString(R.string.hwmconf_dialog_confirm_btn_str), (dialog, button, which) -> onRequestChairmanFailConfirm(dialog, button, which));
        }
    }

    /**
     * Opens the mute-all dialog with the allow-unmute checkbox preset from the conference's
     * current setting; confirm leads to onMuteAllConfirm.
     */
    private void muteConf() {
        if (this.view == null) {
            ErrorLogHelper.logWarning(TAG, " muteConf mGuestView is null ");
        } else {
            this.view.showInviteDialog(AppContextUtils.getContext().getString(R.string.hwmconf_all_mute_tip_title), AppContextUtils.getContext().getString(R.string.hwmconf_all_mute_tip), AppContextUtils.getContext().getString(R.string.hwmconf_allow_unmute), NativeSDK.getConfStateApi().getConfIsAllowUnmute(), (dialog, button, which) -> {
                onMuteAllConfirm(dialog, button, which);
            });
        }
    }

    /**
     * Builds one attendee popup item. ArrowMenuItem takes the attendee's device icon instead of
     * its own image. Rename, private-chat, toolbar and mute items then adjust colour, icon or
     * labels for this attendee. For AttendeePermission items, canMuteAttendee sets the checked
     * state and getAttendeeName sets the type string the click handlers later read through
     * getPopWindowItemType.
     */
    private PopWindowItem buildParticipantItem(CheckableItem checkableItem, AttendeeInfo attendeeInfo, ClientDeviceType clientDeviceType) {
        PopWindowItem popWindowItem = new PopWindowItem(AppContextUtils.getApplication(), AppContextUtils.getContext().getString(checkableItem.getTextRes()));
        popWindowItem.setId(checkableItem.getId());
        if (checkableItem instanceof ArrowMenuItem) {
            setupDeviceItem(attendeeInfo, popWindowItem, clientDeviceType);
            popWindowItem.setHasRightMark(true);
        } else {
            popWindowItem.setItemImageRes(checkableItem.getImage());
        }
        popWindowItem.setItemCheckedName(AppContextUtils.getContext().getString(checkableItem.getCheckedText()));
        popWindowItem.setItemUnCheckedName(AppContextUtils.getContext().getString(checkableItem.getUnCheckedText()));
        popWindowItem.setHasItemIcon(true);
        popWindowItem.setTextColor(R.color.hwmconf_popupwindow_item_dark_bg_normal);
        popWindowItem.setHasRightMark(false);
        popWindowItem.setItemLayoutRes(R.drawable.hwmconf_participant_popup_item_bg_dark);
        if ((checkableItem instanceof RemoveParticipantItem) || (checkableItem instanceof ParticipantHangUpItem)) {
            popWindowItem.setTextColor(R.color.hwmconf_popupwindow_item_text_red);
        }
        // The rename item gets grey text and the forbidden icon when canMuteAttendee rejects the
        // attendee.
        if (checkableItem instanceof RenameMenuItem) {
            RenameMenuItem renameItem = (RenameMenuItem) checkableItem;
            popWindowItem.setTextColor(renameItem.canMuteAttendee(attendeeInfo) ? R.color.hwmconf_popupwindow_item_dark_bg_normal : R.color.hwmconf_custom_dial_bg_gray);
            popWindowItem.setItemImageRes(renameItem.canMuteAttendee(attendeeInfo) ? DrawableResources.hwmconf_participant_popup_rename : DrawableResources.hwmconf_participant_popup_rename_forbid);
        }
        // Private chat is greyed with the disabled icon when isPrivateChatDisabled holds for this
        // attendee; startPrivateChat checks permission again on click.
        if (checkableItem instanceof ChatPanelFeature) {
            ChatPanelFeature chatItem = (ChatPanelFeature) checkableItem;
            popWindowItem.setTextColor(chatItem.isPrivateChatDisabled(attendeeInfo) ? R.color.hwmconf_custom_dial_bg_gray : R.color.hwmconf_popupwindow_item_dark_bg_normal);
            popWindowItem.setItemImageRes(chatItem.isPrivateChatDisabled(attendeeInfo) ? DrawableResources.hwmconf_chat_private_disabled_menu : DrawableResources.hwmconf_chat_private_menu);
        }
        if (checkableItem instanceof ToolbarFeature) {
            updateRetrieveHostItem(popWindowItem);
        }
        if (checkableItem instanceof MuteToggleItem) {
            updateMuteItem(popWindowItem, attendeeInfo);
        }
        popWindowItem.setTag(checkableItem);
        if (checkableItem instanceof AttendeePermission) {
            AttendeePermission attendeePermission = (AttendeePermission) checkableItem;
            popWindowItem.setChecked(attendeePermission.canMuteAttendee(attendeeInfo));
            popWindowItem.setPopWindowItemType(attendeePermission.getAttendeeName(attendeeInfo));
        }
        return popWindowItem;
    }

    /**
     * The device icon of the attendee stands in for the item's own image; desktops have none.
     */
    private void setupDeviceItem(AttendeeInfo attendeeInfo, PopWindowItem popWindowItem, ClientDeviceType clientDeviceType) {
        // A null device type and a label result of -1 both end as image resource 0.
        int deviceLabelRes = clientDeviceType == null ? -1 : DeviceTypeUtil.getDeviceLabelRes(clientDeviceType);
        popWindowItem.setItemImageRes(deviceLabelRes == -1 ? 0 : deviceLabelRes);
    }

    /**
     * Shows a two-button dialog on the current activity through the dialog factory, with an empty
     * title; cancel only logs and confirm calls onRetrieveConfirm.
     */
    private void retrieveHostDialog() {
        ConfUiManager.getDialogFactory().showTwoButtonDialog("",
            AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_retrieve_host_permissions),
            AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_dialog_cancle_btn_str),
            ConferenceControlPresenter::onRetrieveCancel,
            AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_dialog_confirm_btn_str),
            (dialog, button, position) -> onRetrieveConfirm(dialog, button, position),
            ActivityStackManager.getInstance().getCurrentActivity());
    }

    /**
     * Routes the camera types: the local user's camera is opened or closed on the device, another
     * attendee is invited through handleCameraRequest. The click is reported first, with the
     * inverse of open.
     */
    private void openCameraForAttendee(AttendeeInfo attendeeInfo, int userId, boolean open) {
        if (attendeeInfo == null) {
            ErrorLogHelper.logWarning(TAG, " handlerCameraOperation attendeeInfo is null");
            return;
        }
        trackItemClick(AppContextUtils.getApplication().getResources().getResourceEntryName(R.id.hwmconf_inmeeting_video_btn), !open);
        if (attendeeInfo.getIsSelf()) {
            handleCameraOperation(open);
        } else {
            handleCameraRequest(attendeeInfo, userId, open);
        }
    }

    /**
     * Only non-host roles change the view: a raised hand passes 8 to setHandState and 0 to
     * setVolumeLevel, a lowered hand the reverse. For host and co-host it changes nothing.
     */
    private void handleSelfHandsStatus(boolean handUp) {
        if (this.view == null) {
            return;
        }
        ConfRole confRole = NativeSDK.getConfStateApi().getSelfRole();
        if (confRole != ConfRole.ROLE_COHOST && confRole != ConfRole.ROLE_HOST) {
            ErrorLogHelper.logError(TAG, " handleSelfHandsStatusChanged " + handUp);
            if (handUp) {
                this.view.setHandState(8);
                this.view.setVolumeLevel(0);
            } else {
                this.view.setHandState(0);
                this.view.setVolumeLevel(8);
            }
        }
    }

    /**
     * Asks for confirmation before unmuting everyone; confirm leads to unmuteAllConfirm.
     */
    private void cancelMuteConf() {
        if (this.view == null) {
            ErrorLogHelper.logWarning(TAG, " cancelMuteConf mGuestView is null ");
        } else {
            this.view.showPrompt(AppContextUtils.getContext().getString(R.string.hwmconf_all_unmute_tip_title), AppContextUtils.getContext().getString(R.string.hwmconf_dialog_confirm_btn_str), (dialog, button, which) -> {
                this.unmuteAllConfirm(dialog, button, which);
            });
        }
    }

    /**
     * Applies role controls. Non-host roles get 8 for share state, status and layout mode, and a
     * hand state of 8 when the hand is up or 0 when down. Host and co-host get 0 for the first
     * three and 8 for page number, attendee count, speaker index, hand state and volume level.
     * refreshHostState then runs with the live host flag.
     */
    private void updateSelfRole(ConfRole role) {
        if (this.view == null) {
            return;
        }
        ErrorLogHelper.logError(TAG, " handleSelfRoleChanged confRole: " + role);
        if (role != ConfRole.ROLE_HOST && role != ConfRole.ROLE_COHOST) {
            this.view.setShareState(8);
            this.view.showStatus(8);
            this.view.setLayoutMode(8);
            if (NativeSDK.getConfStateApi().getSelfHandup()) {
                this.view.setHandState(8);
            } else {
                this.view.setHandState(0);
            }
        } else {
            this.view.setShareState(0);
            this.view.showStatus(0);
            this.view.setLayoutMode(0);
            this.view.setPageNumber(8);
            this.view.showAttendeeCount(8);
            this.view.setSpeakerIndex(8);
            this.view.setHandState(8);
            this.view.setVolumeLevel(8);
        }
        refreshHostState(NativeSDK.getConfStateApi().getConfHasHost());
    }

    /**
     * Muting needs no check. Unmuting sets the microphone permission scene, asks for the audio
     * permission, and only on grant continues through handleMuteStatic; denial only logs.
     */
    private void handleMuteSelf(int userId, AttendeeInfo attendeeInfo, boolean mute) {
        if (mute) {
            handleMuteSelfOrOther(userId, mute, attendeeInfo);
            return;
        }
        PermissionTipManager.setSenseType(PermissionType2.MICROPHONE_MEETING);
        PermissionUtil.requestPermissionIfNeeded(ActivityStackManager.getInstance().getCurrentActivity(), "AUDIO_PERMISSION", new PermissionCallback() {
            @Override
            public void onDeny() {
                ErrorLogHelper.logWarning(ConferenceControlPresenter.getTag(), "checkAndRequestPermission AUDIO onDeny");
            }

            @Override
            public void onGrant() {
                ConferenceControlPresenter.handleMuteStatic(ConferenceControlPresenter.this, userId, mute, attendeeInfo);
            }
        });
    }

    /**
     * An attendee already co-host is revoked at once with no prompt; anyone else is granted only
     * after a confirmation naming them.
     */
    private void setCohostOrTransfer(AttendeeInfo attendeeInfo) {
        if (this.view == null) {
            return;
        }
        if (ConfRole.ROLE_COHOST == attendeeInfo.getRole()) {
            setCoHost(attendeeInfo);
            return;
        }
        String name = AttendeeNameFormatter.format(attendeeInfo);
        String title = AppContextUtils.getContext().getString(R.string.hwmconf_sure_to_set_co_host);
        String concatenatedUser = String.format(title, name);
        this.view.showPrompt(concatenatedUser, AppContextUtils.getContext().getString(R.string.hwmconf_dialog_confirm_btn_str), (dialog, button, which) -> onSetCoHostConfirm(attendeeInfo, dialog, button, which));
    }

    /**
     * Returns false and shows a toast for 3000 when the list contains a real phone number and PSTN
     * is not enabled for the company; a missing company config counts as disabled.
     */
    private static boolean checkPstnEnabled(List<AttendeeBaseInfo> list) {
        CorpConfigParam corpConfigInfo = NativeSDK.getLoginApi().getCorpConfigInfo();
        boolean enablePstn = false;
        if (corpConfigInfo != null) {
            enablePstn = corpConfigInfo.getEnablePstn();
        }
        if (ExperienceChecker.hasRealPhoneNumber(list) && !enablePstn) {
            String title = AppContextUtils.getContext().getString(R.string.hwmconf_corp_pstn_warn);
            ToastHelper.getInstance().setContext(AppContextUtils.getApplication()).setText(title).setDuration(3000).show();
            return false;
        }
        return true;
    }

    /**
     * Passes the speaker list to the view's participant list when the view exists.
     */
    private void updateSpeakers(List speakers) {
        if (this.view != null) {
            this.view.updateParticipantList(speakers);
        }
    }

    /**
     * With PSTN enabled the attendee's contact details are fetched first, and the menu opens from
     * onContactModelReady or onContactQueryError on the main thread; clickAllowed stays false
     * meanwhile. Without PSTN, or with no company config, the menu opens at once without the
     * call-other option.
     */
    private void clickParticipantItem(AttendeeInfo attendeeInfo, boolean isHost) {
        boolean enablePstn = false;
        CorpConfigParam corpConfigParam = NativeSDK.getLoginApi().getCorpConfigInfo();
        if (corpConfigParam != null) {
            enablePstn = corpConfigParam.getEnablePstn();
        } else {
            ErrorLogHelper.logError(TAG, "clickParticipantItemInConf corpConfigParam is null");
        }
        // The number is read before the lookup, so the callback compares the contact's mobile
        // against the number at tap time.
        String number = attendeeInfo.getNumber();
        if (enablePstn) {
            ConfUiManager.getConfEndedListener();
            IncomingContactRequest incomingContactRequest = new IncomingContactRequest();
            incomingContactRequest.setAccountId(attendeeInfo.getAccountId());
            incomingContactRequest.setNumber(attendeeInfo.getNumber());
            incomingContactRequest.setCorpId(attendeeInfo.getCorpId());
            incomingContactRequest.setThirdAccount(attendeeInfo.getThirdAccount());
            incomingContactRequest.setExtendedField(attendeeInfo.getExtendedField());
            ConfUiManager.getInstance();
            ConfUiManager.getUserDetailCallback().queryUserDetail(incomingContactRequest).observeOn(AndroidSchedulers.mainThread()).subscribe(model -> {
                ConferenceControlPresenter.this.onContactModelReady(number, isHost, attendeeInfo, model);
            }, throwable -> {
                ConferenceControlPresenter.this.onContactQueryError(attendeeInfo, isHost, throwable);
            });
            return;
        }
        this.clickAllowed = true;
        showAttendeeMenu(attendeeInfo, false, isHost);
    }

    /**
     * Moves an attendee to the audience role. Success names them in a tip; onRemind maps timeout,
     * audience capacity and disabled role switching to fixed tips, then the mapped message, then a
     * generic failure. The Participant report is sent right after the request is issued, whatever
     * its outcome.
     */
    private void switchToAudience(final AttendeeInfo attendee) {
        NativeSDK.getEvvoVexApi().switchRoleByHost(
                attendee.getUserId(),
                ConfRole.ROLE_AUDIENCE,
                new SdkCallbackWrapper<>(new RemindableSdkCallback<SwitchRoleResult>() {
                    @Override
                    public void onSuccess(SwitchRoleResult result) {
                        String userName = AttendeeNameFormatter.format(attendee);
                        String message = AppContextUtils.getContext().getString(
                                R.string.hwmconf_webinar_degrade_attendee_someone, userName);
                        if (ConferenceControlPresenter.getView(ConferenceControlPresenter.this) != null) {
                            ConferenceControlPresenter.getView(
                                    ConferenceControlPresenter.this).showProgress(message, 2000, Gravity.CENTER);
                        }
                    }

                    @Override
                    public void onFailed(SDKERR error) {
                    }

                    @Override
                    public void onRemind(SDKERR error) {
                        String errTips;
                        if (error == SDKERR.SDK_EVVOVEX_TIMEOUT) {
                            errTips = AppContextUtils.getContext().getString(R.string.hwmconf_webinar_set_attendee_timeout);
                        } else if (error == SDKERR.CMS_AUDIENCE_VMR_LOGIC_RESOURCE_NOT_ENOUGH) {
                            errTips = AppContextUtils.getContext().getString(R.string.hwmconf_webinar_max_attendee);
                        } else if (error == SDKERR.CMS_DISABLE_ROLE_SWITCH_OVER) {
                            errTips = AppContextUtils.getContext().getString(R.string.hwmconf_client_not_support);
                        } else {
                            errTips = ErrorCodeMessages.getErrorMessage(error);
                        }
                        if (TextUtils.isEmpty(errTips)) {
                            errTips = AppContextUtils.getContext().getString(R.string.hwmconf_webinar_set_attendee_failed);
                        }
                        if (ConferenceControlPresenter.getView(ConferenceControlPresenter.this) != null) {
                            ConferenceControlPresenter.getView(
                                    ConferenceControlPresenter.this).showProgress(errTips, 2000, Gravity.CENTER);
                        }
                    }
                }));

        try {
            UtReporter.getReportListener().reportObjectEvent("Participant", "item_set_audience",
                    new JSONObject().put("role", ConfRole.ROLE_AUDIENCE.getValue())
                            .put("is_webinar", 1));
        } catch (JSONException e) {
            ErrorLogHelper.logWarning(TAG, "[switchRoleTrack]");
        }
    }

    /**
     * Raises the local user's hand; lowerSelfHands and lowerHandsAction do the reverse.
     */
    public void onRaiseHands() {
        raiseSelfHands();
    }

    /**
     * Null attendees are ignored; external invitees are handled inside hangupAttendee2.
     */
    public void onHangup(AttendeeInfo attendeeInfo) {
        if (attendeeInfo != null) {
            hangupAttendee2(attendeeInfo, attendeeInfo.getUserId());
        }
    }

    /**
     * Null attendees are ignored; the removal itself always waits for confirmation or goes to the
     * external-invitee API.
     */
    public void onRemoveAttendee(AttendeeInfo attendeeInfo) {
        if (attendeeInfo != null) {
            removeAttendeeDialog(attendeeInfo);
        }
    }

    /**
     * Without the retrieve permission this requests the chairman role with a password; with it,
     * the retrieve dialog opens.
     */
    public void onRetrieveHost() {
        if (!NativeSDK.getConfStateApi().getSelfHasRetrieveHostPermission()) {
            requestChairman();
        } else {
            retrieveHostDialog();
        }
    }

    /**
     * Does nothing unless the user holds the retrieve permission.
     */
    public void onRetrieveHostIfAllowed() {
        if (NativeSDK.getConfStateApi().getSelfHasRetrieveHostPermission()) {
            retrieveHostDialog();
        }
    }

    /**
     * Entry from the participant list. A tap is taken only while the view exists and clickAllowed
     * is true; the flag is cleared here and set again once the menu is about to open.
     */
    public void onParticipantClick(AttendeeInfo attendeeInfo, boolean isHost) {
        if (this.view != null && this.clickAllowed) {
            this.clickAllowed = false;
            clickParticipantItem(attendeeInfo, isHost);
        }
    }

    /**
     * Lowers the local user's hand, sending user id 0 when self info is missing.
     */
    public void lowerSelfHands() {
        SelfConstantInfo selfConstantInfo = NativeSDK.getConfStateApi().getSelfConstantInfo();
        attendeeHandsUp(selfConstantInfo != null ? selfConstantInfo.getUserId() : 0, false);
    }

    /**
     * Empties the waiting room; errors show through showWaitingRoomError with the remove-all
     * fallback text, and success and onFailed only log.
     */
    public void removeAllWaitingAttendees() {
        ErrorLogHelper.logError(TAG, "removeAllFromWaitingRoom start.");
        NativeSDK.getEvvoVexApi().removeAllWaitingAttendee(new SdkCallbackWrapper<>(new RemindableSdkCallback<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                ErrorLogHelper.logError(ConferenceControlPresenter.getTag(), "removeAllFromWaitingRoom onSuccess.");
            }

            @Override
            public void onFailed(SDKERR retCode) {
                ErrorLogHelper.logError(ConferenceControlPresenter.getTag(), "removeAllFromWaitingRoom onFailed. retCode = " + retCode);
            }

            @Override
            public void onRemind(SDKERR error) {
                ConferenceControlPresenter.waitingRoomErrorStatic(ConferenceControlPresenter.this, error, R.string.hwmconf_waiting_room_fail_to_remove_all_guest);
            }
        }));
    }

    /**
     * Removes one user from the waiting room; errors show through showWaitingRoomError with the
     * single-remove fallback text.
     */
    public void removeWaitingAttendee(final int userId) {
        ErrorLogHelper.logError(TAG, "removeOneFromWaitingRoom start. userId = " + userId);
        NativeSDK.getEvvoVexApi().removeWaitingAttendee(userId, new SdkCallbackWrapper<>(new RemindableSdkCallback<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                ErrorLogHelper.logError(ConferenceControlPresenter.getTag(), "removeOneFromWaitingRoom onSuccess.");
            }

            @Override
            public void onFailed(SDKERR retCode) {
                ErrorLogHelper.logError(ConferenceControlPresenter.getTag(), "removeOneFromWaitingRoom onFailed. retCode = " + retCode);
            }

            @Override
            public void onRemind(SDKERR error) {
                ConferenceControlPresenter.waitingRoomErrorStatic(ConferenceControlPresenter.this, error, R.string.hwmconf_waiting_room_fail_to_remove_guest);
            }
        }));
    }

    /**
     * Registers both SDK listeners, fetches the ops address on the reporter's background scheduler
     * into hasOpsAddress, and registers with EventBus. onStop undoes the listeners and the
     * EventBus registration, so the two must alternate; EventBus rejects registering the same
     * subscriber twice.
     */
    @Override
    public void onStart() {
        NativeSDK.getConfStateApi().addConfStateNotifyCallback(this.confStateCallback);
        DataConfSDK.getPrivateDataConfApi().addPrivateDataConfNotifyCallback(this.privateDataCallback);

        UsgConfigImpl.getInstance(AppContextUtils.getApplication()).getOpsAddress()
                .subscribeOn(UtReporter.getInstance().getSubThreadSchedule())
                .subscribe(str -> setOpsFlag(str),
                        throwable -> logError(throwable));

        EventBus.getDefault().register(this);
    }

    /**
     * Pulls full state, only while in a conference: the attendee list rebuilt as in
     * refreshAttendeeList but with null treated as empty, the waiting list, the stored role, role
     * and host controls, hand state and speakers. Outside a conference, or without a view, nothing
     * changes.
     */
    @Override
    public void onResume() {
        if (this.view == null) {
            return;
        }
        if (NativeSDK.getConfMgrApi().isInConf()) {
            List<AttendeeInfo> attendeeInfoList = NativeSDK.getConfStateApi().getAttendeeList();
            if (attendeeInfoList == null) {
                attendeeInfoList = new ArrayList<>();
            }

            if (!ConfUIConfig.getInstance().getInviteList().isEmpty()) {
                attendeeInfoList = mergeWithExternal(attendeeInfoList, ConfUIConfig.getInstance().getInviteList());
            }

            AttendeeFilter.filterParticipantInfos(attendeeInfoList);
            Collections.sort(attendeeInfoList, new AttendeeComparator2());
            this.view.updateMuteList(attendeeInfoList);

            this.view.updateWaitingList(NativeSDK.getConfStateApi().getWaitingList());

            // The field is set here so that onSelfRoleChanged later compares against the role
            // current at resume time.
            this.confRole = NativeSDK.getConfStateApi().getSelfRole();
            updateSelfRole(this.confRole);

            boolean hasHost = NativeSDK.getConfStateApi().getConfHasHost();
            refreshHostState(hasHost);

            boolean selfHandUp = NativeSDK.getConfStateApi().getSelfHandup();
            handleSelfHandsStatus(selfHandUp);

            updateSpeakers(NativeSDK.getConfStateApi().getSpeakerList());
        }
    }

    /**
     * Removes both SDK listeners and the EventBus registration made in onStart.
     */
    @Override
    public void onStop() {
        NativeSDK.getConfStateApi().removeConfStateNotifyCallback(this.confStateCallback);
        DataConfSDK.getPrivateDataConfApi().removePrivateDataConfNotifyCallback(this.privateDataCallback);
        EventBus.getDefault().unregister(this);
    }

    /**
     * Admits everyone in the waiting room; errors show through showWaitingRoomError with the
     * admit-all fallback text.
     */
    public void allowAllWaitingEnter() {
        ErrorLogHelper.logError(TAG, "allowAllWaitingEnter start.");
        NativeSDK.getEvvoVexApi().allowAllWaitingAttendeeEnter(new SdkCallbackWrapper<>(new RemindableSdkCallback<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                ErrorLogHelper.logError(ConferenceControlPresenter.getTag(), "allowAllWaitingEnter onSuccess.");
            }

            @Override
            public void onFailed(SDKERR retCode) {
                ErrorLogHelper.logError(ConferenceControlPresenter.getTag(), "allowAllWaitingEnter onFailed. retCode = " + retCode);
            }

            @Override
            public void onRemind(SDKERR error) {
                ConferenceControlPresenter.waitingRoomErrorStatic(ConferenceControlPresenter.this, error, R.string.hwmconf_waiting_room_fail_to_admit_all_guests);
            }
        }));
    }

    /**
     * Moves one user to the waiting room, also called by openWaitingRoomAndMove after enabling it.
     * onRemind uses the move-failed text for timeouts and unmapped errors; CMS_CLIENT_NOT_SUPPORT
     * gets the not-supported text only when it has a mapped message, since the empty check comes
     * first. Other mapped messages are shown as they are.
     */
    public void moveToWaitingRoom(final int userId) {
        ErrorLogHelper.logError(TAG, "moveToWaitingRoom start. userId = " + userId);
        NativeSDK.getEvvoVexApi().moveToWaitingRoom(userId, new SdkCallbackWrapper<>(new RemindableSdkCallback<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                ErrorLogHelper.logError(ConferenceControlPresenter.getTag(), "moveToWaitingRoom onSuccess.");
            }

            @Override
            public void onFailed(SDKERR retCode) {
                ErrorLogHelper.logError(ConferenceControlPresenter.getTag(), "moveToWaitingRoom onFailed. retCode = " + retCode);
            }

            @Override
            public void onRemind(SDKERR error) {
                String errTips = ErrorCodeMessages.getErrorMessage(error);

                if (error == SDKERR.SDK_EVVOVEX_TIMEOUT || TextUtils.isEmpty(errTips)) {
                    errTips = AppContextUtils.getContext().getString(R.string.hwmconf_waiting_room_fail_to_move_participant_to_waiting_room);
                } else if (error == SDKERR.CMS_CLIENT_NOT_SUPPORT) {
                    errTips = AppContextUtils.getContext().getString(R.string.hwmconf_client_not_support);
                }
                if (ConferenceControlPresenter.this.view != null) {
                    ConferenceControlPresenter.this.view.showProgress(errTips, 2000, Gravity.CENTER);
                }
            }
        }));
    }

    /**
     * Admits one waiting user; autoAdmit picks both the reported event and the SDK flag, and
     * errors show through showWaitingRoomError.
     */
    public void allowWaitingEnter(final int userId, final boolean autoAdmit) {
        if (autoAdmit) {
            UtReporter.getReportListener().reportArrayEvent("Participant", "item_auto_admit", null);
        } else {
            UtReporter.getReportListener().reportArrayEvent("Participant", "item_admit", null);
        }
        ErrorLogHelper.logError(TAG, "allowWaitingEnter start. userId = " + userId);
        NativeSDK.getEvvoVexApi().allowWaitingAttendeeEnter(userId, autoAdmit, new SdkCallbackWrapper<>(new RemindableSdkCallback<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                ErrorLogHelper.logError(ConferenceControlPresenter.getTag(), "allowWaitingEnter onSuccess.");
            }

            @Override
            public void onFailed(SDKERR retCode) {
                ErrorLogHelper.logError(ConferenceControlPresenter.getTag(), "allowWaitingEnter onFailed. retCode = " + retCode);
            }

            @Override
            public void onRemind(SDKERR error) {
                ConferenceControlPresenter.waitingRoomErrorStatic(ConferenceControlPresenter.this, error, R.string.hwmconf_waiting_room_fail_to_admit_guest);
            }
        }));
    }

    /**
     * EventBus delivers this on the main thread; it rebuilds the list from the SDK's current
     * attendees so changed invitee records show up.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void subscribeUpdateExternalInviteeState(UpdateExternalInviteeEvent event) {
        refreshAttendeeList(NativeSDK.getConfStateApi().getAttendeeList());
    }

    /**
     * Opens the mute-all confirmation through muteConf.
     */
    public void onMuteAllAction() {
        muteConf();
    }

    /**
     * Opens the apply-co-host confirmation through applyCoHost.
     */
    public void onApplyCohostAction() {
        applyCoHost();
    }

    /**
     * The clicked widget parameter is separate from this.view, the participant list view that
     * shows the More popup built by buildBottomMoreItems.
     */
    public void onClickBottomMore(View view) {
        if (this.view == null) {
            ErrorLogHelper.logWarning(TAG, " onClickBottomMore mGuestView is null ");
            return;
        }
        this.view.showParticipantPopup(null, buildBottomMoreItems(), AppContextUtils.getContext().getString(R.string.hwmconf_more), (popWindowItem, position) -> onMoreItemClick(popWindowItem, position), false);
    }

    /**
     * Null attendees are ignored; otherwise callAttendee picks the external or SDK path.
     */
    public void callAttendeeAction(AttendeeInfo attendeeInfo) {
        if (attendeeInfo != null) {
            callAttendee(attendeeInfo);
        }
    }

    /**
     * Opens the unmute-all confirmation through cancelMuteConf.
     */
    public void cancelMuteAllAction() {
        cancelMuteConf();
    }

    /**
     * Lowers the local user's hand through lowerSelfHands.
     */
    public void lowerHandsAction() {
        lowerSelfHands();
    }
}
