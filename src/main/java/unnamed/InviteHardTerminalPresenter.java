/*
 * Invites a hard terminal, identified by the org id, number and number type read from an Intent,
 * into a conference the user picks from the SDK's conference list. handleIntent must run before a
 * pick, since the invitation sends whatever those fields hold. The result is shown by opening a
 * meetingspace scan-result link, with a cause for two kinds of failure, and is tracked as a ut
 * event. The view is reached through ResultListener, and detachView nulls it so later callbacks
 * skip it.
 */
package unnamed;

import android.content.Intent;

import com.huawei.hwmconf.presentation.view.component.InviteHardTerminal;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.common.SdkCallback;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.model.param.InviteHardTerminalParam;
import com.huawei.hwmsdk.model.result.ConfListItem;

import java.util.List;

/**
 * Presenter for inviting hard terminal.<br>
 */
public class InviteHardTerminalPresenter implements InviteHardTerminal.HardTerminalListener {
    private static final String TAG = "d34";

    /**
     * These defaults stay until handleIntent runs, which may overwrite them with null when an
     * extra is missing.
     */
    private String orgId = "";

    private String number = "";

    private int numberType = 0;

    private ResultListener view;

    /**
     * constructor
     *
     * @param viewIn viewIn
     */
    public InviteHardTerminalPresenter(ResultListener viewIn) {
        this.view = viewIn;
    }

    public void onStart() {
    }

    public void onStop() {
    }

    /**
     * load conf list
     */
    public void loadConfList() {
        // Reads the SDK's current conference list synchronously and builds the list the view
        // shows, passing false to buildConfList.
        showConfList(NativeSDK.getConfMgrApi().getConfListInfo());
    }

    private void showConfList(List<ConfListItem> confListItems) {
        if (view != null) {
            ConfListBuilder confListBuilder = new ConfListBuilder();
            view.onListLoaded(confListBuilder.buildConfList(confListItems, false));
        }
    }

    /**
     * item checked
     *
     * @param item conf list item
     */
    @Override
    public void onItemChecked(ConfListItem item) {
        if (view != null) {
            // Hands the picked conference id and the stored terminal fields to the view without
            // sending anything.
            view.onDataChanged(item.getConfId(), orgId, number, numberType);
        }
    }

    /**
     * invite the hard terminal into the selected conference
     *
     * @param item conf list item
     */
    @Override
    public void onItemUnchecked(ConfListItem item) {
        ErrorLogHelper.logError(TAG, " userClick join conf btn in conf list confId: " + StringHelper.maskGeneric(item.getConfId()));
        // With no view attached, no invitation is sent.
        if (view != null) {
            ErrorLogHelper.logError(TAG, " invite hard terminal join conf, number: " + StringHelper.maskGeneric(number) + " numberType: " + numberType);
            // Sends the stored terminal fields together with the picked conference's id and guest
            // password.
            InviteHardTerminalParam param = new InviteHardTerminalParam()
                .setOrgId(orgId)
                .setNumber(number)
                .setNumberType(numberType)
                .setConfId(item.getConfId())
                .setConfPwd(item.getGuestPwd());
            PrivateSdkApi.getEvvoVexApi().inviteHardTerminalByScanQRCode(param, new SdkCallback<Void>() {
                @Override
                public void onSuccess(Void data) {
                    ErrorLogHelper.logError(TAG, "invite hard terminal success");
                    // view is checked again because the callback may arrive after detachView.
                    if (view != null) {
                        view.onFinished();
                    }
                    UrlOpener.openUrl("cloudlink://hwmeeting/meetingspace?action=scanresult&&scanTo=inviteHardTerminal&&result=success");
                    UtReporter.getInstance().reportEvent("ut_event_invite_hard_terminal_result", "success", 0, "");
                }

                @Override
                public void onFailed(SDKERR retCode) {
                    ErrorLogHelper.logWarning(TAG, "invite hard terminal failed retCode: " + retCode);
                    if (view != null) {
                        view.onFinished();
                    }
                    String openUrl;
                    // SDK timeouts and failed requests are shown with a network-disconnected
                    // cause, a guest-invite refusal gets its own cause, and any other error has no
                    // cause.
                    if (retCode == SDKERR.SDK_EVVOVEX_TIMEOUT || retCode == SDKERR.SDK_EVVOVEX_REQUEST_FAILED) {
                        openUrl = "cloudlink://hwmeeting/meetingspace?action=scanresult&&scanTo=inviteHardTerminal&&result=failure&&cause=" + ServiceErrorCode.Common_Network_Disconnected.getMessage();
                    } else {
                        if (retCode == SDKERR.CMS_CONF_GUEST_INVITE_NOT_ALLOW) {
                            openUrl = "cloudlink://hwmeeting/meetingspace?action=scanresult&&scanTo=inviteHardTerminal&&result=failure&&cause=" + ServiceErrorCode.Common_CONF_GUEST_INVITE_NOT_ALLOW.getMessage();
                        } else {
                            openUrl = "cloudlink://hwmeeting/meetingspace?action=scanresult&&scanTo=inviteHardTerminal&&result=failure";
                        }
                    }
                    UrlOpener.openUrl(openUrl);
                    // The failure event carries the SDK error value and description, while success
                    // sends 0 and an empty string.
                    UtReporter.getInstance().reportEvent("ut_event_invite_hard_terminal_result", "fail", retCode.getValue(), retCode.getDescription());
                }
            });
        }
    }

    /**
     * on back clicked
     */
    @Override
    public void onBackClicked() {
        if (view != null) {
            view.onFinished();
        }
    }

    /**
     * detach view
     */
    public void detachView() {
        this.view = null;
    }

    /**
     * handle intent
     *
     * @param intent intent
     */
    public void handleIntent(Intent intent) {
        if (intent != null) {
            orgId = intent.getStringExtra("orgId");
            number = intent.getStringExtra("number");
            numberType = intent.getIntExtra("number_type", 0);
            // view is not checked here, so handleIntent must run while a view is attached; a null
            // number leaves the view untouched.
            if (number != null) {
                view.onError(number);
            }
        }
    }
}
