/*
 * Hosts a dialog built from the launching intent. On creation it rebuilds a CLAppSettingsDialog,
 * shows it, and keeps the dialog and its intent flags. The positive button opens the system
 * app-details settings screen for this package, and the result that comes back is passed to the
 * caller before the activity finishes. The negative button finishes with RESULT_CANCELED.
 * onCreate, onDestroy and onClick each pack their arguments and a join point into a closure handed
 * to TraceAspect around advice. The static handle methods take the activity explicitly and reach
 * the superclass lifecycle through private helpers.
 */
package com.huawei.clpermission;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;

import base.app.kit.trace.aspect.TraceAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;
import unnamed.ErrorLogHelper;

public class CLAppSettingsDialogHolderActivity extends Activity implements DialogInterface.OnClickListener {

    /**
     * Join point descriptions are built once in the static initializer, and each call creates its
     * own JoinPoint from them.
     */
    private static JoinPoint.StaticPart onCreatePart;

    private static JoinPoint.StaticPart onDestroyPart;

    private static JoinPoint.StaticPart onClickPart;

    private static final String TAG;

    private AlertDialog alertDialog;

    /**
     * Copied from the dialog and added to the settings intent. It stays 0 if no dialog could be
     * built from the intent.
     */
    private int intentFlags;

    private CLAppSettingsDialog appSettingsDialog;

    static {
        initJoinPoints();
        TAG = CLAppSettingsDialogHolderActivity.class.getSimpleName();
    }

    // Static join point descriptions used by the around advice of the lifecycle methods.
    private static void initJoinPoints() {
        Factory factory = new Factory("CLAppSettingsDialogHolderActivity.java",
                CLAppSettingsDialogHolderActivity.class);
        onCreatePart = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "onCreate", "com.huawei.clpermission.CLAppSettingsDialogHolderActivity",
                "android.os.Bundle", "savedInstanceState", "", "void"), 32);
        onDestroyPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "onDestroy", "com.huawei.clpermission.CLAppSettingsDialogHolderActivity",
                "", "", "", "void"), 46);
        onClickPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.huawei.clpermission.CLAppSettingsDialogHolderActivity",
                "android.content.DialogInterface:int", "dialog:which", "", "void"), 55);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is not checked, so the result code and data of any returning activity
        // go straight to the caller, and the activity then closes.
        setResult(resultCode, data);
        finish();
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onClickPart, this, this, dialog, Conversions.intObject(which));
            TraceAspect aspect = TraceAspect.aspectOf();
            // Packs the activity, dialog, boxed button index and join point into the closure's
            // state array.
            Object[] state = {this, dialog, Conversions.intObject(which), joinPoint};
            aspect.aroundOnClick(new OnClickClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onCreatePart, this, this, savedInstanceState);
            TraceAspect aspect = TraceAspect.aspectOf();
            Object[] state = {this, savedInstanceState, joinPoint};
            aspect.aroundOnCreate(new OnCreateClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    @Override
    protected void onDestroy() {
        try {
            JoinPoint joinPoint = Factory.makeJP(onDestroyPart, this, this);
            TraceAspect aspect = TraceAspect.aspectOf();
            Object[] state = {this, joinPoint};
            aspect.aroundOnDestroy(new OnDestroyClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    final static void handleCreate(final CLAppSettingsDialogHolderActivity aspectJActivity,
        Bundle savedInstanceState, JoinPoint joinPoint) {
        // The superclass onCreate runs before the intent is read, as Android requires of onCreate
        // overrides.
        aspectJActivity.callSuperOnCreate(savedInstanceState);
        Intent intent = aspectJActivity.getIntent();
        CLAppSettingsDialog appSettingsDialog = CLAppSettingsDialog.fromIntent(intent, aspectJActivity);
        // When the intent yields no dialog, only an error is logged. The activity stays open with
        // no dialog shown, and alertDialog, intentFlags and appSettingsDialog keep their defaults.
        if (null == appSettingsDialog) {
            ErrorLogHelper.logError(TAG, " appSettingsDialog is null ");
            return;
        }
        aspectJActivity.alertDialog = appSettingsDialog.showDialog(aspectJActivity, aspectJActivity);
        aspectJActivity.intentFlags = appSettingsDialog.getIntentFlags();
        aspectJActivity.appSettingsDialog = appSettingsDialog;
        ErrorLogHelper.logInfo("SETTING","on create dialog activity, dialog = " + aspectJActivity.appSettingsDialog);
    }

    final static void handleDestroy(final CLAppSettingsDialogHolderActivity aspectJActivity, JoinPoint joinPoint) {
        aspectJActivity.callSuperOnDestroy();
        // Dismissing a dialog that is still showing keeps Android from reporting a leaked window
        // after the activity is gone. The null check covers the case where creation returned
        // early.
        if (null != aspectJActivity.alertDialog && aspectJActivity.alertDialog.isShowing()) {
            aspectJActivity.alertDialog.dismiss();
        }
        aspectJActivity.appSettingsDialog = null;
    }

    final static void handleClick(final CLAppSettingsDialogHolderActivity aspectJActivity,
        DialogInterface dialog, int which, JoinPoint joinPoint) {
        switch (which) {
            case AlertDialog.BUTTON_POSITIVE:
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    .setData(Uri.fromParts("package", aspectJActivity.getPackageName(), null));
                // Adds the flags taken from the dialog in handleCreate; with 0 the intent is
                // unchanged.
                intent.addFlags(aspectJActivity.intentFlags);
                // The settings screen's result comes back through onActivityResult, which forwards
                // it and finishes.
                aspectJActivity.startActivityForResult(intent, 7534);
                break;
            case AlertDialog.BUTTON_NEGATIVE:
                aspectJActivity.setResult(Activity.RESULT_CANCELED);
                aspectJActivity.finish();
                break;
            default:
                // Any other button, such as a neutral one, is not handled and raises an exception.
                throw new IllegalStateException("Unknown button type: " + which);
        }
    }

    // Rethrows a checked throwable from the advice without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to an erased type parameter is not checked at runtime, so a checked throwable
        // propagates unchanged. The RuntimeException return type only lets callers write throw
        // rethrow(...).
        throw (T) thrown;
    }

    /**
     * Lets the static handlers reach Activity.onCreate, which a static method cannot call through
     * super.
     */
    private void callSuperOnCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private void callSuperOnDestroy() {
        super.onDestroy();
    }
}
