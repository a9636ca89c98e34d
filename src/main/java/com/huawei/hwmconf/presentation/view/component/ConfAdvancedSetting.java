/*
 * Builds the advanced meeting settings panel from one inflated layout. It holds local camera and
 * microphone switches, notification switches (SMS, mail, calendar invite), recording and minutes
 * switches, and rows for time zone, reminder and join-before-host. Each switch forwards its new
 * checked state, and each tappable row its click, to a single AdvancedSettingListener, and each
 * forward is skipped while no listener is set. Owning code pushes state back through the public
 * setters, which only touch views and null-check them first. initView runs from every constructor,
 * so the view fields are looked up before any setter can be called.
 */
package com.huawei.hwmconf.presentation.view.component;

import com.huawei.CloudLink.R;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import unnamed.ActivityBinder;
import unnamed.AppContextUtils;
import unnamed.HwmconfResourceIds2;
import unnamed.HwmconfStringIds;
import unnamed.ResourceIds3;

public class ConfAdvancedSetting extends FrameLayout implements View.OnClickListener {
    /**
     * Created during field initialization, before the constructor body runs initView; it wraps
     * this view and supplies the panel title through AdvancedSettingHelper.
     */
    private ActivityBinder componentHelper = new AdvancedSettingHelper(this);
    // 摄像头&麦克风开关
    private RelativeLayout cameraLayout;
    private Switch cameraSwitch;
    private RelativeLayout micLayout;
    private Switch micSwitch;
    private LinearLayout preMindLayout;
    private LinearLayout joinBeforeHostLayout;
    private TextView preMindText;
    private View preMindButton;
    private TextView joinBeforeHostText;
    private View joinBeforeHostSelectButton;
    private TextView selectedTimeZoneText;
    private LinearLayout confSettingLayout;

    // 通知开关区域
    private Switch recordSwitch;
    private Switch summarySwitch;
    private Switch reviewSummarySwitch;
    private Switch mailSwitch;
    private Switch smsSwitch;
    private Switch emailCalendarSwitch;
    /**
     * Receives every switch change and row click; it stays null until setListener is called, so
     * any change made before then is not reported.
     */
    private AdvancedSettingListener listener;
    private RelativeLayout mailLayout;
    private RelativeLayout smsLayout;
    private RelativeLayout timeZoneLayout;
    private RelativeLayout emailCalendarLayout;
    private View summaryLayout;
    private View reviewSummaryLayout;
    private LinearLayout recordLayout;
    private View timeZoneButton;
    private RelativeLayout beforeJoinTimeArea; // 提前入会时间的容器
    private Button joinBeforeHostHelpButton; // 提前入会说明

    /**
     * Row shown or hidden only through setChangeVmrAllowGuestStartConfTipsVisibility; nothing else
     * in this class touches it.
     */
    private RelativeLayout fixedIdSwitchChangeLayout;
    private Switch joinBeforeHostSwitch; // 提前入会开关
    private LinearLayout localSettingLayout;

    private void initView(Context context) {
        // attachToRoot is false, so the inflater returns the layout root and addView places it as
        // a child of this frame; the findViewById calls below search that subtree.
        addView(LayoutInflater.from(context).inflate(R.layout.hwmconf_advanced_setting_layout, this, false));

        selectedTimeZoneText = findViewById(HwmconfResourceIds2.conf_selected_time_zone);

        // 初始化本地设置面板常规
        // 摄像头开关
        cameraLayout = findViewById(HwmconfResourceIds2.conf_switch_camera_layout);
        cameraSwitch = findViewById(HwmconfResourceIds2.hwmconf_camera_switch);
        // The lambda reads the listener field when the event fires, so a listener set after
        // construction still receives later changes.
        cameraSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (listener != null) {
                listener.onCameraChanged(isChecked);
            }
        });

        // 麦克风开关
        micLayout = findViewById(HwmconfResourceIds2.conf_switch_mic_layout);
        micSwitch = findViewById(HwmconfResourceIds2.hwmconf_mic_switch);
        micSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (listener != null) {
                listener.onMicChanged(isChecked);
            }
        });

        // 通知开关的初始化
        // 短信通知开关
        smsLayout = findViewById(HwmconfResourceIds2.conf_sms_layout);
        smsSwitch = findViewById(HwmconfResourceIds2.hwmconf_confadvancesetting_sms_notify);
        smsSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (listener != null) {
                listener.onSmsChanged(isChecked);
            }
        });

        // 邮件通知开关
        mailLayout = findViewById(HwmconfResourceIds2.conf_mail_layout);
        mailSwitch = findViewById(HwmconfResourceIds2.hwmconf_confadvancesetting_email_notify);
        mailSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (listener != null) {
                listener.onMailChanged(isChecked);
            }
        });

        // 日历邀请开关
        emailCalendarLayout = findViewById(HwmconfResourceIds2.conf_email_calendar_layout);
        emailCalendarSwitch = findViewById(HwmconfResourceIds2.hwmconf_confadvancesetting_email_calendar);
        emailCalendarSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (listener != null) {
                listener.onEmailCalendarChanged(isChecked);
            }
        });

        // 录制开关
        recordLayout = findViewById(HwmconfResourceIds2.conf_record_layout);
        summaryLayout = findViewById(HwmconfResourceIds2.conf_summary_layout);
        reviewSummaryLayout = findViewById(HwmconfResourceIds2.conf_review_summary_layout);
        recordSwitch = findViewById(HwmconfResourceIds2.hwmconf_conf_auto_record_switch);
        // State changes reach the listener through this callback; the click listener added next
        // also sends this view to onClick.
        recordSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (listener != null) {
                listener.onRecordChanged(isChecked);
            }
        });

        if (recordSwitch != null) {
            recordSwitch.setOnClickListener(this);
        }

        // The minutes switches are wired in a helper that null-checks each switch before attaching
        // its callback.
        initSummarySwitches();


        // 本地设置区域
        localSettingLayout = findViewById(HwmconfResourceIds2.conf_include_local_include_setting);
        // 会议设置区域
        confSettingLayout = findViewById(HwmconfResourceIds2.conf_include_conf_meeting_setting);

        // 初始化时区设置
        timeZoneLayout = findViewById(HwmconfResourceIds2.hwmconf_confadvancesetting_time_zone);
        timeZoneButton = findViewById(HwmconfResourceIds2.conf_set_time_zone_enter_sub_page_btn);

        if (timeZoneLayout != null) {
            timeZoneLayout.setOnClickListener(this);
        }

        // 初始化提前提醒
        preMindText = findViewById(HwmconfResourceIds2.conf_pre_mind);
        // Seeds the default no-reminder text. preMindText is looked up just above because
        // setSelectedPreMindDays silently does nothing while that field is null.
        setSelectedPreMindDays(AppContextUtils.getContext()
            .getString(HwmconfStringIds.hwmconf_recurring_no_notice));
        preMindLayout = findViewById(HwmconfResourceIds2.hwmconf_confadvancesetting_premind_days);
        preMindButton = findViewById(HwmconfResourceIds2.conf_pre_mind_enter_sub_page_btn);
        if (preMindLayout != null) {
            preMindLayout.setOnClickListener(this);
            // Visibility is decided once here from the switches' checked state as inflated. Later
            // SMS or mail toggles are only forwarded to the listener, so callers adjust the row
            // with setPreMindAreaVisibility.
            if (mailSwitch.isChecked() || smsSwitch.isChecked()) {
                preMindLayout.setVisibility(View.VISIBLE);
            } else {
                preMindLayout.setVisibility(View.GONE);
            }

        }
        initJoinBeforeHostViews();
    }

    private void initJoinBeforeHostViews() {
        // 初始化提前入会开关
        joinBeforeHostSwitch = findViewById(HwmconfResourceIds2.hwmconf_allow_join_before_host);
        joinBeforeHostSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (listener != null) {
                listener.onJoinBeforeHostChanged(isChecked);
            }
        });

        if (joinBeforeHostSwitch != null) {
            joinBeforeHostSwitch.setOnClickListener(this);
        }
        joinBeforeHostText = findViewById(HwmconfResourceIds2.
            hwmconf_confadvancesetting_selected_time_joinbeforehost);
        // Default text shown until a caller sets a join-before-host time; joinBeforeHostText is
        // looked up first for the same null-check reason as the reminder text.
        setSelectedTimeJoinBeforeHost(AppContextUtils.getContext()
            .getString(HwmconfStringIds.hwmconf_joinbeforehost_anytime));
        // 设置提前入会时间
        beforeJoinTimeArea = findViewById(HwmconfResourceIds2.hwmconf_advance_join_conf_time);

        if (beforeJoinTimeArea != null) {
            beforeJoinTimeArea.setOnClickListener(this);
            // The time row follows the switch only at this point. onJoinBeforeHostChanged merely
            // notifies, so callers update the row with setBeforeJoinTimeAreaVisibility.
            if (joinBeforeHostSwitch.isChecked()) {
                beforeJoinTimeArea.setVisibility(VISIBLE);
            } else {
                beforeJoinTimeArea.setVisibility(GONE);
            }
        }

        // 提前进会说明
        joinBeforeHostSelectButton = findViewById(HwmconfResourceIds2.
            hwmconf_confadvancesetting_select_time_joinbeforehost_btn);
        joinBeforeHostHelpButton = findViewById(HwmconfResourceIds2.
            hwmconf_confadvancesetting_time_select_joinbeforehost_help);
        if (joinBeforeHostHelpButton != null) {
            joinBeforeHostHelpButton.setOnClickListener(this);
        }
        fixedIdSwitchChangeLayout = findViewById(HwmconfResourceIds2.
            hwmconf_confadvancesetting_fixedid_switch_change_layout);
        joinBeforeHostLayout = findViewById(HwmconfResourceIds2.hwmconf_confadvancesetting_joinbeforehost);
    }

    /**
     * Each minutes switch is null-checked before its callback is attached, so a layout without one
     * of them still inflates without error here.
     */
    private void initSummarySwitches() {
        // 初始化会议纪要的两个开关
        summarySwitch = findViewById(HwmconfResourceIds2.hwmconf_conf_summary_switch);
        if (summarySwitch != null) {
            summarySwitch.setOnCheckedChangeListener((buttonView, isChecked) ->
                    onSummarySwitchChanged(buttonView, isChecked));
        }
        reviewSummarySwitch = findViewById(HwmconfResourceIds2.hwmconf_conf_review_summary_switch);
        if (reviewSummarySwitch != null) {
            reviewSummarySwitch.setOnCheckedChangeListener((buttonView, isChecked) ->
                    onReviewSummarySwitchChanged(buttonView, isChecked));
        }
    }

    private void onSummarySwitchChanged(CompoundButton buttonView, boolean isChecked) {
        if (listener != null) {
            listener.onSummaryChanged(isChecked);
        }
    }

    private void onReviewSummarySwitchChanged(CompoundButton buttonView, boolean isChecked) {
        if (listener != null) {
            listener.onReviewSummaryChanged(isChecked);
        }
    }

    /**
     * Applies three independent flags: true shows a row, false removes it from layout with GONE,
     * and a row missing from the layout is skipped.
     */
    private void setRecordSummaryVisibility(boolean isRecordVisible, boolean isSummaryVisible,
                                            boolean isReviewSummaryVisible) {
        if (recordLayout != null) {
            recordLayout.setVisibility(isRecordVisible ? View.VISIBLE : View.GONE);
        }
        if (summaryLayout != null) {
            summaryLayout.setVisibility(isSummaryVisible ? View.VISIBLE : View.GONE);
        }
        if (reviewSummaryLayout != null) {
            reviewSummaryLayout.setVisibility(isReviewSummaryVisible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * A switch ends up enabled only when enable is false and the switch is currently unchecked.
     * For example, enable=false with mail checked and SMS unchecked leaves mail disabled and SMS
     * enabled, while enable=true disables all three regardless of state.
     */
    public void setNotifySwitchesEnabled(boolean enable) {
        if (mailSwitch != null) {
            mailSwitch.setEnabled(!enable && !mailSwitch.isChecked());
        }
        if (smsSwitch != null) {
            smsSwitch.setEnabled(!enable && !smsSwitch.isChecked());
        }
        if (emailCalendarSwitch != null) {
            emailCalendarSwitch.setEnabled(!enable && !emailCalendarSwitch.isChecked());
        }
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
     * Each constructor delegates to the matching FrameLayout constructor and then inflates, so
     * creation from XML and from code yields the same view tree.
     */
    public ConfAdvancedSetting(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public ConfAdvancedSetting(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ConfAdvancedSetting(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public ConfAdvancedSetting(@NonNull Context context, @Nullable AttributeSet attrs,
                               int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }
    
    @Override
    public void onClick(View v) {
        // Without a listener, clicks are ignored entirely.
        if (listener == null) {
            return;
        }
        // Only the time zone, reminder, join-before-host time and help ids produce callbacks; any
        // other id that reaches this method falls through without effect.
        int clickId = v.getId();
        if (clickId == HwmconfResourceIds2.hwmconf_confadvancesetting_time_zone) {
            listener.onTimeZoneClicked();
        } else if (clickId == HwmconfResourceIds2.hwmconf_confadvancesetting_premind_days) {
            listener.onPreMindClicked();
        } else if (clickId == HwmconfResourceIds2.hwmconf_advance_join_conf_time) {
            listener.onJoinBeforeHostTimeClicked();
        } else if (clickId == HwmconfResourceIds2.hwmconf_confadvancesetting_time_select_joinbeforehost_help) {
            listener.onJoinBeforeHostHelpClicked();
        }
    }

    /**
     * Takes a raw View visibility constant (VISIBLE, INVISIBLE or GONE) rather than a boolean.
     */
    public void setBeforeJoinTimeAreaVisibility(int visibility) {
        if (beforeJoinTimeArea != null) {
            beforeJoinTimeArea.setVisibility(visibility);
        }
    }

    /**
     * Switch.setChecked fires the checked-change callback registered in initView when the state
     * actually changes, so programmatic updates are also reported to the listener.
     */
    public void setCameraSwitchChecked(boolean isChecked) {
        if (cameraSwitch != null) {
            cameraSwitch.setChecked(isChecked);
        }
    }

    public void setChangeVmrAllowGuestStartConfTipsVisibility(int visibility) {
        if (fixedIdSwitchChangeLayout != null) {
            fixedIdSwitchChangeLayout.setVisibility(visibility);
        }
    }

    /**
     * 设置会议纪要审阅开关是否打开
     *
     * @param enable 是否打开
     */
    public void setConfReviewSummaryChecked(boolean enable) {
        if (reviewSummarySwitch != null) {
            reviewSummarySwitch.setChecked(enable);
        }
    }

    /**
     * Shows or hides each row for its flag, then decides whether the whole meeting section stays
     * visible.
     */
    public void setConfSetting(boolean isRecordVisible, boolean isSummaryVisible, boolean isReviewSummaryVisible,
                               boolean smsVisible, boolean mailVisible, boolean emailVisible, boolean isTimeVisible) {
        setRecordSummaryVisibility(isRecordVisible, isSummaryVisible, isReviewSummaryVisible);

        if (smsLayout != null) {
            smsLayout.setVisibility(smsVisible ? View.VISIBLE : View.GONE);
        }
        if (mailLayout != null) {
            mailLayout.setVisibility(mailVisible ? View.VISIBLE : View.GONE);
        }
        if (emailCalendarLayout != null) {
            emailCalendarLayout.setVisibility(emailVisible ? View.VISIBLE : View.GONE);
        }

        if (timeZoneLayout != null) {
            timeZoneLayout.setVisibility(isTimeVisible ? View.VISIBLE : View.GONE);
        }

        if (confSettingLayout != null) {
            // 如果所有的子页面都为gone,那么会中本身应该为gone
            boolean isAllChildGone = !isRecordVisible
                && !smsVisible && !mailVisible && !emailVisible
                && !isTimeVisible;
            // Summary and review-summary flags are not part of this test. With only
            // isSummaryVisible true and the other five flags false, the section is still set to
            // GONE, hiding the visible minutes row along with it.
            confSettingLayout.setVisibility(isAllChildGone ? GONE : VISIBLE);
        }
    }

    /**
     * Overrides whatever setConfSetting decided for the section until the next call of either
     * method.
     */
    public void setConfSettingVisibility(int visibility) {
        if (confSettingLayout != null) {
            confSettingLayout.setVisibility(visibility);
        }
    }

    public void setConfSummaryChecked(boolean enable) {
        if (summarySwitch != null) {
            summarySwitch.setChecked(enable);
        }
    }

    public void setEmailCalendarChecked(boolean isChecked) {
        if (emailCalendarSwitch != null) {
            emailCalendarSwitch.setChecked(isChecked);
        }
    }

    /**
     * Sets the enabled state directly, unlike setNotifySwitchesEnabled, which also looks at the
     * checked state; whichever is called last wins.
     */
    public void setEmailCalendarEnable(boolean isEnable) {
        if (emailCalendarSwitch != null) {
            emailCalendarSwitch.setEnabled(isEnable);
        }
    }

    /**
     * Checking the switch reaches onJoinBeforeHostChanged through its callback but does not change
     * the time row's visibility by itself.
     */
    public void setJoinBeforHostSwitchChecked(boolean isChecked) {
        if (joinBeforeHostSwitch != null) {
            joinBeforeHostSwitch.setChecked(isChecked);
        }
    }

    /**
     * Replaces any earlier listener; passing null silences all callbacks.
     */
    public void setListener(AdvancedSettingListener listener) {
        this.listener = listener;
    }
    
    /**
     * Change methods receive the switch's new checked state. Click methods carry no data and only
     * signal that a row was tapped.
     */
    public interface AdvancedSettingListener {
        void onCameraChanged(boolean isChecked);

        void onMicChanged(boolean isChecked);

        void onRecordChanged(boolean isChecked);

        /**
         * 会议纪要开关事件
         * @param isChecked 是否打开
         * */
        void onSummaryChanged(boolean isChecked);

        void onReviewSummaryChanged(boolean isChecked);

        void onJoinBeforeHostChanged(boolean isChecked);

        void onSmsChanged(boolean isChecked);

        void onMailChanged(boolean isChecked);

        void onEmailCalendarChanged(boolean isChecked);
        
        void onTimeZoneClicked();

        void onPreMindClicked();

        void onJoinBeforeHostTimeClicked();

        void onJoinBeforeHostHelpClicked();
    }
    
    /**
     * An inner class, so it is bound to this panel instance. It overrides only the title, which is
     * resolved from the application context on each call.
     */
    class AdvancedSettingHelper extends ActivityBinder {

        public AdvancedSettingHelper(@NonNull View itemView) {
            super(itemView);
        }

        @Override
        public String getTitle() {
            return AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_advanced_settings);
        }
    }

    public void setLocalSettingVisibility(int visibility) {
        if (localSettingLayout != null) {
            localSettingLayout.setVisibility(visibility);
        }
    }

    public void setSettingJoinBeforeHostLayoutVisibility(int visibility) {
        if (joinBeforeHostLayout != null) {
            joinBeforeHostLayout.setVisibility(visibility);
        }
    }
    
    /**
     * Affects only the camera and microphone rows; the enclosing local section is controlled
     * separately by setLocalSettingVisibility.
     */
    public void setLocalSetting(boolean isCameraVisible, boolean isMicVisible) {
        if (cameraLayout != null) {
            cameraLayout.setVisibility(isCameraVisible ? View.VISIBLE : View.GONE);
        }
        if (micLayout != null) {
            micLayout.setVisibility(isMicVisible ? View.VISIBLE : View.GONE);
        }
    }
    
    public void setMailSwitchChecked(boolean isChecked) {
        if (mailSwitch != null) {
            mailSwitch.setChecked(isChecked);
        }
    }

    public void setMailSwitchEnable(boolean isEnable) {
        if (mailSwitch != null) {
            mailSwitch.setEnabled(isEnable);
        }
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
     * INVISIBLE rather than GONE keeps the arrow's space, so the row text does not shift when
     * clickability changes. preMindButton is used whenever preMindLayout was found.
     */
    public void setPreMindAreaClickable(boolean isClickable) {
        if (preMindLayout != null) {
            preMindLayout.setClickable(isClickable);
            preMindButton.setVisibility(isClickable ? VISIBLE : INVISIBLE);
        }
    }

    public void setPreMindAreaVisibility(int visibility) {
        if (preMindLayout != null) {
            preMindLayout.setVisibility(visibility);
        }
    }

    public void setRecordAreaVisibility(int visibility) {
        if (recordLayout != null) {
            recordLayout.setVisibility(visibility);
        }
    }

    public void setRecordSwitchChecked(boolean isChecked) {
        if (recordSwitch != null) {
            recordSwitch.setChecked(isChecked);
        }
    }

    /**
     * Displays the caller's text as given; initView seeds it with the no-reminder string.
     */
    public void setSelectedPreMindDays(String time) {
        if (preMindText != null) {
            preMindText.setText(time);
        }
    }

    public void setSelectedTimeJoinBeforeHost(String time) {
        if (joinBeforeHostText != null) {
            joinBeforeHostText.setText(time);
        }
    }

    public void setSelectedTimeZone(String text) {
        if (selectedTimeZoneText != null) {
            selectedTimeZoneText.setText(text);
        }
    }

    public void setSmsSwitchChecked(boolean isChecked) {
        if (smsSwitch != null) {
            smsSwitch.setChecked(isChecked);
        }
    }

    public void setSmsSwitchEnable(boolean isEnable) {
        if (smsSwitch != null) {
            smsSwitch.setEnabled(isEnable);
        }
    }

    /**
     * A clickable row gets the ResourceIds3 background and a visible arrow. A non-clickable row
     * gets a plain white background and an invisible arrow that still holds its space.
     */
    public void setTimeZoneAreaClickable(boolean isClickable) {
        if (timeZoneLayout != null) {
            timeZoneLayout.setClickable(isClickable);
            timeZoneButton.setVisibility(isClickable ? View.VISIBLE : View.INVISIBLE);
            timeZoneLayout.setBackgroundResource(isClickable
                ? ResourceIds3.hwmconf_background_five : R.color.hwmconf_white);
        }
    }
}
