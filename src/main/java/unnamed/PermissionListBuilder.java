/*
 * Builds a quoted, comma-separated list of granted permission types and embeds it in a JavaScript
 * call that reports them to a page. Each granted Android permission string is matched against the
 * content of each PermissionType. On TIRAMISU and later, either media read permission yields
 * MEDIA, and STORE is left out. SUSPENDEDWINDOW is kept, or added, only when the caller passes
 * overlayGranted and the system allows drawing overlays.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;
import android.os.Build;
import android.provider.Settings;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class PermissionListBuilder {
    public static final PermissionListBuilder INSTANCE = new PermissionListBuilder();

    /**
     * Result example: with MEDIA and SUSPENDEDWINDOW present, the result is
     * 'MEDIA','SUSPENDEDWINDOW'; with no types present it is an empty string.
     */
    public static final String buildPermissionList(boolean overlayGranted) {
        // 创建一个列表来存储已授权的权限类型
        ArrayList grantedPermissions = new ArrayList();

        // 获取应用程序中已授权的权限列表
        List permissionsList = PermissionUtils4.getGrantedPermissions(AppContextUtils.getApplication());

        // 如果操作系统版本为 TIRAMISU 或更高版本
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // 定义一个列表，包含图片和视频读取权限
            Iterable imageVideoPermissions = CollectionsKt.listOf(
                    new String[]{"android.permission.READ_MEDIA_IMAGES",
                    "android.permission.READ_MEDIA_VIDEO"}
            );

            // 检查是否至少有一个权限已授权
            boolean isAnyPermissionGranted = false;
            // The fixed two-item list is never empty, so the loop always runs, and it stops at the
            // first granted media permission.
            if (!(imageVideoPermissions instanceof Collection) || !((Collection) imageVideoPermissions).isEmpty()) {
                // 检查每个权限是否已授权
                Iterator iterator = imageVideoPermissions.iterator();
                while (iterator.hasNext()) {
                    String permission = (String) iterator.next();

                    // 如果权限已授权，则标记为 true
                    if (permissionsList.contains(permission)) {
                        isAnyPermissionGranted = true;
                        break;
                    }
                }
            }

            // 如果任一图片或视频权限已授权，则添加 MEDIA 权限类型
            if (isAnyPermissionGranted) {
                // MEDIA is added at most once here, before the per-permission types, so when
                // present it leads the list.
                grantedPermissions.add(PermissionType.MEDIA);
            }
        }

        // 遍历已授权的每个权限，并将其类型添加到 grantedPermissions 列表中
        for (String permission : (List<String>) permissionsList) {
            // 在 PermissionType 的值中查找匹配的权限类型
            PermissionType permissionType = null;
            // Linear search over all PermissionType values for the first whose content equals this
            // permission string; granted permissions that match none are skipped.
            PermissionType[] values = PermissionType.values();
            int length = values.length;
            int i = 0;
            while (true) {
                if (i >= length) {
                    break;
                }
                PermissionType p = values[i];
                if (!Intrinsics.areEqual(p.getContent(), permission)) {
                    i++;
                } else {
                    // 找到了匹配的权限类型，记录下来
                    permissionType = p;
                    break;
                }
            }

            // 如果找到了匹配的权限类型，且不是 TIRAMISU 或更高版本上的 STORE 类型，则将其添加到 grantedPermissions 列表中
            if (permissionType != null) {
                // On TIRAMISU and later, STORE is left out even when its permission is granted;
                // media access there is reported only as MEDIA.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && permissionType == PermissionType.STORE) {
                    continue;
                }
                grantedPermissions.add(permissionType);
            }
        }

        // 如果 overlayGranted 为 true，则检查是否已授权悬浮窗权限
        if (overlayGranted) {
            // 如果已经授权悬浮窗权限，则添加 SUSPENDEDWINDOW 权限类型到 grantedPermissions 列表中
            if (Settings.canDrawOverlays(AppContextUtils.getApplication()) && !grantedPermissions.contains(PermissionType.SUSPENDEDWINDOW)) {
                // With overlayGranted, SUSPENDEDWINDOW ends up present exactly when the system
                // allows overlays, and it is added at most once.
                grantedPermissions.add(PermissionType.SUSPENDEDWINDOW);
            }
            // 如果没有授权悬浮窗权限，则从 grantedPermissions 列表中删除 SUSPENDEDWINDOW 权限类型
            else if (!Settings.canDrawOverlays(AppContextUtils.getApplication()) && grantedPermissions.contains(PermissionType.SUSPENDEDWINDOW)) {
                grantedPermissions.remove(PermissionType.SUSPENDEDWINDOW);
            }
        } else {
            // 如果 overlayGranted 为 false，则从 grantedPermissions 列表中删除 SUSPENDEDWINDOW 权限类型
            if (grantedPermissions.contains(PermissionType.SUSPENDEDWINDOW)) {
                // With overlayGranted false, SUSPENDEDWINDOW is removed even if a granted
                // permission mapped to it; remove drops only its first occurrence.
                grantedPermissions.remove(PermissionType.SUSPENDEDWINDOW);
            }
        }

        // 构建权限名称列表字符串
        StringBuilder permissionNameBuilder = new StringBuilder();
        // Each name is wrapped in single quotes and followed by a comma, so the text can sit
        // inside a JavaScript array literal.
        Iterator iterable = grantedPermissions.iterator();
        while (iterable.hasNext()) {
            PermissionType p = (PermissionType) iterable.next();
            permissionNameBuilder.append("'");
            permissionNameBuilder.append(p.name());
            permissionNameBuilder.append("'");
            permissionNameBuilder.append(",");
        }
        // 如果 grantedPermissions 列表非空，则删除末尾的逗号
        if (!grantedPermissions.isEmpty()) {
            // Strips the trailing comma, e.g. 'MEDIA','STORE', becomes 'MEDIA','STORE'. This is
            // skipped for an empty list, where the last index is -1 and deleteCharAt would throw.
            permissionNameBuilder.deleteCharAt(StringsKt.getLastIndex(permissionNameBuilder));
        }
        String permissionList = permissionNameBuilder.toString();
        Intrinsics.checkNotNullExpressionValue(permissionList, "toString(...)");

        // 返回权限名称列表字符串
        return permissionList;
    }


    public static final String buildPermissionScript(boolean overlayGranted) {
        // Wraps the list in a call to the page's onReceiveMPM function; e.g. with MEDIA only it
        // gives javascript:onReceiveMPM({type: 'permission', platform: 'Android', list:
        // ['MEDIA']}).
        return "javascript:onReceiveMPM({type: 'permission', platform: 'Android', list: [" + buildPermissionList(overlayGranted) + "]})";
    }

    private PermissionListBuilder() {}
}
