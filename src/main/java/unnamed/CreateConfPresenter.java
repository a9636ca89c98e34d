/*
 * Drives a screen for creating a conference: view callbacks, stored preferences and sticky
 * EventBus events fill the fields here and in ConfPreparePresenter, and those fields become one
 * CreateConfParam sent through NativeSDK. initView reads the intent, then loads the camera and mic
 * switches and the saved resource selection with RxJava zips, and updates the view on the main
 * thread. A start click runs a chain: login and VMR checks, a network check, the user uuid, an
 * optional no-password prompt, then actionCreateConf. From there it loads the user's own info,
 * calls buildCreateConfParam and doCreateConf, and ends in onCreateConfSuccess or
 * onCreateConfFailed. The constructor registers with EventBus and release unregisters it, so each
 * presenter must be released. VMR guest password changes go through modifyVmrInfo, and
 * mCreateConfLastGuestPwd records the last saved value.
 */
package unnamed;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import com.huawei.hwmbiz.contact.cache.model.CorporateContactInfoModel;
import com.huawei.hwmbiz.contact.cache.model.MyInfoModel;
import com.huawei.hwmcommonui.ui.popup.popupwindows.PopWindowItem;
import com.huawei.hwmconf.presentation.ConfUIConfig;
import com.huawei.hwmconf.presentation.view.component.ConfAdvancedSetting;
import com.huawei.hwmconf.presentation.view.component.ConfAttendee;
import com.huawei.hwmconf.presentation.view.component.ConfCreate;
import com.huawei.hwmconf.presentation.view.component.ConfInformationSecuritySettings;
import com.huawei.hwmconf.presentation.view.component.ConfPwdSetting;
import com.huawei.hwmconf.sdk.util.timezone.TimeZoneUtil;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.common.RemindableSdkCallback;
import com.huawei.hwmsdk.common.SdkCallback;
import com.huawei.hwmsdk.common.SdkCallbackWrapper;
import com.huawei.hwmsdk.enums.ConfAllowJoinUserType;
import com.huawei.hwmsdk.enums.ConfMediaType;
import com.huawei.hwmsdk.enums.ConfPromptLanguageType;
import com.huawei.hwmsdk.enums.ConfRecordMode;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.enums.SummaryState;
import com.huawei.hwmsdk.enums.Timezone;
import com.huawei.hwmsdk.model.param.ConfCommonParam;
import com.huawei.hwmsdk.model.param.CreateConfParam;
import com.huawei.hwmsdk.model.param.ModifyVmrParam;
import com.huawei.hwmsdk.model.result.AttendeeBaseInfo;
import com.huawei.hwmsdk.model.result.ConfDeviceConfig;
import com.huawei.hwmsdk.model.result.CreateConfResult;
import com.huawei.hwmsdk.model.result.VmrInfo;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Implements five listener interfaces so that the create page and its sub-pages (advanced
 * settings, password, attendees, security) all report into one presenter. Many fields used here,
 * such as attendees, labelMap, allowJoinLabels, resourceType, vmrId, isEnabledFlag and
 * summaryState, are inherited from ConfPreparePresenter.
 */
public class CreateConfPresenter extends ConfPreparePresenter
        implements ConfCreate.Callback2, ConfAdvancedSetting.AdvancedSettingListener, ConfPwdSetting.ConfPwdListener,
                   ConfAttendee.AttendeeListener, ConfInformationSecuritySettings.SecurityListener
{
    /**
     * Log tag passed to every ErrorLogHelper call in this class.
     */
    private static final String TAG = "sg" + "1";

    /**
     * Set once in the constructor. Many methods skip their view updates, or return early, when it
     * is null.
     */
    private ConferenceView confView;

    /**
     * Starts as video. parseIntent can switch it to audio and onConfTypeSelected can switch it
     * either way. In buildCreateConfParam an audio conference always sends the camera as off.
     */
    private ConfMediaType confMediaType = ConfMediaType.CONF_MEDIA_VIDEO;

    /**
     * Loaded from SiteConfig in initView and changed by onCameraChanged. buildCreateConfParam ANDs
     * it with the camera permission and writes the result back, so a switch that was on without
     * the permission stays off afterwards.
     */
    private boolean mCameraSwitch = false;

    //麦克风开关
    private boolean mMicSwitch = true;

    /**
     * Set together with the camera value when preferences load. The next onCameraChanged call is
     * then ignored once, and the flag is cleared, so that call is not written back to storage. It
     * is volatile because the zip combiner writes it on whatever thread the sources emit on, while
     * callbacks read it on the main thread.
     */
    private volatile boolean mCameraSwitchRefreshUI = false;

    /**
     * Works like mCameraSwitchRefreshUI, but for the mic: it absorbs one onMicChanged call after
     * the mic preference loads.
     */
    private volatile boolean mMicSwitchRefreshUI = false;

    //设置会议室密码
    private boolean isGuestPwdOn = true;

    //设置等候会议室
    private boolean mWaitingRoomOn = false;

    /**
     * Taken from hasRecordPermission in initView and later from sticky SwitchState events. The
     * conference is created with CONF_RECORD_RECORD when this or autoRecord is true.
     */
    private boolean isRecordPermissionOn = true;

    /**
     * Changed only through setMainViewVisible, and only when a view exists. onBackPressed uses it
     * to choose between closing the page and returning from a sub-page.
     */
    private boolean mIsMainViewVisible = true;

    /**
     * Holds CorpTypeInfo.isPublicRegister() from the sticky event. When true, the attendee and
     * allow-incoming areas are hidden, and adding participants shows a dialog instead.
     */
    private boolean isEnterpriseType = false;

    //自动录制
    private boolean autoRecord = false;

    /**
     * Index into the TimeZoneUtil list, set to the default in initView. buildCreateConfParam turns
     * it into a numeric zone id and then into a Timezone enum.
     */
    private int timeZoneIndex;

    /**
     * Optional subject from the intent. buildSubject uses it once, and buildCreateConfParam then
     * resets it to "", so a later create attempt falls back to the default subject.
     */
    private String subject = "";

    /**
     * Mirrors the open-password switch from onPwdOpenChanged. initView pushes the value to the
     * view.
     */
    private boolean autoLockEnabled = false;

    /**
     * Guest password of the selected VMR as last saved, or as last typed through onPwdChanged.
     * onPwdConfirm skips the SDK call when the new value equals it, and restoreGuestPwd writes it
     * back after a failed save.
     */
    private String mCreateConfLastGuestPwd = "";

    //屏幕截屏，录屏保护
    private boolean forbidScreenShots = false;

    //会议水印
    private boolean supportWatermark = false;

    /**
     * Guest password for conferences that do not use a fixed VMR id. It is generated here and
     * again each time the guest-password switch turns on, and the input dialog can replace it. It
     * is sent only while isGuestPwdOn is true.
     */
    private String mGuestPwd = StringHelper.generateRepeated(6);

    /**
     * Registering in the constructor means sticky SwitchState and CorpTypeInfo events posted
     * earlier are delivered as soon as the presenter exists. Call release to unregister.
     */
    public CreateConfPresenter(ConferenceView view)
    {
        super(view);
        confView = view;
        EventBus.getDefault().register(this);
    }

    /**
     * Runs on the main thread from onMyInfoLoaded. Besides building the parameters it has side
     * effects: it may clear mCameraSwitch and mMicSwitch, it empties subject, and it consumes any
     * preset participants in ConfUIConfig.
     */
    private CreateConfParam buildCreateConfParam(MyInfoModel myInfoModel)
    {
        // Example: the switch is on but the camera permission is missing, so true && false gives
        // false. The field keeps false after this call.
        mCameraSwitch = mCameraSwitch && PermissionUtil.hasCameraPermission();
        mMicSwitch = mMicSwitch && PermissionUtil.hasPermission("AUDIO_PERMISSION");
        CreateConfParam createConfParam = new CreateConfParam();

        ConfCommonParam confCommonParam = new ConfCommonParam();
        confCommonParam.setConfMediaType(confMediaType);
        // The view's current selection wins. The field is used only when no view exists.
        confCommonParam.setConfAllowJoinUser(
            confView == null ? allowJoinUserType : confView.getAllowJoinUserType());
        // The flag is the inverse of the switch: with the password switch on, guests cannot join
        // without a password, and mGuestPwd is attached below.
        confCommonParam.setIsGuestJoinConfWithoutPwd(!isGuestPwdOn);
        confCommonParam.setIsOpenWaitingRoom(confView == null ? mWaitingRoomOn : confView.getEnableWaitingRoomSwitchChecked());
        if (isGuestPwdOn)
        {
            confCommonParam.setGuestPwd(mGuestPwd);
        }

        String mPromptLanguage = LanguageUtil.getLanguage2(AppContextUtils.getApplication());
        // Chooses the prompt language from the app language. A value such as "zh" or "ZH-cn"
        // lowercases to start with "zh" and gives Chinese; every other value gives US English.
        if (mPromptLanguage.toLowerCase().startsWith("zh"))
        {
            confCommonParam.setPromptLanguage(ConfPromptLanguageType.CONF_PROMPT_LANGUAGE_ZH_CN);
        }
        else
        {
            confCommonParam.setPromptLanguage(ConfPromptLanguageType.CONF_PROMPT_LANGUAGE_EN_US);
        }

        confCommonParam.setSupportMultiShare(isMultiShareEnabled());
        confCommonParam.setIsAutoRecord(autoRecord);
        // The third argument is the inverse of the review-summary flag that onReviewSummaryChanged
        // sets.
        SummaryParamHelper.applySummaryState(confCommonParam, summaryState, !isEnabledFlag);

        ConfDeviceConfig device = new ConfDeviceConfig();
        // The camera is on only for a video conference with the switch on. For example, an audio
        // conference with the camera switch on still sends it as off. The speaker is always sent
        // as on.
        device.setIsCamOn(confMediaType == ConfMediaType.CONF_MEDIA_VIDEO && mCameraSwitch);
        device.setIsMicOn(mMicSwitch);
        device.setIsSpkOn(true);
        createConfParam.setDevice(device);

        // Example: record permission off and auto record on gives CONF_RECORD_RECORD. Only when
        // both are false is recording disabled.
        confCommonParam.setRecordMode(
            (isRecordPermissionOn || autoRecord) ? ConfRecordMode.CONF_RECORD_RECORD : ConfRecordMode.CONF_RECORD_DISABLE);
        confCommonParam.setTimezone(Timezone.enumOf(TimeZoneUtil.getInstance().getZoneNumericId(timeZoneIndex)));
        confCommonParam.setSubject(buildSubject(myInfoModel));
        // Cleared after use so the intent subject applies to one creation only.
        subject = "";
        List<AttendeeBaseInfo> attendeeBaseInfoList = buildAttendeeList2(myInfoModel);
        ErrorLogHelper.logInfo(TAG, " attendeeBaseInfoList size : " + attendeeBaseInfoList.size());

        // Only the first attendee flagged as self has auto-invite turned off, so the creator is
        // not invited into their own conference. The loop stops at that entry.
        for (AttendeeBaseInfo attendeeBaseInfo : attendeeBaseInfoList)
        {
            if (attendeeBaseInfo.getIsSelf())
            {
                attendeeBaseInfo.setIsAutoInvite(false);
                break;
            }
        }
        confCommonParam.setAttendees(attendeeBaseInfoList);
        // The attendee count is the list size, and it includes the self entry that
        // buildAttendeeList2 always ensures.
        confCommonParam.setNumOfAttendee(attendeeBaseInfoList.size());

        confCommonParam.setSupportWatermark(supportWatermark);
        // These inherited helpers fill the resource type, the VMR id when one is needed, and the
        // auto-mute mode. They must run before the common parameters are attached below.
        applyResourceType(confCommonParam);
        fillVmrIdIfNeeded(confCommonParam);
        applyAutoMuteMode(confCommonParam);
        createConfParam.setConfCommonParam(confCommonParam);
        // Screenshots are forbidden only when the user switched it on and the login server type
        // and corporate configuration support security settings.
        createConfParam.setForbiddenScreenShots(forbidScreenShots
            && ConfPermissionChecker.isSecuritySettingSupported(getLoginConfServerType(), getCorpConfig()));
        return createConfParam;
    }

    /**
     * The record control depends on the record permission. The summary-related flags also need
     * summary to be enabled, so canRecord is passed for both of those positions.
     */
    private void refreshRecordState()
    {
        if (confView != null)
        {
            boolean canRecord = isRecordPermissionOn && SummaryManager.getInstance().isSummaryEnabled(false);
            confView.applyPermissions(isRecordPermissionOn,
                canRecord,
                canRecord,
                false,
                false,
                false,
                false,
                true);
        }
    }

    /**
     * JoinConfTimeoutPresenter is prepared before the SDK call and told on failure. The 7 passed
     * to it is the same code onCreateConfSuccess reports.
     */
    private void doCreateConf(CreateConfParam param)
    {
        JoinConfTimeoutPresenter.getInstance().prepare();
        NativeSDK.getConfMgrApi()
            .createConf(param, new SdkCallback<CreateConfResult>()
            {
                @Override
                public void onSuccess(CreateConfResult result)
                {
                    // The original param is passed along so the success handler can read the
                    // subject, media type and device state that were actually sent.
                    onCreateConfSuccess(param, result.getConfId());
                }

                @Override
                public void onFailed(SDKERR sdkerr)
                {
                    JoinConfTimeoutPresenter.getInstance().onConfEnded(7, sdkerr, null);
                    onCreateConfFailed(sdkerr);
                }
            });
    }

    /**
     * Any value other than View.VISIBLE counts as hidden. When there is no view, neither the page
     * nor the flag changes.
     */
    private void setMainViewVisible(int visible)
    {
        if (confView != null)
        {
            confView.setCreatePageVisibility(visible);
            if (visible == View.VISIBLE)
            {
                mIsMainViewVisible = true;
            }
            else
            {
                mIsMainViewVisible = false;
            }
        }
    }


    /**
     * Forwards to doCreateConf and adds no work of its own.
     */
    private void createConf3(CreateConfParam param)
    {
        doCreateConf(param);
    }

    /**
     * With a fixed VMR id, the VMR's own guest password is shown and the switch is hidden.
     * Otherwise the switch is shown, and the password area is shown only while the switch is on;
     * when the switch is off this method leaves that area's visibility as it was.
     */
    private void updateGuestPwdView(boolean isFixedVmrId)
    {
        ConferenceView view = confView;
        if (view != null)
        {
            if (isFixedVmrId)
            {
                //VMR 会议
                view.setInputPwdAreaVisibility(View.VISIBLE);
                view.setConfPwdSwitchAreaVisibility(View.GONE);
                view.setGuestPasswordSettingAreaVisibility(View.GONE);
                view.setCreatePageVmrPwd(getSelectedVmrInfo().getGuestPwd());
            }
            else
            {
                //非VMR 会议，设置会议室密码
                view.setInputPwdAreaVisibility(View.GONE);
                view.setConfPwdSwitchAreaVisibility(View.VISIBLE);
                if (isGuestPwdOn)
                {
                    view.setGuestPasswordSettingAreaVisibility(View.VISIBLE);
                    view.setGuestPwd(mGuestPwd);
                }
            }
        }
    }


    /**
     * Builds the three allow-join choices in fixed order: anyone, company users, invited users.
     * Each id is the enum value, so onAllowJoinItemClicked can map a tapped item back with
     * getAllowJoinUserType.
     */
    private List buildConfTypeItems()
    {
        PopWindowItem item1 = new PopWindowItem(AppContextUtils.getApplication(),
            AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_everyone));
        item1.setId(ConfAllowJoinUserType.CONF_ALLOW_JOIN_ANYONE.getValue());
        item1.setPopWindowItemType(ConfErrorCodes.CallPermission.PERMIT_EVERYONE.getCallType());

        PopWindowItem item2 = new PopWindowItem(AppContextUtils.getApplication(),
            AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_enterprise_user));
        item2.setId(ConfAllowJoinUserType.CONF_ALLOW_JOIN_IN_COMPANY_USER.getValue());
        item2.setPopWindowItemType(ConfErrorCodes.CallPermission.PERMIT_ENTERPRISE_USER.getCallType());

        PopWindowItem item3 = new PopWindowItem(AppContextUtils.getApplication(),
            AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_invited_user));
        item3.setId(ConfAllowJoinUserType.CONF_ALLOW_JOIN_INVITED_USER.getValue());
        item3.setPopWindowItemType(ConfErrorCodes.CallPermission.PERMIT_INVITED_USER.getCallType());
        List<PopWindowItem> list = new ArrayList<PopWindowItem>();
        list.add(item1);
        list.add(item2);
        list.add(item3);
        return list;
    }

    /**
     * Uses one of two sources. Preset participants from ConfUIConfig are copied and used once;
     * otherwise the inherited attendees list is used. The self entry is added only if no duplicate
     * exists, and the same list object is returned, so it stays in attendees until release clears
     * it.
     */
    private List<AttendeeBaseInfo> buildAttendeeList2(MyInfoModel myInfoModel)
    {

        if (ConfUIConfig.getInstance().getParticipants() != null)
        {

            List<AttendeeBaseInfo> attendeeBaseInfoNoRepeat = new ArrayList<AttendeeBaseInfo>();
            attendeeBaseInfoNoRepeat.addAll(ConfUIConfig.getInstance().getParticipants());
            // The preset list is consumed here, so later creations fall back to the attendees
            // list.
            ConfUIConfig.getInstance().setParticipants(null);
            for (int i = 0; i < attendeeBaseInfoNoRepeat.size(); i++)
            {
                // Only the first match is removed, and a number match is checked before an account
                // match. Example: for [A, B] where B has my account and the name "X", my name
                // becomes "X" and the result is [A, self].
                if (attendeeBaseInfoNoRepeat.get(i).getNumber().equals(myInfoModel.getBindNum()))
                {
                    attendeeBaseInfoNoRepeat.remove(i);
                    break;
                }
                else if (attendeeBaseInfoNoRepeat.get(i).getAccountId().equals(myInfoModel.getAccount()))
                {
                    myInfoModel.setName(attendeeBaseInfoNoRepeat.get(i).getName());
                    attendeeBaseInfoNoRepeat.remove(i);
                    break;
                }
            }
            attendeeBaseInfoNoRepeat.add(buildAttendeeFromMyInfo(myInfoModel));
            return attendeeBaseInfoNoRepeat;
        }
        AttendeeBaseInfo myAttendeeBaseInfo = buildAttendeeFromMyInfo(myInfoModel);
        if (!isDuplicateAttendee(myAttendeeBaseInfo))
        {
            ErrorLogHelper.logInfo(TAG, " getAttendeeList is empty , add self ");
            attendees.add(myAttendeeBaseInfo);
        }
        return attendees;
    }

    /**
     * A normal conference restores the last user choices from selectedAllowJoinType and
     * needsRefresh. A VMR conference keeps per-conference-id caches: the first visit seeds them
     * from the VMR info, and later visits reuse what the user picked. Nothing changes for a VMR
     * with a null conference id.
     */
    private void refreshJoinUserSetting()
    {
        if (confView != null)
        {
            boolean isVmrConf = isFixedVmrId();

            if (!isVmrConf)
            {
                ErrorLogHelper.logInfo(TAG, "update normal conf " + "ConfJoinUserType:" + selectedAllowJoinType
                    + "; WaitingRoom:" + needsRefresh);
                confView.setAllowJoinUserType(selectedAllowJoinType);
                confView.setEnableWaitingRoomSwitchChecked(needsRefresh);
            }
            else
            {
                if (getSelectedVmrInfo().getConfId() != null)
                {
                    ConfAllowJoinUserType defaultJoinUserType;
                    Boolean waitingRoomowStatus;
                    if (labelMap.containsKey(getSelectedVmrInfo().getConfId()))
                    {
                        defaultJoinUserType = labelMap.get(getSelectedVmrInfo().getConfId());
                    }
                    else
                    {
                        defaultJoinUserType = getSelectedVmrInfo().getConfAllowJoinUser();
                        labelMap.put(getSelectedVmrInfo().getConfId(), defaultJoinUserType);
                    }
                    confView.setAllowJoinUserType(defaultJoinUserType);
                    if (allowJoinLabels.containsKey(getSelectedVmrInfo().getConfId()))
                    {
                        // Boolean.TRUE.equals treats a cached null as false.
                        waitingRoomowStatus = Boolean.TRUE.equals(allowJoinLabels.get(getSelectedVmrInfo().getConfId()));
                    }
                    else
                    {
                        waitingRoomowStatus = getSelectedVmrInfo().getIsOpenWaitingRoom();
                        allowJoinLabels.put(getSelectedVmrInfo().getConfId(), waitingRoomowStatus);
                    }
                    confView.setEnableWaitingRoomSwitchChecked(waitingRoomowStatus);
                    ErrorLogHelper.logInfo(TAG, "update vmr conf " + "confId:" + getSelectedVmrInfo().getConfId() + ";ConfJoinUserType:"
                        + defaultJoinUserType + "; WaitingRoom:" + waitingRoomowStatus);
                }
            }
        }
    }


    /**
     * The intent subject wins. Otherwise the default-subject template is filled with the name, or
     * with the account when the name is empty; for example, name "" and account "u1" gives the
     * template formatted with "u1". MyInfoModel is passed in, so it must be a subtype of this
     * parameter type.
     */
    private String buildSubject(CorporateContactInfoModel corporateContactInfoModel)
    {
        if (!TextUtils.isEmpty(subject))
        {
            return subject;
        }
        else
        {
            String name = corporateContactInfoModel.getName();
            if (TextUtils.isEmpty(name))
            {
                name = corporateContactInfoModel.getAccount();
            }
            return String.format(AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_default_subject),
                name);
        }
    }

    /**
     * Only logs the error and refreshes the view. The caller rolls the password back with
     * restoreGuestPwd right after this.
     */
    private void onChangeVmrFailed(SDKERR result)
    {
        ErrorLogHelper.logInfo(TAG, " handleChangeVmrInfoFailed result: " + result);
        if (confView != null)
        {
            confView.refreshView();
        }
    }

    /**
     * Called with true after a real SDK save and with false when nothing changed, so the toast
     * appears only after a save. Either way the shown password becomes the last saved one, and the
     * password page gives way to the create page.
     */
    private void onChangeVmrSuccess(boolean toast)
    {
        ErrorLogHelper.logInfo(TAG, " handleChangeVmrInfoSuccess ");
        if (confView != null)
        {
            confView.refreshView();

            if ("".equals(getSelectedVmrInfo().getGuestPwd()))
            {
                confView.setCreatePageVmrPwd("");
            }
            else
            {
                confView.setCreatePageVmrPwd(getSelectedVmrInfo().getGuestPwd());
            }
            mCreateConfLastGuestPwd = getSelectedVmrInfo().getGuestPwd();
            if (toast)
            {
                confView.showToast(AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_change_guest_pwd_success),
                    Toast.LENGTH_SHORT,
                    Gravity.CENTER);
            }

            confView.setPwdSettingPageVisibility(View.GONE);
            confView.setCreatePageVisibility(View.VISIBLE);

        }
    }

    /**
     * A token-auth failure only posts TokenInvalidEvent: no message is shown and the button is not
     * re-enabled. Other errors pick a specific, SIP-disconnect or mapped text. An empty text is
     * reported and posted sticky as a generic error, and codes found by RemoteErrorChecker show no
     * local message.
     */
    private void onCreateConfFailed(SDKERR sdkerr)
    {
        ErrorLogHelper.logInfo(TAG, " handleCreateConfFailed retCode: " + sdkerr);
        if (sdkerr == SDKERR.CMS_USER_TOKEN_AUTH_FAILED)
        {
            ErrorLogHelper.logInfo(TAG, "handleCreateConfFailed token invalid");
            EventBus.getDefault().post(new TokenInvalidEvent(""));
        }
        else
        {
            if (confView != null)
            {
                confView.refreshView();
                // Re-enables the create button that actionCreateConf disabled before the request.
                confView.setCreateConfBtnEnable(true);
            }
            String errorDesc;
            if (sdkerr == SDKERR.SDK_EVVOVEX_TIMEOUT)
            {
                errorDesc = AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_poor_network_create_conf_timeout);
            }
            else if (sdkerr == SDKERR.SDK_ACCESS_ERROR || sdkerr == SDKERR.SDK_LOGIN_E_ERR_NOT_LOGINED)
            {
                errorDesc = AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_sip_disconnect_create_error);
            }
            else
            {
                errorDesc = ErrorCodeMessages.getErrorMessage(sdkerr);
            }

            if (TextUtils.isEmpty(errorDesc))
            {
                ErrorCodeMessages.reportError("ut_event_create_conf_fail_common_prompt", sdkerr.getValue());
                String errorMsg = AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_create_error);
                EventBus.getDefault().postSticky(new OperationResult2(errorMsg,
                    FeedbackType.QUICK_FEEDBACK_CREATE_CONF_FAIL,
                    errorMsg,
                    sdkerr));
            }
            else if (RemoteErrorChecker.isRemoteError(sdkerr.getValue()))
            {
                ErrorLogHelper.logInfo(TAG, "find match error code from remote json, do not show local message!");
            }
            else
            {
                // CMS_ONLINE_CONF_IN_COMMUNAL never shows a local message, even when a text
                // exists.
                if (confView != null
                    && !(sdkerr == SDKERR.CMS_ONLINE_CONF_IN_COMMUNAL))
                {
                    confView.showMessage(errorDesc, null);
                }
            }

        }
    }

    /**
     * Reports code 7 with "0". AppStateHolder receives the camera and mic values from the sent
     * parameters, which have already been masked by permissions and media type, not the raw switch
     * fields.
     */
    private void onCreateConfSuccess(CreateConfParam param, String confId)
    {
        UtReporter.getReportListener().reportEventWithCode(confId, 7, "0", "");
        ConfCommonParam confCommonParam = param.getConfCommonParam();
        ErrorLogHelper.logInfo(TAG, " handleCreateConfSuccess " + confCommonParam.getConfMediaType());
        if (confView != null)
        {
            confView.refreshView();
            AppStateHolder.onConfCreated(confCommonParam.getSubject(),
                confCommonParam.getConfMediaType() == ConfMediaType.CONF_MEDIA_VIDEO,
                param.getDevice().getIsCamOn(),
                param.getDevice().getIsMicOn());
            confView.closePage();
        }
    }

    /**
     * Only a non-empty subject extra is kept. confType defaults to "1" when extras exist but lack
     * the key, and stays "" when there are no extras. Example: isVideo true with confType "0"
     * still gives audio. Nothing here switches back to video.
     */
    private void parseIntent(Intent intent)
    {
        if (intent != null)
        {
            if (!TextUtils.isEmpty(intent.getStringExtra("subject")))
            {
                subject = intent.getStringExtra("subject");
            }

            String mConfTypeString = "";
            if(intent.getExtras() != null) {
                mConfTypeString = intent.getExtras().getString("confType", "1");
            }
            if (!intent.getBooleanExtra("isVideo", true)
                || "0".equals(mConfTypeString))
            {
                confMediaType = ConfMediaType.CONF_MEDIA_AUDIO;
            }
        }
    }

    /**
     * Always updates allowJoinUserType. It also records the choice by mode, in
     * selectedAllowJoinType for normal conferences or in labelMap under the VMR's conference id,
     * so refreshJoinUserSetting can restore it after the resource changes.
     */
    private void onAllowJoinUserTypeSelected(ConfAllowJoinUserType confAllowJoinUserType)
    {
        ErrorLogHelper.logInfo(TAG, " handleSelectAllowJoinUserType userType: " + confAllowJoinUserType);
        allowJoinUserType = confAllowJoinUserType;
        if (!isFixedVmrId())
        {
            selectedAllowJoinType = allowJoinUserType;
        }
        else
        {
            labelMap.put(getSelectedVmrInfo().getConfId(), allowJoinUserType);
        }

        if (confView != null)
        {
            confView.setAllowJoinUserType(allowJoinUserType);
        }

        reportBookConfJoinType(confAllowJoinUserType);
    }

    /**
     * zip emits only once all six preference reads have emitted. The combiner stores the values
     * into inherited fields, and afterDbInit then runs on the main thread to pick the default
     * resource and refresh the view. A failure in any read only logs.
     */
    private void initViewDataFromDb()
    {
        Observable.zip(SiteConfig.getPrivateConfigApi().getConfResourceTypeCreateConf(),
            SiteConfig.getPrivateConfigApi().isUseFixedIdCreateConf(),
            SiteConfig.getPrivateConfigApi().getSelectedVmrIdCreateConf(),
            SiteConfig.getPrivateConfigApi().isUsePersonalIdCreateConfPreVersion(),
            SiteConfig.getPrivateConfigApi().isUseVmrFixedIdCreateConfPreVersion(),
            SiteConfig.getPrivateConfigApi().isUseVmrResourceCreateConfPreVersion(),
            (confResourceType, isUseFixedId, selectedVmrId, isPersonalIdPreVersion, isVmrFixedIdPreVersion, isVmrResourcePreVersion) ->
                saveResourceFromDb(confResourceType, isUseFixedId, selectedVmrId, isPersonalIdPreVersion,
                    isVmrFixedIdPreVersion, isVmrResourcePreVersion))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(aBoolean -> afterDbInit(aBoolean), throwable -> logDbInitFailed(throwable));
    }

    /**
     * Continues actionCreateConf once the user's own info arrives. The model supplies the default
     * subject and the self attendee.
     */
    private void onMyInfoLoaded(MyInfoModel myInfoModel)
    {
        ErrorLogHelper.logInfo(TAG, " actionCreateConf get myInfo success ");
        createConf3(buildCreateConfParam(myInfoModel));
    }

    /**
     * Undoes what actionCreateConf did by re-enabling the create button, and shows the
     * SIP-disconnect message.
     */
    private void onMyInfoError(Throwable throwable)
    {
        ErrorLogHelper.logWarning(TAG, " actionCreateConf getMyInfo error ");
        if (confView != null)
        {
            confView.refreshView();
            confView.setCreateConfBtnEnable(true);
            confView.showMessage(AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_sip_disconnect_create_error), null);
        }
    }

    /**
     * A null result counts as a failed network check. On failure only a report is sent and nothing
     * is shown.
     */
    private void onNetworkCheckResult(Boolean result)
    {
        if ((result != null) && result)
        {
            actionCreateConf();
        }
        else
        {
            UtReporter.getReportListener().reportEventWithCode("", 7, "", "检查网络连接失败");
        }
    }

    private static void logCreateConfError(Throwable throwable)
    {
        ErrorLogHelper.logWarning(TAG, "create conf failed: " + throwable.toString());
    }

    /**
     * Pushes the loaded switch values to the view. When preset participants exist, it checks the
     * network and creates the conference at once through onNetworkCheckResult, without a start
     * click and without the no-password prompt in checkNoPwdBeforeCreate.
     */
    private void onCameraMicStateReady(Boolean aBoolean)
    {
        ErrorLogHelper.logInfo(TAG, "getConfSysDaoApi onNext");
        confView.setCameraSwitchChecked(mCameraSwitch);
        confView.setMicSwitchChecked(mMicSwitch);
        ErrorLogHelper.logInfo(TAG, "getConfSysDaoApi mCameraSwitch:" + mCameraSwitch + " mMicSwitch:" + mMicSwitch);
        if (ConfUIConfig.getInstance().getParticipants() != null)
        {
            ConfDetailLoader.getInstance()
                .checkNetwork(confView.getActivity())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    result -> onNetworkCheckResult(result),
                    throwable -> logCreateConfError(throwable));
        }

    }

    private static void logInitError(Throwable throwable)
    {
        ErrorLogHelper.logWarning(TAG,
            throwable != null ? throwable.getMessage() : "getConfSysDaoApi error");
    }

    private static void logInitComplete()
    {
        ErrorLogHelper.logInfo(TAG, "getConfSysDaoApi onComplete");
    }

    private static void ignoreMyInfo(MyInfoModel myInfoModel)
    {
    }

    private static void logMyInfoError(Throwable myInfError)
    {
        ErrorLogHelper.logWarning(TAG, myInfError.toString());
    }

    /**
     * An old-format record (type NONE) fills the pre-version flags and sets vmrInitPending; any
     * other type is converted and stored with the fixed-id flag. vmrId is stored in both cases.
     * Without a view nothing is stored, but true is still returned so afterDbInit runs.
     */
    private Boolean saveResourceFromDb(Integer mConfResourceType, Boolean mIsUseFixedId, String mSelectedVmrId, Boolean mIsUsePersonalIdCreateConfPreVersion, Boolean mIsUseVmrFixedIdCreateConfPreVersion, Boolean mIsUseVmrResourceCreateConf)
    {
        if (confView != null)
        {
            vmrId = mSelectedVmrId;
            if (mConfResourceType == ConfResourceType.NONE.getValue())
            {
                vmrInitPending = true;
                concurrentFixedId = mIsUsePersonalIdCreateConfPreVersion;
                vmrFixedId = mIsUseVmrFixedIdCreateConfPreVersion;
                vmrSelected = mIsUseVmrResourceCreateConf;
            }
            else
            {
                resourceType = ConfResourceType.intToConfResourceType(mConfResourceType);
                fixedVmrId = mIsUseFixedId;
            }
            ErrorLogHelper.logInfo(TAG,
                " initViewData from DB success for Create Conf, mConfResourceType=" + resourceType + " mSelectedFixedID=" + fixedVmrId
                    + " mVmrId=" + StringHelper.maskGeneric(vmrId) + " mIsUserPreVersionDBData="
                    + vmrInitPending + " mIsPersonalIdOnPreVersion=" + concurrentFixedId + " mIsVmrIdOnPreVersion="
                    + vmrFixedId + " mIsUseVmrResourcePreVersion=" + vmrSelected);
        }
        return true;
    }

    /**
     * The emitted value is ignored; the call only marks that the stored values are in place.
     */
    private void afterDbInit(Boolean aBoolean)
    {
        setDefaultSelectedResource();
    }

    private static void logDbInitFailed(Throwable throwable)
    {
        ErrorLogHelper.logWarning(TAG, " initViewData from DB failed, " + throwable);
    }

    private static void logCameraSwitch(Boolean value)
    {
        ErrorLogHelper.logInfo(TAG, "setIsTurnOnCamera: " + value);
    }

    private static void logCameraError(Throwable throwable)
    {
        ErrorLogHelper.logWarning(TAG, throwable.toString());
    }

    /**
     * Only an item whose type equals the CONF_VIDEO description selects video; any other item
     * selects audio. The camera area and record controls are refreshed for the new type.
     */
    private void onConfTypeSelected(PopWindowItem item, int index)
    {
        if (item.getPopWindowItemType().equals(ConfAudioVideoType.CONF_VIDEO.getDescription()))
        {
            confMediaType = ConfMediaType.CONF_MEDIA_VIDEO;
        }
        else
        {
            confMediaType = ConfMediaType.CONF_MEDIA_AUDIO;
        }
        ErrorLogHelper.logInfo(TAG, "select conf type. mConfType: " + confMediaType);
        confView.setMediaType(confMediaType);
        confView.setCameraAndMicAreaVisible(confMediaType == ConfMediaType.CONF_MEDIA_VIDEO, true);
        refreshRecordState();
    }

    /**
     * On a good network the stream switches to the user uuid. Otherwise the event is reported and
     * an empty Observable is returned, which completes with no item and no error, so neither
     * subscriber callback runs and creation stops quietly.
     */
    private static ObservableSource<String> resolveNetworkState(Boolean result)
    {
        if ((result != null) && result)
        {
            return LoginInfoCache.getInstance(AppContextUtils.getApplication()).observeUserUuid();
        }
        else
        {
            UtReporter.getReportListener().reportShareEvent("func_interrupt_join_conf_manage",
                    ConfErrorType.CREATE_CONF_NETWORK_ERROR.getErrorCode(),
                    ConfErrorType.CREATE_CONF_NETWORK_ERROR.getErrorDesc());
            return Observable.empty();
        }
    }

    /**
     * Cancel in the no-password prompt: the dialog closes and nothing is created.
     */
    private static void dismissDialog(Dialog dialog, Button button, int which)
    {
        dialog.dismiss();
    }

    /**
     * The checkbox value is stored under a key that includes the user uuid. Once it is true,
     * checkNoPwdBeforeCreate skips the prompt for that user. Creation then proceeds.
     */
    private void confirmNoPwdDialog(String uuid, Dialog dialog, Button button, int which)
    {
        boolean isShowAgain = ((CheckBoxDialog2) dialog).isChecked();
        PreferenceUtil.putBoolean("mjet_preferences" + uuid,
            "IS_DISABLE_SECURE_MESSGE",
            isShowAgain,
            AppContextUtils.getApplication());
        dialog.dismiss();
        actionCreateConf();
    }

    /**
     * A prompt is needed when the selected VMR has an empty guest password or, without a fixed VMR
     * id, when the guest-password switch is off. Example: no fixed VMR id, switch off and stored
     * flag false shows the dialog; a stored true goes straight to actionCreateConf.
     */
    private void checkNoPwdBeforeCreate(String uuid)
    {
        boolean isShowAgain = PreferenceUtil.getBoolean("mjet_preferences" + uuid,
            "IS_DISABLE_SECURE_MESSGE",
            false,
            AppContextUtils.getApplication());
        boolean showNoPwdDialog;
        if (isFixedVmrId())
        {
            showNoPwdDialog = TextUtils.isEmpty(getSelectedVmrInfo().getGuestPwd());
        }
        else
        {
            showNoPwdDialog = !isGuestPwdOn;
        }
        ErrorLogHelper.logInfo(TAG, "isDisabled:" + isShowAgain + "showNoPwdDialog:" + showNoPwdDialog);
        if (isShowAgain || !showNoPwdDialog)
        {
            actionCreateConf();
        }
        else
        {
            UtReporter.getReportListener().reportShareEvent("func_interrupt_join_conf_manage",
                    ConfErrorType.BOOK_CONF_NO_PASSWORD_DIALOG.getErrorCode(),
                    ConfErrorType.BOOK_CONF_NO_PASSWORD_DIALOG.getErrorDesc());
            confView.showTwoOptionDialog(AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_cancel_text),
                (dialog, button, which) -> dismissDialog(dialog, button, which),
                AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_custom_dialog_confirm_fixed),
                (dialog, button, which) -> {
                    confirmNoPwdDialog(uuid, dialog, button, which);
                });
        }
    }

    private static void logGetUuidError(Throwable throwable)
    {
        ErrorLogHelper.logWarning(TAG, throwable.toString());
        UtReporter.getReportListener().reportShareEvent("func_interrupt_join_conf",
                ConfErrorType.CREATE_GET_UUID_FAILED.getErrorCode(),
                ConfErrorType.CREATE_GET_UUID_FAILED.getErrorDesc());
    }

    /**
     * Only a Boolean tag is handled; it chooses between the fixed VMR id and the other mode. The
     * view is refreshed before the choice is saved to preferences.
     */
    private void onMeetingIdItemClicked(PopWindowItem item, int index)
    {
        Object itemTag = item.tag;
        if (itemTag instanceof Boolean)
        {
            setFixedVmrId((Boolean) itemTag);
            refreshViewState();
            saveCreateConfState();
        }
    }

    /**
     * Maps the item id back to the enum that buildConfTypeItems stored with it.
     */
    private void onAllowJoinItemClicked(PopWindowItem item, int index)
    {
        ErrorLogHelper.logInfo(TAG, " onItemClicked type: " + item.getPopWindowItemType());
        ConfAllowJoinUserType userType = getAllowJoinUserType(item.getId());
        onAllowJoinUserTypeSelected(userType);
    }

    /**
     * Closes the help dialog and reports that the user confirmed it.
     */
    private static void onWaitingRoomHelpConfirm(Dialog dialog, Button button, int which)
    {
        dialog.dismiss();
        UtReporter.getReportListener().reportObjectEvent("CreateConf", "waiting_room_help_confirm", null);
    }

    private static void logMicSwitch(Boolean value)
    {
        ErrorLogHelper.logInfo(TAG, "setIsTurnOnMic: " + value);
    }

    private static void logMicError(Throwable throwable)
    {
        ErrorLogHelper.logWarning(TAG, throwable.toString());
    }

    /**
     * Logs the field value, which saveCreateConfState updated before the write, not the emitted
     * flag.
     */
    private void logResourceTypeSet(Boolean aBoolean)
    {
        ErrorLogHelper.logInfo(TAG, "[setConfResourceTypeCreateConf] " + resourceType);
    }

    private static void logResourceError(Throwable throwable)
    {
        ErrorLogHelper.logWarning(TAG, throwable.toString());
    }

    private void logFixedIdSet(Boolean aBoolean)
    {
        ErrorLogHelper.logInfo(TAG, "[setUseFixedIdCreateConf] " + fixedVmrId);
    }

    private static void logFixedIdError(Throwable throwable)
    {
        ErrorLogHelper.logWarning(TAG, throwable.toString());
    }

    private void logVmrIdSet(Boolean aBoolean)
    {
        ErrorLogHelper.logInfo(TAG, "[setSelectedVmrIdCreateConf] " + StringHelper.maskGeneric(vmrId));
    }

    private static void logVmrIdError(Throwable throwable)
    {
        ErrorLogHelper.logWarning(TAG, throwable.toString());
    }

    private static void dismissDialogStatic(Dialog dialog, Button button, int which)
    {
        dialog.dismiss();
    }

    /**
     * The input text replaces mGuestPwd and the view as typed; no length check is done here.
     */
    private void onGuestPwdInputConfirmed(Dialog dialog, Button button, int which)
    {
        String dialogInputText = ((EditDialog) dialog).getInputText();
        mGuestPwd = dialogInputText;
        confView.setGuestPwd(dialogInputText);
        dialog.dismiss();
    }

    /**
     * Copies the current selection into the inherited fields first, so the completion loggers
     * print the new values. Each of the three preference writes is subscribed on its own.
     */
    private void saveCreateConfState()
    {
        resourceType = getResourceType();
        SiteConfig.getPrivateConfigApi()
            .setConfResourceTypeCreateConf(resourceType.getValue())
            .subscribe(flag -> logResourceTypeSet(flag),
                throwable -> logResourceError(throwable));
        fixedVmrId = isFixedVmrId();
        SiteConfig.getPrivateConfigApi()
            .setUseFixedIdCreateConf(fixedVmrId)
            .subscribe(flag -> logFixedIdSet(flag), throwable -> logFixedIdError(throwable));
        vmrId = getSelectedVmrId();
        SiteConfig.getPrivateConfigApi()
            .setSelectedVmrIdCreateConf(vmrId)
            .subscribe(flag -> logVmrIdSet(flag), throwable -> logVmrIdError(throwable));
    }

    /**
     * A null last value is restored as "".
     */
    private void restoreGuestPwd()
    {
        getSelectedVmrInfo().setGuestPwd(mCreateConfLastGuestPwd == null ? ""
            : mCreateConfLastGuestPwd);
    }

    //根据会议资源、会议室密码开关刷新UI
    private void refreshViewState()
    {
        // The view-only updates are guarded here. updateGuestPwdView and refreshJoinUserSetting
        // run outside the guard and check the view themselves.
        if (confView != null)
        {
            refreshTimeLimit(getSelectedVmrInfo());
            confView.setSelectedConfResourceName(getResourceName());
            confView.setMeetingIdTxt(getConfIdDisplay());
            confView.setMeetingIdHintVisible(isShareVmrSelected());
            confView.setMeetingIdAreaVisibility(isResourceListEmpty() ? View.GONE : View.VISIBLE);
        }
        updateGuestPwdView(isFixedVmrId());
        refreshJoinUserSetting();
    }

    //设置会议时长
    private void refreshTimeLimit(VmrInfo vmrInfo)
    {
        if (vmrInfo == null)
        {
            ErrorLogHelper.logWarning(TAG, " mVmrInfoModel is null ");
            return;
        }
        // The duration is logged in minutes. A non-zero value shows the record-state area and
        // passes the duration to setLockState; zero hides that area.
        int maxVmrDuration = getSelectedVmrInfo().getDuration();
        ErrorLogHelper.logInfo(TAG, " Time limit: " + maxVmrDuration + " minutes.");

        if (maxVmrDuration != 0)
        {
            confView.setRecordState(View.VISIBLE);
            confView.setLockState(maxVmrDuration);
        }
        else
        {
            confView.setRecordState(View.GONE);
        }
    }

    /**
     * Reached from checkNoPwdBeforeCreate, confirmNoPwdDialog and onNetworkCheckResult. The button
     * stays disabled until onMyInfoError or a failed create (other than token failure) enables it
     * again, or until the page closes on success.
     */
    private void actionCreateConf()
    {
        ErrorLogHelper.logInfo(TAG, "enter actionCreateConf " + this + " mCameraSwitch" + mCameraSwitch);
        if (confView != null)
        {
            // The create button is disabled during the request; the failure paths enable it again.
            confView.setCreateConfBtnEnable(false);
            confView.dismissAll();
        }
        MyInfoCache.getInstance(AppContextUtils.getApplication())
            .observe()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(this::onMyInfoLoaded, this::onMyInfoError);
    }

    @Override
    public void updateWatermarkVisibility()
    {
        if (confView != null)
        {
            // The area is shown when security settings are supported or the watermark mode is
            // choose-open or force-open. A forbidden or other mode with no security support hides
            // it.
            WatermarkMode watermarkMode = ConfPermissionChecker.getWatermarkMode(getCorpConfig());
            boolean corpWaterMark = ConfPermissionChecker.isSecuritySettingSupported(getLoginConfServerType(), getCorpConfig());
            boolean isWaterMarkOpenOnly = (watermarkMode == WatermarkMode.CHOOSE_OPEN_WATERMARK
                || watermarkMode == WatermarkMode.FORCE_OPEN_WATERMARK);
            if (corpWaterMark || isWaterMarkOpenOnly)
            {
                confView.setMuteState(View.VISIBLE);
            }
            else
            {
                confView.setMuteState(View.GONE);
            }
        }
    }

    @Override
    public void onRecordChanged(boolean isOn)
    {
        // Auto record also forces the record mode to CONF_RECORD_RECORD in buildCreateConfParam.
        autoRecord = isOn;
    }

    @Override
    public void onSummaryChanged(boolean isOn)
    {
        // Read by SummaryParamHelper in buildCreateConfParam.
        summaryState = isOn ? SummaryState.SUMMARY_STATE_OPEN : SummaryState.SUMMARY_STATE_CLOSE;
    }


    /**
     * 刷新水印相关控件的显示状态
     */
    public void refreshWatermarkView()
    {
        // The security area follows security support. Forbidden mode hides the max-participants
        // area, and also the mute area when security is unsupported. Choose and force show it,
        // with the second setWaterMarkShowLevel argument false or true. Any other mode leaves
        // these controls unchanged.
        if (confView != null)
        {
            boolean corpWaterMark = ConfPermissionChecker.isSecuritySettingSupported(getLoginConfServerType(), getCorpConfig());
            confView.setSecurityAreaVisibility(corpWaterMark ? View.VISIBLE : View.GONE);
            WatermarkMode watermarkMode = ConfPermissionChecker.getWatermarkMode(getCorpConfig());
            if (watermarkMode == WatermarkMode.FORBIDDEN_OPEN_WATERMARK)
            {
                confView.setMaxParticipants(View.GONE);
                if (!corpWaterMark)
                {
                    confView.setMuteState(View.GONE);
                }
            }
            else if (watermarkMode == WatermarkMode.CHOOSE_OPEN_WATERMARK)
            {
                confView.setMaxParticipants(View.VISIBLE);
                confView.setWaterMarkShowLevel(true, false);
            }
            else if (watermarkMode == WatermarkMode.FORCE_OPEN_WATERMARK)
            {
                confView.setMaxParticipants(View.VISIBLE);
                confView.setWaterMarkShowLevel(true, true);
            }
        }

    }

    @Override
    public void onTimeZoneClicked()
    {
    }

    @Override
    public void onWaterMarkChanged(boolean isOn)
    {
        // Sent as-is as the watermark flag in the common parameters.
        supportWatermark = isOn;
    }

    @Override
    public void onPreMindClicked()
    {
    }

    /**
     * 窗口初始化
     */
    public void initView(Intent intent)
    {
        if (confView != null)
        {
            // The intent is parsed before setMediaType, so an audio request from the intent is
            // what the view shows first.
            parseIntent(intent);
            timeZoneIndex = TimeZoneUtil.getInstance().getDefaultZoneIndex();
            confView.setMediaType(confMediaType);
            confView.setLocalSettingVisibility(View.VISIBLE);
            confView.setCameraAndMicAreaVisible(true, true);
            // Record permission is read before refreshRecordState, which depends on it.
            isRecordPermissionOn = hasRecordPermission();
            refreshRecordState();
            confView.setRecordSwitchChecked(autoRecord);
            confView.setConfReviewSummaryChecked(isEnabledFlag);
            confView.setInputPwdAreaVisibility(View.GONE);
            confView.setConfPwdSwitchChecked(isGuestPwdOn);
            updateCorpVisibility();
            updateMultiShareVisibility();
            confView.setConfPwdSwitchAreaVisibility(View.VISIBLE);

            confView.setAllowJoinUserType(allowJoinUserType);
            confView.setOpenPwdSwitchChecked(autoLockEnabled);

            // On tablets the page follows the sensor orientation; other devices keep their current
            // setting.
            if (DisplayUtils.isTablet(AppContextUtils.getApplication()))
            {
                confView.setScreenOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
            }

            setMainViewVisible(View.VISIBLE);

            loadMyInfo();

            updateWatermarkVisibility();

            refreshWatermarkView();

            // Both preference reads must emit before the combiner runs. It sets each refresh flag
            // together with its value, so the switch callbacks that follow onCameraMicStateReady
            // are absorbed once.
            Observable.zip(SiteConfig.getConfSysDao().isTurnOnCamera(),
                    SiteConfig.getConfSysDao().isTurnOnMic(),
                    (mIsTurnOnCamera, mIsTurnOnMic) -> {
                        mCameraSwitchRefreshUI = mIsTurnOnCamera;
                        mCameraSwitch = mIsTurnOnCamera;
                        mMicSwitchRefreshUI = mIsTurnOnMic;
                        mMicSwitch = mIsTurnOnMic;
                        return true;
                    }
                ).observeOn(AndroidSchedulers.mainThread())
                .subscribe(aBoolean -> onCameraMicStateReady(aBoolean),
                    throwable -> logInitError(throwable),
                    () -> logInitComplete());
            // The model is discarded; only errors are logged.
            MyInfoCache.getInstance(AppContextUtils.getApplication()).observe()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(myInfoModel -> ignoreMyInfo(myInfoModel),
                    throwable -> logMyInfoError(throwable));
            confView.setAddAttendeesAreaVisibility(isEnterpriseType ? View.GONE : View.VISIBLE);

            // Runs last; the resource selection and the view refresh then finish asynchronously.
            initViewDataFromDb();
        }
    }

    @Override
    public void onJoinBeforeHostChanged(boolean isOn)
    {

    }

    @Override
    public void onEmailCalendarChanged(boolean isOn)
    {
    }

    @Override
    public void onScreenShotsChanged(boolean isOn)
    {
        // Turning on does not set the field here; it keeps its earlier value until a dialog button
        // runs.
        if (isOn)
        {
            AllowJoinSettingView allowJoinSettingView = confView;
            if (allowJoinSettingView != null)
            {
                allowJoinSettingView.showConfirmDialogs(new DialogHelper.DialogButtonListener()
                    {
                        @Override
                        public void onClick(Dialog dialog, Button button, int which)
                        {
                            dialog.dismiss();
                            // Cancelling also resets the control through setForbiddenScreenShotsSwitchChecked(false), so
                            // the switch and the field agree.
                            forbidScreenShots = false;
                            if (confView != null)
                            {
                                confView.setForbiddenScreenShotsSwitchChecked(false);
                            }
                        }
                    }, new DialogHelper.DialogButtonListener()
                    {
                        @Override
                        public void onClick(Dialog dialog, Button button, int which)
                        {
                            dialog.dismiss();
                            // Confirm is the only path that sets the field to true.
                            forbidScreenShots = true;
                        }
                    }
                );
            }

        }
        else
        {
            // Turning off needs no confirmation.
            forbidScreenShots = false;
        }
    }

    @Override
    public void onMailChanged(boolean isOn)
    {
    }

    @Override
    public void onSmsChanged(boolean isOn)
    {
    }

    @Override
    public void onJoinBeforeHostTimeClicked()
    {
    }

    @Override
    public void onReviewSummaryChanged(boolean isOn)
    {
        // The inherited flag is inverted when passed to SummaryParamHelper.
        isEnabledFlag = isOn;
    }

    @Override
    public void onJoinBeforeHostHelpClicked()
    {
    }

    @Override
    public void onParticipantsClicked()
    {
        if (confView != null)
        {
            // Hides the main page through setMainViewVisible, so onBackPressed knows a sub-page is
            // open.
            setMainViewVisible(View.GONE);
            confView.setOptionEnabled(View.VISIBLE, !isEnterpriseType);
        }
    }

    @Override
    public void onPwdOpenChanged(boolean isOn)
    {
        autoLockEnabled = isOn;
    }

    @Override
    public void onWaitingRoomHelpClicked()
    {
        // Shows the waiting-room help dialog when a view exists. The click is reported either way.
        AllowJoinSettingView allowJoinSettingView = confView;
        if (allowJoinSettingView != null)
        {
            allowJoinSettingView.createDialog(AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_enable_waiting_room_help),
                AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_conflict_i_know), Gravity.START, (dialog, button, which) -> {
                    onWaitingRoomHelpConfirm(dialog, button, which);
                });
        }
        UtReporter.getReportListener().reportObjectEvent("CreateConf", "waiting_room_help", null);
    }

    @Override
    public void onMicChanged(boolean isOn)
    {
        // Absorbs the one callback that follows loading the stored value, so it is not written
        // back.
        if (mMicSwitchRefreshUI)
        { //过滤掉调sdk时引起的状态变化回调
            mMicSwitchRefreshUI = false;
            return;
        }

        ErrorLogHelper.logInfo(TAG, "onMicSwitchCheckedChanged: " + isOn);
        // Other calls store the new state and persist it as "1" or "0".
        mMicSwitch = isOn;
        SiteConfig.getConfSysDao()
            .setIsTurnOnMic(isOn ? "1" : "0")
            .subscribe(flag -> logMicSwitch(flag), throwable -> logMicError(throwable));
    }

    /**
     * 设置会议室密码
     * @param password 密码
     * @param isReset 是否启用密码
     */
    @Override
    public void onPwdConfirm(String password, boolean isReset)
    {
        // false clears the password. true needs at least four characters: "123" shows a message,
        // "1234" is accepted. The new value is written into the selected VMR info before the SDK
        // call, which is why a failure rolls it back with restoreGuestPwd.
        if (!isReset)
        {
            //清空密码
            getSelectedVmrInfo().setGuestPwd("");
        }
        else
        {
            if (password == null ||
                (password.length() >= 0 && password.length() < 4))
            {
                if (confView != null)
                {
                    confView.showMessage(AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_password_is_empty), null);
                    return;
                }
            }
            getSelectedVmrInfo().setGuestPwd(password);
        }

        // The other fields are copied from the selected VMR, so only the guest password changes.
        ModifyVmrParam modifyVmrParam = new ModifyVmrParam();
        modifyVmrParam.setGuestPwd(getSelectedVmrInfo().getGuestPwd());
        modifyVmrParam.setHostPwd(getSelectedVmrInfo().getHostPwd());
        modifyVmrParam.setVmrId(getSelectedVmrInfo().getVmrId());
        modifyVmrParam.setSubject(getSelectedVmrInfo().getName());
        modifyVmrParam.setAllowGuestStartConf(getSelectedVmrInfo().getAllowGuestStartConf());

        // Example: last saved "1234" and new "1234" means no SDK call, onChangeVmrSuccess(false),
        // and no toast.
        if (mCreateConfLastGuestPwd != null && mCreateConfLastGuestPwd.equals(getSelectedVmrInfo().getGuestPwd()))
        {
            onChangeVmrSuccess(false);
            return;
        }
        if (confView != null)
        {
            confView.dismissAll();
        }
        // The callback is wrapped in SdkCallbackWrapper, and its results go to onChangeVmrSuccess,
        // to onChangeVmrFailed followed by restoreGuestPwd, or to onRemind.
        NativeSDK.getConfMgrApi()
            .modifyVmrInfo(modifyVmrParam, new SdkCallbackWrapper<>(new RemindableSdkCallback<Void>()
            {
                @Override
                public void onSuccess(Void result)
                {
                    onChangeVmrSuccess(true);
                }

                @Override
                public void onFailed(SDKERR error)
                {
                    onChangeVmrFailed(error);
                    restoreGuestPwd();
                }

                @Override
                public void onRemind(SDKERR remindError)
                {
                    // A remind only shows a toast, with the mapped text or a generic failure text;
                    // it neither rolls back nor changes pages.
                    if (confView != null)
                    {
                        String errorMessage = ErrorCodeMessages.getErrorMessage(remindError);
                        if (TextUtils.isEmpty(errorMessage))
                        {
                            errorMessage = AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_change_guest_pwd_failed);
                        }
                        confView.showToast(errorMessage, Toast.LENGTH_SHORT, Gravity.CENTER);
                    }
                }
            }));
    }

    @Override
    public void onInformationSecurityClicked()
    {
        if (confView != null)
        {
            // Hides the main page so back navigation returns to it.
            setMainViewVisible(View.GONE);
            confView.setGuestCount(0);
            UtReporter.getReportListener().reportObjectEvent("CreateConf", "information_security_item", null);
        }
    }

    @Override
    public void onPwdChanged(String inputPwd)
    {
        // Typed text overwrites the last saved value, so confirming the same text later does not
        // call the SDK.
        mCreateConfLastGuestPwd = inputPwd;
    }

    @Override
    public void onAdvancedSettingsClicked()
    {
        if (confView != null)
        {
            setMainViewVisible(View.GONE);
            // 0 equals View.VISIBLE.
            confView.setAdvancedSettingPageVisibility(0);
        }
    }

    @Override
    public void onAllowedUsersClicked()
    {
        List<PopWindowItem> items = buildConfTypeItems();

        if (items == null || items.size() == 0)
        {
            return;
        }
        if (confView != null)
        {
            // The chosen item goes through onAllowJoinItemClicked into
            // onAllowJoinUserTypeSelected.
            confView.showParticipants(items,
                AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_allow_incoming_call),
                (item, index) -> onAllowJoinItemClicked(item, index));
        }
    }

    @Override
    public void onAddParticipantsClicked()
    {
        // Under the public-register type a dialog is shown in place of the attendee picker.
        if (isEnterpriseType && confView != null)
        {
            confView.showDialogCallback(null);
            return;
        }
        addAttendees();
    }

    @Override
    public void onMediaTypeClicked()
    {
        if (confView != null)
        {
            // Selection is handled by onConfTypeSelected.
            confView.showMembers(buildMediaTypeItemsWithDesc(),
                AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_type),
                0,
                (item, index) -> onConfTypeSelected(item, index));
        }
    }

    @Override
    public void onCameraChanged(boolean isOn)
    {
        // Absorbs the one callback that follows loading the stored value, as onMicChanged does.
        if (mCameraSwitchRefreshUI)
        {
            mCameraSwitchRefreshUI = false;
            return;
        }

        ErrorLogHelper.logInfo(TAG, "onCameraSwitchCheckedChanged: " + isOn + this);
        mCameraSwitch = isOn;
        SiteConfig.getConfSysDao()
            .setIsTurnOnCamera(isOn ? "1" : "0")
            .subscribe(flag -> logCameraSwitch(flag), throwable -> logCameraError(throwable));
    }

    @Override
    public void onMultiShareChanged(boolean isOn)
    {
        ErrorLogHelper.logInfo(TAG, " onSupportMultiShareSwitchCheckedChanged isChecked : " + isOn);
        // Reports only real changes; repeating the current value does nothing.
        if (multiShareEnabled != isOn)
        {
            multiShareEnabled = isOn;
            UtReporter.getReportListener().reportBoolEvent(multiShareEnabled, "CreateConf");
        }
    }

    @Override
    public void onAutoMuteClicked()
    {
        //会议设置--入会静音
        if (confView == null)
        {
            ErrorLogHelper.logWarning(TAG, "onAutoMuteClicked failed, mCreateConfView is null");
            return;
        }
        // The popup uses the inherited auto-mute fields and listener.
        AutoMutePopup autoMutePopup = new AutoMutePopup(AppContextUtils.getContext(), autoMuteEnabled, hardTerminalAutoMute, autoMuteListener);
        autoMutePopup.setLogTag("CreateConf");
        autoMutePopup.show();
    }

    @Override
    protected ViewGroup createResourceItem(String string, int resId, Object object)
    {
        // Returns null when there is no view to create the item in.
        if (confView == null)
        {
            return null;
        }
        return confView.createContainer(string, resId, object);

    }

    @Override
    public void onWaitingRoomChanged(boolean isOn)
    {
        // The field is copied into the per-mode memory only by onWaitingRoomSwitchClicked.
        mWaitingRoomOn = isOn;
        if (isOn)
        {
            ConferenceView conferenceView = confView;
            if (conferenceView != null)
            {
                conferenceView.showToast((String)AppContextUtils.getContext().getText(HwmconfStringIds.hwmconf_enable_waiting_room_toast),
                    2000,
                    Gravity.CENTER);
            }
        }

        try
        {
            // Reports the new state as 1 or 0. A JSON failure is only logged.
            UtReporter.getReportListener().reportObjectEvent("CreateConf",
                    "waiting_room",
                    new JSONObject().put("waiting_room_status", isOn ? 1 : 0));
        }
        catch (JSONException e)
        {
            ErrorLogHelper.logWarning(TAG, "addUTUiUserClick JSONException");
        }
    }

    @Override
    protected void refreshAttendees()
    {
    }

    @Override
    public void release()
    {
        // Clears attendees, which also holds the self entry added by buildAttendeeList2, and
        // unregisters so EventBus events no longer reach this presenter.
        super.release();

        if (attendees != null)
        {
            attendees.clear();
        }

        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onPwdSetClicked()
    {
        if (confView == null)
        {
            return;
        }
        // The dialog is prefilled with the current password, and confirming replaces it through
        // onGuestPwdInputConfirmed.
        String mOldString = mGuestPwd;
        String title = AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_guest_pas_setting);
        String dialogEdittext = AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_random_id_conf_pwd);
        String dialogButton = AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_vmr_conf_pwd_fixed);
        confView.showInputDialog(title,
            dialogButton,
            dialogEdittext,
            mOldString,
            (dialog, button, which) -> dismissDialogStatic(dialog, button, which),
            (dialog, button, which) -> {
                onGuestPwdInputConfirmed(dialog, button, which);
            });

    }

    public void onViewResume()
    {

    }

    @Override
    public void onResume()
    {
        if (confView != null)
        {
            // While already in a conference the create button stays disabled; otherwise it is
            // enabled each time the page resumes.
            if (NativeSDK.getConfMgrApi().isInConf())
            {
                // 会中
                confView.setCreateConfBtnEnable(false);
            }
            else
            {
                // 会前
                confView.setCreateConfBtnEnable(true);
            }
        }
    }

    @Override
    public void onPause()
    {

    }

    @Override
    public void onStartClicked()
    {
        // Each guard (no view, not logged in, VMR unavailable) reports and stops. preloadConfInfo
        // is fired with empty callbacks, and its result does not block the chain that follows:
        // network check, then uuid, then checkNoPwdBeforeCreate.
        ErrorLogHelper.logInfo(TAG, "userClick create conf ");
        if (confView == null)
        {
            ErrorLogHelper.logWarning(TAG, " onClickCreateConf mCreateConfView is null ");
            UtReporter.getReportListener().reportShareEvent("func_interrupt_join_conf",
                    ConfErrorType.CREATE_VIEW_INVALID.getErrorCode(),
                    ConfErrorType.CREATE_VIEW_INVALID.getErrorDesc());
            return;
        }

        if (!LoginStatusHolder.isLoggedIn())
        {
            ErrorLogHelper.logWarning(TAG, "not login, create conf failed");
            confView.showToast(AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_network_error),
                2000,
                Gravity.CENTER);
            UtReporter.getReportListener().reportShareEvent("func_interrupt_join_conf_manage",
                    ConfErrorType.CREATE_GET_UUID_FAILED.getErrorCode(),
                    ConfErrorType.CREATE_GET_UUID_FAILED.getErrorDesc());
            return;
        }

        if (!isVmrAvailable())
        {
            ErrorLogHelper.logWarning(TAG, " checkVmrInfo failed! ");
            showVmrQueryToast();
            UtReporter.getReportListener().reportShareEvent("func_interrupt_join_conf",
                    ConfErrorType.CREATE_VIEW_INVALID.getErrorCode(),
                    ConfErrorType.CREATE_VIEW_INVALID.getErrorDesc());
            return;
        }

        PrivateSdkApi.getUtilsApi().reportUtIndex("ut_index_common_join_conf");
        PrivateSdkApi.getConfMgrApi()
            .preloadConfInfo(new SdkCallback<Void>()
            {
                @Override
                public void onSuccess(Void result)
                {
                }

                @Override
                public void onFailed(SDKERR error)
                {
                }
            });
        ConfDetailLoader.getInstance()
            .checkNetwork(confView.getActivity())
            .observeOn(AndroidSchedulers.mainThread())
            .flatMap(result -> resolveNetworkState(result))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                uuid -> checkNoPwdBeforeCreate(uuid),
                throwable -> logGetUuidError(throwable));
    }

    @Override
    public void onWaitingRoomSwitchClicked()
    {
        // Copies mWaitingRoomOn into the memory for the current mode: needsRefresh for a normal
        // conference, or allowJoinLabels under the VMR's conference id. A null conference id
        // stores nothing.
        if (!isFixedVmrId())
        {
            // 普通会议，保存用户上一次设置的等候会议室值（用于界面显示）
            needsRefresh = mWaitingRoomOn;
        }
        else
        {
            if (getSelectedVmrInfo().getConfId() != null)
            {
                allowJoinLabels.put(getSelectedVmrInfo().getConfId(), mWaitingRoomOn);
            }
        }
    }

    @Override
    public void onGuestPasswordChanged(boolean isOn)
    {
        // Each time the switch turns on a fresh password is generated, replacing any custom one.
        // Turning it off keeps mGuestPwd but stops it from being sent.
        if (isOn)
        {
            mGuestPwd = StringHelper.generateRepeated(6);
            ConferenceView conferenceView = confView;
            if (conferenceView != null)
            {
                conferenceView.setGuestPwd(mGuestPwd);
            }
        }
        isGuestPwdOn = isOn;
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void subscribeRecordPermission(SwitchState state)
    {
        // Sticky and on the main thread, so a state posted before registration still arrives and
        // the record controls refresh at once.
        ErrorLogHelper.logInfo(TAG, " subscribeRecordPermission " + state.isEnabled());
        isRecordPermissionOn = state.isEnabled();
        refreshRecordState();
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void subscriberEnterpriseTypeState(CorpTypeInfo typeInfo)
    {
        ErrorLogHelper.logInfo(TAG, "subscriberEnterpriseTypeState. type:" + typeInfo.getCorpType());
        // The field simply follows isPublicRegister(). The visibility of both areas is refreshed
        // on every event.
        if (typeInfo.isPublicRegister() != isEnterpriseType)
        {
            isEnterpriseType = typeInfo.isPublicRegister();
        }
        if (confView != null)
        {
            confView.setAllowIncomingUserAreaVisibility(isEnterpriseType ? View.GONE : View.VISIBLE);
            confView.setAddAttendeesAreaVisibility(isEnterpriseType ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void onGuestPasswordSettingClicked()
    {
        ConferenceView conferenceView = confView;
        if (conferenceView != null)
        {
            // Opens the password page with the selected VMR's guest password and meeting id, and
            // hides the main page so back returns to it.
            conferenceView.setIsOpenPwdState(conferenceView.getIsOpenPwdState());
            setMainViewVisible(View.GONE);
            confView.setPwdSettingPageVisibility(View.VISIBLE);
            confView.setPwdSettingVmrPwd(getSelectedVmrInfo().getGuestPwd());
            confView.setMeetingId(getSelectedVmrInfo().getConfId(), getSelectedVmrInfo().getMeetingIdType());
        }
    }

    @Override
    public void onMeetingIdClicked()
    {
        if (confView == null)
        {
            return;
        }

        // 如果是共享会议，不允许修改会议号
        if (isShareVmrSelected())
        {
            return;
        }

        if (confView != null)
        {
            confView.showMembers(buildVmrItems(),
                AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_meeting_id),
                0,
                (item, index) -> onMeetingIdItemClicked(item, index));
        }
    }

    /**
     * Its decision depends on mIsMainViewVisible, which only setMainViewVisible keeps up to date.
     */
    public void onBackPressed()
    {
        ErrorLogHelper.logInfo(TAG, " onBackPressed ");
        ConferenceView conferenceView = confView;
        if (conferenceView != null)
        {
            // From the main page, back is passed to closePage. From a sub-page, every sub-page
            // is hidden and the main page is shown.
            if (mIsMainViewVisible)
            {
                conferenceView.closePage();
            }
            else
            {
                conferenceView.setAdvancedSettingPageVisibility(View.GONE);
                confView.setPwdSettingPageVisibility(View.GONE);
                confView.setOptionEnabled(View.GONE, !isEnterpriseType);
                confView.setGuestCount(View.GONE);
                setMainViewVisible(View.VISIBLE);
            }
        }
    }

    @Override
    public void onMediaResourceClicked()
    {
        if (confView == null)
        {
            return;
        }

        // The chooser needs at least two resources; with none or one a toast is shown instead.
        if (isResourceListEmpty() || hasSingleResource())
        {
            confView.showToast(AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_no_other_conf_resources),
                Toast.LENGTH_SHORT,
                Gravity.CENTER);
            return;
        }

        String mTitle = AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_conf_resources);
        confView.showChatMembers(getResourceMenuItems(), mTitle, 6, new ViewCallbackBase()
        {
            @Override
            public void bindView(View transformView, int position)
            {
                // Only views tagged with a VmrConfig select a resource. The view is refreshed
                // before the choice is saved, as in onMeetingIdItemClicked.
                if (transformView != null && transformView.getTag() instanceof VmrConfig)
                {
                    setSelectedResource((VmrConfig) transformView.getTag());
                    refreshViewState();
                    saveCreateConfState();
                }
            }
        });

    }

    @Override
    protected void setDefaultSelectedResource()
    {
        // Called from afterDbInit. After the base class picks the default resource, the view is
        // refreshed to show it.
        super.setDefaultSelectedResource();
        refreshViewState();
    }
}
