/*
 * Huawei push support. A lazily created singleton fetches the push token and passes it to
 * PushClient2's listeners. A static report sends one timing event measured from a recorded start
 * time. Two synchronized static methods take and release a screen wake lock together with a
 * keyguard lock, keeping both in shared static fields.
 */
package unnamed;

import android.app.KeyguardManager;
import android.content.Context;
import android.os.PowerManager;
import android.text.TextUtils;

import com.huawei.hms.aaid.HmsInstanceId;
import com.huawei.hms.support.log.HMSDebugger;

public class PushManager2 {
    private static final String TAG = "hw2";
    public static boolean utPushEntered;
    /**
     * Zero means no start time has been set, and reportUtPush then skips reporting.
     */
    private static long startTime;
    // 华为推送相关
    private final HmsInstanceId hmsInstance;
    public static void reportUtPush() {
        // Once utPushEntered is true, later calls only log and return.
        if (SdkConfig.getPushApi() == null || utPushEntered || getStartTime() == 0) {
            ErrorLogHelper.logError(TAG, "[addUTPush] not enter");
            return;
        }

        ErrorLogHelper.logError(TAG, "[addUTPush] enter");
        utPushEntered = true;
        // The value is elapsed milliseconds: a start of 1000 and a current time of 4500 report
        // "3500".
        UtReporter.getInstance().reportEvent("ut_event_push", null, "success",
                Long.toString(System.currentTimeMillis() - getStartTime()));
    }

    public static PushManager2 getInstance() {
        return InstanceHolder.get();
    }

    /**
     * The holder class is initialised on the first getInstance call, so the instance and its
     * context lookup are created then and only once.
     */
    private static class InstanceHolder {
        private static final PushManager2 INSTANCE = new PushManager2();

        static PushManager2 get() {
            return INSTANCE;
        }
    }

    private static long getStartTime() {
        return startTime;
    }

    private PushManager2() {
        Context context = AppContextUtils.getApplication().getApplicationContext();
        this.hmsInstance = HmsInstanceId.getInstance(context);
        HMSDebugger.init(context, 3);
    }

    public void requestToken() {
        ErrorLogHelper.logError(TAG, "getToken start.");
        if (hmsInstance == null) {
            ErrorLogHelper.logError(TAG, "hmsInstance is null.");
            return;
        }
        // Token retrieval is passed to UtReporter.start as a task instead of running inline.
        UtReporter.getInstance().start(this::fetchToken);
    }

    private void fetchToken() {
        try {
            String pushToken = hmsInstance.getToken("YOUR_HMS_APP_ID", "HCM");
            // An empty or null token is only logged, and no listener is notified.
            if (!TextUtils.isEmpty(pushToken)) {
                ErrorLogHelper.logError(TAG, "Receive HuaweiPush Token. pushToken: "
                        + StringHelper.maskTruncated(pushToken));
                PushClient2.getInstance().getListeners().onRegisterSucceed(new PushPlatform(PushPlatform2.HUAWEI, pushToken));
            } else {
                ErrorLogHelper.logError(TAG, "HuaweiPush Token is empty");
            }
            ErrorLogHelper.logError(TAG, "getToken success.");
        } catch (Exception e) {
            ErrorLogHelper.logWarning(TAG, "getToken failed: " + e.toString());
        }
    }

    private static PowerManager.WakeLock wakeLock;
    private static KeyguardManager.KeyguardLock keyguardLock;

    // Wakes up the screen and unlocks the keyguard
    public synchronized static void wakeUpAndUnlock(Context context) {
        // Locks held from an earlier call are released first, so each call starts with fresh
        // locks.
        releaseWakeLock();
        if (wakeLock == null) {
            ErrorLogHelper.logError(TAG, "pushWakeupAndUnlock");
            String tag = TAG;
            PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            if (pm != null) {
                wakeLock = pm.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP, tag);
                //超时时间设为10分钟
                wakeLock.acquire(600000);
            }
            KeyguardManager kgMgr = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
            if (kgMgr != null) {
                keyguardLock = kgMgr.newKeyguardLock("unLock");
                keyguardLock.disableKeyguard();
            }
        }
    }

    /**
     * setReferenceCounted(false) lets a single release free the lock however often it was
     * acquired. isHeld guards against a lock whose timeout has already ended. The keyguard is
     * re-enabled only when a wake lock was present.
     */
    public synchronized static void releaseWakeLock() {
        ErrorLogHelper.logError(TAG, "releasePushWacklock " + wakeLock);
        if (wakeLock != null) {
            wakeLock.setReferenceCounted(false);
            if (wakeLock.isHeld()) {
                wakeLock.release();
            }
            wakeLock = null;
            if (keyguardLock != null) {
                keyguardLock.reenableKeyguard();
                keyguardLock = null;
            }
        }
    }

    public static void setStartTime(long startTime) {
        PushManager2.startTime = startTime;
    }
}
