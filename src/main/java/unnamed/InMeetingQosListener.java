/*
 * Forwards the QoS panel's close click to the in-meeting presenter, which clears its page. The
 * presenter must be non-null at construction, or the Kotlin null check throws.
 */
package unnamed;

import com.huawei.hwmconf.presentation.view.component.ConfQos;
import kotlin.jvm.internal.Intrinsics;

public final class InMeetingQosListener implements ConfQos.ConfQosListener {
    private final InMeetingPresenter presenter;

    public InMeetingQosListener(InMeetingPresenter mInMeetingPresenter) {
        Intrinsics.checkNotNullParameter(mInMeetingPresenter, "mInMeetingPresenter");
        this.presenter = mInMeetingPresenter;
    }

    @Override
    public void onCloseClick() {
        presenter.onPageCleared();
    }
}
