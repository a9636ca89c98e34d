/*
 * Reports to a callback whether the app is in the foreground. checkAppForeground answers at once
 * when the application observer already reports FOREGROUND. Otherwise it registers a one-shot
 * EventBus subscriber for the next AppStateEvent and starts a 1000 ms timer that reports a failure
 * if it fires. The subscriber and the timer share the stateCheckTimer field, so starting a check
 * cancels any timer left from the previous one.
 */
package unnamed;

import com.huawei.hwmconf.presentation.ApplicationObserver;
import com.huawei.hwmsdk.enums.SDKERR;

import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 检查应用是否在前台
 */
public class AppStateChecker {
    private static final String TAG = AppStateChecker.class.getSimpleName();

    /**
     * Created lazily inside the synchronized getInstance, so only one instance is built even when
     * several threads call it at once.
     */
    private static volatile AppStateChecker stateChecker;

    /**
     * Timeout timer of the most recent check; null when no timer is pending or after
     * stopCheckTimer has run.
     */
    private CircleTimer stateCheckTimer = null;

    /**
     * 单例，获取实例
     * @return AppStateChecker
     */
    public static synchronized AppStateChecker getInstance() {
        if (stateChecker == null) {
            stateChecker = new AppStateChecker();
        }
        return stateChecker;
    }

    private void stopCheckTimer() {
        ErrorLogHelper.logError(TAG, " enter stopCheckTimer ");
        if (stateCheckTimer != null) {
            // cancel stops the pending timeout and purge drops the cancelled task; clearing the
            // field lets the next check create a fresh timer.
            stateCheckTimer.cancel();
            stateCheckTimer.purge();
            stateCheckTimer = null;
        }
    }

    /**
     * 检查程序状态并回调
     * @param callback FailureCallback
     */
    public void checkAppForeground(final FailureCallback callback) {
        ErrorLogHelper.logError(TAG, "checkAppState start");
        final AppStateEvent.AppState appState = ApplicationObserver.getInstance().getAppState();
        if (appState == AppStateEvent.AppState.FOREGROUND) {
            callback.onSuccess(true);
            return;
        }
        // 注册订阅应用状态
        final Object stateChecker = new Object() {
            @Subscribe(threadMode = ThreadMode.MAIN)
            public void subscriberApplicationState(AppStateEvent event) {
                // The timeout is cancelled and this subscriber unregistered before answering, so
                // later state events are not delivered to it.
                stopCheckTimer();
                EventBus.getDefault().unregister(this);
                ErrorLogHelper.logError(TAG, " subscriberApplicationState state" + event);
                if (event != null) {
                    // Any state other than FOREGROUND gives onSuccess(false); only a null event is
                    // reported through onFailed.
                    callback.onSuccess(event.getState() == AppStateEvent.AppState.FOREGROUND);
                } else {
                    callback.onFailed(SDKERR.UISDK_COMMON_ERROR.getValue(), "state null");
                }
            }
        };

        // 1s超时
        stopCheckTimer();
        stateCheckTimer = new CircleTimer("app_state_check_timer");
        stateCheckTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                // The timer thread posts this work to the conference handler, so the unregister
                // and the failure callback run on that handler's thread rather than on the timer
                // thread.
                ConfMessageHandler.getInstance().getHandler().post(() -> {
                    EventBus.getDefault().unregister(stateChecker);
                    callback.onFailed(SDKERR.UISDK_COMMON_ERROR.getValue(), "checkAppForeground timeout");
                });
            }
        }, 1000);

        // Registration comes after the timer is created, so an event delivered right away finds a
        // timer in the field for stopCheckTimer to cancel.
        EventBus.getDefault().register(stateChecker);
    }
}
