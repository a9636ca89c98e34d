package unnamed;

import com.huawei.hwmconf.presentation.view.component.BottomChatTips;

public final class ChatTipsPresenterAdapter implements BottomChatTips.BottomChatTipsListener {
    private final InMeetingPresenter presenter;

    public ChatTipsPresenterAdapter(InMeetingPresenter inMeetingPresenter) {
        u24.e(inMeetingPresenter, "mInMeetingPresenter");
        this.presenter = inMeetingPresenter;
    }

    @Override
    public void onChatTipsClick() {
        // Foreground is cleared first, so onShowChat runs with the presenter already marked as not
        // in foreground.
        this.presenter.setForeground(false);
        this.presenter.onShowChat();
    }
}
