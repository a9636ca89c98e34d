/*
 * Provides the join-meeting form: an input area, camera and mic switches, an advanced-settings
 * row, a join button and two tabs for public-cloud or on-premises meetings. The tabs appear only
 * when the corporate config enables self-cascading meetings. Switch changes and clicks are
 * forwarded to a JoinListener, and the join click reads number, nickname, prefix code and password
 * from JoinConfInputLayout at that moment. Tab clicks go through switchConfType, which recolors
 * the tabs, shows or hides the password and prefix-code areas, records the chosen ConfigType and
 * reports it. The corporate flags are read once during construction, so an existing view does not
 * see later config changes.
 */
package com.huawei.hwmconf.presentation.view.component;

import com.huawei.CloudLink.R;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.huawei.hwmconf.presentation.view.JoinConfInputLayout;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ActivityBinder;
import unnamed.AppContextUtils;
import unnamed.ConfigType;
import unnamed.CorpConfigUtils;
import unnamed.ErrorLogHelper;
import unnamed.HwmconfResourceIds2;
import unnamed.HwmconfStringIds;
import unnamed.UtReporter;

public class ConfJoin extends FrameLayout implements View.OnClickListener{
    private static final String TAG = "ConfJoin";

    public interface JoinListener {
        void onCameraChanged(boolean isChecked);
        void onMicChanged(boolean isChecked);
        void onJoinConf(String confMeetingNumber, String confMeetingNickName, String prefixCode, String callPassword);
        void onAdvancedSettings();
    }

    private TextView joinBtn;
    private JoinConfInputLayout joinInputLayout;
    private Switch cameraSwitch;
    private Switch micSwitch;
    private RelativeLayout advancedSettingsLayout;
    private JoinListener listener;
    private LinearLayout publicCloudLayout;
    private TextView publicCloudText;
    private View publicCloudUnderline;
    private LinearLayout onPremisesLayout;
    private TextView onPremisesText;
    private View onPremisesUnderline;

    /**
     * Set from the self-cascading config flag; it controls both tab visibilities and, in
     * switchConfType, whether the password area can appear.
     */
    private boolean cloudEnabled;
    /**
     * Set from the cross-corp cascading flag; the prefix-code area needs both this and
     * cloudEnabled.
     */
    private boolean prefixCodeEnabled;
    private ActivityBinder componentHelper = new JoinTitleHelper(this);
    /**
     * Starts as the cloud type and changes only through a tab click, so getJoinConfType returns
     * the cloud type if no tab was ever chosen.
     */
    private ConfigType joinConfType = ConfigType.CLOUD_TYPE_CONF;

    /**
     * An inner class bound to this view; its title is the same string used as the join button
     * text.
     */
    class JoinTitleHelper extends ActivityBinder {

        public JoinTitleHelper(@NonNull View target) {
            super(target);
        }

        @Override
        public String getTitle() {
            return AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_join_conference_title_fixed);
        }
    }

    private void reportConfType(){
        try {
            JSONObject jsonObject = new JSONObject();
            // The status is sent as the string "1" for a cascading meeting and "0" for cloud,
            // unlike the numeric status used by the security panel.
            jsonObject.put("status",  joinConfType == ConfigType.CASCADING_TYPE_CONF ? "1" : "0");
            UtReporter.getInstance().reportEvent("join_conf", "switch_conftype", jsonObject);
        }catch (JSONException e){
            ErrorLogHelper.logWarning(TAG, " JSON Exception " + e);
        }
    }
    public ConfJoin(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public ConfJoin(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ConfJoin(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public ConfJoin(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View layout = inflater.inflate(R.layout.hwmconf_join_layout, this, false);
        addView(layout);

        joinInputLayout = (JoinConfInputLayout) findViewById(HwmconfResourceIds2.hwmconf_joinconf_input_layout);
        joinBtn = (TextView) findViewById(HwmconfResourceIds2.conf_btn_one);
        // The join button starts disabled; the caller enables it through setJoinConfBtnEnable.
        joinBtn.setEnabled(false);
        if (joinBtn != null) {
            joinBtn.setOnClickListener(this);
            joinBtn.setText(HwmconfStringIds.hwmconf_join_conference_title_fixed);
        }
        advancedSettingsLayout = (RelativeLayout) findViewById(HwmconfResourceIds2.hwmconf_advanced_settings);
        if (advancedSettingsLayout != null) {
            // The same onClick handler serves the advanced-settings row, the join button and both
            // tabs, dispatching by view id.
            advancedSettingsLayout.setOnClickListener(this);
        }
        cameraSwitch = (Switch) findViewById(HwmconfResourceIds2.hwmconf_camera_switch);
        cameraSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // This also fires when setCameraSwitchChecked changes the state, so callers hear
                // about programmatic changes too.
                if (listener != null) {
                    listener.onCameraChanged(isChecked);
                }
            }
        });

        micSwitch = (Switch) findViewById(HwmconfResourceIds2.hwmconf_mic_switch);
        micSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (listener != null) {
                    listener.onMicChanged(isChecked);
                }
            }
        });

        // Runs last in construction so the tab views exist before they are wired; the tab colors
        // and underlines are left as the layout defines them until the first tab click.
        initCloudLayouts();
    }

    private void initCloudLayouts(){
        // Both flags are read once here and cached in fields that switchConfType uses later.
        cloudEnabled = CorpConfigUtils.isSelfCascadingMeetingEnabled();
        prefixCodeEnabled = CorpConfigUtils.isCrossCorpCascadingEnabled();

        publicCloudLayout = (LinearLayout) findViewById(HwmconfResourceIds2.public_cloud_layout);
        if (publicCloudLayout != null) {
            publicCloudLayout.setOnClickListener(this);
            // Both tabs share one visibility, so they are either both shown or both hidden.
            publicCloudLayout.setVisibility(cloudEnabled ? VISIBLE : GONE);
        }

        publicCloudText = (TextView) findViewById(HwmconfResourceIds2.public_cloud_conf_text);
        publicCloudUnderline = findViewById(HwmconfResourceIds2.public_cloud_conf_blue_under_line);

        onPremisesLayout = (LinearLayout) findViewById(HwmconfResourceIds2.on_premises_layout);
        if (onPremisesLayout != null) {
            onPremisesLayout.setOnClickListener(this);
            onPremisesLayout.setVisibility(cloudEnabled ? VISIBLE : GONE);
        }

        onPremisesText = (TextView) findViewById(HwmconfResourceIds2.on_premises_conf_text);
        onPremisesUnderline = findViewById(HwmconfResourceIds2.on_premises_conf_blue_under_line);
    }

    private void switchConfType(boolean isCloudType) {
        if(publicCloudText != null && publicCloudUnderline != null) {
            // The selected tab gets blue text and a blue underline, and the other gets gray; only
            // the selected tab's underline is visible.
            publicCloudText.setTextColor(AppContextUtils.getContext().getColor(isCloudType ? R.color.hwmconf_color_blue_007DFF : R.color.hwmconf_color_gray_333333));
            publicCloudUnderline.setBackgroundColor(AppContextUtils.getContext().getColor(isCloudType ? R.color.hwmconf_color_blue_007DFF : R.color.hwmconf_color_gray_333333));
            publicCloudUnderline.setVisibility(isCloudType ? VISIBLE : GONE);
        }
        if(onPremisesText != null && onPremisesUnderline != null) {
            onPremisesText.setTextColor(AppContextUtils.getContext().getColor(isCloudType ? R.color.hwmconf_color_gray_333333 : R.color.hwmconf_color_blue_007DFF));
            onPremisesUnderline.setBackgroundColor(AppContextUtils.getContext().getColor(isCloudType ? R.color.hwmconf_color_gray_333333 : R.color.hwmconf_color_blue_007DFF));
            onPremisesUnderline.setVisibility(isCloudType ? GONE : VISIBLE);
        }

        if (joinInputLayout != null) {
            // Worked example: cloudEnabled true and prefixCodeEnabled false; choosing on-premises
            // shows the password area and hides the prefix area, while choosing public cloud hides
            // both.
            joinInputLayout.setPasswordAreaVisibility(cloudEnabled && !isCloudType ? VISIBLE : GONE);
            joinInputLayout.setPrefixCodeAreaVisibility(cloudEnabled && prefixCodeEnabled && !isCloudType ? VISIBLE : GONE);
        }
        joinConfType = isCloudType ? ConfigType.CLOUD_TYPE_CONF : ConfigType.CASCADING_TYPE_CONF;
        // A report is sent on every tab click, including a repeat click on the tab that is already
        // selected.
        reportConfType();
    }

    public ActivityBinder getComponentHelper() {
        return componentHelper;
    }

    public void setCameraSwitchChecked(boolean isChecked) {
        if (cameraSwitch != null) {
            cameraSwitch.setChecked(isChecked);
        }
    }

    public void setMicSwitchChecked(boolean isChecked) {
        if (micSwitch != null) {
            micSwitch.setChecked(isChecked);
        }
    }

    public void setJoinConfBtnEnable(boolean isEnable) {
        if (joinBtn != null) {
            joinBtn.setEnabled(isEnable);
        }
    }

    public JoinConfInputLayout getJoinConfInputLayout() {
        return joinInputLayout;
    }

    public void setListener(JoinListener listener) {
        this.listener = listener;
    }
    public ConfigType getJoinConfType(){
        return joinConfType;
    }
    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == HwmconfResourceIds2.hwmconf_advanced_settings) {
            if (listener != null) {
                listener.onAdvancedSettings();
            }
        } else if (viewId == HwmconfResourceIds2.conf_btn_one) {
            if (listener != null) {
                // The four values are read from the input layout at click time, so they reflect
                // whatever the user has typed.
                listener.onJoinConf(joinInputLayout.getConfIdText(), joinInputLayout.getConfNickNameText(), joinInputLayout.getPrefixCode(), joinInputLayout.getPasswordText());
            }
        }else if (viewId == HwmconfResourceIds2.public_cloud_layout) {
            // The public-cloud tab selects the cloud type and hides the password and prefix areas.
            switchConfType(true);
        }else if (viewId == HwmconfResourceIds2.on_premises_layout) {
            // The on-premises tab selects the cascading type; the extra input areas then depend on
            // the cached corporate flags.
            switchConfType(false);
        }
    }
}
