package unnamed;

import com.huawei.hwmsdk.common.RemindableSdkCallback;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.model.result.AcceptConfResultInfo;

/**
 * The answer to accepting an incoming call: on success the media type accepted is kept for
 * handleConfConnected, and the video renderer is set up for a video call.
 */
class AcceptConfCallback implements RemindableSdkCallback<AcceptConfResultInfo> {
    private static final String TAG = "InMeetingPresenter2";

    final InMeetingPresenter2 presenter;

    final boolean isVideo;

    AcceptConfCallback(InMeetingPresenter2 presenter, boolean isVideo) {
        this.presenter = presenter;
        this.isVideo = isVideo;
    }

    @Override
    public void onSuccess(AcceptConfResultInfo result) {
        ErrorLogHelper.logError(TAG, " acceptConf success, isVideo: " + isVideo);
        InMeetingPresenter2.setVideoConf(presenter, isVideo);
        InMeetingPresenter2.callInitRenderManager(presenter);
    }

    @Override
    public void onFailed(SDKERR error) {
        ErrorLogHelper.logWarning(TAG, " acceptConf failed: " + error);
    }

    @Override
    public void onRemind(SDKERR remind) {
        ErrorLogHelper.logWarning(TAG, " acceptConf remind: " + remind);
    }
}
