package unnamed;

import com.huawei.hwmconf.presentation.view.component.ConfIncoming;

/**
 * Hands the incoming-meeting page's answer and reject buttons to the meeting flow of
 * InMeetingPresenter.
 */
public final class IncomingPresenterAdapter implements ConfIncoming.IncomingListener {
    private final InMeetingPresenter presenter;

    public IncomingPresenterAdapter(InMeetingPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onReject() {
        presenter.onRejectClick();
    }

    @Override
    public void onAccept(boolean callMode) {
        InMeetingPresenter.getHelper(presenter).getLogger().acceptConf(callMode);
    }
}
