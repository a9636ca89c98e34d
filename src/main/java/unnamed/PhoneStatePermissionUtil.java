/*
 * Runs a caller's task, deciding first whether to ask for the phone-state permission. The task
 * runs at once on each early path: permission not in the manifest, already granted, below Android
 * 12, or denied less than two days ago. Otherwise a request is made for the current activity, and
 * the task runs from whichever callback answers. A denial stores its time in preferences, and the
 * two-day check reads that time on later calls.
 */
package unnamed;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.PermissionChecker;
import org.greenrobot.eventbus.EventBus;
import kotlin.jvm.internal.Intrinsics;

public final class PhoneStatePermissionUtil {

    private PhoneStatePermissionUtil() {

    }

    public static final PhoneStatePermissionUtil instance = new PhoneStatePermissionUtil();

    public static final void requestReadPhoneStatePermission(final Runnable runnable) {
        // A null runnable fails here, before any check or request.
        Intrinsics.checkNotNull(runnable, "runnable");
        // 清单中未声明权限，直接执行
        if (!PermissionUtils.isPermissionInManifest(AppContextUtils.getApplication(), Manifest.permission.READ_PHONE_STATE)) {
            ErrorLogHelper.logWarning("PhoneStatePermissionUtil", "requestReadPhoneStatePermission failed, do not have phone permission in manifest");
            runnable.run();
            return;
        }
        // 已有权限，直接执行
        int result = PermissionChecker.checkSelfPermission(AppContextUtils.getApplication(), Manifest.permission.READ_PHONE_STATE);
        if (PackageManager.PERMISSION_GRANTED == result) {
            ErrorLogHelper.logError("PhoneStatePermissionUtil", "requestReadPhoneStatePermission READ_PHONE_STATE PERMISSION_GRANTED");
            runnable.run();
            return;
        }
        // 安卓12以下的设备，不申请READ_PHONE_STATE权限，直接执行
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            ErrorLogHelper.logError("PhoneStatePermissionUtil", "requestReadPhoneStatePermission READ_PHONE_STATE is not needed below android 31");
            runnable.run();
            return;
        }
        // 申请权限被拒后，间隔两天内不再申请，直接执行
        long lastDenyTimestamp = PreferenceUtil.getLong("mjet_preferences", "key_permission_read_phone_state_timestamp", 0L, AppContextUtils.getApplication());
        // 172800000 ms is 2 × 24 × 3600 × 1000, two days. A denial one day ago gives 86400000,
        // below the limit, so no request is made. A stored time later than now gives a negative
        // difference and is also skipped.
        if (System.currentTimeMillis() - lastDenyTimestamp < 172800000L) {
            ErrorLogHelper.logError("PhoneStatePermissionUtil", "onReadPhoneStatePermission last deny time below threshold");
            runnable.run();
            return;
        }
        PermissionUtil.requestPermissionForCurrentActivity(Manifest.permission.READ_PHONE_STATE, 10001, true, new PermissionCallback() {
            @Override
            public void onDeny() {
                ErrorLogHelper.logError("PhoneStatePermissionUtil", "onReadPhoneStatePermission deny " + Manifest.permission.READ_PHONE_STATE);
                // Stores the denial time that the two-day check reads on later calls.
                PreferenceUtil.putLong("mjet_preferences", "key_permission_read_phone_state_timestamp", System.currentTimeMillis(), AppContextUtils.getApplication());
                runnable.run();
            }

            @Override
            public void onGrant() {
                ErrorLogHelper.logError("PhoneStatePermissionUtil", "onReadPhoneStatePermission grant " + Manifest.permission.READ_PHONE_STATE);
                // The grant event is posted before the task runs.
                EventBus.getDefault().post(new PermissionGrantedEvent());
                runnable.run();
            }
        });
    }

}
