/*
 * Shows a settings panel with a forbid-screenshots switch and a watermark switch, inflated into
 * this FrameLayout. Every checked-state change of either switch, whether it comes from a tap or
 * from the setters here, is forwarded to the SecurityListener if one is set. Usage events are sent
 * only for user actions: the screenshot switch checks isPressed, and the watermark switch reports
 * from its click listener. setWaterMarkShowLevel chooses whether the watermark switch is forced on
 * and locked, left editable, or hidden. getComponentHelper returns an ActivityBinder whose title
 * is the information-security string.
 */
package com.huawei.hwmconf.presentation.view.component;

import com.huawei.CloudLink.R;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ActivityBinder;
import unnamed.AppContextUtils;
import unnamed.ErrorLogHelper;
import unnamed.HwmconfResourceIds2;
import unnamed.HwmconfStringIds;
import unnamed.UtReporter;

/**
 * 信息安全设置界面
 */
public class ConfInformationSecuritySettings extends FrameLayout {
    private static final String TAG = "ConfInformationSecuritySettings";

    public interface SecurityListener {
        void onScreenShotsChanged(boolean isChecked);
        void onWaterMarkChanged(boolean isChecked);
    }

    private RelativeLayout screenShotsLayout;
    private Switch screenShotsSwitch;
    private RelativeLayout waterMarkLayout;
    private Switch waterMarkSwitch;
    private SecurityListener listener;
    private TextView waterMarkTipView;
    private TextView waterMarkTextView;
    /**
     * The helper is created once per view with this view as its target and is returned by
     * getComponentHelper.
     */
    private final ActivityBinder componentHelper = new SecurityHelper(this);

    /**
     * A static nested class, so it holds no implicit reference to the outer view beyond the target
     * passed to its constructor; the title comes from the application context.
     */
    static class SecurityHelper extends ActivityBinder {

        public SecurityHelper(@NonNull View target) {
            super(target);
        }

        @Override
        public String getTitle() {
            return AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_information_security);
        }
    }

    public ConfInformationSecuritySettings(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public ConfInformationSecuritySettings(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ConfInformationSecuritySettings(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public ConfInformationSecuritySettings(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    /**
     * 初始化布局全部资源view
     *
     * @param context
     */
    private void initView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View layout = inflater.inflate(R.layout.hwmconf_information_security_layout, this, false);
        addView(layout);

        screenShotsSwitch = (Switch)findViewById(HwmconfResourceIds2.hwmconf_forbidden_screen_shots_switch);
        screenShotsLayout = (RelativeLayout)findViewById(HwmconfResourceIds2.conf_forbidden_screen_shots_layout);
        // This listener fires for both taps and setChecked calls, so
        // setForbiddenScreenShotsSwitchChecked also notifies the SecurityListener.
        screenShotsSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (listener != null) {
                    listener.onScreenShotsChanged(b);
                }
                // isPressed separates a user tap from a programmatic change, so only taps are
                // reported; status is 1 when checked and 0 when not.
                if (compoundButton.isPressed()) {
                    try {
                        UtReporter.getInstance().reportEvent("ConfInfoSecurity", "forbidden_screenshots",
                                new JSONObject().put("status", b ? 1 : 0));
                    } catch (JSONException e) {
                        // A JSON failure only skips the report and logs a warning, because the
                        // listener has already been notified above.
                        ErrorLogHelper.logWarning(TAG, " add forbidden_screenshots ut JSONException " + e);
                    }
                }
            }
        });

        waterMarkSwitch = (Switch)findViewById(HwmconfResourceIds2.hwmconf_open_water_mark_switch);
        waterMarkLayout = (RelativeLayout)findViewById(HwmconfResourceIds2.conf_open_water_mark_layout);
        // There is no isPressed filter here; reporting for this switch happens in the click
        // listener below instead.
        waterMarkSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (listener != null) {
                    listener.onWaterMarkChanged(b);
                }
            }
        });
        // A click on the switch toggles its state before the click listener runs, so isChecked
        // reads the new value; for example, turning it on reports status 1.
        waterMarkSwitch.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (waterMarkSwitch == null) {
                    return;
                }
                boolean isChecked = waterMarkSwitch.isChecked();
                try {
                    UtReporter.getInstance().reportEvent("ConfInfoSecurity", "water_mark",
                            new JSONObject().put("status", isChecked ? 1 : 0));
                } catch (JSONException e) {
                    ErrorLogHelper.logWarning(TAG, " JSONException " + e);
                }
            }
        });

        waterMarkTipView = findViewById(HwmconfResourceIds2.hwmconf_conf_watermark_tip_textview);
        waterMarkTextView = findViewById(HwmconfResourceIds2.hwmconf_conf_watermark_textview);
    }
    public ActivityBinder getComponentHelper() {
        return componentHelper;
    }

    /**
     * 设置禁止截屏开关的可见性
     * @param visibility
     */
    public void setForbiddenScreenShotsAreaVisibility(int visibility) {
        if (screenShotsLayout != null) {
            screenShotsLayout.setVisibility(visibility);
        }
    }

    /**
     * 设置禁止截屏开关的选中状态
     * @param isChecked
     */
    public void setForbiddenScreenShotsSwitchChecked(boolean isChecked) {
        if (screenShotsSwitch != null) {
            screenShotsSwitch.setChecked(isChecked);
        }
    }

    /**
     * 设置水印开关的可见性
     * @param visibility
     */
    public void setWatermarkLayoutVisibility(int visibility) {
        if (waterMarkLayout != null) {
            waterMarkLayout.setVisibility(visibility);
        }
    }

    /**
     * 设置水印开关的选中状态
     * @param isChecked
     */
    public void setWaterMarkSwitch(boolean isChecked) {
        if (waterMarkSwitch != null) {
            waterMarkSwitch.setChecked(isChecked);
        }
    }

    public void setListener(SecurityListener listener) {
        this.listener = listener;
    }

    /**
     * The two flags select one of three outcomes, and the whole method does nothing when the
     * watermark switch was not found.
     */
    public void setWaterMarkShowLevel(boolean showWatermark, boolean mandatoryWatermark) {
        if (waterMarkSwitch != null) {
            // When the watermark is both shown and mandatory, the switch is forced on and
            // disabled, given a grey highlight, the tip is shown and the label uses a different
            // color; setChecked(true) also notifies the listener if the state changes.
            if (showWatermark && mandatoryWatermark) {
                waterMarkSwitch.setChecked(true);
                waterMarkSwitch.setEnabled(false);
                waterMarkSwitch.setHighlightColor(AppContextUtils.getApplication().getColor(R.color.hwmconf_switch_grey));
                waterMarkTipView.setVisibility(VISIBLE);
                waterMarkTextView.setTextColor(AppContextUtils.getApplication().getColor(R.color.hwmconf_color_normal_three));
            } else if (showWatermark) {
                waterMarkSwitch.setEnabled(true);
                waterMarkSwitch.setClickable(true);
                waterMarkTipView.setVisibility(GONE);
                waterMarkTextView.setTextColor(AppContextUtils.getApplication().getColor(R.color.hwmconf_color_normal_two));
            } else {
                setWatermarkLayoutVisibility(GONE);
            }
        }
    }
}
