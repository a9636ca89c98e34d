/*
 * Builds the anonymous join screen: a conference-id input, camera and microphone switches, and a
 * join button that starts disabled. Switch changes and the join tap go to an AnonymousJoinListener
 * and are skipped while none is set. On the tap, the conference id is read from the input layout
 * at that moment. Owning code enables the button through setJoinConfBtnEnable and controls a
 * title-bar scan action through the ScanHelper returned by getComponentHelper.
 */
package com.huawei.hwmconf.presentation.view.component;

import com.huawei.CloudLink.R;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.huawei.hwmconf.presentation.view.JoinConfInputLayout;

import unnamed.ActivityBinder;
import unnamed.HwmconfResourceIds2;
import unnamed.HwmconfStringIds;
import unnamed.ResourceIds3;

/**
 * 匿名加入会议的界面
 * */
public class ConfAnonymousJoin extends FrameLayout implements View.OnClickListener {
    /**
     * Built at field initialization with this view; setScanBtnVisibility later tells it to
     * refresh.
     */
    private ActivityBinder componentHelper = new ScanHelper(this);
    // 会议id加入会议的输入框
    private JoinConfInputLayout joinConfInputLayout;
    
    // 加入会议按钮
    TextView joinButton;

    private Switch cameraSwitch;
    private Switch micSwitch;

    private AnonymousJoinListener listener;
    
    /**
     * Starts true, so ScanHelper reports the scan resource until a caller hides it.
     */
    private boolean scanButtonVisible = true;
    
    private void initView(Context context) {
        addView(LayoutInflater.from(context).inflate(R.layout.hwmconf_anonymous_join_layout, this, false));
        joinConfInputLayout = findViewById(HwmconfResourceIds2.hwmconf_anonymousjoinconf_input_layout);
        initSwitches();
    }

    private void initSwitches() {
        // 初始化加入按钮，默认为加入按钮不可点击
        joinButton = findViewById(HwmconfResourceIds2.conf_btn_one);
        if (joinButton != null) {
            // Disabled at start; only setJoinConfBtnEnable turns it on.
            joinButton.setEnabled(false);
            joinButton.setText(HwmconfStringIds.hwmconf_join_conference_fixed);
            joinButton.setOnClickListener(this);
        }
        
        // 初始化摄像头开关
        cameraSwitch = findViewById(HwmconfResourceIds2.hwmconf_camera_switch);
        // The listener is read when the switch changes, so changes made before setListener are
        // dropped.
        cameraSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (listener != null) {
                listener.onCameraChanged(isChecked);
            }
        });

        // 初始化麦克风开关
        micSwitch = findViewById(HwmconfResourceIds2.hwmconf_mic_switch);
        micSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (listener != null) {
                listener.onMicChanged(isChecked);
            }
        });
    }
    
    /**
     * 获取组件的标题栏帮助类
     *
     * @return 帮助类
     */
    public ActivityBinder getComponentHelper() {
        return componentHelper;
    }

    /**
     * Each constructor calls initView after its super constructor, so the input, button and
     * switches are looked up however the view is created.
     */
    public ConfAnonymousJoin(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public ConfAnonymousJoin(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ConfAnonymousJoin(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public ConfAnonymousJoin(@NonNull Context context, @Nullable AttributeSet attrs,
                               int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }
    
    class ScanHelper extends ActivityBinder {

        public ScanHelper(@NonNull View itemView) {
            super(itemView);
        }

        @Override
        public int getCount() {
            // Returns the scan title resource id while the flag is true and 0 otherwise; for
            // example, setScanBtnVisibility(View.GONE) makes this return 0.
            return scanButtonVisible ? ResourceIds3.hwmconf_title_scan : 0;
        }

        @Override
        public String getTitle() {
            return "";
        }
    }

    public JoinConfInputLayout getJoinConfInputLayout() {
        return joinConfInputLayout;
    }
    
    @Override
    public void onClick(View v) {
        int clickId = v.getId();
        if (clickId == HwmconfResourceIds2.conf_btn_one) {
            // 加入会议
            if (listener != null) {
                // The text is read at tap time, so it reflects the current input; nothing checks
                // it here before it is passed on.
                listener.onJoinConfirmed(joinConfInputLayout.getConfIdText());
            }
        }
    }


    /**
     * 设置摄像头开关
     * @param isChecked 是否打开
     * */
    public void setCameraSwitchChecked(boolean isChecked) {
        if (cameraSwitch != null) {
            // setChecked also triggers the change callback when the state differs, so the listener
            // hears programmatic updates too.
            cameraSwitch.setChecked(isChecked);
        }
    }

    /**
     * 设置按钮是否可以点击
     * @param canClick 可否点击
     * */
    public void setJoinConfBtnEnable(boolean canClick) {
        if (joinButton != null) {
            joinButton.setEnabled(canClick);
        }
    }

    public void setListener(AnonymousJoinListener listener) {
        this.listener = listener;
    }

    /**
     * 设置麦克风开关
     * @param isChecked 是否开启
     * */
    public void setMicSwitchChecked(boolean isChecked) {
        if (micSwitch != null) {
            micSwitch.setChecked(isChecked);
        }
    }

    /**
     * 设置扫描按钮是否可见
     * @param visibility 可见属性
     * */
    public void setScanBtnVisibility(int visibility) {
        // Any value other than View.VISIBLE, including INVISIBLE, counts as hidden; the helper is
        // then told to refresh.
        this.scanButtonVisible = visibility == View.VISIBLE;
        componentHelper.refreshCount();
    }

    // 入会界面的监听事件
    public interface AnonymousJoinListener {
        void onCameraChanged(boolean isChecked);
        void onMicChanged(boolean isChecked);
        /**
         * Receives the input layout's current text as the conference number.
         */
        void onJoinConfirmed(String confNum);
    }
}
