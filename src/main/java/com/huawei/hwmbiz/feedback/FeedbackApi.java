package com.huawei.hwmbiz.feedback;

import android.app.Activity;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

import unnamed.FeedbackModel;
import unnamed.FeedbackType;

/**
 * Feedback and log upload: the feedback form, quick feedback, e-mailed logs, conference key logs,
 * crash logs and media trace logs.
 */
public interface FeedbackApi {
    Observable<Boolean> submitEmailFeedback(Activity activity, String logShowName);

    Observable<Boolean> submitForwardlyFeedback(FeedbackModel feedback);

    Observable submitConfKeyLog(String conferenceId, String filePath);

    String compressFeedbackFile(String outputFile, String logShowName, boolean isAnonymous);

    Observable<Boolean> submitQuickFeedback(FeedbackType feedbackType, String desc);

    Observable uploadCrashLog(List crashLogs, String crashMd5);

    Observable uploadMediaTraceLog(List pathList);
}
