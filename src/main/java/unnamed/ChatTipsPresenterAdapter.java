/*
 * Bridges the bottom chat-tips banner to the in-meeting presenter: a tap on the tips clears the
 * presenter's foreground flag and then opens the chat.
 */
package unnamed;

import com.huawei.hwmconf.presentation.view.component.BottomChatTips;

import kotlin.jvm.internal.Intrinsics;

public final class ChatTipsPresenterAdapter implements BottomChatTips.ChatTipsListener {
    private final InMeetingPresenter presenter;

    public ChatTipsPresenterAdapter(InMeetingPresenter inMeetingPresenter) {
        // The Kotlin null check throws on a null argument, so the presenter is never null
        // afterwards.
        Intrinsics.checkNotNullParameter(inMeetingPresenter, "mInMeetingPresenter");
        this.presenter = inMeetingPresenter;
    }

    @Override
    public void onTipsClick() {
        this.presenter.setForeground(false);
        this.presenter.onShowChat();
    }
}
