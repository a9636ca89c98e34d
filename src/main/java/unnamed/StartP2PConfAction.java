/*
 * Starts a two-party conference and reports the outcome to a CancelCallback. start stops at once
 * if a conference or call already exists. Otherwise it waits for a network check; a confirmed
 * check leads to beginJoin, which loads the user's profile from MyInfoCache or LoginInfoCache.
 * requestStartP2PConf builds the subject and a CreateConfParam with up to two attendees and asks
 * the native SDK to start the conference. Except for the first existing-conference failure, every
 * callback notification is posted through MainThreadHandler. The call state is CALLING_OUT during
 * the SDK request and is set back to IDLE on failure.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;

import com.huawei.hwmbiz.contact.cache.model.MyInfoModel;
import com.huawei.hwmconf.presentation.ConfUIConfig;
import com.huawei.hwmconf.sdk.util.timezone.TimeZoneUtil;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.common.SdkCallback;
import com.huawei.hwmsdk.enums.AttendeeType;
import com.huawei.hwmsdk.enums.ConfAllowJoinUserType;
import com.huawei.hwmsdk.enums.ConfMediaType;
import com.huawei.hwmsdk.enums.ConfPromptLanguageType;
import com.huawei.hwmsdk.enums.ConfRecordMode;
import com.huawei.hwmsdk.enums.ConfRole;
import com.huawei.hwmsdk.enums.CreateConfType;
import com.huawei.hwmsdk.enums.InviteMediaType;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.enums.Timezone;
import com.huawei.hwmsdk.model.param.ConfCommonParam;
import com.huawei.hwmsdk.model.param.CorpConfigParam;
import com.huawei.hwmsdk.model.param.CreateConfParam;
import com.huawei.hwmsdk.model.result.AttendeeBaseInfo;
import com.huawei.hwmsdk.model.result.ConfDeviceConfig;
import com.huawei.hwmsdk.model.result.CreateConfResult;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

public class StartP2PConfAction {
    private static final String TAG = "dp6";

    /**
     * Supplies the invitation, app link info, media type, join type and other settings read
     * throughout; only isVideoConf checks it for null.
     */
    P2PConfParam provider;

    /**
     * May be null; every notify method checks it before calling.
     */
    CancelCallback callback;

    public StartP2PConfAction(P2PConfParam provider, CancelCallback callback) {
        this.provider = provider;
        this.callback = callback;
    }

    public void start() {
        // An existing conference or call ends the attempt here. The callback gets
        // UISDK_ALREADY_EXIST_CONF_OR_CALL directly on the calling thread, not posted. A share
        // event and an error log also record the interruption.
        if (NativeSDK.getConfMgrApi().isInConf()) {
            if (callback != null) {
                String errDes = "conf or call has existed:" + "已存在会议或呼叫";
                callback.onFailed(SDKERR.UISDK_ALREADY_EXIST_CONF_OR_CALL.getValue(), errDes);
            }
            UtReporter.getReportListener().reportShareEvent("func_interrupt_join_conf",
                    ConfErrorType.CREATE_CONF_OR_CALL_EXISTED.getErrorCode(),
                    ConfErrorType.CREATE_CONF_OR_CALL_EXISTED.getErrorDesc());
            ErrorLogHelper.logError(TAG, "StartP2PConfAction start p2p conf failed since conf or call has existed");
            return;
        }
        // The resumed activity, which may be null, is handed to checkNetwork. Its Boolean result
        // decides whether to continue, and both outcomes are observed on the main thread.
        Activity activity = ActivityStackManager.getInstance().getResumeActivity();
        ConfDetailLoader.getInstance().checkNetwork(activity)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onStartConfirmed, this::onStartError);
    }

    private void onStartConfirmed(Boolean canStart) {
        // Only an explicit TRUE continues. A null or false result is logged as canceled, reported
        // with the CREATE_CONF_NETWORK_ERROR code, and reaches the callback as onCancel, not
        // onFailed.
        if (canStart != null && canStart) {
            beginJoin();
        } else {
            ErrorLogHelper.logError(TAG, "start p2p conf canceled.");
            UtReporter.getReportListener().reportShareEvent("func_interrupt_join_conf",
                    ConfErrorType.CREATE_CONF_NETWORK_ERROR.getErrorCode(),
                    ConfErrorType.CREATE_CONF_NETWORK_ERROR.getErrorDesc());
            MainThreadHandler.getInstance().post(StartP2PConfAction.this::notifyCancel);
        }
    }

    /**
     * An error from the network check becomes the generic UISDK_COMMON_ERROR rather than a cancel.
     */
    private void onStartError(Throwable throwable) {
        ErrorLogHelper.logWarning(TAG, "start p2p conf failed: " + throwable.toString());
        MainThreadHandler.getInstance().post(StartP2PConfAction.this::notifyCommonError);
    }

    private void notifyCancel() {
        if (callback != null) {
            callback.onCancel();
        }
    }

    /**
     * The join report and the join-timeout preparation happen before either profile lookup, so
     * both lookup paths start with the timeout prepared.
     */
    private void beginJoin() {
        ErrorLogHelper.logError(TAG, " enter actionStartP2PConf ");
        PrivateSdkApi.getUtilsApi().reportUtIndex("ut_index_common_join_conf");
        JoinConfTimeoutPresenter.getInstance().prepare();
        // When login info is configured for use, MyInfoCache is skipped entirely.
        if (LoginSetting.shouldUseLoginInfo()) {
            fetchLoginInfo();
        } else {
            MyInfoCache.getInstance(AppContextUtils.getApplication())
                    .observe()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::onMyInfoLoaded, this::onMyInfoError);
        }
    }

    private void onMyInfoLoaded(MyInfoModel data) {
        ErrorLogHelper.logError(TAG, "MyInfoCache actionStartP2PConf get my info success ");
        requestStartP2PConf(data);
    }

    /**
     * A failed MyInfoCache lookup falls back to LoginInfoCache. The attempt fails only if that
     * lookup fails too.
     */
    private void onMyInfoError(Throwable throwable) {
        ErrorLogHelper.logWarning(TAG, "MyInfoCache get my info error : " + throwable);
        fetchLoginInfo();
    }

    private void fetchLoginInfo() {
        LoginInfoCache.getInstance(AppContextUtils.getApplication())
                .observe()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onLoginInfoLoaded, this::onLoginInfoError);
    }

    /**
     * The converted model leaves email and mobile at whatever a new MyInfoModel holds, since
     * toMyInfoModel does not copy them.
     */
    private void onLoginInfoLoaded(LoginInfoModel data) {
        ErrorLogHelper.logError(TAG, "LoginInfoCache actionStartP2PConf get my info success ");
        MyInfoModel myInfoModel = toMyInfoModel(data);
        requestStartP2PConf(myInfoModel);
    }

    /**
     * Reports UISDK_UNLOGIN_ERROR, the same code that requestStartP2PConf uses for a null profile.
     */
    private void onLoginInfoError(Throwable throwable) {
        ErrorLogHelper.logWarning(TAG, "LoginInfoCache get my info error : " + throwable);
        MainThreadHandler.getInstance().post(StartP2PConfAction.this::notifyLoginInfoUnloginError);
    }

    private void notifySuccess(SlideMenuHost data) {
        if (callback != null) {
            callback.onSuccess(data);
        }
    }

    private void notifyError(SDKERR sdkerr) {
        if (callback != null) {
            callback.onFailed(sdkerr.getValue(), sdkerr.getDescription());
        }
    }

    private void requestStartP2PConf(MyInfoModel myInfoModel) {
        // A null profile from either cache stops here, before the call state changes.
        if (myInfoModel == null) {
            ErrorLogHelper.logWarning(TAG, " actionStartP2PConf MyInfoCache is null ");
            MainThreadHandler.getInstance().post(this::notifyUnloginError);
            return;
        }
        // The name formatted from the app link info wins. The profile name is used only when that
        // result is empty.
        String selfName = AttendeeNameFormatter.format(provider.getAppLinkInfo());
        if (TextUtils.isEmpty(selfName)) {
            selfName = myInfoModel.getName();
        }
        // The subject string resource is a format pattern, and selfName fills its placeholder.
        final String subject = String.format(AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_p2p_conf_subject), selfName);
        // CALLING_OUT is set before the SDK call. The failure path and the null-result path put it
        // back to IDLE; a successful result leaves it unchanged here.
        ConfStateManager.setCallState(CallState.CALLING_OUT);
        CallConfig2.setSpeakOff(provider.isSpeakerOff());
        CreateConfParam createConfParam = buildCreateConfParam(subject, myInfoModel);
        // The SDK callbacks do no thread switching themselves; each notification they trigger is
        // posted through MainThreadHandler.
        NativeSDK.getConfMgrApi().startP2PConf(createConfParam, new SdkCallback<CreateConfResult>() {
            @Override
            public void onSuccess(CreateConfResult data) {
                handleCreateSuccess(data, subject);
            }

            @Override
            public void onFailed(SDKERR error) {
                handleCreateError(error);
                // IDLE is restored only after the error has been reported and its notification
                // posted.
                ConfStateManager.setCallState(CallState.IDLE);
            }
        });
    }

    /**
     * Reports the failure with event code 7 and ends the join timeout with the same code. A
     * rejected user token also resets SiteConfig. Only then is the SDK error's value and
     * description sent to the callback.
     */
    private void handleCreateError(SDKERR error) {
        UtReporter.getReportListener().reportEventWithCode("", 7, String.valueOf(error.getValue()), error.getDescription());
        JoinConfTimeoutPresenter.getInstance().onConfEnded(7, error, null);
        if (error == SDKERR.CMS_USER_TOKEN_AUTH_FAILED) {
            SiteConfig.getInstance().reset();
        }
        MainThreadHandler.getInstance().post(() -> notifyError(error));
    }

    /**
     * A null result is logged, the call state goes back to IDLE and the callback gets a common error.
     */
    private void handleCreateSuccess(final CreateConfResult result, String subject) {
        if (result == null) {
            ErrorLogHelper.logWarning(TAG, " actionStartP2PConf onSuccess result is null ");
            ConfStateManager.setCallState(CallState.IDLE);
            MainThreadHandler.getInstance().post(StartP2PConfAction.this::notifyCommonError);
            return;
        }
        // The recorded name is chosen in this order: the formatted invitation name, then the join
        // URL, then the password, then empty. For example, an empty name, an empty URL and a
        // password P gives P.
        String name = "";
        // For encrypted calls, full-screen mode is set and a usage event is reported before the
        // conference info is converted.
        if (ConfUIConfig.getInstance().isEncryptCall()) {
            ErrorLogHelper.logError(TAG, "start encrypt conf success");
            ConfUIConfig.getInstance().setFullScreenMode(true);
            UtReporter.getReportListener().reportArrayEvent(
                    "ut_event_encrypt_conf", "", "1");
        }
        SlideMenuHost confInfo = CreateConfConverter.toConfInfo(result);

        MeetingInvitationInfo inviteInfo = provider.getInvitationInfo();
        String ownerInfo = "";
        if (inviteInfo != null) {
            name = AttendeeNameFormatter.format(inviteInfo);

            if (TextUtils.isEmpty(name)) {
                if (!TextUtils.isEmpty(inviteInfo.getJoinUrl())) {
                    name = inviteInfo.getJoinUrl();
                } else if (TextUtils.isEmpty(inviteInfo.getPassword())) {
                    name = "";
                } else {
                    name = inviteInfo.getPassword();
                }
            }
        }

        // Without an invitation, the destination number and PIN are empty. The owner info is
        // filled only for DisplayNamedItem invitations.
        String destinationNumber = inviteInfo == null ? "" : inviteInfo.getJoinUrl();
        if (inviteInfo instanceof DisplayNamedItem) {
            ownerInfo = ((DisplayNamedItem) inviteInfo).getDisplayName();
        }

        String pinCode = inviteInfo == null ? "" : inviteInfo.getPinCode();

        // The call details are recorded synchronously, ahead of the posted success notification.
        AppStateHolder.recordCreateSuccess(isVideoConf(), subject, name, destinationNumber, ownerInfo, pinCode);

        MainThreadHandler.getInstance().post(() -> notifySuccess(confInfo));
    }

    private CreateConfParam buildCreateConfParam(String subject, MyInfoModel myInfoModel) {
        CreateConfParam param = new CreateConfParam();
        ConfCommonParam commonParam = new ConfCommonParam();

        // The media type is always video. isVideoConf decides only whether the camera starts on
        // and, for the invitee, the invite media type.
        commonParam.setConfMediaType(ConfMediaType.CONF_MEDIA_VIDEO);
        commonParam.setConfAllowJoinUser(getAllowJoinUserType());
        commonParam.setIsGuestJoinConfWithoutPwd(provider.isGuestJoinWithoutPwd());
        // Any lowercased language code starting with zh gets Chinese prompts; every other language
        // gets US English.
        String language = LanguageUtil.getLanguage2(AppContextUtils.getApplication()).toLowerCase();
        if (language.startsWith("zh")) {
            commonParam.setPromptLanguage(ConfPromptLanguageType.CONF_PROMPT_LANGUAGE_ZH_CN);
        } else {
            commonParam.setPromptLanguage(ConfPromptLanguageType.CONF_PROMPT_LANGUAGE_EN_US);
        }

        commonParam.setIsAutoRecord(false);

        // The mic and speaker always start on; the camera starts on only for video conferences.
        ConfDeviceConfig deviceInfo = new ConfDeviceConfig();
        deviceInfo.setIsCamOn(isVideoConf());
        deviceInfo.setIsMicOn(true);
        deviceInfo.setIsSpkOn(true);
        param.setDevice(deviceInfo);

        // Recording is allowed only when the corporate config grants it. Auto-record stays off
        // either way.
        commonParam.setRecordMode(hasRecordPermission() ? ConfRecordMode.CONF_RECORD_RECORD : ConfRecordMode.CONF_RECORD_DISABLE);
        commonParam.setTimezone(Timezone.enumOf(TimeZoneUtil.getInstance().getZoneNumericId(TimeZoneUtil.getInstance().getDefaultZoneIndex())));
        commonParam.setSubject(subject);
        commonParam.setIsOpenWaitingRoom(false);
        List<AttendeeBaseInfo> attendeeList = buildAttendees(myInfoModel);
        commonParam.setAttendees(attendeeList);
        // The count follows the list just built: 0, 1 or 2, depending on whether the app link info
        // and the invitation exist.
        commonParam.setNumOfAttendee(attendeeList.size());

        param.setConfCommonParam(commonParam);
        param.setCreateType(CreateConfType.CREATE_CONF_P2P);
        // Encrypted calls turn on end-to-end support and set concurrent participants to 2.
        if (ConfUIConfig.getInstance().isEncryptCall()) {
            commonParam.setIsSupportE2E(true);
            commonParam.setConcurrentParticipants(2);
        }
        param.setOpenCustomPara(provider.getOpenCustomPara());
        return param;
    }

    /**
     * Builds at most two entries: the user as a self host, and the invitee as an auto-invited
     * attendee. Several fields come from sources with different names, so keep each pairing intact
     * when changing either side.
     */
    private List<AttendeeBaseInfo> buildAttendees(MyInfoModel myInfoModel) {
        List<AttendeeBaseInfo> attendeeList = new ArrayList<>();
        AppLinkInfo appLinkInfo = provider.getAppLinkInfo();
        // The self entry exists only when there is app link info; without it the list holds at
        // most the invitee.
        if (appLinkInfo != null) {
            AttendeeBaseInfo attendeeBaseInfo = new AttendeeBaseInfo();
            attendeeBaseInfo.setAccountId(myInfoModel.getAccount());
            attendeeBaseInfo.setUserUuid(myInfoModel.getContactId());
            // A third-party account that is empty, or the text null in any letter case (e.g.
            // NULL), is sent as an empty string.
            attendeeBaseInfo.setThirdAccount(
                    TextUtils.isEmpty(myInfoModel.getThirdAccountId())
                            || "null".equalsIgnoreCase(myInfoModel.getThirdAccountId())
                            ? ""
                            : myInfoModel.getThirdAccountId());
            attendeeBaseInfo.setEmail(myInfoModel.getEmail());
            attendeeBaseInfo.setIsMute(false);
            // A non-empty app id replaces the profile name as the self attendee's name.
            String name = TextUtils.isEmpty(appLinkInfo.getAppId()) ? myInfoModel.getName() : appLinkInfo.getAppId();
            attendeeBaseInfo.setName(name);
            attendeeBaseInfo.setAliasEN(appLinkInfo.getTitle());
            attendeeBaseInfo.setAliasCN(appLinkInfo.getPath());
            attendeeBaseInfo.setNumber(myInfoModel.getBindNum());
            attendeeBaseInfo.setRole(ConfRole.ROLE_HOST);
            attendeeBaseInfo.setSms(!TextUtils.isEmpty(myInfoModel.getMobile()) ? myInfoModel.getMobile() : "");
            attendeeBaseInfo.setType(AttendeeType.ATTENDEE_TYPE_NORMAL);
            attendeeBaseInfo.setIsSelf(true);
            attendeeBaseInfo.setIsAutoInvite(false);
            attendeeBaseInfo.setCorpId(appLinkInfo.getSummary());
            attendeeBaseInfo.setExtendedField(appLinkInfo.getIcon());
            attendeeList.add(attendeeBaseInfo);
        }
        // The invitee takes its fields from the invitation: password as third account, meeting id
        // as name, subject and host name as the CN and EN aliases, and join URL as both number and
        // SMS.
        MeetingInvitationInfo inviteInfo = provider.getInvitationInfo();
        if (inviteInfo != null) {
            AttendeeBaseInfo attendeeBaseInfo = new AttendeeBaseInfo();
            attendeeBaseInfo.setThirdAccount(inviteInfo.getPassword());

            attendeeBaseInfo.setIsMute(false);
            attendeeBaseInfo.setName(inviteInfo.getMeetingId());
            attendeeBaseInfo.setAliasCN(inviteInfo.getSubject());
            attendeeBaseInfo.setAliasEN(inviteInfo.getHostName());
            attendeeBaseInfo.setNumber(inviteInfo.getJoinUrl());

            attendeeBaseInfo.setRole(ConfRole.ROLE_ATTENDEE);

            attendeeBaseInfo.setSms(inviteInfo.getJoinUrl());
            attendeeBaseInfo.setType(getAttendeeType(inviteInfo));
            attendeeBaseInfo.setIsSelf(false);
            attendeeBaseInfo.setIsAutoInvite(true);
            // The user UUID is set only for DisplayNamedItem invitations, and it holds the display
            // name.
            if (inviteInfo instanceof DisplayNamedItem) {
                attendeeBaseInfo.setUserUuid(((DisplayNamedItem) inviteInfo).getDisplayName());
            }
            attendeeBaseInfo.setCorpId(inviteInfo.getShortNumber());
            attendeeBaseInfo.setExtendedField(inviteInfo.getPinCode());
            attendeeBaseInfo.setInviteMediaType(isVideoConf() ? InviteMediaType.VIDEO_INVITE : InviteMediaType.AUDIO_INVITE);
            attendeeList.add(attendeeBaseInfo);
        }
        return attendeeList;
    }

    /**
     * Falls back to CONF_ALLOW_JOIN_ANYONE both when no join type is set and when enumOf returns
     * null for its code.
     */
    private ConfAllowJoinUserType getAllowJoinUserType() {
        ConfAllowJoinUserType allowJoinUserType = null;
        ConfAllowJoinType confAllowJoinType = provider.getJoinType();
        if (confAllowJoinType != null) {
            allowJoinUserType = ConfAllowJoinUserType.enumOf(confAllowJoinType.getCallTypeCode());
        }
        return allowJoinUserType == null ? ConfAllowJoinUserType.CONF_ALLOW_JOIN_ANYONE : allowJoinUserType;
    }

    /**
     * Maps the owner profile's index to an AttendeeType. ATTENDEE_TYPE_NORMAL is used when there
     * is no profile or no match.
     */
    private AttendeeType getAttendeeType(MeetingInvitationInfo inviteInfo) {
        AttendeeType type = null;
        AttendeeType3 ownerProfile = inviteInfo.getOwnerProfile();
        if (ownerProfile != null) {
            type = AttendeeType.enumOf(ownerProfile.getIndex());
        }
        return type == null ? AttendeeType.ATTENDEE_TYPE_NORMAL : type;
    }

    /**
     * A missing corporate config counts as no permission. The result is logged on every call.
     */
    private boolean hasRecordPermission() {
        CorpConfigParam configParam = NativeSDK.getLoginApi().getCorpConfigInfo();
        boolean hasRecordPermission = configParam != null && configParam.getHasRecordPerm();
        ErrorLogHelper.logError(TAG, " hasRecordPermission : " + hasRecordPermission);
        return hasRecordPermission;
    }

    /**
     * A null provider, or any type other than CONF_VIDEO, counts as audio.
     */
    private boolean isVideoConf() {
        return provider != null && provider.getConfType() == ConfAudioVideoType.CONF_VIDEO;
    }

    private void notifyCommonError() {
        if (callback != null) {
            callback.onFailed(SDKERR.UISDK_COMMON_ERROR.getValue(),
                    SDKERR.UISDK_COMMON_ERROR.getDescription());
        }
    }

    /**
     * Used when requestStartP2PConf receives a null profile.
     */
    private void notifyUnloginError() {
        if (callback != null) {
            callback.onFailed(SDKERR.UISDK_UNLOGIN_ERROR.getValue(),
                    SDKERR.UISDK_UNLOGIN_ERROR.getDescription());
        }
    }

    /**
     * Used when the LoginInfoCache lookup fails; it reports the same code as notifyUnloginError.
     */
    private void notifyLoginInfoUnloginError() {
        if (callback != null) {
            callback.onFailed(SDKERR.UISDK_UNLOGIN_ERROR.getValue(),
                    SDKERR.UISDK_UNLOGIN_ERROR.getDescription());
        }
    }

    /**
     * Copies only the name, account, uuid, third account and SIP number. The SIP number is passed
     * through PhoneNumberUtil.stripAtSuffix before it is stored as the bind number.
     */
    private static MyInfoModel toMyInfoModel(LoginInfoModel data) {
        MyInfoModel myInfoModel = new MyInfoModel();
        myInfoModel.setName(data.getUserName());
        myInfoModel.setAccount(data.getAccount());
        myInfoModel.setContactId(data.getUuid());
        myInfoModel.setThirdAccountId(data.getThirdAccount());
        final String sipNumber = data.getSipNumber();
        myInfoModel.setBindNum(PhoneNumberUtil.stripAtSuffix(sipNumber));
        return myInfoModel;
    }

}
