/*
 * Drives a screen that lists conferences and sends one of them to a paired device. init registers
 * a conference-list listener, shows the current list and reads the pairing extras from the intent;
 * onDestroy undoes this and releases the view. Picking an item joins through scanPairCodeForJoin2
 * when the intent carried a signature, and through joinPairConf2 otherwise. The global
 * ConfUIConfig sharing flag is set while a join is in flight and cleared when it ends, and
 * onItemUnchecked refuses to start another join while the flag is set. The back action requests a
 * pairing nonce and opens the controller page.
 */
package unnamed;

import android.content.Intent;
import android.os.BaseBundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import com.huawei.hwmconf.presentation.ConfUIConfig;
import com.huawei.hwmconf.presentation.view.component.InviteMaxHub;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.callback.simple.ConfMgrNotifyCallback;
import com.huawei.hwmsdk.common.RemindableSdkCallback;
import com.huawei.hwmsdk.common.SdkCallback;
import com.huawei.hwmsdk.common.SdkCallbackWrapper;
import com.huawei.hwmsdk.enums.ConfPairState;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.model.param.CorpConfigParam;
import com.huawei.hwmsdk.model.param.ScanJoinConfParam;
import com.huawei.hwmsdk.model.result.ConfListInfo;
import com.huawei.hwmsdk.model.result.ConfListItem;
import com.huawei.hwmsdk.model.result.RequestPairInfo;
import com.huawei.hwmsdk.model.result.RequestPairResult;

import java.util.List;

public class InviteMaxHubPresenter implements InviteMaxHub.MaxHubListener {
    private static final String TAG = InviteMaxHubPresenter.class.getSimpleName();

    private InviteMaxHubView view;

    /**
     * Set from the "signKey" extra. When it is non-empty it selects the scan-code join path and is
     * sent with the join request.
     */
    private String signature;

    /**
     * Set from the "pairCode" extra. It is sent both with the scan-code join and with the pair
     * request made on back.
     */
    private String pairCode;

    /**
     * Expiry of the pairing in Unix seconds, checked in isExpired. It is 0 when the extra is
     * missing or unparsable.
     */
    private long validTime;

    /**
     * Set from the "supportController" extra. It must be true, together with the corporate
     * setting, for the controller button to show.
     */
    private boolean supportController;

    /**
     * Registered in init and removed in onDestroy. Each list change rebuilds the displayed list,
     * and a null update is ignored.
     */
    private ConfMgrNotifyCallback confMgrNotifyCallback = new ConfMgrNotifyCallback() {
        @Override
        public void onConfListInfoChanged(ConfListInfo confListInfo) {
            if (confListInfo != null) {
                updateConfList(confListInfo.getConfListItem());
            }
        }
    };

    public InviteMaxHubPresenter(InviteMaxHubView view) {
        this.view = view;
    }

    /**
     * Opens the conference detail with the item's id and webinar flag. Nothing happens once the
     * view has been released.
     */
    @Override
    public void onItemChecked(ConfListItem confItemContentModel) {
        if (view != null) {
            view.jumpToConfDetail(confItemContentModel.getConfId(), confItemContentModel.getIsWebinar());
        }
    }

    @Override
    public void onItemUnchecked(ConfListItem confItemContentModel) {
        // A throttled click is dropped silently.
        if (RateLimiter.isThrottled()) {
            return;
        }

        // The sharing flag marks a join already in progress, so a second tap while one runs is
        // only logged.
        if (ConfUIConfig.getInstance().isSharingEnabled()) {
            ErrorLogHelper.logInfo(TAG, " isPairConfJoining!");
            return;
        }

        if (hasSignature()) {
            joinPairConf(confItemContentModel);
        } else {
            joinConf(confItemContentModel);
        }
    }

    private ScanJoinConfParam buildJoinParam(ConfListItem confItemContentModel) {
        ScanJoinConfParam param = new ScanJoinConfParam();
        param.setConfId(confItemContentModel.getConfId());
        // The host password is preferred. With a host password of "" and a guest password of
        // "abc", the request carries "abc".
        param.setConfPassword((TextUtils.isEmpty(confItemContentModel.getHostPwd()) ? confItemContentModel.getGuestPwd() : confItemContentModel.getHostPwd()));
        param.setSignature(signature);
        param.setPairCode(pairCode);
        return param;
    }

    private void updateConfList(List<ConfListItem> confListItemInfoList) {
        if (view != null) {
            ConfListBuilder confListBuilder = new ConfListBuilder();
            view.updateListData(confListBuilder.buildConfList(confListItemInfoList, false));
        }

    }

    @Override
    public void onBackClicked() {
        // While in a conference the controller cannot open, so only a toast is shown and no pair
        // request is sent.
        if (NativeSDK.getConfMgrApi().isInConf()) {
            ToastHelper.getInstance().setContext(AppContextUtils.getContext()).setText(AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_controller_unavailable_when_in_meeting)).show();
            return;
        }

        if(view != null) {
            view.setLoadingDialogVisible(false);
        }

        RequestPairInfo info = new RequestPairInfo();
        info.setPairCode(pairCode);
        // Asks the server to pair using the current pair code. On success, the nonce and code are
        // handed to the controller page and the screen closes.
        PrivateSdkApi.getLoginApi().requestPair2(info, new SdkCallback<RequestPairResult>() {
            @Override
            public void onSuccess(RequestPairResult queryNonceResult) {
                ErrorLogHelper.logInfo(TAG, "query nonce success");
                ControllerUtils.goToControllerPage(queryNonceResult.getNonce(), queryNonceResult.getCode(), false, false);
                if (view != null) {
                    view.dismissLoadingDialogSafely();
                    view.finish();
                }
            }

            @Override
            public void onFailed(SDKERR sdkerr) {
                ErrorLogHelper.logError(TAG, "query nonce error:" + sdkerr);
                if (view != null) {
                    view.dismissLoadingDialogSafely();
                }
                // An HTTP 429 error gets its own toast and skips the error mapping below.
                if (ServerException.isHttpError429(sdkerr)) {
                    ToastHelper.getInstance().showTooManyRequestsToast();
                    return;
                }
                // Only the two error codes below produce a message. Any other error leaves the
                // string empty, so no toast is shown.
                String errorString = "";
                if (sdkerr == SDKERR.USG_NOT_ALLOW_PAIR_CROSS_CORP) {
                    errorString = AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_controller_pair_different_corp_hint);
                } else if (sdkerr == SDKERR.USG_OFFLINE_PAIR_CODE_INVALID){
                    errorString = AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_controller_pair_code_invalid_tip);
                    requestPair();
                    if (view != null) {
                        view.finish();
                    }
                }
                if (!TextUtils.isEmpty(errorString)) {
                    ToastHelper.getInstance().setContext(AppContextUtils.getContext()).setText(errorString).show();
                }
            }
        });
    }

    public void onResume() {
    }

    /**
     * Must run when the screen goes away. It drops the view so later callbacks skip UI work,
     * unregisters the list listener and clears the global sharing flag so a later screen can join.
     */
    public void onDestroy() {
        ErrorLogHelper.logInfo(TAG, "InviteMaxHubPresenter onDestroy");
        view = null;
        signature = null;
        pairCode = null;
        validTime = 0;
        NativeSDK.getConfMgrApi().removeConfMgrNotifyCallback(confMgrNotifyCallback);
        ConfUIConfig.getInstance().setSharingEnabled(false);
    }

    /**
     * end qr code pair
     */
    public void endQrCodePair() {
        // On success, a cancel toast shows for 2000 ms and the screen closes with the enter and
        // exit animations. On failure, the screen only closes, and remind notices are ignored.
        PrivateSdkApi.getConfMgrApi().endQrCodePair2(new SdkCallbackWrapper<>(new RemindableSdkCallback<Void>() {
            @Override
            public void onRemind(SDKERR sdkerr) {

            }

            @Override
            public void onSuccess(Void result) {
                ErrorLogHelper.logInfo(TAG, "[endQrCodePair] success");
                if (view != null) {
                    view.showToast(AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_device_cancel_pair), 2000, Gravity.CENTER);
                    view.finish();
                    view.overridePendingTransition(R.anim.hwmconf_enter_anim, R.anim.hwmconf_exit_anim);
                }
            }

            @Override
            public void onFailed(SDKERR sdkerr) {
                ErrorLogHelper.logError(TAG, "[endQrCodePair] error:" + sdkerr);
                if (view != null) {
                    view.finish();
                }
            }
        }));
    }

    /**
     * Decides between joinPairConf and joinConf in onItemUnchecked.
     */
    public boolean hasSignature() {
        return !TextUtils.isEmpty(signature);
    }

    public void init(Intent intent) {
        // Registering before the first fetch means a change that lands between the two calls still
        // reaches updateConfList.
        NativeSDK.getConfMgrApi().addConfMgrNotifyCallback(confMgrNotifyCallback);
        updateConfList(NativeSDK.getConfMgrApi().getConfListInfo());
        // Must run before the visibility check, which reads the supportController flag parsed from
        // the intent.
        parseIntent(intent);
        CorpConfigParam corpConfigParam = NativeSDK.getLoginApi().getCorpConfigInfo();
        if (view != null) {
            // The button shows only when the corporate config exists, allows the controller and
            // the intent flag is true. A null config hides it.
            boolean hasController = corpConfigParam != null && corpConfigParam.getSupportController() && supportController;
            view.setControllerButtonVisibility(hasController ? View.VISIBLE : View.GONE);
        }
    }

    private void requestPair() {
        // The empty RequestPairInfo carries no pair code. On success, the controller page opens
        // with the new nonce and an empty code.
        PrivateSdkApi.getLoginApi().requestPair2(new RequestPairInfo(), new SdkCallback<RequestPairResult>() {
            @Override
            public void onSuccess(RequestPairResult requestPairResult) {
                ErrorLogHelper.logInfo(TAG, "requestPair success");
                if (requestPairResult == null) {
                    ErrorLogHelper.logError(TAG, "requestPairResult is null");
                    return;
                }

                ControllerUtils.goToControllerPage(requestPairResult.getNonce(), "", false, false);
            }

            @Override
            public void onFailed(SDKERR sdkerr) {
                ErrorLogHelper.logError(TAG, "requestPair error:" + sdkerr);
                if (ServerException.isHttpError429(sdkerr)) {
                    ToastHelper.getInstance().showTooManyRequestsToast();
                }
            }
        });
    }

    private void joinConf(ConfListItem confItemContentModel) {
        if (confItemContentModel == null) {
            ErrorLogHelper.logWarning(TAG, " confItemContentModel is null! ");
            return;
        }

        // Read only for the log line below, in which the conference id is masked.
        ConfPairState confPairState = PrivateSdkApi.getConfMgrApi().getConfPairState2();
        ErrorLogHelper.logInfo(TAG, " userClick join conf btn in conf list confId: " + StringHelper.maskGeneric(confItemContentModel.getConfId())
                + "conf pair state:" + confPairState);
        if (view != null) {
            view.showToast(AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_pair_join_conf_ing), 2000,
                Gravity.CENTER);
            // The flag guards against overlapping joins, and both success and failure clear it.
            if (!ConfUIConfig.getInstance().isSharingEnabled()) {
                ConfUIConfig.getInstance().setSharingEnabled(true);
                PrivateSdkApi.getConfMgrApi().joinPairConf2(confItemContentModel.getConfId(), 1,
                    new SdkCallbackWrapper<>(new RemindableSdkCallback<Void>() {
                        @Override
                        public void onRemind(SDKERR sdkerr) {
                            if (view != null) {
                                // An HTTP 429 error gets the too-many-requests toast and a busy
                                // device gets the in-meeting message. Any other error gets the
                                // general join-failure text.
                                if (ServerException.isHttpError429(sdkerr)) {
                                    ToastHelper.getInstance().showTooManyRequestsToast();
                                } else {
                                    view.showToast(AppContextUtils.getContext().getString(
                                        sdkerr == SDKERR.SDK_CONF_PAIR_ENTER_BUSY ? HwmconfStringIds.hwmconf_board_in_meet
                                        : HwmconfStringIds.hwmconf_pair_join_conf_failed), 2000,
                                        Gravity.CENTER);
                                }
                            }
                        }

                        @Override
                        public void onSuccess(Void result) {
                            ErrorLogHelper.logInfo(TAG, " onClickJoinConfBtn onSuccess ");
                            // After a successful join, postSchedule hands the conference to the
                            // view and closes the screen.
                            postSchedule(confItemContentModel);
                            ConfUIConfig.getInstance().setSharingEnabled(false);
                        }

                        @Override
                        public void onFailed(SDKERR sdkerr) {
                            ErrorLogHelper.logError(TAG, " onClickJoinConfBtn error: " + sdkerr);
                            ConfUIConfig.getInstance().setSharingEnabled(false);
                        }
                    }));
            }
        }
    }

    private void joinPairConf(ConfListItem confItemContentModel) {
        if (confItemContentModel == null) {
            ErrorLogHelper.logWarning(TAG, " confItemContentModel is null! ");
            return;
        }

        // Unlike joinConf, this path needs the view before doing anything, since it may show the
        // timeout dialog.
        if (view == null) {
            ErrorLogHelper.logWarning(TAG, " mInviteMaxHubView is null! ");
            return;
        }

        // An expired pairing shows the timeout dialog and sends no request.
        if (isExpired()) {
            view.showScanTimeoutDialog();
            return;
        }

        // Set before the request and cleared in both callbacks, so onItemUnchecked blocks new
        // joins until this one finishes.
        ConfUIConfig.getInstance().setSharingEnabled(true);
        ErrorLogHelper.logInfo(TAG, " Invite MaxHub new ways：scanPairCodeForJoin ");
        PrivateSdkApi.getLoginApi().scanPairCodeForJoin2(buildJoinParam(confItemContentModel), new SdkCallback<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                ErrorLogHelper.logInfo(TAG, " Invite MaxHub JoinPairConfAction onSuccess ");
                if (view != null) {
                    view.showInviteSuccess();
                }
                ConfUIConfig.getInstance().setSharingEnabled(false);
            }

            @Override
            public void onFailed(SDKERR sdkerr) {
                ErrorLogHelper.logInfo(TAG, " Invite MaxHub JoinPairConfAction onFailed: " + sdkerr);
                if(view != null) {
                    view.showToast(AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_pair_join_conf_failed), Toast.LENGTH_SHORT, Gravity.CENTER);
                }
                ConfUIConfig.getInstance().setSharingEnabled(false);
            }
        });
    }

    private void postSchedule(ConfListItem confItemContentModel) {
        if (view == null || confItemContentModel == null) {
            return;
        }

        // scheduleConf touches the view, so it runs on the main thread through the shared handler
        // rather than inside the SDK callback.
        MainThreadHandler.getInstance().post(() -> scheduleConf(confItemContentModel));
    }

    private void scheduleConf(ConfListItem confItemContentModel) {
        AccountInfo schedulerInfo = new AccountInfo();
        // The conference fields go into AccountInfo slots: scheduler name in address, id in email,
        // subject in name, and the start timestamp, formatted as yyyy-MM-dd HH:mm, in phone.
        schedulerInfo.setAddress(confItemContentModel.getScheduserName());
        schedulerInfo.setEmail(confItemContentModel.getConfId());
        schedulerInfo.setName(confItemContentModel.getConfSubject());
        schedulerInfo.setPhone(DateTimeUtils.formatUnixTime(confItemContentModel.getStartTimeStamp(), "yyyy-MM-dd HH:mm"));
        view.joinPairConf(schedulerInfo);
        view.finish();
    }

    public boolean isExpired() {
        // Times are compared in seconds. With validTime 1000, a clock at 1000 s is still valid and
        // one at 1001 s is expired, and a validTime of 0 always counts as expired.
        return System.currentTimeMillis()/1000 - validTime > 0;
    }

    public void parseIntent(Intent intent) {
        // A missing intent or extras bundle leaves every pairing field as it was.
        if (intent == null || intent.getExtras() == null) {
            return;
        }
        try {
            BaseBundle bundle = intent.getExtras();
            signature = bundle.getString("signKey");
            pairCode = bundle.getString("pairCode");
            // Every extra is read as a string. A missing or non-numeric validTime becomes 0, which
            // isExpired treats as expired.
            validTime = StringHelper.parseLongOrDefault(bundle.getString("validTime"), 0L);
            // A missing extra and any text other than "true", ignoring case, both give false.
            supportController = Boolean.parseBoolean(bundle.getString("supportController", "false"));
            ErrorLogHelper.logInfo(TAG, "signKey: " + StringHelper.maskAllButFirst(signature) + " validTime: " + validTime);
        } catch (Exception e) {
            ErrorLogHelper.logError(TAG, "parse invite MaxHub params failed!");
        }

    }
}
