/*
 * Hosts the shared screen view inside a float window and drives the annotation SDK from toolbar
 * actions. On construction it inflates the layout, places the share view into its container,
 * records the night mode, then selects the pen and sends the starting pen color. After that, each
 * AnnotationAction goes through handleAnnotAction, which picks a private handler by type; the
 * handlers call the data conference API and log the error code it returns. The last color sent is
 * cached in penColor so that repeated color picks are not resent.
 */
package com.huawei.hwmconf.presentation.view.floatwindow;

import com.huawei.CloudLink.R;

import android.app.UiModeManager;
import android.content.Context;
import android.content.res.Configuration;
import android.view.LayoutInflater;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.huawei.hwmsdk.DataConfSDK;
import com.huawei.hwmsdk.NativeSDK;

import unnamed.AnnotationAction;
import unnamed.AnnotationToolType;
import unnamed.AppContextUtils;
import unnamed.ClearMode;
import unnamed.ErrorLogHelper;
import unnamed.FloatWindowManager;
import unnamed.FloatingViewLayout;
import unnamed.UtEventReporter;
import unnamed.ViewIds;
import unnamed.ViewUtils2;

public class AnnotationDrawingView extends LinearLayout implements FloatingViewLayout {

    private static final String TAG = "AnnotationDrawingView";

    private FrameLayout container;

    /**
     * Last pen color passed to the SDK; handleSwitchColor compares against it to skip unchanged
     * picks.
     */
    private int penColor = 0xF34B4BFF;

    /**
     * Night mode read from UiModeManager when the view is built, handed to ViewUtils2 on
     * configuration changes.
     */
    private int nightMode;

    public AnnotationDrawingView(Context context) {
        super(context);
        initView(context);
    }

    /**
     * Leaving annotation runs in this order: drop the toolbar, stop annotation in the SDK, then
     * bring back the plain screen-share float window.
     */
    private void handleSwitchExit() {
        ErrorLogHelper.logDebug(TAG, " enter handleSwitchExit ");
        FloatWindowManager.getInstance().removeAnnotToolbarManager();
        ErrorLogHelper.logDebug(TAG, " handleSwitchExit sdkError: " + DataConfSDK.getPrivateDataConfApi().stopAnnotation());
        FloatWindowManager.getInstance().createScreenShareFloatWindow(AppContextUtils.getContext());
    }

    private void handleSwitchPen() {
        ErrorLogHelper.logDebug(TAG, " enter handleSwitchPen ");
        DataConfSDK.getPrivateDataConfApi().setAnnotationToolType(AnnotationToolType.ANNO_TOOL_TYPE_PEN);
    }

    /**
     * The tool is switched back to the pen on every color pick, even when the color is unchanged,
     * so picking a color after erasing resumes drawing; the color itself is only sent when it
     * differs from penColor.
     */
    private void handleSwitchColor(int value) {
        ErrorLogHelper.logDebug(TAG, " enter handleSwitchColor color: " + value + " penColor: " + penColor);
        ErrorLogHelper.logDebug(TAG, " handleSwitchColor setAnnotationToolType sdkError: "
                + DataConfSDK.getPrivateDataConfApi().setAnnotationToolType(AnnotationToolType.ANNO_TOOL_TYPE_PEN));
        if (penColor != value) {
            penColor = value;
            ErrorLogHelper.logDebug(TAG, " handleSwitchColor setAnnotationToolColor sdkError: "
                    + DataConfSDK.getPrivateDataConfApi().setAnnotationToolColor(penColor));
        }
    }

    private void handleSwitchErase() {
        ErrorLogHelper.logDebug(TAG, " enter handleSwitchErase ");
        ErrorLogHelper.logDebug(TAG, " handleSwitchErase sdkError: "
                + DataConfSDK.getPrivateDataConfApi().setAnnotationToolType(AnnotationToolType.ANNO_TOOL_TYPE_ERASER));
    }

    /**
     * The raw action value is turned into a ClearMode and passed straight to clearAnnotation.
     */
    private void handleSwitchEmpty(int value) {
        ClearMode mode = ClearMode.enumOf(value);
        ErrorLogHelper.logDebug(TAG, " enter handleSwitchEmpty :" + mode);
        ErrorLogHelper.logDebug(TAG, " handleSwitchEmpty sdkError: "
                + DataConfSDK.getPrivateDataConfApi().clearAnnotation(mode));
    }


    private void initView(Context context) {
        ErrorLogHelper.logDebug(TAG, " enter AnnotationDrawingView ");
        LayoutInflater.from(context).inflate(R.layout.hwmconf_annot_drawing_layout, this);
        container = findViewById(ViewIds.annot_drawing_view);
        initAnnotDrawingView();
        // The color is sent directly below rather than through a type-2 action, because
        // handleSwitchColor skips a value equal to penColor, and penColor already holds this
        // value, so the SDK would never receive it.
        penColor = 0xF34B4BFF;
        // start with the pen tool selected
        AnnotationAction action = new AnnotationAction();
        action.setType(1);
        handleAnnotAction(action);
        DataConfSDK.getPrivateDataConfApi().setAnnotationToolColor(penColor);
    }

    /**
     * Types 0 to 4 map to exit, pen, color, erase and clear; only color and clear read getValue().
     * Any other type is logged as fatal and nothing else happens.
     */
    public void handleAnnotAction(AnnotationAction action ) {
        ErrorLogHelper.logDebug(TAG, " annot action type: " + action.getType()
                + " (0: exit 1: pen 2: color 3: erase 4: empty) value: " + action.getValue());
        switch (action.getType()) {
            case 0:
                handleSwitchExit();
                break;
            case 1:
                handleSwitchPen();
                break;
            case 2:
                handleSwitchColor(action.getValue());
                break;
            case 3:
                handleSwitchErase();
                break;
            case 4:
                handleSwitchEmpty(action.getValue());
                break;
            default:
                ErrorLogHelper.logFatal(TAG, "unsupport annot type ");
        }
    }

    /**
     * Empties the container before adding the share view, so calling this again leaves only one
     * copy of that view inside it.
     */
    public void initAnnotDrawingView() {
        ErrorLogHelper.logDebug(TAG, " start initAnnotDrawingView");
        container.removeAllViews();
        container.addView(NativeSDK.getConfShareApi().getShareView().getView());
        NativeSDK.getConfShareApi().getShareView().setVisibility(VISIBLE);
        if (getContext() != null) {
            UiModeManager uiModeManager = (UiModeManager) getContext().getSystemService(Context.UI_MODE_SERVICE);
            nightMode = uiModeManager.getNightMode();
        }
    }

    /**
     * Reports no size of its own; the layout params passed to setParams are not kept.
     */
    @Override
    public int getViewHeight() {
        return 0;
    }

    @Override
    public int getViewWidth() {
        return 0;
    }

    @Override
    public void setParams(WindowManager.LayoutParams params) {
    }

    /**
     * Detaches the share view from the container; any exception thrown while removing views is
     * logged as a warning rather than passed on.
     */
    public void clearData() {
        try {
            if (container != null) {
                container.removeAllViews();
            }
        } catch (Exception e) {
            ErrorLogHelper.logWarning(TAG, " clearData error ");
        }
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        ViewUtils2.handleUiModeChange(newConfig, nightMode);
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Reports the annotate STOP event each time the view leaves the window, whichever path
        // removed it.
        UtEventReporter.sendAnnotateEvent(UtEventReporter.UtStatus.STOP.value());
    }
}
