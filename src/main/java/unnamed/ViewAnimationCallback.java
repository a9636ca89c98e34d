/*
 * Callback for binding, showing and hiding a view together with its MeetingInfoModel.
 */
package unnamed;

import android.view.View;

public interface ViewAnimationCallback {
    void onBind(View view, MeetingInfoModel meetingInfoModel);

    void onHide(View view, MeetingInfoModel meetingInfoModel);

    void onShow(View view, MeetingInfoModel meetingInfoModel);
}
