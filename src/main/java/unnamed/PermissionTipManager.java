/*
 * Shows one-time top-of-screen tips that explain a permission, one tip at a time. showTip posts a
 * task that runOrQueue either runs at once or queues while another tip is active. showTopTip skips
 * tips already recorded in preferences; otherwise it shows a dialog, records it, and after three
 * seconds dismisses it and starts the next queued task. When the queue empties, the running flag
 * is cleared and the optional all-done callback runs. isTipActive, buildTipInfo and showTip act
 * only when ConfUiManager.getHostAutoJoin() is true.
 */
package unnamed;

import android.Manifest;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;

import java.util.LinkedList;
import java.util.Queue;
import java.util.concurrent.TimeUnit;

/**
 * 权限使用顶部提示管理
 */
public class PermissionTipManager {
    /**
     * Set when a task starts in runOrQueue or runNextTask, and cleared only in runNextTask once
     * the queue is empty.
     */
    private static boolean isTipRunning = false;
    /**
     * Raw FIFO of Runnables waiting for the current tip to finish; runNextTask takes them from the
     * head.
     */
    private static final Queue pendingTasks = new LinkedList<>();
    private static Runnable onAllDoneCallback = null;
    /**
     * Decides which microphone tip buildTipInfo picks for RECORD_AUDIO; it starts as the meeting
     * variant.
     */
    private static PermissionType2 currentSenseType = PermissionType2.MICROPHONE_MEETING;

    /**
     * 判断弹窗是否在显示
     *
     * @return ture 显示 false 不在显示
     */
    public static boolean isTipActive() {
        if (!ConfUiManager.getHostAutoJoin()) {
            return false;
        }
        return isTipRunning;
    }

    /**
     * 判断弹窗是否显示过
     *
     * @param permissionType2 权限类型
     * @return ture 显示过 false 未显示过
     */
    public static boolean isTipShown(PermissionType2 permissionType2) {
        // The key is the type's sense string, so each type is shown at most once while the
        // mjet_preferences value stays true.
        return PreferenceUtil.getBoolean("mjet_preferences", permissionType2.getSense(), false,
            AppContextUtils.getApplication());
    }

    /**
     * 关闭弹窗并处理队列中的下一个弹窗任务
     *
     * @param top 顶部弹窗
     * @param item item
     */
    private static void dismissTipAndNext(MeetingTopDialog top, Long item) {
        if (top != null && top.isShowing()) {
            top.dismiss();
        }

        // The queue advances even when the dialog is already gone, so a tip closed early does not
        // stall later ones.
        runNextTask();
    }

    /**
     * 处理RxJava的error回调
     *
     * @param throwable 错误信息
     */
    private static void logTipError(Throwable throwable) {
        ErrorLogHelper.logWarning("PermissionUseTipsManager", "showPermissionTopTip: " + throwable.toString());
        // A timer error still advances the queue, so later tips are not blocked behind a failed
        // dismissal.
        runNextTask();
    }

    private static void showTopTip(PermissionType2 permissionType2, Context context) {
        boolean isShowed = isTipShown(permissionType2);
        ErrorLogHelper.logError("PermissionUseTipsManager",
            "showPermissionTopTip, " + " permissionSenseType: " + permissionType2 + " ,isShowed: " + isShowed);
        if (isShowed) {
            // A tip that was already shown still calls runNextTask, so the running flag is cleared
            // or the next task starts.
            runNextTask();
            return;
        }

        MeetingTopDialog top = new MeetingTopDialog(context);
        top.setTitle(permissionType2.getPermissionRes());
        top.setContent(AppContextUtils.getContext().getString(permissionType2.getRequestDescRes()));
        top.setDialogType(TipsType.REQUEST_APP_PERMISSIONS_TIPS);
        top.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        top.setData(permissionType2);
        top.show();

        // The tip is recorded right after it is shown, so it is not shown again even if the
        // three-second dismissal never runs.
        markTipShown(permissionType2);

        // 3秒后关闭弹窗并触发下一个任务
        Observable.timer(3, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(item -> dismissTipAndNext(top, item), throwable -> logTipError(throwable));
    }

    /**
     * 执行任务或加入队列（确保同一时刻只有一个弹窗显示）
     */
    private static void runOrQueue(Runnable task) {
        if (!isTipRunning) {
            isTipRunning = true;
            task.run();
        } else {
            pendingTasks.add(task);
        }
    }

    /**
     * 处理队列中的下一个任务
     */
    private static void runNextTask() {
        if (pendingTasks.isEmpty()) {
            // The flag is cleared before the callback, so isTipActive already reports false while
            // the callback runs.
            isTipRunning = false;
            if (onAllDoneCallback != null) {
                onAllDoneCallback.run();
            }
        } else {
            // Each queued task is a showTopTip call, which calls runNextTask again when it
            // finishes, chaining through the whole queue.
            Runnable next = (Runnable) pendingTasks.poll();
            if (next != null) {
                isTipRunning = true;
                next.run();
            }
        }
    }

    /**
     * 设置麦克风权限的诉求类型
     *
     * @param senseType 视频会议诉求或者共享音频的诉求类型
     */
    public static void setSenseType(PermissionType2 senseType) {
        currentSenseType = senseType;
    }

    /**
     * 根据权限构建提示信息
     *
     * @param permissionType 权限类型
     * @param isForAppWindow true 使用无权限描述，false 使用申请权限描述
     * @param senseInfo 返回传递的数据结构
     * @return 返回传递的数据结构
     */
    public static SessionInfo buildTipInfo(String permissionType, boolean isForAppWindow, SessionInfo senseInfo) {
        if (senseInfo == null) {
            senseInfo = new SessionInfo();
        }

        if (!ConfUiManager.getHostAutoJoin()) {
            return senseInfo;
        }

        PermissionType2 permissionType2 = null;
        if (TextUtils.equals(Manifest.permission.CAMERA, permissionType)) {
            permissionType2 = PermissionType2.CAMERA_MEETING;
        } else if (TextUtils.equals(permissionType, Manifest.permission.RECORD_AUDIO)) {
            // Example: RECORD_AUDIO after setSenseType(MICROPHONE_SHARE_AUDIO) maps to
            // MICROPHONE_SHARE_AUDIO; any other stored sense type maps to MICROPHONE_MEETING.
            permissionType2 = currentSenseType == PermissionType2.MICROPHONE_SHARE_AUDIO
                                  ? PermissionType2.MICROPHONE_SHARE_AUDIO
                                  : PermissionType2.MICROPHONE_MEETING;
        } else if (TextUtils.equals(permissionType, Manifest.permission.READ_EXTERNAL_STORAGE)
            || TextUtils.equals(permissionType, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            permissionType2 = PermissionType2.STORAGE_VRBK;
        } else if (TextUtils.equals(permissionType, Manifest.permission.READ_MEDIA_IMAGES)
            || TextUtils.equals(permissionType, Manifest.permission.READ_MEDIA_VIDEO)) {
            permissionType2 = PermissionType2.MEDIA_VRBK;
        }

        // An unmapped permission string leaves senseInfo untouched, so the caller gets back its
        // own object, or a new empty one when it passed null.
        if (permissionType2 != null) {
            senseInfo.setState(permissionType2);
            // isForAppWindow true takes the no-permission description; false takes the request
            // description.
            int desId = isForAppWindow ? permissionType2.getNoPermissionDescRes() : permissionType2.getRequestDescRes();
            senseInfo.setAccount(AppContextUtils.getContext().getString(desId));
        }
        return senseInfo;
    }

    /**
     * 设置完成时回调
     *
     * @param callback 回调
     */
    public static void setOnAllDoneCallback(Runnable callback) {
        onAllDoneCallback = callback;
    }

    /**
     * 记录该权限提示已显示，供下次判断
     *
     * @param permissionSenseType 权限类型
     */
    public static void markTipShown(PermissionType2 permissionSenseType) {
        PreferenceUtil.putBoolean("mjet_preferences",
            permissionSenseType.getSense(),
            true,
            AppContextUtils.getApplication());
    }

    /**
     * 弹出提示框控件
     *
     * @param context Context
     * @param permissionType2 权限类型
     */
    public static void showTip(Context context, PermissionType2 permissionType2) {
        if (!ConfUiManager.getHostAutoJoin()) {
            return;
        }

        if (context == null) {
            return;
        }

        Runnable runnable = () -> showTopTip(permissionType2, context);
        // Running or queueing is decided inside the posted task, not on the caller's thread, so
        // the flag and queue change only there.
        MainThreadHandler.getInstance().post(() -> runOrQueue(runnable));
    }
}
