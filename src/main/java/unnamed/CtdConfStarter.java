/*
 * Books a two-party conference between a caller and a target and reports the outcome through an
 * optional CancelCallback. start refuses when a conference or call already exists; otherwise it
 * runs a network check whose answer arrives on the main thread. A true answer leads to startConf,
 * which validates the parameters, builds the attendee list and books through the SDK. The callback
 * then gets onSuccess with converted conference info, onFailed with an SDK error code and
 * description, or onCancel when the check does not confirm, and each notification first checks
 * that the callback is not null.
 */
package unnamed;

import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.common.SdkCallback;
import com.huawei.hwmsdk.enums.AttendeeType;
import com.huawei.hwmsdk.enums.ConfRole;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.model.param.BookConfParam;
import com.huawei.hwmsdk.model.param.ConfCommonParam;
import com.huawei.hwmsdk.model.result.AttendeeBaseInfo;
import com.huawei.hwmsdk.model.result.CreateConfResult;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;

public class CtdConfStarter {
    /**
     * Both fields come from the constructor, and either may be null, which the methods below
     * tolerate.
     */
    CtdConfParam confInfo;
    CancelCallback callback;
    public CtdConfStarter(CtdConfParam ctdConfDto, CancelCallback dialogCallback) {
        this.confInfo = ctdConfDto;
        this.callback = dialogCallback;
    }

    private void startConf() {
        // A missing conference parameter, caller or target ends the attempt with
        // UISDK_API_INVALID_PARAMETERS before anything is booked.
        if (this.confInfo == null || this.confInfo.getCaller() == null || this.confInfo.getTarget() == null) {
            CancelCallback wtCancelCallback = this.callback;
            if (wtCancelCallback != null) {
                SDKERR sdkerr = SDKERR.UISDK_API_INVALID_PARAMETERS;
                wtCancelCallback.onFailed(sdkerr.getValue(), sdkerr.getDescription());
            }
            ErrorLogHelper.logFatal("StartCtdConfAction", "start CTD conf failed, invalid parameters");
            return;
        }

        ArrayList<AttendeeBaseInfo> attendeeList = new ArrayList<>();
        // Caller and target fields are copied from confInfo one by one; SMS and email are left
        // empty, and neither side starts muted.
        AttendeeBaseInfo caller = new AttendeeBaseInfo();
        caller.setIsMute(false);
        caller.setName(this.confInfo.getCaller().getName());
        caller.setAliasCN(this.confInfo.getCaller().getAliasCn());
        caller.setAliasEN(this.confInfo.getCaller().getAliasEn());
        caller.setSms("");
        caller.setNumber(this.confInfo.getCaller().getNumber());
        caller.setEmail("");
        caller.setRole(ConfRole.ROLE_ATTENDEE);
        caller.setType(AttendeeType.ATTENDEE_TYPE_NORMAL);
        caller.setAccountId(this.confInfo.getCaller().getAccountId());
        caller.setUserUuid(this.confInfo.getCaller().getUserUuid());
        caller.setExtendedField(this.confInfo.getCaller().getExtendedField());
        AttendeeBaseInfo target = new AttendeeBaseInfo();
        target.setIsMute(false);
        target.setName(this.confInfo.getTarget().getName());
        target.setAliasCN(this.confInfo.getTarget().getAliasCn());
        target.setAliasEN(this.confInfo.getTarget().getAliasEn());
        target.setSms("");
        target.setNumber(this.confInfo.getTarget().getNumber());
        target.setEmail("");
        // The target joins as host and the caller as an ordinary attendee.
        target.setRole(ConfRole.ROLE_HOST);
        target.setType(AttendeeType.ATTENDEE_TYPE_NORMAL);
        target.setAccountId(this.confInfo.getTarget().getAccountId());
        target.setUserUuid(this.confInfo.getTarget().getUserUuid());
        target.setExtendedField(this.confInfo.getTarget().getExtendedField());
        // The target is added before the caller, so the host comes first in the list.
        attendeeList.add(target);
        attendeeList.add(caller);

        BookConfParam bookConfParam = new BookConfParam();
        ConfCommonParam param = new ConfCommonParam();
        // The count matches the two entries just added.
        param.setNumOfAttendee(2);
        param.setAttendees(attendeeList);

        // The default subject template is formatted with the target's name.
        param.setSubject(String.format(AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_default_subject), this.confInfo.getTarget().getName()));
        param.setIsGuestJoinConfWithoutPwd(this.confInfo.isGuestJoinWithoutPwd());
        bookConfParam.setConfCommonParam(param);

        PrivateSdkApi.getConfMgrApi().bookConf(bookConfParam, new SdkCallback<CreateConfResult>() {
                    public void onConfCreated(CreateConfResult createConfResult) {
                        ErrorLogHelper.logFatal("StartCtdConfAction", " start CTD conf success");
                        if (CtdConfStarter.this.callback != null) {
                            SlideMenuHost convert = CreateConfConverter.toConfInfo(createConfResult);
                            CtdConfStarter.this.callback.onSuccess(convert);
                        }
                    }

                    @Override
                    public void onFailed(SDKERR sdkerr) {
                        ErrorLogHelper.logFatal("StartCtdConfAction", " start CTD conf failed, retCode: " + sdkerr);
                        CtdConfStarter.handleSdkFailure(CtdConfStarter.this, sdkerr);
                    }

                    @Override
                    public void onSuccess(CreateConfResult createConfResult) {
                        // Success goes through onConfCreated, which always logs but converts the
                        // result with CreateConfConverter only when a callback is set.
                        onConfCreated(createConfResult);
                    }
                });
    }

    /**
     * A null error becomes SDKERR_UNKOWN before its value is read. A token auth failure reaches
     * the site reset before the callback hears of it.
     */
    private void notifyFailure(SDKERR sdkerr) {
        if (sdkerr == null) {
            sdkerr = SDKERR.SDKERR_UNKOWN;
        }
        UtReporter.getInstance().reportEvent("ut_event_conf_error", "", 7, String.valueOf(sdkerr.getValue()), sdkerr.getDescription());
        if (sdkerr == SDKERR.CMS_USER_TOKEN_AUTH_FAILED) {
            SiteConfig.getInstance().reset();
        }
        CancelCallback wtCancelCallback = this.callback;
        if (wtCancelCallback != null) {
            wtCancelCallback.onFailed(sdkerr.getValue(), sdkerr.getDescription());
        }
    }

    public void start() {
        // An existing conference or call short-circuits with UISDK_ALREADY_EXIST_CONF_OR_CALL plus
        // an interrupt event, and no network check runs.
        if (NativeSDK.getConfMgrApi().isInConf()) {
            CancelCallback wtCancelCallback = this.callback;
            if (wtCancelCallback != null) {
                SDKERR sdkerr = SDKERR.UISDK_ALREADY_EXIST_CONF_OR_CALL;
                wtCancelCallback.onFailed(sdkerr.getValue(), sdkerr.getDescription());
            }
            UtReporter.getReportListener().reportShareEvent("func_interrupt_join_conf", ConfErrorType.CREATE_CONF_OR_CALL_EXISTED.getErrorCode(), ConfErrorType.CREATE_CONF_OR_CALL_EXISTED.getErrorDesc());
            ErrorLogHelper.logFatal("StartCtdConfAction", "start CTD conf failed since conf or call has existed");
        } else {
            // The check is given the resumed activity, and observeOn moves both the answer and any
            // error to the Android main thread before onConfirmResult or onError runs.
            ConfDetailLoader.getInstance().checkNetwork(ActivityStackManager.getInstance().getResumeActivity())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(b1 -> onConfirmResult(b1), e -> onError(e));
        }
    }

    private void onError(Throwable th) {
        ErrorLogHelper.logWarning("StartCtdConfAction", "start CTD conf failed: " + th.toString());
        // Any error ends as UISDK_COMMON_ERROR posted through the main thread handler; the
        // throwable itself is only logged.
        MainThreadHandler.getInstance().post(() -> notifyCommonError());
    }

    private void onConfirmResult(Boolean bool) {
        // A null answer counts as false: the attempt is reported as a network interruption, and
        // the callback gets onCancel, not onFailed.
        if (bool != null && bool) {
            startConf();
        } else {
            ErrorLogHelper.logFatal("StartCtdConfAction", "start CTD conf canceled.");
            UtReporter.getReportListener().reportShareEvent("func_interrupt_join_conf", ConfErrorType.CREATE_CONF_NETWORK_ERROR.getErrorCode(), ConfErrorType.CREATE_CONF_NETWORK_ERROR.getErrorDesc());
            MainThreadHandler.getInstance().post(() -> notifyCancel());
        }
    }

    /**
     * Posted to the main thread handler by onConfirmResult, and it does nothing when there is no
     * callback.
     */
    private void notifyCancel() {
        CancelCallback cancelCallback = this.callback;
        if (cancelCallback != null) {
            cancelCallback.onCancel();
        }
    }


    private void notifyCommonError() {
        CancelCallback wtCancelCallback = CtdConfStarter.this.callback;
        if (wtCancelCallback != null) {
            SDKERR sdkerr = SDKERR.UISDK_COMMON_ERROR;
            wtCancelCallback.onFailed(sdkerr.getValue(), sdkerr.getDescription());
        }
    }
    /**
     * Static entry point that lets the anonymous SDK callback reach the private notifyFailure of
     * the given starter.
     */
    static void handleSdkFailure(CtdConfStarter ctdConfStarter, SDKERR sdkerr) {
        ctdConfStarter.notifyFailure(sdkerr);
    }

}
