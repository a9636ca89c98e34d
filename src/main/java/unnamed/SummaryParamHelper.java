package unnamed;

import com.huawei.hwmsdk.enums.SummaryState;
import com.huawei.hwmsdk.model.param.ConfCommonParam;

/**
 * Puts the meeting-summary choices of the create and book pages into the conference parameters:
 * the summary state the meeting starts with, and whether the summary is published without review.
 */
public final class SummaryParamHelper {
    private SummaryParamHelper() {
    }

    public static void applySummaryState(ConfCommonParam param, SummaryState summaryState, boolean autoPublish) {
        param.setDefaultSummaryState(summaryState);
        param.setAutoPublishSummary(autoPublish);
    }
}
