/*
 * Reads, offers and sets the meeting's third-party audio recording permission. createPopItems
 * builds the three menu choices and tags each with its scope's enum name. When one is picked,
 * applyAudioRecordPermission reads the scope back from that tag, sends it through the biz API and
 * either writes the matching label into the given TextView or shows a toast.
 * getAudioRecordPermissionText reads the current scope from conference state for display, and
 * canControlAudioSubscribe tells whether the own role may change audio subscription.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.TextView;

import com.huawei.hwmcommonui.ui.popup.popupwindows.PopWindowItem;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.common.SdkCallback;
import com.huawei.hwmsdk.enums.ConfRole;
import com.huawei.hwmsdk.enums.PermissionPoint;
import com.huawei.hwmsdk.enums.PermissionScope;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.model.result.ConfPermissionMode;

import java.util.Arrays;
import java.util.List;

public class AudioRecordPermissionHelper {

    /**
     * Stores scope.name() as the item type so getScopeFromItem can recover the scope after a tap;
     * the third constructor argument is the id from getScopeResId.
     */
    private static PopWindowItem createPopItem(final int title, PermissionScope scope) {
        PopWindowItem item =
            new PopWindowItem(
                AppContextUtils.getApplication(),
                AppContextUtils.getContext().getString(title),
                getScopeResId(scope));
        item.setPopWindowItemType(scope.name());
        return item;
    }

    /**
     * Maps the stored type string back to a scope; anything other than the only-host or
     * part-forbidden names falls to PERMISSION_SCOPE_ALL_GRANT.
     */
    private static PermissionScope getScopeFromItem(PopWindowItem item) {
        final String scopeStr = item.getPopWindowItemType();
        if (scopeStr.equals(PermissionScope.PERMISSION_SCOPE_ONLY_HOST.name())) {
            return PermissionScope.PERMISSION_SCOPE_ONLY_HOST;
        } else if (scopeStr.equals(PermissionScope.PERMISSION_SCOPE_PART_FORBIDDEN.name())) {
            return PermissionScope.PERMISSION_SCOPE_PART_FORBIDDEN;
        } else {
            return PermissionScope.PERMISSION_SCOPE_ALL_GRANT;
        }
    }

    /**
     * Returns -1 for null or for any scope without a case, so callers must treat -1 as no id.
     */
    public static int getScopeResId(PermissionScope scope) {
        if (scope == null) {
            return -1;
        }
        int resId;
        switch (scope) {
            case PERMISSION_SCOPE_ONLY_HOST:
                resId = ViewIds.hwmconf_audio_record_permission_only_host;
                break;
            case PERMISSION_SCOPE_PART_FORBIDDEN:
                resId = ViewIds.hwmconf_audio_record_permission_part_forbidden;
                break;
            case PERMISSION_SCOPE_ALL_GRANT:
                resId = ViewIds.hwmconf_audio_record_permission_all_grant;
                break;
            default:
                resId = -1;
                break;
        }
        return resId;
    }

    /**
     * Items come in a fixed order: host only, all, part forbidden. Arrays.asList gives a
     * fixed-size list, so adding or removing items throws UnsupportedOperationException.
     */
    public static List createPopItems() {
        return Arrays.asList(
            createPopItem(HwmconfStringIds.hwmconf_audio_record_permission_host,
                PermissionScope.PERMISSION_SCOPE_ONLY_HOST),
            createPopItem(HwmconfStringIds.hwmconf_audio_record_permission_all,
                PermissionScope.PERMISSION_SCOPE_ALL_GRANT),
            createPopItem(HwmconfStringIds.hwmconf_audio_record_permission_part,
                PermissionScope.PERMISSION_SCOPE_PART_FORBIDDEN));
    }

    /**
     * Defaults to all-grant when the state API returns null or has no entry for the
     * forbid-third-audio-record point; the first matching non-null entry wins.
     */
    public static String getAudioRecordPermissionText() {
        PermissionScope scope = PermissionScope.PERMISSION_SCOPE_ALL_GRANT;
        List<ConfPermissionMode> confPermissionModes = NativeSDK.getConfStateApi().getConfPermissionMode();
        if (confPermissionModes != null) {
            for (ConfPermissionMode confPermission : confPermissionModes) {
                if (confPermission != null && confPermission.getPoint()
                    == PermissionPoint.PERMISSION_POINT_FORBID_THIRD_AUDIO_RECORD) {
                    scope = confPermission.getScope();
                    break;
                }
            }
        }
        return getScopeText(scope);
    }

    /**
     * Only-host and part-forbidden have their own strings, and every other scope falls to the
     * "all" text. The scope must be non-null, because a switch on a null enum throws
     * NullPointerException.
     */
    private static String getScopeText(PermissionScope scope) {
        String text;
        switch (scope) {
            case PERMISSION_SCOPE_ONLY_HOST:
                text = AppContextUtils.getContext().getString(
                    HwmconfStringIds.hwmconf_audio_record_permission_host);
                break;
            case PERMISSION_SCOPE_PART_FORBIDDEN:
                text = AppContextUtils.getContext().getString(
                    HwmconfStringIds.hwmconf_audio_record_permission_part);
                break;
            default:
                text = AppContextUtils.getContext().getString(
                    HwmconfStringIds.hwmconf_audio_record_permission_all);
                break;
        }
        return text;
    }

    /**
     * True only when the own role is host or co-host and the conference reports support for audio
     * subscribe control; both are read fresh from conference state on each call.
     */
    public static boolean canControlAudioSubscribe() {
        final ConfRole confRole = NativeSDK.getConfStateApi().getSelfRole();
        final boolean isHostOrCoHost = confRole == ConfRole.ROLE_COHOST || confRole == ConfRole.ROLE_HOST;
        return isHostOrCoHost && NativeSDK.getConfStateApi().getSupportConfAudioSubscribeControl();
    }

    public static void applyAudioRecordPermission(PopWindowItem item, final TextView textView,
        final int textRes, final Context context) {
        // The label is resolved before the request, so the success callback only has to place it.
        final PermissionScope permissionScope = getScopeFromItem(item);
        final String scopeText = getScopeText(permissionScope);
        SiteConfig.getBizOpenApi().setAudioRecordPermission(permissionScope, new SdkCallback<Void>() {
            @Override
            public void onSuccess(Void result) {
                AccessibilityUtil.fitTextToWidth(textView, scopeText, textRes, context);
            }

            @Override
            public void onFailed(SDKERR error) {
                String errDesc = ErrorCodeMessages.getErrorMessage(error);
                // A timeout, or an error with no mapped message, is replaced by the generic
                // timed-out-try-again text filled with the audio recording permission name.
                if (error == SDKERR.SDK_EVVOVEX_TIMEOUT || TextUtils.isEmpty(errDesc)) {
                    errDesc = AppContextUtils.getContext()
                        .getString(HwmconfStringIds.hwmconf_operation_time_out_try_again,
                            AppContextUtils.getContext().getString(HwmconfStringIds
                                .hwmconf_audio_record_permission));
                }
                ToastHelper.showMessage(errDesc, 0, Gravity.CENTER);
            }
        });
    }
}
