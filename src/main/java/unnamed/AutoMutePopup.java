/*
 * Shows a popup with two switches for auto-mute of personal clients and of meeting-room hard
 * terminals. Construction inflates the layout and fills the switches, either from the flags passed
 * in or, on request, from the SDK's current meeting info. It then binds listeners and registers a
 * conference-state callback that keeps the switches in step while the popup is open. A user tap
 * stores the new flag, calls the SwitchListener and reports a usage event. Closing through the
 * gray area or the close button hands the final flags to the DismissListener and unregisters the
 * callback.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;

import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.callback.simple.ConfStateNotifyCallback;
import com.huawei.hwmsdk.enums.AutoMuteType;
import com.huawei.hwmsdk.model.result.ConfBaseInfo;
import com.huawei.hwmsdk.model.result.MeetingInfo;

import org.json.JSONException;
import org.json.JSONObject;

public class AutoMutePopup extends BasePopupWindow {
    private String logTag;
    /**
     * Current personal-client flag; every change of the personal switch updates it, programmatic
     * ones included, and notifyDismiss passes it on.
     */
    private boolean personalAutoMute;
    private boolean hardAutoMute;
    /**
     * Read only by loadCurrentState; the first constructor sets it, and the others leave it false
     * so their passed-in flags are kept.
     */
    private boolean showCurrentState;
    private View containerView;
    private View popupView;
    private Switch personalSwitch;
    private Switch meetingRoomSwitch;
    private final SwitchListener listener;
    private final DismissListener dismissListener;
    /**
     * Added in initView and removed in notifyDismiss; while added, it re-checks both switches on
     * meeting-info updates, but only when the local user is host or co-host.
     */
    private final ConfStateNotifyCallback stateCallback = new ConfStateNotifyCallback() {
        @Override
        public void onMeetingInfoChanged(MeetingInfo meetingInfo) {
            if (!ConfRoleUtil.isSelfHostOrCoHost()) {
                return;
            }
            boolean isPersonalOn = meetingInfo.getAutoMuteMode() == AutoMuteType.AUTO_MUTE_TYPE_MUTE;
            // setChecked fires the switch's change listener, which stores the flag but skips the
            // SwitchListener and the event because the switch is not pressed.
            if (getPersonalSwitch(AutoMutePopup.this) != null) {
                getPersonalSwitch(AutoMutePopup.this).setChecked(isPersonalOn);
            }
            boolean isHardOn = meetingInfo.getHardTerminalAutoMuteMode() == AutoMuteType.AUTO_MUTE_TYPE_MUTE;
            if (getMeetingRoomSwitch(AutoMutePopup.this) != null) {
                getMeetingRoomSwitch(AutoMutePopup.this).setChecked(isHardOn);
            }
        }
    };

    /**
     * With showCurrentState true, the initial states come from the SDK; otherwise both switches
     * start off. No DismissListener is set.
     */
    public AutoMutePopup(Context context, boolean showCurrentState, SwitchListener listener) {
        super(context);
        this.logTag = "ConfSetting";
        this.listener = listener;
        this.dismissListener = null;
        this.showCurrentState = showCurrentState;
        initView(context);
    }

    public AutoMutePopup(Context context, boolean personalAutoMute, boolean hardAutoMute,
            SwitchListener listener) {
        super(context);
        this.logTag = "ConfSetting";
        this.personalAutoMute = personalAutoMute;
        this.hardAutoMute = hardAutoMute;
        this.listener = listener;
        this.dismissListener = null;
        initView(context);
    }

    public AutoMutePopup(Context context, boolean personalAutoMute, boolean hardAutoMute,
            SwitchListener listener, DismissListener dismissListener) {
        super(context);
        this.logTag = "ConfSetting";
        this.personalAutoMute = personalAutoMute;
        this.hardAutoMute = hardAutoMute;
        this.listener = listener;
        this.dismissListener = dismissListener;
        initView(context);
    }

    /**
     * Runs after dismiss() from the gray area or the close button; it reports the latest flags and
     * then stops SDK updates for this popup.
     */
    private void notifyDismiss() {
        if (dismissListener != null) {
            dismissListener.onDismiss(personalAutoMute, hardAutoMute);
        }
        NativeSDK.getConfStateApi().removeConfStateNotifyCallback(stateCallback);
        UtReporter.getInstance().reportEvent(logTag, "auto_mute_menu_dismiss", null);
    }

    /**
     * Sends the switch event with status 1 for on or 0 for off; if building the JSON fails, the
     * error is logged and no event is sent.
     */
    private void sendSwitchUt(String switchName, boolean isOn) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("status", isOn ? 1 : 0);
            UtReporter.getInstance().reportEvent(logTag, switchName, jsonObject);
        } catch (JSONException jsonException) {
            ErrorLogHelper.logError("AutoMutePopupWindow", "addSwitchResultUT jsonException");
        }
    }

    /**
     * Order matters: loadCurrentState must run before bindSwitchListeners copies the flags into
     * the switches, and the SDK callback is added only after the switches are found, since it
     * writes to them.
     */
    private void initView(Context context) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.hwmconf_component_auto_mute,
                null);
        setContentView(contentView);
        containerView = contentView.findViewById(ViewIds.hwmconf_auto_mute_container);
        popupView = contentView.findViewById(ViewIds.hwmconf_auto_mute_popup);
        bindDismissClicks(contentView.findViewById(ViewIds.hwmconf_auto_mute_menu_gray_area),
                contentView.findViewById(ViewIds.hwmconf_auto_mute_menu_close_button));
        personalSwitch = contentView.findViewById(ViewIds.hwmconf_personal_client_switch);
        meetingRoomSwitch = contentView.findViewById(ViewIds.hwmconf_meeting_room_device_switch);
        loadCurrentState();
        bindSwitchListeners(personalSwitch, meetingRoomSwitch);
        NativeSDK.getConfStateApi().addConfStateNotifyCallback(stateCallback);
        setupInsetsListener(contentView);
    }

    private void loadCurrentState() {
        if (!showCurrentState) {
            return;
        }
        // With no meeting info, both flags keep their current values, false for this constructor.
        ConfBaseInfo meetingInfo = NativeSDK.getConfStateApi().getMeetingInfo();
        if (meetingInfo == null) {
            return;
        }
        personalAutoMute = meetingInfo.getAutoMuteMode() == AutoMuteType.AUTO_MUTE_TYPE_MUTE;
        hardAutoMute = meetingInfo.getHardTerminalAutoMuteMode() == AutoMuteType.AUTO_MUTE_TYPE_MUTE;
    }

    private void bindDismissClicks(View grayArea, View closeButton) {
        grayArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Starts the base-class dismissal first, then runs notifyDismiss, the same as the
                // close button below.
                AutoMutePopup.this.dismiss();
                dismissPopup(AutoMutePopup.this);
            }
        });
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AutoMutePopup.this.dismiss();
                dismissPopup(AutoMutePopup.this);
            }
        });
    }

    private void bindSwitchListeners(Switch switchRef1, Switch switchRef2) {
        // These initial setChecked calls come before the listeners are attached, so they trigger
        // neither the SwitchListener nor an event.
        switchRef1.setChecked(personalAutoMute);
        switchRef2.setChecked(hardAutoMute);
        switchRef1.setOnCheckedChangeListener(new CheckedChangeAdapter() {
            @Override
            protected void onChecked(CompoundButton compoundButton, boolean isChecked) {
                // Storing the flag on every change lets notifyDismiss report the real switch
                // state; only pressed changes go on to the listener and the event report.
                setPersonalAutoMute(AutoMutePopup.this, isChecked);
                if (!compoundButton.isPressed()) {
                    return;
                }
                if (getListener(AutoMutePopup.this) != null) {
                    getListener(AutoMutePopup.this).onPersonalChanged(switchRef1, isChecked);
                }
                reportSwitch(AutoMutePopup.this, "soft_terminal_auto_mute", isChecked);
            }
        });
        switchRef2.setOnCheckedChangeListener(new CheckedChangeAdapter() {
            @Override
            protected void onChecked(CompoundButton compoundButton, boolean isChecked) {
                // Same flow as the personal switch, for the hard-terminal flag.
                setHardAutoMute(AutoMutePopup.this, isChecked);
                if (!compoundButton.isPressed()) {
                    return;
                }
                if (getListener(AutoMutePopup.this) != null) {
                    getListener(AutoMutePopup.this).onHardChanged(switchRef2, isChecked);
                }
                reportSwitch(AutoMutePopup.this, "hard_terminal_auto_mute", isChecked);
            }
        });
    }

    /**
     * Sets the event category for every later report; the constructors start it at ConfSetting.
     */
    public void setLogTag(String tag) {
        this.logTag = tag;
    }

    @Override
    protected void prepareDismiss() {
        // Fades the backdrop and slides the popup body out, using the animation fields from the
        // base class.
        containerView.startAnimation(exitAlphaAnim);
        popupView.startAnimation(exitBottomAnim);
    }

    @Override
    public void show() {
        // The menu-open event is reported before the base class shows the popup.
        UtReporter.getInstance().reportEvent(logTag, "auto_mute_item", null);
        super.show();
    }

    @Override
    protected void onBeforeShow() {
        containerView.startAnimation(enterAlphaAnim);
        popupView.startAnimation(enterBottomAnim);
    }

    /**
     * Static accessors used by the anonymous listeners and the state callback to read and write
     * this popup's fields.
     */
    static Switch getMeetingRoomSwitch(AutoMutePopup popup) {
        return popup.meetingRoomSwitch;
    }

    static SwitchListener getListener(AutoMutePopup popup) {
        return popup.listener;
    }

    static Switch getPersonalSwitch(AutoMutePopup popup) {
        return popup.personalSwitch;
    }

    static void setHardAutoMute(AutoMutePopup popup, boolean enabled) {
        popup.hardAutoMute = enabled;
    }

    static void setPersonalAutoMute(AutoMutePopup popup, boolean enabled) {
        popup.personalAutoMute = enabled;
    }

    static void reportSwitch(AutoMutePopup popup, String switchName, boolean isOn) {
        popup.sendSwitchUt(switchName, isOn);
    }

    static void dismissPopup(AutoMutePopup popup) {
        popup.notifyDismiss();
    }

    public interface DismissListener {
        void onDismiss(boolean personalAutoMute, boolean hardAutoMute);
    }

    public interface SwitchListener {
        void onPersonalChanged(Switch switchRef, boolean isOn);
        void onHardChanged(Switch switchRef, boolean isOn);
    }
}
