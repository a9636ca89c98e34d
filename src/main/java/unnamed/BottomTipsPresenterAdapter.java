package unnamed;

import com.huawei.hwmconf.presentation.view.component.BottomTips;

/**
 * Hands the bottom tip bar's clicks to InMeetingPresenter: the button of the level-2 tip unmutes
 * after a howling mute, and a tap on the level-3 (raised hands) tip opens the participant list.
 */
public final class BottomTipsPresenterAdapter implements BottomTips.OnTipsActionListener {
    private final InMeetingPresenter presenter;

    public BottomTipsPresenterAdapter(InMeetingPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onButtonClick(int level) {
        presenter.onHowlingMuteChanged(level);
    }

    @Override
    public void onViewClick() {
        presenter.onClickParticipants();
    }
}
