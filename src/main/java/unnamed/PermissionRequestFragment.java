/*
 * A headless Fragment that asks Android for the permissions marked DENIED in a caller-supplied map
 * and reports the updated map through a MapCallback. attachToActivity adds it to the activity on
 * the main thread. onActivityCreated then checks the map and, after a 200 ms delay, requests any
 * denied permissions. onRequestPermissionsResult writes GRANT or DENIED back into that same map
 * object, calls the callback, and removes the fragment. An onActivityResult with the matching code
 * re-runs the check once, 500 ms later, through run().
 */
package unnamed;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * 申请权限的 fragment
 */
public final class PermissionRequestFragment extends Fragment implements Runnable {
    /**
     * Every callback compares against this code, so results for other requests are ignored.
     */
    private int requestCode;
    /**
     * Holds the caller's map by reference, so results written here also change the caller's map.
     */
    private Map permissionStates = new HashMap();
    private MapCallback permissionCallback;
    /**
     * Ensures only the first matching onActivityResult schedules a recheck.
     */
    private boolean resultHandled;

    /**
     * A code of zero or below is only logged as a warning, and the fragment is still created with
     * it.
     */
    public static PermissionRequestFragment newInstance(Map permissionStates, MapCallback callback, int code) {
        if (code <= 0) {
            ErrorLogHelper.logWarning(PermissionRequest.TAG, "request code is require");
        }
        PermissionRequestFragment fragment = new PermissionRequestFragment();
        fragment.requestCode = code;
        fragment.setPermissionStates(permissionStates);
        fragment.setCallback(callback);
        return fragment;
    }

    /**
     * The request is posted 200 ms later, so the fragment may already be detached by then. The
     * isAdded check skips the request in that case.
     */
    private void requestPermissionsSafely(String[] requestPermissions) {
        if (isAdded()) {
            requestPermissions(requestPermissions, requestCode);
        }
    }

    private void checkAndRequestPermissions() {
        ArrayList needRequestPerms = new ArrayList();
        Iterator iterator = permissionStates.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            if (entry.getValue() == PermissionState.DENIED) {
                needRequestPerms.add(entry.getKey());
            }
        }
        Iterator permIterator = needRequestPerms.iterator();
        while (permIterator.hasNext()) {
            String perm = (String) permIterator.next();
            ErrorLogHelper.logError(PermissionRequest.TAG, "need request perms：" + perm);
        }
        // With nothing to request, the callback gets the map at once and the fragment stays
        // attached. If the callback is null, the else branch sees an empty array and does nothing.
        if (needRequestPerms.isEmpty() && permissionCallback != null) {
            ErrorLogHelper.logError(PermissionRequest.TAG, "no need request permission ,callback");
            permissionCallback.onResult(permissionStates, requestCode);
        } else {
            String[] requestPerms = (String[]) needRequestPerms.toArray(new String[needRequestPerms.size()]);
            if (requestPerms.length != 0) {
                // 延迟 200ms 再请求权限
                MainThreadHandler.getInstance().postDelayed(() -> requestPermissionsSafely(requestPerms), 200);
            }
        }
    }

    /**
     * Throws if the activity is null or the caller is off the main thread. The isAdded check stops
     * a second add, and the activity's class name is used as the fragment tag.
     */
    public void attachToActivity(Activity activity) {
        if (activity == null) {
            throw new IllegalArgumentException("activity is null!!");
        } else if (!Looper.getMainLooper().equals(Looper.myLooper())) {
            throw new IllegalThreadStateException("you must request permission in main thread!!");
        } else {
            if (!isAdded()) {
                activity.getFragmentManager().beginTransaction()
                        .add(this, activity.getClass().getName())
                        .commitAllowingStateLoss();
            }
        }
    }

    public void setPermissionStates(Map permissionStates) {
        this.permissionStates = permissionStates;
    }

    public void setCallback(MapCallback callback) {
        this.permissionCallback = callback;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        checkAndRequestPermissions();
    }

    /**
     * Example: if a result arrives with this fragment's code, resultHandled becomes true, and 500
     * ms later run() re-checks the map. A second result with the same code is then ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultHandled || requestCode != this.requestCode) {
            return;
        }
        this.resultHandled = true;
        Activity activity = getActivity();
        if (activity == null || activity.getWindow() == null) {
            return;
        }

        //回调时候延时处理事件
        activity.getWindow().getDecorView().postDelayed(this, 500);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        String permission;
        if (requestCode != this.requestCode) {
            ErrorLogHelper.logError(PermissionRequest.TAG, "requestCode is different, ignore");
        } else {
            if (permissions != null) {
                for (int i = 0; i < permissions.length; ++i) {
                    ErrorLogHelper
                            .logError(PermissionRequest.TAG, "onRequestPermissionsResult return result，perm：" + permissions[i] + "  need perm：" + grantResults[i]);
                    permission = permissions[i];
                    // Install-package permission is judged by PermissionUtils.canInstallPackages
                    // on the application context rather than by grantResults. A missing activity
                    // counts as DENIED.
                    if ("android.permission.REQUEST_INSTALL_PACKAGES".equals(permission)) {
                        if (this.getActivity() != null && PermissionUtils.canInstallPackages(this.getActivity().getApplicationContext())) {
                            this.permissionStates.put(permission, PermissionState.GRANT);
                        } else {
                            this.permissionStates.put(permission, PermissionState.DENIED);
                        }
                    } else {
                        // For other permissions, only PERMISSION_GRANTED maps to GRANT, and any
                        // other value maps to DENIED.
                        boolean isAllow = grantResults[i] == PackageManager.PERMISSION_GRANTED;
                        this.permissionStates.put(permissions[i], isAllow ? PermissionState.GRANT : PermissionState.DENIED);
                    }
                }
            }

            Set set = this.permissionStates.entrySet();
            ErrorLogHelper.logError(PermissionRequest.TAG, "result：");
            Iterator iterator = set.iterator();
            while (iterator.hasNext()) {
                Map.Entry entry = (Map.Entry) iterator.next();
                ErrorLogHelper.logError(PermissionRequest.TAG, "perm：" + (String) entry.getKey() + "  status：" + entry.getValue());
            }

            if (this.permissionCallback != null) {
                this.permissionCallback.onResult(this.permissionStates, this.requestCode);
            }

            // The fragment removes itself only after a matching permission result. This is the
            // point where its work ends.
            this.getFragmentManager().beginTransaction().remove(this).commit();
        }
    }

    @Override
    public void run() {
        checkAndRequestPermissions();
    }
}
