/*
 * Inflates the float layout and routes five buttons to one click handler, which turns each click
 * into an AnnotationAction and passes it through send. Types are 0 for exit, 1 pen, 2 colour, 3
 * eraser and 4 clear. The pen and eraser selection and colorIndex live here; refresh redraws them,
 * taking the colour icon from annotationConfig. The config must be initialised before refresh
 * reads it, which the constructor does in that order.
 */
package com.huawei.hwmconf.presentation.view.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.huawei.CloudLink.R;

import unnamed.AnnotationAction;
import unnamed.AnnotationConfig;
import unnamed.ClearMode;
import unnamed.ErrorLogHelper;
import unnamed.ViewIds;

/**
 * The annotation toolbar over the shared content in the meeting: pen, colour, eraser, clear and
 * exit. Each click is handed on as an AnnotationAction to the switch listener.
 */
public class AnnoToolBar extends FrameLayout implements View.OnClickListener {
    private static final String TAG = "AnnoToolBar";

    /**
     * Supplies the colour values and their icons; colorIndex indexes both.
     */
    private final AnnotationConfig annotationConfig = new AnnotationConfig();

    private AnnotSwitchListener annotSwitchListener;

    private ToolbarButton penButton;

    private ToolbarButton eraseButton;

    private ToolbarButton colorButton;

    /**
     * Starts at 0, the first colour of the config.
     */
    private int colorIndex;

    public AnnoToolBar(Context context) {
        this(context, null);
    }

    public AnnoToolBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.hwmconf_annot_toolbar_float_layout, this);
        penButton = findViewById(ViewIds.hwmconf_inmeeting_data_anno_pen);
        eraseButton = findViewById(ViewIds.hwmconf_inmeeting_data_anno_clean);
        colorButton = findViewById(ViewIds.hwmconf_inmeeting_data_anno_color);
        // A button absent from the layout is skipped, so that action just isn't offered.
        int[] ids = {ViewIds.hwmconf_inmeeting_data_anno_pen, ViewIds.hwmconf_inmeeting_data_anno_clean,
            ViewIds.hwmconf_inmeeting_data_anno_cleanall, ViewIds.hwmconf_inmeeting_data_anno_color,
            ViewIds.hwmconf_inmeeting_data_anno_close};
        for (int id : ids) {
            View button = findViewById(id);
            if (button != null) {
                button.setOnClickListener(this);
            }
        }
        // The pen settings are only offered by the floating annotation window.
        View settingButton = findViewById(ViewIds.hwmconf_inmeeting_data_anno_setting);
        if (settingButton != null) {
            settingButton.setVisibility(View.GONE);
        }
        // Must run before refresh, which reads the icon for colorIndex.
        annotationConfig.init();
        refresh();
    }

    public void setAnnotSwitchListener(AnnotSwitchListener listener) {
        this.annotSwitchListener = listener;
    }

    /**
     * Leaves annotation as the exit button does.
     */
    public void exitAnnotation() {
        AnnotationAction action = new AnnotationAction();
        // Type 0 is the same action the close button sends.
        action.setType(0);
        send(action);
    }

    /**
     * Shows the pen selected and the current colour.
     */
    public void refresh() {
        // Always selects the pen and clears the eraser, so refreshing while the eraser is chosen
        // moves the selection back to the pen.
        if (penButton != null) {
            penButton.setSelected(true);
        }
        if (eraseButton != null) {
            eraseButton.setSelected(false);
        }
        if (colorButton != null) {
            colorButton.setIconBackgroundResource(annotationConfig.getColorIconRes(colorIndex));
        }
    }

    public void dismiss() {
        setVisibility(View.GONE);
    }

    /**
     * Annotation starts with the default colour (red) until the user picks one; the toolbar shows it.
     */
    public void setMuted(boolean useDefaultColor) {
        if (useDefaultColor) {
            // False changes nothing, so a colour the user already picked is kept.
            colorIndex = 1;
            refresh();
        }
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        AnnotationAction action = new AnnotationAction();
        if (viewId == ViewIds.hwmconf_inmeeting_data_anno_pen) {
            action.setType(1);
            select(penButton);
        } else if (viewId == ViewIds.hwmconf_inmeeting_data_anno_clean) {
            action.setType(3);
            select(eraseButton);
        } else if (viewId == ViewIds.hwmconf_inmeeting_data_anno_cleanall) {
            action.setType(4);
            // Clears only the local user's own strokes.
            action.setValue(ClearMode.CLEAR_MYSELF.getType());
        } else if (viewId == ViewIds.hwmconf_inmeeting_data_anno_color) {
            // Wraps round: with four colours, index 3 goes back to 0.
            colorIndex = (colorIndex + 1) % annotationConfig.getColorValues().size();
            action.setType(2);
            action.setValue(annotationConfig.getColorValues().get(colorIndex));
            // Picking a colour returns to drawing with the pen.
            select(penButton);
            refresh();
        } else if (viewId == ViewIds.hwmconf_inmeeting_data_anno_close) {
            // Sends exit without hiding the toolbar; dismiss hides it.
            action.setType(0);
        } else {
            ErrorLogHelper.logError(TAG, " unhandled click " + viewId);
            // Unknown ids are logged and no action is sent.
            return;
        }
        send(action);
    }

    /**
     * Only the pen and eraser hold a selection; any other button clears both.
     */
    private void select(ToolbarButton button) {
        if (penButton != null) {
            penButton.setSelected(button == penButton);
        }
        if (eraseButton != null) {
            eraseButton.setSelected(button == eraseButton);
        }
    }

    private void send(AnnotationAction action) {
        // Without a listener the action is dropped, but the local selection change made in onClick
        // stays.
        if (annotSwitchListener != null) {
            annotSwitchListener.onAnnotSwitch(action);
        }
    }

    /**
     * Receives each annotation step chosen on the toolbar.
     */
    public interface AnnotSwitchListener {
        void onAnnotSwitch(AnnotationAction action);
    }
}
