/*
 * Drives the participant-management screen for a conference's audience members. It listens to
 * conference state changes from the native SDK and passes audience lists, speaker lists, audience
 * counts and join-permission state on to an AudienceView. It also builds the per-attendee popup
 * menu, which only hosts and co-hosts see. A click on a menu item is routed by its type string to
 * an action such as mute, rename, allow speaking, promotion to panelist, removal, report or
 * private chat. Most actions call the SDK asynchronously and show a toast chosen by the result or
 * error code, some only after a confirmation dialog. init must run first to register the state
 * callback and fetch the ops address, and removeStateCallback unregisters that same callback.
 */
package unnamed;

import android.app.Dialog;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Button;
import android.widget.Toast;

import com.huawei.hwmcommonui.ui.popup.popupwindows.PopWindowItem;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.callback.simple.ConfStateNotifyCallback;
import com.huawei.hwmsdk.common.RemindableSdkCallback;
import com.huawei.hwmsdk.common.SdkCallbackWrapper;
import com.huawei.hwmsdk.enums.ClientDeviceType;
import com.huawei.hwmsdk.enums.ConfRole;
import com.huawei.hwmsdk.enums.RenameType;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.model.param.RenameParam;
import com.huawei.hwmsdk.model.result.AttendeeInfo;
import com.huawei.hwmsdk.model.result.AttendeeList;
import com.huawei.hwmsdk.model.result.ConfBaseInfo;
import com.huawei.hwmsdk.model.result.ShowAudienceSizeInfo;
import com.huawei.hwmsdk.model.result.SpeakerList;
import com.huawei.hwmsdk.model.result.SwitchRoleResult;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class AudiencePresenter extends BasePresenter {
    /**
     * The tag is the simple name of ConferenceControlPresenter, not of this class. Log lines from
     * this presenter, and from AudienceRemoveAttendeeCallback through getLogTag, therefore appear
     * under that name.
     */
    private static final String TAG = ConferenceControlPresenter.class.getSimpleName();

    /**
     * Written only by onOpsAddressChanged when the asynchronous lookup started in init delivers.
     * Until then it stays false, so a menu built before the result arrives treats the ops address
     * as empty.
     */
    private boolean hasOpsAddress = false;
    /**
     * A single instance is kept in a field so removeStateCallback can hand the SDK the very object
     * that init registered. A newly created callback passed there would not refer to the
     * registered one.
     */
    private ConfStateNotifyCallback confStateCallback = new ConfStateNotifyCallback() {
        // 本端角色变化
        @Override
        public void onSelfRoleChanged(final ConfRole role) {
            // A role change recomputes both layout flags from the new role and the SDK's current
            // allow-join state; see updateViewForRole.
            updateViewForRole(role);
        }

        // 是否允许观众入会的状态变化
        @Override
        public void onConfIsAllowAudienceJoinChanged(boolean allowed) {
            setAudienceJoinAllowed(allowed);
        }

        // 观众变化
        @Override
        public void onAudienceListChanged(AttendeeList attendeeInfos) {
            // A null list from the SDK is ignored here, so the view keeps its previous audience
            // list instead of being cleared.
            if (attendeeInfos != null) {
                showAudienceInfoList(attendeeInfos.getAttendeeInfos());
            }
        }

        // 发言人变化
        @Override
        public void onSpeakerListChanged(SpeakerList speakerStateInfos) {
            if (speakerStateInfos != null) {
                // The raw speaker list goes to the view unchanged, the same path refreshAudience
                // uses for polled lists.
                updateSpeakerList(speakerStateInfos.getSpeakers());
            }
        }

        // 观众人数变化
        @Override
        public void onAudienceInfoSizeChanged(ShowAudienceSizeInfo showAttendeeSizeInfo) {
            if (showAttendeeSizeInfo != null) {
                // Only the actual audience size from the info object reaches the view, through
                // updateAudienceSize.
                updateAudienceSize(showAttendeeSizeInfo);
            }
        }
    };

    /**
     * The single view that every state update and toast goes to. It is set in the constructor and
     * checked for null before each use.
     */
    private AudienceView audienceView;

    /**
     * the constructor of audience presenter.
     *
     * @param view       the object of mAudienceView
     */
    public AudiencePresenter(AudienceView view) {
        super(view);
        // Logs the instance string at construction, so the lifetime of each presenter can be
        // traced in the error log.
        ErrorLogHelper.logError(TAG, " AudiencePresenter " + this);
        this.audienceView = view;
    }

    /**
     * Package-level accessors let AudienceRemoveAttendeeCallback log under the same tag and reach the
     * current view.
     */
    static String getLogTag() {
        return TAG;
    }

    /**
     * Static and given the presenter explicitly. The anonymous SDK callbacks below call it with
     * AudiencePresenter.this, so the view is read when the callback fires rather than when the
     * request was made.
     */
    static AudienceView getAudienceView(AudiencePresenter presenter) {
        return presenter.audienceView;
    }

    public void init(Bundle extras) {
        // Registers for state pushes first, then starts the ops address lookup on the reporter's
        // sub-thread scheduler. A delivered string only sets hasOpsAddress, and an error is only
        // logged, which leaves the flag false.
        NativeSDK.getConfStateApi().addConfStateNotifyCallback(confStateCallback);
        UsgConfigImpl.getInstance(AppContextUtils.getApplication()).getOpsAddress()
                .subscribeOn(UtReporter.getInstance().getSubThreadSchedule())
                .subscribe(
                        str -> onOpsAddressChanged(str),
                        throwable -> logError(throwable)
                );
    }

    /**
     * show attendee menu items.
     *
     * @param attendeeInfo attendee info.
     */
    public void showPopMenu(AttendeeInfo attendeeInfo) {
        if (audienceView == null) {
            return;
        }
        // buildPopItems returns an empty list for a null attendee, or when self is neither host
        // nor co-host. An empty list means no popup is shown at all.
        List popWindowItems = buildPopItems(attendeeInfo);
        if (popWindowItems.size() == 0) {
            return;
        }
        // The formatted attendee name becomes the popup title.
        String deviceName = AttendeeNameFormatter.format(attendeeInfo);
        // The click lambda captures this attendeeInfo, so a click acts on the attendee the menu
        // was built for even if the lists change while it is open.
        audienceView.showParticipantPopup(
                attendeeInfo, popWindowItems, deviceName, (item, which) -> onPopItemClicked(attendeeInfo, item, which), false);
    }

    /**
     * Takes the dialog provider's full item list and filters it in provider order. Report items
     * may be dropped, AttendeePermission items are kept only when canRemoveAttendee passes for
     * this attendee, and every other item is kept. Each kept item becomes a PopWindowItem through
     * createPopItem.
     */
    private List buildPopItems(AttendeeInfo participantProvider) {
        if (participantProvider == null) {
            return Collections.emptyList();
        }

        // The device type is read once and passed to each createPopItem call, where arrow items
        // use it for the device icon.
        ClientDeviceType clientType = participantProvider.getClientDeviceType();

        ConfRole selfRole = NativeSDK.getConfStateApi().getSelfRole();

        // Audience and panelist selves get the immutable empty list, which showPopMenu treats as
        // "no menu".
        if (selfRole != ConfRole.ROLE_COHOST && selfRole != ConfRole.ROLE_HOST) {
            return Collections.emptyList();
        }

        List<PopWindowItem> resultPopItemList = new ArrayList<>();
        List<CheckableItem> popItemList = ConfUiManager.getDialogProvider().getItems();
        // A missing or empty provider list yields the new mutable list, still empty.
        if (popItemList == null || popItemList.isEmpty()) {
            return resultPopItemList;
        }
        
        for (CheckableItem checkableItem : popItemList) {
            // 判断是不是举报或者投诉菜单，投诉cbg业务且opsAddress为空，菜单不显示
            if (checkableItem instanceof ReportParticipantItem && !ComplaintPolicy.canComplainAbout(participantProvider) && !hasOpsAddress) {
                ErrorLogHelper.logError(TAG, "Ops address is empty and CBGReport is disable, don't show report menu");
                continue;
            }
            // Any AttendeePermission item, whatever its label, is gated by canRemoveAttendee. Both
            // branches continue, which skips the unconditional add at the end, so an allowed item
            // is added once and a refused one never.
            if (checkableItem instanceof AttendeePermission) {
                AttendeePermission remove = (AttendeePermission) checkableItem;
                if (remove.canRemoveAttendee(participantProvider)) {
                    resultPopItemList.add(createPopItem(checkableItem, participantProvider, clientType));
                    continue;
                } else {
                    continue;
                }
            }
            resultPopItemList.add(createPopItem(checkableItem, participantProvider, clientType));
        }
        return resultPopItemList;
    }

    /**
     * refresh the audiences
     */
    @Override
    public void refreshAudience() {
        if (audienceView == null) {
            ErrorLogHelper.logWarning(TAG, " mAudienceView obj is null ");
            return;
        }
        // Pulls fresh lists straight from the SDK instead of waiting for pushes, which lets the
        // view be filled when it is first shown.
        List<AttendeeInfo> audienceList = NativeSDK.getConfStateApi().getAudienceList();
        audienceView.onAudienceListChanged(audienceList);

        List speakerList = NativeSDK.getConfStateApi().getSpeakerList();
        updateSpeakerList(speakerList);

        // 获取是否允许观众入会的状态
        if (NativeSDK.getConfStateApi().getSelfRole() == ConfRole.ROLE_HOST) {
            boolean allowAudienceJoin = NativeSDK.getConfStateApi().getConfIsAllowAudienceJoin();
            audienceView.onAttendeeLayoutChanged(allowAudienceJoin);
            audienceView.onNoAudienceVisibilityChanged(!allowAudienceJoin);
        }
    }

    @Override
    public void removeStateCallback() {
        // Must receive the same field instance that init registered.
        NativeSDK.getConfStateApi().removeConfStateNotifyCallback(confStateCallback);
    }


    /**
     * 打开举报页面
     *
     * @param attendeeInfo 参会人员信息
     */
    private void openReport(AttendeeInfo attendeeInfo) {
        // Picks one of two pages. When ComplaintPolicy allows it, the complaint page opens with
        // the encoded name and UUID, and an analytics event is reported. Otherwise the report page
        // opens with name, account and conference id, using an empty conference id when no meeting
        // info exists.
        String name = AttendeeNameFormatter.format(attendeeInfo);

        if (ComplaintPolicy.canComplainAbout(attendeeInfo)) {
            // Uri.encode keeps spaces, ampersands and non-ASCII characters in the name from
            // breaking the query. For example, "A&B" becomes "A%26B", so it is not read as a new
            // parameter.
            String bundleUrl = String.format("cloudlink://hwmeeting/cbgreport?%s=%s&%s=%s",
                    "NAME_KEY", Uri.encode(name),
                    "UUID_KEY", Uri.encode(attendeeInfo.getUserUuid()));
            UrlOpener.openUrl(bundleUrl);
            UtReporter.getInstance().reportEvent("Participant", "complain_open_h5", null);
            return;
        }

        ConfBaseInfo conf = NativeSDK.getConfStateApi().getMeetingInfo();
        String confId = conf != null ? conf.getConfId() : "";
        String bundleUrl = String.format("cloudlink://hwmeeting/report?%s=%s&%s=%s&%s=%s", "name", Uri.encode(name),
                "account", attendeeInfo.getAccountId(), "confId", confId);
        UrlOpener.openUrl(bundleUrl);
    }

    /**
     * 处理popItem点击事件
     *
     * @param attendeeInfo 参会人员信息
     * @param popWindowItem 显示信息
     * @param position 选择信息
     */
    private void onPopItemClicked(final AttendeeInfo attendeeInfo, PopWindowItem popWindowItem, int position) {
        // The type string logged here is the same key dispatchPopItemClick switches on.
        ErrorLogHelper.logError(TAG, " onItemClicked type: " + popWindowItem.getPopWindowItemType());
        // When the type is not recognised, the fallback calls are made with the current meeting
        // info.
        if (!dispatchPopItemClick(popWindowItem, attendeeInfo)) {
            SlideMenuHost.fromMeetingInfo(NativeSDK.getConfStateApi().getMeetingInfo());
            ConfUiManager.getAudioProvider();
        }
    }

    /**
     * Maps the item's type string to its action and returns true when the type was handled. A null
     * attendee counts as handled, so the fallback in onPopItemClicked does not run. Types not
     * listed here go to handleReportOrPrivateChat, and only types that neither method knows return
     * false.
     */
    private boolean dispatchPopItemClick(PopWindowItem popWindowItem, AttendeeInfo attendeeInfo) {
        boolean handled = true;
        if (attendeeInfo == null) {
            ErrorLogHelper.logWarning(TAG, " participantModel obj is null");
            return handled;
        }
        int userId = attendeeInfo.getUserId();
        String deviceName = AttendeeNameFormatter.format(attendeeInfo);
        String type = popWindowItem.getPopWindowItemType();
        if ("CONF_CONTROL_CHANGE_NICK_NAME".equals(type)) {
            ConfRole confRole = NativeSDK.getConfStateApi().getSelfRole();
            // The rename rights are checked again at click time, because the role may have changed
            // while the menu was open. If self is no longer host or co-host, or the target is
            // self, the click is consumed with no action and still counts as handled.
            if ((confRole == ConfRole.ROLE_COHOST || confRole == ConfRole.ROLE_HOST) && !attendeeInfo.getIsSelf()) {
                changeNickName(userId, deviceName);
            }
        } else if ("CONF_CONTROL_PUT_DOWN_HANDS".equals(type)) {
            raiseOrLowerHands(userId, false);
        } else if ("CONF_CONTROL_ALLOW_SPEAK".equals(type)) {
            // Anonymous attendees get a risk-warning confirmation before speaking is granted;
            // others are granted at once.
            allowSpeakWithRiskWarning(userId, deviceName, attendeeInfo.getIsAnonymous());
        } else if ("CONF_CONTROL_NO_SPEAK".equals(type)) {
            // Revoking speaking needs no confirmation.
            allowAudienceSpeak2(userId, false);
        } else if ("CONF_CONTROL_MUTE".equals(type)) {
            muteAttendee2(userId, true, attendeeInfo);
        } else if ("CONF_CONTROL_UNMUTE".equals(type)) {
            // Unmuting self first goes through the microphone permission request; other attendees
            // are unmuted directly.
            unmuteAttendee(attendeeInfo, userId);
        } else if ("CONF_CONTROL_SET_PANELIST".equals(type)) {
            setPanelist(userId, deviceName, attendeeInfo.getIsAnonymous());
        } else if ("CONF_CONTROL_REMOVE_PARTICIPANT".equals(type)) {
            removeParticipant(userId, deviceName);
        } else if ("CONF_CONTROL_ATTENDEE_PROFILE".equals(type)) {
            showAttendeeProfile(attendeeInfo);
        } else if (!handleReportOrPrivateChat(attendeeInfo, type)) {
            handled = false;
        }
        return handled;
    }

    /**
     * Returns true for the report and private-chat types and false for anything else, which tells
     * dispatchPopItemClick the click was unhandled.
     */
    private boolean handleReportOrPrivateChat(AttendeeInfo attendeeInfo, String type) {
        if ("CONF_REPORT".equals(type)) {
            openReport(attendeeInfo);
        } else if (!"CONF_CONTROL_PRIVATE_CHAT".equals(type)) {
            return false;
        } else {
            startPrivateChat(attendeeInfo);
        }
        return true;
    }

    /**
     * When PrivateChatManager allows the target, it is stored as the chat target and the view
     * opens the chat. Otherwise the manager's reason is shown as a toast, unless the reason is
     * empty.
     */
    private void startPrivateChat(AttendeeInfo attendeeInfo) {
        if (audienceView != null) {
            if (PrivateChatManager.INSTANCE.isValidityTargetInPermission(attendeeInfo)) {
                PrivateChatManager.INSTANCE.setPrivateChatTarget(attendeeInfo);
                audienceView.onChatClick(attendeeInfo);
            } else {
                String msg = PrivateChatManager.INSTANCE.getNoPermissionPrivateChatDesc(attendeeInfo);
                if (audienceView != null && !TextUtils.isEmpty(msg)) {
                    audienceView.showToast(msg, Toast.LENGTH_SHORT, Gravity.CENTER);
                }
            }
        }
    }

    /**
     * Asks the SDK to open the conference to the audience. Success only logs; the view's layout
     * changes come only through onConfIsAllowAudienceJoinChanged in the state callback.
     */
    private void allowAudienceJoin2() {
        NativeSDK.getEvvoVexApi().allowAudienceJoin(true, new SdkCallbackWrapper<>(new RemindableSdkCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean val) {
                ErrorLogHelper.logError(TAG, " allowAudienceJoin Success ");
            }

            @Override
            public void onRemind(SDKERR errorRet) {
                // Authentication failure and conference exception each give a long toast with
                // their own text. Timeout and the codes ServerException.isHttpError429 accepts are
                // checked in a separate chain. Any other code shows nothing.
                if (errorRet == SDKERR.CMS_USER_AUTHENTICATION_FAILED && getAudienceView(AudiencePresenter.this) != null) {
                    getAudienceView(AudiencePresenter.this).showToast(AppContextUtils.getContext().getString(R.string.hwmconf_failed_verify_auth_info), Toast.LENGTH_LONG, Gravity.CENTER);
                }
                if (errorRet == SDKERR.CMS_CONF_EXCEPTION && getAudienceView(AudiencePresenter.this) != null) {
                    getAudienceView(AudiencePresenter.this).showToast(AppContextUtils.getContext().getString(R.string.hwmconf_invite_busy), Toast.LENGTH_LONG, Gravity.CENTER);
                }
                if (errorRet == SDKERR.SDK_EVVOVEX_TIMEOUT) {
                    // The time-out template takes the name of the action as its argument; here
                    // that is the "enable attendee view" string.
                    String message = String.format(AppContextUtils.getContext()
                            .getString(R.string.hwmconf_webinar_operation_time_out_try_again),
                            AppContextUtils.getContext().getString(R.string.hwmconf_webinar_enable_attendee_view));
                    if (getAudienceView(AudiencePresenter.this) != null) {
                        getAudienceView(AudiencePresenter.this).showToast(message, 2000, Gravity.CENTER);
                    }
                } else if (ServerException.isHttpError429(errorRet)) {
                    ToastHelper.getInstance().showJoinErrorToast();
                }
            }

            @Override
            public void onFailed(SDKERR errorRet) {
            }
        }));
    }

    /**
     * An anonymous attendee gets a confirmation dialog with the user name filled into the warning
     * and no cancel listener. Its confirm button goes to allowSpeakConfirmed, which grants
     * speaking and dismisses the dialog.
     */
    private void allowSpeakWithRiskWarning(int userId, String userName, boolean isAnonymous) {
        if (isAnonymous) {
            audienceView.showConfirmDialog(AppContextUtils.getContext().getString(R.string.hwmconf_anonymous_speak_risk_warning_title),
                    String.format(Locale.getDefault(),
                            AppContextUtils.getContext().getString(R.string.hwmconf_anonymous_speak_risk_warning), userName),
                    null, AppContextUtils.getContext().getString(R.string.hwmconf_confirm),
                    (dialog, button, which) -> allowSpeakConfirmed(userId, dialog, button, which));
            return;
        }
        allowAudienceSpeak2(userId, true);
    }

    private void showAttendeeProfile(AttendeeInfo attendeeInfo) {
        String userName = AttendeeNameFormatter.format(attendeeInfo);
        // The name is masked by ActivityNavigator.mask before it reaches the log. An event is then
        // reported and the attendee handed to the configured handler.
        ErrorLogHelper.logError(TAG, " handleCheckAttendeeProfile: " + ActivityNavigator.mask(userName));
        UtReporter.getInstance().reportEvent("ut_event_conf_view_profile", null);
        ConfUiManager.getAttendeeInfoHandler().handle(attendeeInfo);
    }

    /**
     * Only the actual audience size is passed on, and the view decides from it whether the
     * empty-audience state applies.
     */
    private void updateAudienceSize(ShowAudienceSizeInfo showAudienceSizeInfo) {
        if (audienceView != null && showAudienceSizeInfo != null) {
            audienceView.onNoAudienceStateChanged(showAudienceSizeInfo.getActualAudienceSize());
        } else {
            ErrorLogHelper.logWarning(TAG, " mAudienceView or showAudienceSizeInfo is null");
        }
    }

    private void changeNickName(int userId, String userName) {
        if (audienceView == null) {
            ErrorLogHelper.logWarning(TAG, "mAudienceView obj is null");
            return;
        }
        // userId is captured in the confirm lambda, so the rename targets the attendee picked from
        // the menu whatever is typed. The current name is passed along with the dialog.
        audienceView.showRenameDialog((dialog, button, which) -> changeNickNameConfirmed(userId, dialog, button, which),
                false, userName);
    }

    /**
     * The two flags are always opposite. allowed true turns the attendee layout on and hides the
     * no-audience hint; false does the reverse.
     */
    private void setAudienceJoinAllowed(boolean allowed) {
        if (audienceView != null) {
            audienceView.onAttendeeLayoutChanged(allowed);//是否允许观众入会
            audienceView.onNoAudienceVisibilityChanged(!allowed);//是否允许观众入会
        }
    }

    /**
     * Serves both mute and unmute. It first reports an analytics event keyed by the resource entry
     * name of the mute/unmute item id, then calls the SDK.
     */
    private void muteAttendee2(int userId, boolean mute, AttendeeInfo attendeeInfo) {
        if (audienceView == null) {
            ErrorLogHelper.logWarning(TAG, " handleMuteAttendee mAudienceView is null ");
            return;
        }
        String eventId = AppContextUtils.getApplication().getResources().getResourceEntryName(R.id.hwmconf_participant_item_mute_unmute);
        trackMuteClick(eventId, mute);
        NativeSDK.getEvvoVexApi().muteAttendee(userId, mute, new SdkCallbackWrapper<>(new RemindableSdkCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean val) {
                ErrorLogHelper.logError(TAG, " muteAttendee Success ");
                // The extra toast appears only for an unmute, on a client whose device category is
                // 1001, with the invite-open-mic capability, and only when the conference has
                // invite-open-mic on and supported. Every other success is silent apart from the
                // log.
                boolean isH5 = (1001 == DeviceTypeUtil.getDeviceCategory(attendeeInfo.getClientDeviceType()));
                boolean hasInviteOpenMicCapability = attendeeInfo.getHasInviteOpenMicCapability();
                if (mute) {
                    return;
                }
                if (!isH5) {
                    return;
                }
                if (!hasInviteOpenMicCapability) {
                    return;
                }
                if (NativeSDK.getConfStateApi().getIsInviteOpenMic() && NativeSDK.getConfStateApi().getSupportInviteMic() && getAudienceView(AudiencePresenter.this) != null) {
                    getAudienceView(AudiencePresenter.this).showToast(AppContextUtils.getContext().getString(R.string.hwmconf_unmute_require_sendout),
                            2000, Gravity.CENTER);
                }
            }

            @Override
            public void onRemind(SDKERR errorRet) {
                // Errors share handleMuteAttendeeError, which uses mute to name the action in the
                // timeout message.
                handleMuteAttendeeError(errorRet, mute);
            }

            @Override
            public void onFailed(SDKERR errorRet) {

            }
        }));
    }

    /**
     * raiseOrLowerHands
     *
     * @param participantId Participant ID
     * @param isRaise       isRaise true=raise hands, isRaise false =put down hands
     */
    private void raiseOrLowerHands(int participantId, boolean isRaise) {
        // Only the put-down-hands menu item calls this, always with isRaise false. Success shows
        // the hands-up or hands-down tip. onRemind shows a failure message, which a timeout
        // replaces with time-out text naming the action. onFailed only logs, including whether the
        // id was 0.
        NativeSDK.getEvvoVexApi().attendeeHandsup(participantId, isRaise, new SdkCallbackWrapper<>(new RemindableSdkCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean val) {
                if (getAudienceView(AudiencePresenter.this) != null) {
                    if (isRaise) {
                        getAudienceView(AudiencePresenter.this).showToast(AppContextUtils.getContext().getString(R.string.hwmconf_hands_up_tips),
                                2000, Gravity.CENTER);
                    } else {
                        getAudienceView(AudiencePresenter.this).showToast(AppContextUtils.getContext().getString(R.string.hwmconf_hands_down_tips),
                                2000, Gravity.CENTER);
                    }
                }
            }

            @Override
            public void onRemind(SDKERR errorRet) {
                if (getAudienceView(AudiencePresenter.this) != null) {
                    String message;
                    if (isRaise) {
                        message = AppContextUtils.getContext().getString(R.string.hwmconf_hands_up_fail);
                    } else {
                        message = AppContextUtils.getContext().getString(R.string.hwmconf_hands_down_fail);
                    }
                    if (errorRet == SDKERR.SDK_EVVOVEX_TIMEOUT) {
                        // For example, a timeout with isRaise false fills the template with the
                        // "put hands down" string.
                        message = String.format(AppContextUtils.getContext().getString(R.string.hwmconf_operation_time_out_try_again),
                                isRaise ? AppContextUtils.getContext().getString(R.string.hwmconf_handup)
                                        : AppContextUtils.getContext().getString(R.string.hwmconf_put_hands_down));
                    }
                    getAudienceView(AudiencePresenter.this).showToast(message, 2000, Gravity.CENTER);
                }
            }

            @Override
            public void onFailed(SDKERR errorRet) {
                ErrorLogHelper.logWarning(TAG, "attendeeHandsup failed: " + errorRet + ", isRaise: " + isRaise + ", userId is 0? " + (participantId == 0));
            }
        }));
    }

    private void removeParticipant(int userId, String userName) {
        // The click is tracked before the null check, so the analytics event is sent even when no
        // dialog can be shown.
        trackRemoveAudience("item_remove");
        if (audienceView == null) {
            ErrorLogHelper.logWarning(TAG, " handleRemoveAudience mAudienceView is null ");
            return;
        }
        // The cancel button tracks a cancel and dismisses. The confirm button tracks a confirm,
        // asks the SDK to remove the user through AudienceRemoveAttendeeCallback, which holds this
        // presenter and the name, and dismisses.
        audienceView.showDoubleButtonDialog(
                String.format(AppContextUtils.getContext()
                        .getString(R.string.hwmconf_remove_participants_enter), userName),
                (dialog, button, which) -> cancelRemove(dialog, button, which),
                AppContextUtils.getContext()
                        .getString(R.string.hwmconf_permission_dialog_confirm_string),
                (dialog, button, which) -> removeAttendeeConfirmed(userId, userName, dialog, button, which));
    }

    /**
     * Non-hosts always get the layout on and the hint hidden; a host gets both from the allow-join
     * flag. For example, a co-host sees layout true and hint false, while a host with joining
     * disallowed sees layout false and hint true.
     */
    private void updateViewForRole(ConfRole role) {
        if (audienceView != null) {
            boolean isAllowAudienceJoin = NativeSDK.getConfStateApi().getConfIsAllowAudienceJoin();
            audienceView.onAttendeeLayoutChanged(role != ConfRole.ROLE_HOST || isAllowAudienceJoin);//是否允许观众入会
            audienceView.onNoAudienceVisibilityChanged(role == ConfRole.ROLE_HOST && !isAllowAudienceJoin);//是否允许观众入会
        }
    }

    private void updateSpeakerList(List speakerList) {
        if (audienceView != null) {
            audienceView.onSpeakersChanged(speakerList);
        }
    }

    private void setPanelist(int userId, String userName, boolean isAnonymous) {
        // Tracked before the null check, so the click is recorded even without a view.
        trackSwitchRole("item_set_attendee");
        if (audienceView == null) {
            ErrorLogHelper.logWarning(TAG, " handleSwitchRole mAudienceView is null ");
            return;
        }
        // Anonymous users need a confirmation. Cancel dismisses and tracks the cancel; confirm
        // switches the role, dismisses and tracks the confirm. Everyone else is switched at once.
        if (isAnonymous) {
            audienceView.showConfirmDialog(AppContextUtils.getContext().getString(R.string.hwmconf_webinar_set_as_panelist_confirm_title),
                    String.format(AppContextUtils.getContext().getString(R.string.hwmconf_webinar_set_as_panelist_confirm_message), userName),
                    (dialog, button, which) -> cancelSetPanelist(dialog, button, which),
                    AppContextUtils.getContext().getString(R.string.hwmconf_confirm),
                    (dialog, button, which) -> setPanelistConfirmed(userId, userName, dialog, button, which)
            );
            return;
        }
        switchToPanelist(userId, userName);
    }

    private void unmuteAttendee(AttendeeInfo attendeeInfo, int userId) {
        // Self needs the microphone permission before unmuting; others go straight to the SDK
        // unmute.
        if (attendeeInfo.getIsSelf()) {
            checkAndRequestAudioPermission(attendeeInfo, userId);
        } else {
            muteAttendee2(userId, false, attendeeInfo);
        }
    }

    /**
     * Does nothing without a view. The cancel button only dismisses; the confirm button dismisses
     * and then asks the SDK to allow audience join.
     */
    public void showWebinarViewDialog() {
        if (audienceView != null) {
            audienceView.showConfirmDialog(AppContextUtils.getContext().getString(R.string.hwmconf_webinar_attendee_view_or_not),
                    AppContextUtils.getContext().getString(R.string.hwmconf_webinar_attendee_view_after_start),
                    (dialog, button, which) -> dismissDialog(dialog, button, which),
                    AppContextUtils.getContext().getString(R.string.hwmconf_dialog_confirm_btn_str),
                    (dialog, button, which) -> confirmAllowAudienceJoin(dialog, button, which));
        }
    }

    /**
     * Builds the menu entry in steps, where later steps override earlier ones. It first sets text,
     * id, image or device icon, checked and unchecked names and the dark style. Remove and hang-up
     * items then get red text, rename items follow canMuteAttendee, and private-chat items grey
     * out when disabled. For AttendeePermission items, the type string that dispatchPopItemClick
     * switches on is set here from getAttendeeName.
     */
    private PopWindowItem createPopItem(CheckableItem item, AttendeeInfo participantProvider, ClientDeviceType clientType) {
        PopWindowItem popItem = new PopWindowItem(AppContextUtils.getApplication(), AppContextUtils.getContext().getString(item.getTextRes()));

        popItem.setId(item.getId());
        // Arrow items show the attendee's device icon with a badge instead of the item's own
        // image.
        if (item instanceof ArrowMenuItem) {
            addParticipantDetail(participantProvider, popItem, clientType);
            popItem.setHasBadge(true);
        } else {
            popItem.setItemImageRes(item.getImage());
        }

        popItem.setItemCheckedName(AppContextUtils.getContext().getString(item.getCheckedText()));
        popItem.setItemUnCheckedName(AppContextUtils.getContext().getString(item.getUnCheckedText()));
        popItem.setHasItemIcon(true);
        popItem.setHasRightMark(false);
        popItem.setItemLayoutRes(R.drawable.hwmconf_participant_popup_item_bg_dark);
        popItem.setTextColor(R.color.hwmconf_popupwindow_item_dark_bg_normal);

        if (item instanceof RemoveParticipantItem || item instanceof ParticipantHangUpItem) {
            popItem.setTextColor(R.color.hwmconf_popupwindow_item_text_red);
        }

        // The rename entry's enabled look follows canMuteAttendee: normal text and icon when true,
        // grey text and the forbid icon when false.
        if (item instanceof RenameMenuItem) {
            RenameMenuItem rename = (RenameMenuItem) item;
            popItem.setTextColor(rename.canMuteAttendee(participantProvider)
                    ? R.color.hwmconf_popupwindow_item_dark_bg_normal
                    : R.color.hwmconf_custom_dial_bg_gray);
            popItem.setItemImageRes(
                    rename.canMuteAttendee(participantProvider) ? R.drawable.hwmconf_participant_popup_rename
                            : R.drawable.hwmconf_participant_popup_rename_forbid);
        }

        if (item instanceof ChatPanelFeature) {
            ChatPanelFeature feature = (ChatPanelFeature) item;
            popItem.setTextColor(feature.isPrivateChatDisabled(participantProvider)
                    ? R.color.hwmconf_custom_dial_bg_gray
                    : R.color.hwmconf_popupwindow_item_dark_bg_normal);
            popItem.setItemImageRes(
                    feature.isPrivateChatDisabled(participantProvider) ? R.drawable.hwmconf_chat_private_disabled_menu
                            : R.drawable.hwmconf_chat_private_menu);
        }
        // The source CheckableItem is kept as the tag, so the entry can be traced back to the
        // provider item.
        popItem.setTag(item);
        if (item instanceof AttendeePermission) {
            AttendeePermission p = (AttendeePermission) item;
            // The checked state also comes from canMuteAttendee, decided for this attendee when
            // the menu is built.
            popItem.setChecked(p.canMuteAttendee(participantProvider));
            popItem.setPopWindowItemType(p.getAttendeeName(participantProvider));
        }
        return popItem;
    }

    /**
     * The device icon of the attendee stands in for the item's own image; desktops have none.
     */
    private void addParticipantDetail(AttendeeInfo attendeeInfo, PopWindowItem popItem, ClientDeviceType clientType) {
        // -1 marks "no icon" and becomes image resource 0. For example, a null client type gives
        // -1, then 0.
        int deviceLabelRes = clientType == null ? -1 : DeviceTypeUtil.getDeviceLabelRes(clientType);
        popItem.setItemImageRes(deviceLabelRes == -1 ? 0 : deviceLabelRes);
    }

    private void checkAndRequestAudioPermission(AttendeeInfo attendeeInfo, int userId) {
        // Sets the permission-tip scene to meeting microphone before requesting against the
        // current top activity. Grant unmutes self; deny only logs, so the attendee stays muted.
        PermissionTipManager.setSenseType(PermissionType2.MICROPHONE_MEETING);
        PermissionUtil.requestPermissionIfNeeded(ActivityStackManager.getInstance().getCurrentActivity(), "AUDIO_PERMISSION", new PermissionCallback() {
            @Override
            public void onDeny() {
                ErrorLogHelper.logWarning(TAG, "checkAndRequestPermission AUDIO onDeny");
            }

            @Override
            public void onGrant() {
                muteAttendee2(userId, false, attendeeInfo);
            }
        });
    }

    /**
     * Only a grant gets a success toast; revocation is silent. onRemind starts from
     * ErrorCodeMessages' text, which a timeout replaces with time-out text naming allow or block.
     * Nothing is shown when the resulting message is empty.
     */
    private void allowAudienceSpeak2(int userId, boolean allow) {
        NativeSDK.getEvvoVexApi().allowAudienceSpeak(userId, allow, new SdkCallbackWrapper<>(new RemindableSdkCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean val) {
                if (getAudienceView(AudiencePresenter.this) != null && allow) {
                    // The toast goes through ToastHelper with the application context instead of
                    // the view's showToast, but it still needs a non-null view.
                    ToastHelper.getInstance().setContext(AppContextUtils.getApplication())
                            .setText(AppContextUtils.getContext().getString(R.string.hwmconf_webinar_allow_speak_prompt))
                            .setOffsetY(5000)
                            .show();
                }
            }

            @Override
            public void onRemind(SDKERR errorRet) {
                String errorMessage = ErrorCodeMessages.getErrorMessage(errorRet);
                if (errorRet == SDKERR.SDK_EVVOVEX_TIMEOUT) {
                    String action;
                    if (allow) {
                        action = AppContextUtils.getContext().getString(R.string.hwmconf_webinar_allow_speak);
                    } else {
                        action = AppContextUtils.getContext().getString(R.string.hwmconf_webinar_block_speak);
                    }

                    errorMessage = String.format(AppContextUtils.getContext()
                                    .getString(R.string.hwmconf_operation_time_out_try_again), action);
                }
                if (getAudienceView(AudiencePresenter.this) != null && !TextUtils.isEmpty(errorMessage)) {
                    getAudienceView(AudiencePresenter.this).showToast(errorMessage, 2000, Gravity.CENTER);
                }
            }

            @Override
            public void onFailed(SDKERR errorRet) {

            }
        }));
    }

    /**
     * Shared by dialogs whose cancel needs no other step; a null dialog is skipped.
     */
    private static void dismissDialog(Dialog dialog, Button button, int which) {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    private void confirmAllowAudienceJoin(Dialog dialog, Button button, int which) {
        if (dialog != null) {
            dialog.dismiss();
        }
        allowAudienceJoin2();
    }

    /**
     * Grants speaking, then dismisses; the dialog here is used without a null check.
     */
    private void allowSpeakConfirmed(int userId, Dialog dialog, Button btn, int which) {
        allowAudienceSpeak2(userId, true);
        dialog.dismiss();
    }

    private void changeNickNameConfirmed(int userId, Dialog dialog, Button btn, int which) {
        // The cast assumes the rename dialog from showRenameDialog is an EditDialog.
        EditDialog editDialog = (EditDialog) dialog;
        String nickName = editDialog.getInputText();
        // Whitespace-only input such as "   " trims to empty, shows a toast and closes the dialog
        // without renaming. A non-blank name is sent untrimmed, so " Ann " goes as typed.
        if (TextUtils.isEmpty(nickName.trim())) {
            audienceView.showToast(AppContextUtils.getContext().getString(R.string.hwmconf_nick_name_cannot_be_empty), 2000, Gravity.CENTER);
            editDialog.dismiss();
            return;
        }
        renameAttendee(userId, nickName);
        editDialog.dismiss();
    }

    private void removeAttendeeConfirmed(int userId, String userName, Dialog dialog, Button button, int which) {
        trackRemoveAudience("item_remove_confirm");
        // The removal result is handled in AudienceRemoveAttendeeCallback, which gets this
        // presenter and the name for its messages.
        NativeSDK.getEvvoVexApi().removeAttendee(userId, new SdkCallbackWrapper<>(new AudienceRemoveAttendeeCallback(this, userName)));
        dialog.dismiss();
    }

    private void cancelRemove(Dialog dialog, Button btn, int which) {
        trackRemoveAudience("item_remove_cancel");
        dialog.dismiss();
    }

    private void cancelSetPanelist(Dialog dialog, Button btn, int which) {
        dialog.dismiss();
        trackSwitchRole("item_set_attendee_cancel");
    }

    private void setPanelistConfirmed(int userId, String userName, Dialog dialog, Button btn, int which) {
        switchToPanelist(userId, userName);
        dialog.dismiss();
        trackSwitchRole("item_set_attendee_confirm");
    }

    private void onOpsAddressChanged(String opsAddress) {
        // Any non-empty string counts as an ops address, and a null or empty one clears the flag,
        // so every lookup result overwrites the previous state.
        hasOpsAddress = false;
        if (!TextUtils.isEmpty(opsAddress)) {
            hasOpsAddress = true;
        }
    }

    private static void logError(Throwable t) {
        ErrorLogHelper.logError(TAG, t.toString());
    }

    /**
     * The same error mapping as allowAudienceJoin2, except the timeout text names mute or unmute.
     * It reads the field directly because it runs as a presenter method.
     */
    private void handleMuteAttendeeError(SDKERR result, boolean mute) {
        if (result == SDKERR.CMS_USER_AUTHENTICATION_FAILED && audienceView != null) {
            audienceView.showToast(AppContextUtils.getContext().getString(R.string.hwmconf_failed_verify_auth_info), Toast.LENGTH_LONG, Gravity.CENTER);
        }
        if (result == SDKERR.CMS_CONF_EXCEPTION && audienceView != null) {
            audienceView.showToast(AppContextUtils.getContext().getString(R.string.hwmconf_invite_busy), Toast.LENGTH_LONG, Gravity.CENTER);
        }
        if (result == SDKERR.SDK_EVVOVEX_TIMEOUT) {
            String actions = mute ? AppContextUtils.getContext().getString(R.string.hwmconf_mute)
                    : AppContextUtils.getContext().getString(R.string.hwmconf_unmute);
            String message = String.format(AppContextUtils.getContext()
                    .getString(R.string.hwmconf_operation_time_out_try_again), actions);
            if (audienceView != null) {
                audienceView.showToast(message, 2000, Gravity.CENTER);
            }
        } else if (ServerException.isHttpError429(result)) {
            ToastHelper.getInstance().showJoinErrorToast();
        }
    }

    private void showAudienceInfoList(List<AttendeeInfo> audienceInfoList) {
        if (audienceView == null) {
            ErrorLogHelper.logWarning(TAG, " audienceInfoList is null");
            return;
        }
        // A null list becomes an empty one, so the view clears instead of receiving null.
        audienceView.onAudienceListChanged(audienceInfoList == null ? Collections.emptyList() : audienceInfoList);
    }

    private void renameAttendee(int userId, String name) {
        // Guards against an empty name, even though changeNickNameConfirmed already rejects blank
        // input.
        if (TextUtils.isEmpty(name)) {
            ErrorLogHelper.logWarning(TAG, " processChangeOtherAttendNickName nickName is null! ");
            return;
        }
        RenameParam renameParam = new RenameParam();
        renameParam.setUserId(userId);
        renameParam.setNewName(name);
        renameParam.setRenameType(RenameType.RENAME_TYPE_IN_CONF);

        // The request renames the user inside the conference. Success shows a confirmation;
        // onRemind shows a specific message for timeout, sensitive words, special characters or
        // failed moderation, and a generic failure message otherwise.
        NativeSDK.getEvvoVexApi().rename(renameParam, new SdkCallbackWrapper<>(new RemindableSdkCallback<Void>() {
            @Override
            public void onSuccess(Void val) {
                ErrorLogHelper.logError(TAG, " handleChangeAttendeeNickName onSuccess ");
                String message = AppContextUtils.getContext().getString(R.string.hwmconf_change_other_nick_name_success);
                if (getAudienceView(AudiencePresenter.this) != null) {
                    getAudienceView(AudiencePresenter.this).showToast(message, 2000, Gravity.CENTER);
                }
            }

            @Override
            public void onRemind(SDKERR errorRet) {
                String message;
                if (errorRet == SDKERR.SDK_EVVOVEX_TIMEOUT) {
                    message = AppContextUtils.getContext().getString(R.string.hwmconf_change_nick_name_timed_out);
                } else if (errorRet == SDKERR.CMS_RENAME_CONTAINS_SENSITIVEWORDS) {
                    message = AppContextUtils.getContext().getString(R.string.hwmconf_contain_sensitive_word);
                } else if (errorRet == SDKERR.CMS_REQUEST_INCLUDE_SPECIAL_CHARACTER) {
                    message = AppContextUtils.getContext().getString(R.string.hwmconf_name_contains_invalid_char);
                } else if (errorRet == SDKERR.CMS_CONTENT_MODERATION_FAILED) {
                    message = AppContextUtils.getContext().getString(R.string.hwmconf_inappropriate_content);
                } else {
                    message = AppContextUtils.getContext().getString(R.string.hwmconf_change_nick_name_failed);
                }
                if (getAudienceView(AudiencePresenter.this) != null) {
                    getAudienceView(AudiencePresenter.this).showToast(message, 2000, Gravity.CENTER);
                }
            }

            @Override
            public void onFailed(SDKERR errorRet) {
                ErrorLogHelper.logError(TAG, " processChangeOtherAttendNickName onFailed retCode: " + errorRet);
            }
        }));
    }

    private void switchToPanelist(int userId, String userName) {
        // Promotion requests the SDK's ROLE_ATTENDEE for the user, and the success toast names the
        // user. Known error codes get specific texts, others use ErrorCodeMessages, and an empty
        // result falls back to the generic set-panelist failure text.
        NativeSDK.getEvvoVexApi().switchRoleByHost(userId, ConfRole.ROLE_ATTENDEE, new SdkCallbackWrapper<>(new RemindableSdkCallback<SwitchRoleResult>() {
            @Override
            public void onSuccess(SwitchRoleResult val) {
                String message = AppContextUtils.getContext()
                        .getString(R.string.hwmconf_webinar_upgrade_panelist_someone, userName);
                if (getAudienceView(AudiencePresenter.this) != null) {
                    getAudienceView(AudiencePresenter.this).showToast(message, 2000, Gravity.CENTER);
                }
            }

            @Override
            public void onRemind(SDKERR errorRet) {
                String message;
                if (errorRet == SDKERR.CMS_CONF_EXCEPTION) {
                    message = AppContextUtils.getContext().getString(R.string.hwmconf_webinar_set_panelist_timeout);
                } else if (errorRet == SDKERR.CMS_PARTICIPANT_VMR_LOGIC_RESOURCE_NOT_ENOUGH) {
                    message = AppContextUtils.getContext().getString(R.string.hwmconf_webinar_max_panelists);
                } else if (errorRet == SDKERR.CMS_DISABLE_ROLE_SWITCH_OVER) {
                    message = AppContextUtils.getContext().getString(R.string.hwmconf_client_not_support);
                } else {
                    message = ErrorCodeMessages.getErrorMessage(errorRet);
                }
                if (TextUtils.isEmpty(message)) {
                    message = AppContextUtils.getContext().getString(R.string.hwmconf_webinar_set_panelist_failed);
                }
                if (getAudienceView(AudiencePresenter.this) != null) {
                    getAudienceView(AudiencePresenter.this).showToast(message, 2000, Gravity.CENTER);
                }
            }

            @Override
            public void onFailed(SDKERR errorRet) {

            }
        }));
    }

    private void trackRemoveAudience(String itemId) {
        // Falls back to an empty conference id when no meeting info exists. The role sent is the
        // audience role's value, since removal here always targets audience members.
        String confId = "";
        ConfBaseInfo meetingInfo = NativeSDK.getConfStateApi().getMeetingInfo();
        if (meetingInfo != null) {
            confId = meetingInfo.getConfId();
        }
        try {
            UtReporter.getInstance().reportEvent("Participant", itemId,
                    new JSONObject()
                            .put("role", ConfRole.ROLE_AUDIENCE.getValue())
                            .put("confId", confId));
        } catch (JSONException e) {
            ErrorLogHelper.logWarning(TAG, "[removeAudienceTrack]: " + e.toString());
        }
    }

    /**
     * Reports a click on the mute entry with the state it sets.
     */
    private void trackMuteClick(String itemId, boolean mute) {
        try {
            // Status 1 is sent for a mute and 0 for an unmute.
            UtReporter.getInstance().reportEvent("Participant", itemId,
                    new JSONObject().put("status", mute ? 1 : 0));
        } catch (JSONException e) {
            ErrorLogHelper.logWarning(TAG, "[trackMuteClick]: " + e.toString());
        }
    }

    private void trackSwitchRole(String itemId) {
        try {
            // Every role-switch step (click, cancel, confirm) reports the attendee role with the
            // webinar flag set to 1. A JSON error is only logged, so tracking never stops the
            // action.
            UtReporter.getInstance().reportEvent("Participant", itemId,
                    new JSONObject()
                            .put("role", ConfRole.ROLE_ATTENDEE)
                            .put("is_webinar", 1));
        } catch (JSONException e) {
            ErrorLogHelper.logWarning(TAG, "[switchRoleTrack]: " + e.toString());
        }
    }

}
