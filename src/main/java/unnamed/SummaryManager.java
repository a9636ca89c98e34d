package unnamed;

import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.enums.SummaryState;
import com.huawei.hwmsdk.model.param.CorpConfigParam;
import com.huawei.hwmsdk.model.result.MeetingInfo;

/**
 * Meeting minutes (summary) recorded with a cloud recording: whether the enterprise and the meeting
 * allow them, and whether they are switched on for the recording.
 */
public class SummaryManager {
    private static final SummaryManager INSTANCE = new SummaryManager();

    private volatile boolean summaryChecked;

    private SummaryManager() {
    }

    public static SummaryManager getInstance() {
        return INSTANCE;
    }

    /**
     * In a meeting, minutes need the enterprise switch and the meeting's support; outside one, only
     * the enterprise switch.
     */
    public boolean isSummaryEnabled(boolean inConf) {
        CorpConfigParam corpConfig = NativeSDK.getLoginApi().getCorpConfigInfo();
        if (corpConfig == null || !corpConfig.getCorpEnableSummary()) {
            return false;
        }
        if (!inConf) {
            return true;
        }
        MeetingInfo meetingInfo = NativeSDK.getConfStateApi().getMeetingInfo();
        return meetingInfo != null && meetingInfo.getSupportSummary();
    }

    public boolean isSummaryEnabled() {
        return isSummaryEnabled(true);
    }

    public boolean isSummaryDefaultChecked() {
        MeetingInfo meetingInfo = NativeSDK.getConfStateApi().getMeetingInfo();
        return meetingInfo != null && meetingInfo.getDefaultSummaryState() == SummaryState.SUMMARY_STATE_OPEN;
    }

    public boolean isSummaryChecked() {
        return summaryChecked;
    }

    public void setSummaryChecked(boolean checked) {
        summaryChecked = checked;
    }
}
