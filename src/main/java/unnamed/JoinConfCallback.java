/*
 * Adapts the SDK's join result callback onto AnonymousJoinPresenter: both outcomes first notify
 * ConfCallbackManager, and a failure also tells JoinConfTimeoutPresenter the attempt ended before
 * the presenter's handler runs.
 */
package unnamed;

import com.huawei.hwmsdk.common.SdkCallbackWithErrorData;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.model.result.JoinConfFailedInfo;
import com.huawei.hwmsdk.model.result.JoinConfResultInfo;

class JoinConfCallback implements SdkCallbackWithErrorData<JoinConfResultInfo, JoinConfFailedInfo> {

    final AnonymousJoinPresenter presenter;

    JoinConfCallback(AnonymousJoinPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailed(SDKERR retCode, JoinConfFailedInfo failDetailInfo) {
        ErrorLogHelper.logError(AnonymousJoinPresenter.getTag(), " anonymousJoinConf onFailed retCode: " + retCode);
        ConfCallbackManager.getInstance().notifyJoinResult(null);
        JoinConfTimeoutPresenter.getInstance().onConfEnded(2, retCode, failDetailInfo != null ? failDetailInfo.getConfId() : null);
        // joinParam is read from the presenter when the failure arrives, not captured at
        // construction, so a later anonymousJoinConfById that replaces it changes what is
        // reported.
        AnonymousJoinPresenter.handleAnonymousJoinFail(presenter, AnonymousJoinPresenter.getJoinConfParam(presenter), retCode, failDetailInfo);
    }

    @Override
    public void onSuccess(JoinConfResultInfo result) {
        ErrorLogHelper.logError(AnonymousJoinPresenter.getTag(), " anonymousJoinConf onSuccess");
        ConfCallbackManager.getInstance().notifyJoinResult(result);
        AnonymousJoinPresenter.handleAnonymousJoinSuccess(presenter, result);
    }
}
