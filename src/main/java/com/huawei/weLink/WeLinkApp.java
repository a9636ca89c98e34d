/*
 * Main application object: it extends CordovaApplication and, after the parent setup, starts the
 * rest of the app. onCreate counts started activities to report foreground and background changes
 * and stores a static reference to the application. It also sets up native crash logging on
 * non-terminal devices, initializes ServiceManager and flags permissions revoked since the last
 * launch. The annotation resources are unpacked on a background thread. A phone-state receiver is
 * always registered and a battery receiver only on terminal devices; onTerminate unregisters both
 * and releases ServiceManager.
 */
package com.huawei.weLink;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;

import com.huawei.CloudLink.R;
import com.huawei.weLink.breakpad.NativeBreakpad;
import com.huawei.weLink.meeting.MeetingManager;
import com.huawei.weLink.meeting.ResourceUtil;
import com.huawei.weLink.permission.PermissionChecker;
import com.huawei.weLink.util.AppUtil;
import unnamed.FileUtil;
import com.huawei.weLink.util.LocaleWrapper;
import com.huawei.weLink.util.ScreenUtil;
import com.huawei.weLink.util.SharedPrefsUtil;
import com.huawei.weLink.util.StartupManager;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Date;
import unnamed.ErrorLogHelper;

public class WeLinkApp extends CordovaApplication {
    private BroadcastReceiver phoneStatReceiver;

    /**
     * Number of activities started and not yet stopped; it is static so getActivityCount can read
     * it without an instance.
     */
    private static int activityCount = 0;
    /**
     * checkPermissionsChanged compares each entry's grant state with the value saved at the
     * previous launch.
     */
    private static final String[] REQUIRED_PERMISSIONS = {Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.CAMERA, Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS,
            Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private ServiceManager serviceManager;
    private static Application  application = null;
    /**
     * Set in attachBaseContext to the context before locale wrapping, so it is available before
     * onCreate runs.
     */
    private static Context baseContext = null;
    /**
     * Folder the annotation resources are unpacked into; it is set in onCreate before the copy
     * thread starts.
     */
    private String annoResPath = "";
    private BroadcastReceiver powerStateReceiver;

    public static Application getApplicationInstance(){
        return application;
    }

    public static Context getAppContext(){
        return baseContext;
    }

    public static int getActivityCount(){
        return activityCount;
    }

    public static void setApplicationInstance(Application app) {
        WeLinkApp.application = app;
    }

    @Override
    public void onCreate() {
        // Must run first so the parent's Cordova configuration and local receivers are in place.
        super.onCreate();
        ErrorLogHelper.logInfo("WeLinkApp", "enter WeLinkApp onCreate");

        registerLifecycleCallbacks();
        setApplicationInstance(this);

        // Native crash dumps go to the log folder under the work path.
        if (!AppUtil.isTerminalDevice(this)) {
            NativeBreakpad.init(FileUtil.getWorkPath(this) + "/" + "log" + "/");
        }
        serviceManager = ServiceManager.getInstance();
        serviceManager.init(this);
        logDeviceInfo();
        // A permission revoked since the last launch triggers AppUtil.onPermissionsChanged here.
        if (checkPermissionsChanged()) {
            AppUtil.onPermissionsChanged(this);
        }
        StartupManager.getInstance().start();
        ErrorLogHelper.logInfo("WeLinkApp", "isPhone:" + !ScreenUtil.isTablet());

        // The path is given to MeetingManager before the copy thread finishes, so the folder may
        // still be filling when it is first read.
        annoResPath = ResourceUtil.getPath(getFilesDir()) + "/AnnoRes";
        ErrorLogHelper.logInfo("WeLinkApp", "annoResPath: " + annoResPath);
        MeetingManager.getInstance().setAnnoResPath(annoResPath);
        new Thread(new Runnable() {
            @Override
            public void run() {
                copyAnnoRes();
            }
        }).start();

        registerPhoneStatReceiver();

        // Battery monitoring is set up only on terminal devices, so powerStateReceiver stays null
        // elsewhere.
        if (AppUtil.isTerminalDevice(this)) {
            registerPowerReceiver();
        }
        ErrorLogHelper.logInfo("WeLinkApp", "leave WeLinkApp onCreate");
    }

    private void registerLifecycleCallbacks(){
        this.registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

            }

            @Override
            public void onActivityStarted(Activity activity) {
                // the app comes back to the foreground
                if (activityCount == 0){
                    ServiceManager.getInstance().getUserManager().setState(100062, false);
                }
                activityCount ++;
            }

            @Override
            public void onActivityResumed(Activity activity) {

            }

            @Override
            public void onActivityPaused(Activity activity) {

            }

            @Override
            public void onActivityStopped(Activity activity) {
                // The decrement comes before the check, so the state flips to true exactly when
                // the last started activity stops.
                activityCount --;
                // the last visible activity is gone, the app is in the background
                if (activityCount == 0){
                    ServiceManager.getInstance().getUserManager().setState(100062, true);
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {

            }
        });

        this.registerComponentCallbacks(new ComponentCallbacks2() {
            @Override
            public void onTrimMemory(int level) {
                ErrorLogHelper.logInfo("WeLinkApp", "WeLinkApp onTrimMemory: " + level);
            }

            @Override
            public void onConfigurationChanged(Configuration newConfig) {
                ErrorLogHelper.logInfo("WeLinkApp", "WeLinkApp onConfigurationChanged: " + newConfig);
            }

            @Override
            public void onLowMemory() {
                ErrorLogHelper.logInfo("WeLinkApp", "WeLinkApp onLowMemory");
            }
        });
    }

    @Override
    public void onTerminate() {
        ErrorLogHelper.logInfo("WeLinkApp", "enter onTerminate");
        super.onTerminate();

        unregisterPhoneStatReceiver();
        unregisterPowerReceiver();

        if (serviceManager != null) {
            serviceManager.release();
        }

        ErrorLogHelper.logInfo("WeLinkApp", "leave onTerminate");
    }

    /**
     * An existing folder is kept only when it lists exactly 7 entries. Any other count, or a path
     * that is not a directory, deletes it and unzips AnnoRes.zip from the assets again.
     */
    private void copyAnnoRes() {
        File file = new File(annoResPath);
        if (file.exists()) {
            File[] files = file.listFiles();
            if ((files == null) || (7 != files.length)) {
                FileUtil.deleteFile(file);
            } else {
                return;
            }
        }

        try {
            InputStream is = getAssets().open("AnnoRes.zip");
            ResourceUtil.unzip(is, annoResPath);
        } catch (IOException e) {
            ErrorLogHelper.logError("WeLinkApp", "close...Exception->e" + e.toString());
        }
    }

    /**
     * Writes one log line per device and screen property; the build time is a fixed literal, not
     * read at runtime.
     */
    private void logDeviceInfo() {
        ErrorLogHelper.logInfo("WeLinkApp", "Android Build Time: " + new Date(1549047993653L).toString());
        ErrorLogHelper.logInfo("WeLinkApp", "Android OS Version: " + Build.VERSION.RELEASE);
        ErrorLogHelper.logInfo("WeLinkApp", "Android Device Model: " + Build.MODEL);
        ErrorLogHelper.logInfo("WeLinkApp", "Android Device Serial: " + Build.SERIAL);
        ErrorLogHelper.logInfo("WeLinkApp", "Android Device Version SdkInt: " + Build.VERSION.SDK_INT);
        ErrorLogHelper.logInfo("WeLinkApp", "Android Device Version CpuAbi: " + Build.CPU_ABI);
        ErrorLogHelper.logInfo("WeLinkApp", "Android Device Version Display: " + Build.DISPLAY);
        ErrorLogHelper.logInfo("WeLinkApp", "Android Device Version Board: " + Build.BOARD);
        ErrorLogHelper.logInfo("WeLinkApp", "Android Device Build.DEVICE : " + Build.DEVICE);
        ErrorLogHelper.logInfo("WeLinkApp", "Android Device Build.MANUFACTURER:" + Build.MANUFACTURER);
        ErrorLogHelper.logInfo("WeLinkApp", "Android Device Screen Height:" + ScreenUtil.getScreenHeight());
        ErrorLogHelper.logInfo("WeLinkApp", "Android Device Screen Width:" + ScreenUtil.getScreenWidth());
        ErrorLogHelper.logInfo("WeLinkApp", "Android Device Screen Density:" + ScreenUtil.getDensity());
        ErrorLogHelper.logInfo("WeLinkApp", "Android Device Screen DensityDpi:" + ScreenUtil.getDensityDpi());
        ErrorLogHelper.logInfo("WeLinkApp", "Android Device StatusBar Height:" + ScreenUtil.getStatusBarHeight());
        ErrorLogHelper.logInfo("WeLinkApp", "Android Device NavigationBar Height:" + ScreenUtil.getNavigationBarHeight());
        ErrorLogHelper.logInfo("WeLinkApp", "Android Layout Value: " + getResources().getString(R.string.layout_value));
    }



    /**
     * Covers outgoing call starts and phone state changes, which are delivered to
     * PhoneStatReceiver.
     */
    private IntentFilter createPhoneFilter() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.intent.action.NEW_OUTGOING_CALL");
        filter.addAction("android.intent.action.PHONE_STATE");
        return filter;
    }

    private void registerPhoneStatReceiver() {
        phoneStatReceiver=new PhoneStatReceiver();
        registerReceiver(phoneStatReceiver, createPhoneFilter());
    }

    private void unregisterPhoneStatReceiver() {
        // The null checks skip receivers that were never registered, such as the power receiver on
        // non-terminal devices.
        if (phoneStatReceiver != null) {
            unregisterReceiver(phoneStatReceiver);
        }
    }

    private IntentFilter createPowerFilter() {
        IntentFilter filter = new IntentFilter();
        // ACTION_BATTERY_CHANGED is sticky, so the current battery state is delivered right after
        // registration as well as on each change.
        filter.addAction(Intent.ACTION_BATTERY_CHANGED);
        return filter;
    }

    private void registerPowerReceiver() {
        powerStateReceiver = new PowerStateReceiver();
        registerReceiver(powerStateReceiver, createPowerFilter());
    }

    private void unregisterPowerReceiver() {
        if (powerStateReceiver != null) {
            unregisterReceiver(powerStateReceiver);
        }
    }

    /**
     * Returns true if any required permission was granted at the last launch and is missing now;
     * newly granted permissions do not count. Each current state is saved for the next launch, so
     * a revocation is reported once. Example: CAMERA saved true and now denied gives true; on a
     * first launch the stored default is false, so nothing is reported.
     */
    private boolean checkPermissionsChanged() {
        boolean permissionChanged = false;
        boolean permission;
        boolean lastTimePermission;
        for (String requiredPermission : REQUIRED_PERMISSIONS) {
            permission = PermissionChecker.hasPermissions(this, new String[]{requiredPermission});
            lastTimePermission = SharedPrefsUtil.getBoolean("mjet_preferences", requiredPermission, false);
            if (!permission && lastTimePermission) {
                ErrorLogHelper.logDebug("WeLinkApp", "[method: checkAppPermissionsChanged] Permission changed! permission = " + requiredPermission);
                permissionChanged = true;
            }
            SharedPrefsUtil.putBoolean("mjet_preferences", requiredPermission, permission);
        }

        return permissionChanged;
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        ErrorLogHelper.logInfo("WeLinkApp", "WeLinkApp enter attachBaseContext");
        // Kept unwrapped, while the parent receives the locale-wrapped context.
        baseContext = newBase;
        super.attachBaseContext(LocaleWrapper.wrap(newBase));
    }
}
