package unnamed;

import android.view.Gravity;

import com.huawei.CloudLink.R;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.common.SdkCallback;
import com.huawei.hwmsdk.enums.EndProjectionConfMode;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.model.result.AttendeeInfo;

import java.util.List;

/**
 * The projection part of the meeting screen: ends a meeting started by projecting to a room
 * device, and tells the user when the room device ended the projection.
 */
public class ProjectionHelper implements DataStorage {
    private static final String TAG = "ProjectionHelper";

    private final MeetingView3 inMeetingView;

    /**
     * True between init and stop; an end request outside that span is dropped.
     */
    private boolean started;

    public ProjectionHelper(MeetingView3 inMeetingView) {
        this.inMeetingView = inMeetingView;
    }

    @Override
    public void init() {
        started = true;
    }

    @Override
    public void onResume() {
        ErrorLogHelper.logInfo(TAG, "onResume, local projection: " + ProjectionConfUtil.isLocalProjectConf());
    }

    @Override
    public void stop() {
        started = false;
    }

    @Override
    public void destroy() {
        started = false;
    }

    @Override
    public void showProjectionTip() {
        if (inMeetingView != null) {
            inMeetingView.showToast(AppContextUtils.getContext().getString(R.string.hwmconf_end_projection_tips),
                    0, Gravity.CENTER);
        }
    }

    /**
     * A local projection ends with the share: with two members the meeting ends with it, with more
     * only this sender's projection ends.
     */
    @Override
    public void handleLocalProjection() {
        List<AttendeeInfo> attendees = NativeSDK.getConfStateApi().getAttendeeList();
        endProjection(attendees != null && attendees.size() >= 3
                ? EndProjectionConfMode.END_PROJECTION_MODE_BY_SENDER_WITH_MULTI_MEMBERS
                : EndProjectionConfMode.END_PROJECTION_MODE_BY_SENDER_WITH_TWO_MEMBERS);
    }

    @Override
    public void endProjection(EndProjectionConfMode mode) {
        if (!started) {
            ErrorLogHelper.logWarning(TAG, "endProjection after stop: " + mode);
            return;
        }
        ErrorLogHelper.logInfo(TAG, "endProjection mode: " + mode);
        NativeSDK.getEvvoVexApi().endProjectionConf(mode, new SdkCallback<Void>() {
            @Override
            public void onSuccess(Void data) {
                ErrorLogHelper.logInfo(TAG, "endProjectionConf success");
            }

            @Override
            public void onFailed(SDKERR error) {
                ErrorLogHelper.logError(TAG, "endProjectionConf failed: " + error);
                if (inMeetingView != null) {
                    inMeetingView.showToast(AppContextUtils.getContext()
                            .getString(R.string.hwmconf_projection_end_meeting_fail), 0, Gravity.CENTER);
                }
            }
        });
    }
}
