/*
 * Measures an anonymous conference join, from a caller-supplied start time until an
 * InMeetingActivity resumes, and reports the result as a UT event. startTracking stores the start
 * time and an optional JSON extended field, then registers an application-wide lifecycle callback.
 * The first InMeetingActivity resume reports the elapsed time and calls stopTracking, which
 * unregisters the callback and resets the state. The singleton's constructor also registers a
 * conference-end callback that calls stopTracking, so a join that ends before the meeting screen
 * appears produces no report.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;

import com.huawei.hwmconf.presentation.view.activity.InMeetingActivity;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.callback.simple.ConfMgrNotifyCallback;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.model.result.ConfEndInfo;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 通过 Activity 生命周期计算匿名入会耗时
 *
 * 跟踪入会耗时的边界：
 * 1、开始时刻：startTracking 传入的时刻
 * 2、结束时刻：入会页可见时刻
 * 3、边界处理：会议结束时停止
 * */
public class JoinTimeReporter {

    private static final String TAG = "g84";
    /**
     * Zero means not tracking; registering and reporting both refuse values of zero or below.
     */
    private long startTime;
    private String extendedField;
    /**
     * Non-null only while a lifecycle callback is registered; unregistering checks it, so repeated
     * stopTracking calls do nothing extra.
     */
    private ActivityLifecycleCallbacksAdapter activityCallback;

    public static JoinTimeReporter getInstance() {
        return SingletonHolder.getInstance();
    }

    private static class SingletonHolder {
        private static final JoinTimeReporter INSTANCE = new JoinTimeReporter();

        static JoinTimeReporter getInstance() {
            return INSTANCE;
        }
    }

    public void startTracking(long bridgeStartTime, String bridgeExtendedField) {
        // Clearing first drops any earlier callback, so a second startTracking never leaves two
        // callbacks reporting the same join.
        stopTracking();
        this.startTime = bridgeStartTime;
        this.extendedField = bridgeExtendedField;
        registerInMeetingResumeCallback();
    }

    public void stopTracking() {
        // 清理匿名入会耗时记录
        unregisterInMeetingResumeCallback();

        // 清空记录
        this.startTime = 0;
        this.extendedField = null;
    }

    private void registerInMeetingResumeCallback() {
        if (this.startTime <= 0) {
            ErrorLogHelper.logError(TAG, "registerInMeetingResumeCallback startTime invalid");
            return;
        }
        this.activityCallback = new ActivityLifecycleCallbacksAdapter() {
            @Override
            public void onActivityResumed(Activity activity) {
                if (activity instanceof InMeetingActivity) {
                    // The report must run before stopTracking, which zeroes startTime; in the
                    // other order the report would see 0 and only log it as invalid.
                    reportAnonymousJoinConfTimeTaken();
                    stopTracking();
                }
            }
        };
        AppContextUtils.getApplication().registerActivityLifecycleCallbacks(this.activityCallback);
        ErrorLogHelper.logError(TAG, "registerInMeetingResumeCallback registered");
    }

    private void reportAnonymousJoinConfTimeTaken() {
        if (this.startTime <= 0) {
            ErrorLogHelper.logError(TAG, "reportAnonymousJoinConfTimeTaken startTime invalid");
            return;
        }

        // Example: a startTime of 10000 and a current time of 12500 give a uiSdkTimeTaken of 2500.
        long uiSdkTimeTaken = System.currentTimeMillis() - this.startTime;
        long appTimeTaken = 0;

        // appTimeTaken stays 0 when the field is empty, has no timeTaken key, or is not valid
        // JSON; for example, {"timeTaken":300} yields 300.
        if (!TextUtils.isEmpty(this.extendedField)) {
            try {
                JSONObject json = new JSONObject(this.extendedField);
                if (json.has("timeTaken")) {
                    appTimeTaken = json.optLong("timeTaken", 0);
                }
            } catch (JSONException e) {
                ErrorLogHelper.logWarning(TAG, "reportAnonymousJoinConfTimeTaken parse extendedField failed");
            }
        }

        ErrorLogHelper.logError(TAG, "reportAnonymousJoinConfTimeTaken uiSdkTimeTaken: " + uiSdkTimeTaken + ", appTimeTaken: " + appTimeTaken);
        UtReporter.getInstance().reportEvent("ut_event_anonymous_join_conf_time_taken", uiSdkTimeTaken, appTimeTaken);
    }

    private void unregisterInMeetingResumeCallback() {
        if (this.activityCallback == null) {
            return;
        }

        AppContextUtils.getApplication().unregisterActivityLifecycleCallbacks(this.activityCallback);
        this.activityCallback = null;
        ErrorLogHelper.logError(TAG, "registerInMeetingResumeCallback unregistered");
    }

    private final ConfMgrNotifyCallback confEndCallback = new ConfMgrNotifyCallback() {
        @Override
        public void onConfEndedNotify(SDKERR reason, String logInfo, ConfEndInfo confEndInfo) {
            stopTracking();
        }
    };

    private JoinTimeReporter() {
        NativeSDK.getConfMgrApi().addConfMgrNotifyCallback(confEndCallback);
    }

}
