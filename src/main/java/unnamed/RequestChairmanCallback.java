/*
 * Forwards remind codes of a chair request to the presenter's static handler, which takes the
 * presenter explicitly. A success is only logged.
 */
package unnamed;

import com.huawei.hwmsdk.common.RemindableSdkCallback;
import com.huawei.hwmsdk.enums.SDKERR;

class RequestChairmanCallback implements RemindableSdkCallback {

    final ConferenceControlPresenter presenter;

    RequestChairmanCallback(ConferenceControlPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object result) {
        onChairmanRequestSucceeded((Void) result);
    }

    @Override
    public void onFailed(SDKERR reason) {
    }

    @Override
    public void onRemind(SDKERR remind) {
        ConferenceControlPresenter.handleRequestChairmanStatic(presenter, remind);
    }

    public void onChairmanRequestSucceeded(Void result) {
        ErrorLogHelper.logError(ConferenceControlPresenter.getTag(), "handleRequestChairman onSuccess.");
    }
}
