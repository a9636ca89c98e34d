package unnamed;

import com.huawei.hwmsdk.common.RemindableSdkCallback;
import com.huawei.hwmsdk.enums.SDKERR;

/**
 * Result of asking for the host role with the host password: a refused request is explained by
 * the presenter.
 */
class RequestHostCallback implements RemindableSdkCallback {
    final ConferenceControlPresenter presenter;

    RequestHostCallback(ConferenceControlPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object result) {
        ErrorLogHelper.logInfo(ConferenceControlPresenter.getTag(), "requestHostRole success");
    }

    @Override
    public void onFailed(SDKERR reason) {
        ErrorLogHelper.logError(ConferenceControlPresenter.getTag(), "requestHostRole failed, error: " + reason);
    }

    @Override
    public void onRemind(SDKERR remind) {
        ConferenceControlPresenter.handleRequestChairmanStatic(presenter, remind);
    }
}
