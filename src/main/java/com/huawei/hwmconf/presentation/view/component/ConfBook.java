/*
 * Builds the form for scheduling a meeting as a FrameLayout that inflates one layout, caches its
 * rows, switches and labels, and wires them up in init. User input flows out through a single
 * BookListener. Plain row taps go through onClick, which hides the keyboard and dispatches by view
 * id, while switches report their checked state through their own listeners. The owner pushes
 * state back in through the public setters, which mostly show, hide or relabel one view and do
 * nothing when that view is absent from the layout. Until setListener is called, onClick drops
 * taps and the switch listeners skip their callbacks.
 */
package com.huawei.hwmconf.presentation.view.component;

import com.huawei.CloudLink.R;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.huawei.hwmcommonui.ui.view.activity.BaseActivity;
import com.huawei.hwmconf.presentation.adapter.AttendeeHorizontalAdapter;
import com.huawei.hwmsdk.enums.ConfAllowJoinUserType;
import com.huawei.hwmsdk.enums.ConfMediaType;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import unnamed.ActivityBinder;
import unnamed.AppContextUtils;
import unnamed.AutoMuteHelper;
import unnamed.ConfConflictDialogs;
import unnamed.ConfUiManager;
import unnamed.HwmconfResourceIds2;
import unnamed.HwmconfStringIds;
import unnamed.StringHelper;

public class ConfBook extends FrameLayout implements View.OnClickListener {
    /**
     * Binder built at construction with this view; its only override here supplies the page title.
     * getComponentHelper hands back this same instance.
     */
    private ActivityBinder componentHelper = new BookBinder(this);

    private TextView startTimeText;
    private TextView durationText;
    private TextView selectedTypeText;
    private TextView pwdSetText;
    private TextView guestPwdText;
    private TextView bookButton;
    private ViewGroup waitingRoomSwitchLayout;
    private TextView selectedMeetingIdText;
    private TextView shareVmrInfoText;

    private EditText subjectEditText;
    private TextView durationTagText;
    private TextView selectedResourceText;
    private TextView recurrencePatternText;
    private TextView endByDateText;
    private TextView attendeeNumText;
    private TextView participantTypeText;
    private Switch guestPasswordSwitch;
    private Switch supportMultiShareSwitch;
    private Switch waitingRoomSwitch;
    private Switch cycleMeetingSwitch;
    private ImageView meetingIdEnterIcon;
    private Button waitingRoomHelpButton;

    private RelativeLayout confTypeLayout;
    private RelativeLayout guestPasswordWithoutIdLayout;
    private RelativeLayout inputPwdLayout;
    private RelativeLayout cycleEndByLayout;
    private RelativeLayout mediaResourceLayout;
    private RelativeLayout allowedUserLayout;
    private RelativeLayout repeatLayout;
    RelativeLayout informationSecurityLayout;

    private RelativeLayout addParticipantsLayout;
    private RecyclerView attendeeRecycler;
    private LinearLayout participantsRoot;
    private RelativeLayout participantsLayout;

    private AttendeeHorizontalAdapter attendeeAdapter;

    private RelativeLayout guestPasswordSettingLayout;
    private RelativeLayout meetingIdLayout;
    private RelativeLayout supportMultiShareLayout;

    /**
     * Recurrence pattern position kept only so the owner can read it back; no view in this class
     * reads or shows it.
     */
    private int selectedPatternPos;
    /**
     * Receiver of every user action. It is null until setListener is called, and while it is null
     * onClick ignores taps and each switch listener skips its callback.
     */
    private BookListener listener;

    /**
     * Every constructor runs the same init, so a view built in code or inflated from XML gets the
     * same children and wiring.
     */
    public ConfBook(@NonNull Context context) {
        super(context);
        init(context);
    }

    public ConfBook(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ConfBook(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public ConfBook(@NonNull Context context, @Nullable AttributeSet attrs,
        int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    /**
     * Applies the user's choice from the simultaneous-share dialog: it sets the switch and reports
     * the resulting state to the listener. It dismisses the dialog in every case, even when the
     * switch is missing, so the dialog never stays open.
     */
    private void setSupportMultiShare(boolean checked, Dialog dialog) {
        if (supportMultiShareSwitch != null) {
            supportMultiShareSwitch.setChecked(checked);
            if (listener != null) {
                listener.onSupportMultiShareChanged(supportMultiShareSwitch.isChecked());
            }
        }
        dialog.dismiss();
    }

    private void initSupportMultiShare() {
        supportMultiShareLayout = findViewById(HwmconfResourceIds2.hwmconf_support_multi_share_container);
        supportMultiShareSwitch = findViewById(HwmconfResourceIds2.hwmconf_support_multi_share);
        if (supportMultiShareSwitch != null) {
            supportMultiShareSwitch.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (supportMultiShareSwitch == null) {
                        return;
                    }
                    // A Switch has already toggled by the time its click listener runs, so
                    // isChecked here is the new state. Turning it on is held back: the listener
                    // hears nothing until the dialog's first callback unchecks the switch or its
                    // second keeps it checked. Turning it off is reported straight away.
                    if (supportMultiShareSwitch.isChecked()) {
                        // 弹窗确认后再决定开关状态
                        ConfConflictDialogs.showSimultaneousShareDialog(
                            (dialog, button, whichButton) -> setSupportMultiShare(false, dialog),
                            (dialog, button, whichButton) -> setSupportMultiShare(true, dialog));
                    } else if (listener != null) {
                        listener.onSupportMultiShareChanged(supportMultiShareSwitch.isChecked());
                    }
                }
            });
        }
    }

    /**
     * Attaches a click handler only when both the view and the handler exist, so a row missing
     * from the inflated layout is skipped instead of throwing.
     */
    private void bindClick(View view, View.OnClickListener listener) {
        if (view == null || listener == null) {
            return;
        }
        view.setOnClickListener(listener);
    }

    private void initGuestPassword() {
        guestPasswordSwitch = findViewById(HwmconfResourceIds2.hwmconf_guest_password);
        if (guestPasswordSwitch != null) {
            // Fires on user taps and on setConfPwdSwitchChecked alike, but only when the checked
            // state actually changes. It shows the guest password setting row while the switch is
            // on, hides it while off, then reports the new state.
            guestPasswordSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        guestPasswordSettingLayout.setVisibility(VISIBLE);
                    } else {
                        guestPasswordSettingLayout.setVisibility(GONE);
                    }
                    if (listener != null) {
                        listener.onGuestPasswordChanged(isChecked);
                    }
                }
            });
        }
    }

    /**
     * Gives the waiting room switch two listeners. The click one tells the listener that the user
     * tapped it, while the checked-change one also fires when setEnableWaitingRoomSwitchChecked
     * changes the state from code. The help button goes through onClick, so its taps are looked up
     * by id.
     */
    private void initWaitingRoom() {
        waitingRoomSwitchLayout = findViewById(HwmconfResourceIds2.conf_enable_waiting_room_switch_layout);
        waitingRoomSwitch = findViewById(HwmconfResourceIds2.hwmconf_enable_waiting_room_switch);
        if (waitingRoomSwitch != null) {
            waitingRoomSwitch.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onWaitingRoomSwitchClick();
                    }
                }
            });
            waitingRoomSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (listener != null) {
                        listener.onWaitingRoomChanged(isChecked);
                    }
                }
            });
        }

        waitingRoomHelpButton = findViewById(HwmconfResourceIds2.hwmconf_waiting_room_question_mark);
        if (waitingRoomHelpButton != null) {
            waitingRoomHelpButton.setOnClickListener(this);
        }
    }

    /**
     * True only when the switch exists and its container row is shown. Both the getter and the
     * setter for the waiting room state depend on this, so while the row is hidden the getter
     * reports false and the setter does nothing; the row must be made visible before its state is
     * set.
     */
    private boolean isWaitingRoomSwitchVisible() {
        return waitingRoomSwitch != null &&
            waitingRoomSwitchLayout != null &&
            waitingRoomSwitchLayout.getVisibility() == VISIBLE;
    }

    /**
     * These forwarders are reached only from setClickListener, which onClick calls after it has
     * confirmed the listener is non-null, so they call the listener without checking it.
     */
    private void onStartTimeClick() {
        listener.onStartTimeClick();
    }

    private void onDurationClick() {
        listener.onDurationClick();
    }

    private void onRepeatClick() {
        listener.onRepeatClick();
    }

    private void onCycleEndByClick() {
        listener.onCycleEndByClick();
    }

    private void onMediaTypeClick() {
        listener.onMediaTypeClick();
    }

    private void onMediaResourceClick() {
        listener.onMediaResourceClick();
    }

    private void onAdvancedSettingsClick() {
        listener.onAdvancedSettingsClick();
    }

    private void onParticipantsClick() {
        listener.onParticipantsClick();
    }

    private void onBookMeetingClick() {
        listener.onBookMeetingClick();
    }

    private void onAddParticipantsClick() {
        listener.onAddParticipantsClick();
    }

    private void onSetPwdClick() {
        listener.onSetPwdClick();
    }

    private void onAllowedParticipantsClick() {
        listener.onAllowedParticipantsClick();
    }

    private void onGuestPasswordSettingClick() {
        listener.onGuestPasswordSettingClick();
    }

    private void onMeetingIdClick() {
        listener.onMeetingIdClick();
    }

    private void onWaitingRoomHelpClick() {
        listener.onWaitingRoomHelpClick();
    }

    private void onAutoMuteClick() {
        listener.onAutoMuteClick();
    }

    /**
     * Maps each clickable view id to its forwarder and runs the one matching the clicked id; the
     * map is rebuilt on every tap, and an id with no entry runs nothing. For example, a tap on the
     * start time row finds conf_set_start_time_layout, runs onStartTimeClick, and that calls
     * listener.onStartTimeClick.
     */
    private void setClickListener(int id) {
        Map<Integer, Runnable> clickListeners = new HashMap<>();
        clickListeners.put(HwmconfResourceIds2.conf_set_start_time_layout, this::onStartTimeClick);
        clickListeners.put(HwmconfResourceIds2.conf_set_duration_layout, this::onDurationClick);
        clickListeners.put(HwmconfResourceIds2.conf_repeat_meeting_layout, this::onRepeatClick);
        clickListeners.put(HwmconfResourceIds2.conf_cycle_end_by_layout, this::onCycleEndByClick);
        clickListeners.put(HwmconfResourceIds2.hwmconf_conf_media_type_btn, this::onMediaTypeClick);
        clickListeners.put(HwmconfResourceIds2.hwmconf_conf_media_resource_btn, this::onMediaResourceClick);
        clickListeners.put(HwmconfResourceIds2.hwmconf_advanced_settings, this::onAdvancedSettingsClick);
        clickListeners.put(HwmconfResourceIds2.hwmconf_participants, this::onParticipantsClick);
        clickListeners.put(HwmconfResourceIds2.conf_btn_one, this::onBookMeetingClick);
        clickListeners.put(HwmconfResourceIds2.hwmconf_participants_add, this::onAddParticipantsClick);
        clickListeners.put(HwmconfResourceIds2.set_conf_pwd_layout, this::onSetPwdClick);
        clickListeners.put(HwmconfResourceIds2.hwmconf_participants_allowed, this::onAllowedParticipantsClick);
        clickListeners.put(HwmconfResourceIds2.hwmconf_guest_password_setting, this::onGuestPasswordSettingClick);
        clickListeners.put(HwmconfResourceIds2.hwmconf_meeting_id, this::onMeetingIdClick);
        clickListeners.put(HwmconfResourceIds2.hwmconf_waiting_room_question_mark, this::onWaitingRoomHelpClick);
        clickListeners.put(HwmconfResourceIds2.hwmconf_auto_mute, this::onAutoMuteClick);
        if (clickListeners.get(id) != null) {
            clickListeners.get(id).run();
        }
    }

    /**
     * Fills the participant count string resource with count in the default locale. For example,
     * after three attendees are added the adapter reports 3, and the label shows that template
     * formatted with 3.
     */
    private void setConfBookAttendeeCount(int count) {
        if (attendeeNumText != null) {
            String attendeeInfoStr = String.format(Locale.getDefault(),
                AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_participant_number), count);
            attendeeNumText.setText(attendeeInfoStr);
        }
    }

    /**
     * Only a BaseActivity host has its soft keyboard hidden and its edit text focus cleared; any
     * other Context is left as it is.
     */
    private void hideKeyboardAndClearFocus() {
        Context context = this.getContext();
        if (context instanceof BaseActivity) {
            ((BaseActivity)context).hideSoftKeyboard();
            ((BaseActivity)context).clearEditTextFocus();
        }
    }

    private void init(Context context) {
        // Inflated with attachToRoot false and then added explicitly, so it becomes this view's
        // child and every later findViewById searches inside it.
        View bookLayout = LayoutInflater.from(context).inflate(R.layout.hwmconf_book_layout, this, false);
        this.addView(bookLayout);

        // Most rows pass this as their handler, so their taps reach onClick, close the keyboard
        // first and are then dispatched by id.
        bindClick(findViewById(HwmconfResourceIds2.conf_set_start_time_layout), this);
        startTimeText = findViewById(HwmconfResourceIds2.conf_selected_start_time);
        subjectEditText = findViewById(HwmconfResourceIds2.conf_input_edittext);
        bindClick(findViewById(HwmconfResourceIds2.conf_set_duration_layout), this);
        durationTagText = findViewById(HwmconfResourceIds2.hwmconf_tv_conf_duration_tag);
        durationText = findViewById(HwmconfResourceIds2.conf_selected_duration);
        confTypeLayout = findViewById(HwmconfResourceIds2.hwmconf_conf_media_type_btn);
        bindClick(confTypeLayout, this);
        mediaResourceLayout = findViewById(HwmconfResourceIds2.hwmconf_conf_media_resource_btn);
        selectedResourceText = findViewById(HwmconfResourceIds2.hwmconf_tv_conf_selected_resource);
        bindClick(mediaResourceLayout, this);
        View autoMute = findViewById(HwmconfResourceIds2.hwmconf_auto_mute);
        bindClick(autoMute, this);
        // The auto mute row is hidden when AutoMuteHelper.isAutoMuteDisabled returns false and
        // keeps its layout visibility otherwise.
        if (!AutoMuteHelper.isAutoMuteDisabled()) {
            autoMute.setVisibility(View.GONE);
        }
        initCycleMeetingSwitch();
        recurrencePatternText = findViewById(HwmconfResourceIds2.conf_recurrence_pattern);
        repeatLayout = findViewById(HwmconfResourceIds2.conf_repeat_meeting_layout);
        bindClick(repeatLayout, this);
        endByDateText = findViewById(HwmconfResourceIds2.conf_cycle_end_by_date);
        cycleEndByLayout = findViewById(HwmconfResourceIds2.conf_cycle_end_by_layout);
        bindClick(cycleEndByLayout, this);
        selectedTypeText = findViewById(HwmconfResourceIds2.conf_selected_type);
        informationSecurityLayout = findViewById(HwmconfResourceIds2.hwmconf_information_security);
        // This row has its own handler instead of onClick, so tapping it neither hides the
        // keyboard nor goes through the id map.
        informationSecurityLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onInformationSecurityClick();
                }
            }
        });
        initSupportMultiShare();
        bindClick(findViewById(HwmconfResourceIds2.hwmconf_advanced_settings), this);
        inputPwdLayout = findViewById(HwmconfResourceIds2.set_conf_pwd_layout);
        bindClick(inputPwdLayout, this);
        pwdSetText = findViewById(HwmconfResourceIds2.conf_pwd_set);
        bookButton = findViewById(HwmconfResourceIds2.conf_btn_one);
        if (bookButton != null) {
            // The book button's label is set here in code and replaces any text the layout gives
            // it.
            bookButton.setText(HwmconfStringIds.hwmconf_book_meeting_fixed);
            bookButton.setOnClickListener(this);
        }

        participantsLayout = findViewById(HwmconfResourceIds2.hwmconf_participants);
        attendeeNumText = findViewById(HwmconfResourceIds2.conf_attendee_num);
        bindClick(participantsLayout, this);
        participantsRoot = findViewById(HwmconfResourceIds2.hwmconf_participants_root);
        addParticipantsLayout = findViewById(HwmconfResourceIds2.hwmconf_participants_add);
        bindClick(addParticipantsLayout, this);
        guestPasswordWithoutIdLayout = findViewById(HwmconfResourceIds2.conf_guest_password_without_id);
        guestPasswordSettingLayout = findViewById(HwmconfResourceIds2.hwmconf_guest_password_setting);
        bindClick(guestPasswordSettingLayout, this);
        guestPwdText = findViewById(HwmconfResourceIds2.conf_guest_password_text);
        bindClick(guestPasswordWithoutIdLayout, this);
        initGuestPassword();
        meetingIdLayout = findViewById(HwmconfResourceIds2.hwmconf_meeting_id);
        bindClick(meetingIdLayout, this);
        selectedMeetingIdText = findViewById(HwmconfResourceIds2.conf_selected_meeting_id);
        shareVmrInfoText = findViewById(HwmconfResourceIds2.hwmconf_tv_share_vmr_info);
        meetingIdEnterIcon = findViewById(HwmconfResourceIds2.hwmconf_iv_set_conf_id_enter_sub_page);

        // Runs before addAttendees or replaceAttendees can be called, since both need the adapter
        // created there.
        initAttendeeList();

        allowedUserLayout = findViewById(HwmconfResourceIds2.hwmconf_participants_allowed);
        bindClick(allowedUserLayout, this);
        participantTypeText = findViewById(HwmconfResourceIds2.conf_participant_type);
        initWaitingRoom();
    }

    /**
     * Sets up the horizontal attendee list. The adapter is created even when the list view is
     * missing, so addAttendees and replaceAttendees still have an adapter to update and count.
     */
    private void initAttendeeList() {
        attendeeRecycler = findViewById(HwmconfResourceIds2.conf_attendee_horizontal_list);
        CustomLayoutManager layoutManager = new CustomLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        layoutManager.setScrollRatio(0.5);
        attendeeAdapter = new AttendeeHorizontalAdapter();
        if (attendeeRecycler != null) {
            attendeeRecycler.setLayoutManager(layoutManager);
            attendeeRecycler.setHasFixedSize(true);
            // Zero change and move durations plus disabled change animations make item updates
            // redraw in place, without fades or slides.
            if (attendeeRecycler.getItemAnimator() != null) {
                attendeeRecycler.getItemAnimator().setChangeDuration(0);
                attendeeRecycler.getItemAnimator().setMoveDuration(0);
                ((SimpleItemAnimator)attendeeRecycler.getItemAnimator()).setSupportsChangeAnimations(false);
            }
            attendeeRecycler.setAdapter(attendeeAdapter);
        }
    }

    private void initCycleMeetingSwitch() {
        cycleMeetingSwitch = findViewById(HwmconfResourceIds2.hwmconf_cycle_meeting_switch);
        if (cycleMeetingSwitch != null) {
            // Reports every change of the recurring meeting switch, including changes made through
            // setCycleMeetingSwitchChecked.
            cycleMeetingSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (listener != null) {
                        listener.onCycleMeetingChanged(isChecked);
                    }
                }
            });
        }
    }

    /**
     * Hands activity results to the share session handler of the shared ConfUiManager instance. A
     * view does not receive activity results by itself, so the host activity has to call this.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        ConfUiManager.getInstance().getShareSessionHandler().onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Hands a new intent to the same share session handler; as with onActivityResult, the host
     * activity has to forward it.
     */
    public void onNewIntent(Intent intent) {
        ConfUiManager.getInstance().getShareSessionHandler().handleIntent(intent);
    }

    /**
     * Appends to the adapter, then refreshes the label from the adapter's total, so the label
     * counts all attendees, not just the ones added in this call.
     */
    public void addAttendees(List items) {
        attendeeAdapter.addItems(items);
        setConfBookAttendeeCount(attendeeAdapter.getItemCount());
    }

    /**
     * Replaces the adapter's content, then recounts from the adapter, so the label matches
     * whatever the adapter holds afterwards.
     */
    public void replaceAttendees(List items) {
        attendeeAdapter.replaceItems(items);
        setConfBookAttendeeCount(attendeeAdapter.getItemCount());
    }

    public ActivityBinder getComponentHelper() {
        return componentHelper;
    }

    /**
     * Returns the typed subject. If nothing is typed, it returns the hint set by
     * setDefaultConfSubject, and if both are empty or the field is missing, null. For example, an
     * empty field with the hint "Weekly sync" returns "Weekly sync".
     */
    public String getConfSubject() {
        String subject = null;
        if (subjectEditText != null) {
            if (!TextUtils.isEmpty(subjectEditText.getText())) {
                subject = subjectEditText.getText().toString();
            } else if (!TextUtils.isEmpty(subjectEditText.getHint())) {
                subject = subjectEditText.getHint().toString();
            }
        }

        return subject;
    }

    /**
     * Reports unchecked whenever the row is hidden, whatever state the switch holds.
     */
    public boolean getEnableWaitingRoomSwitchChecked() {
        if (isWaitingRoomSwitchVisible()) {
            return waitingRoomSwitch.isChecked();
        }

        return false;
    }

    /**
     * Reads the password state back from the label. setConfVmrPwd writes the closed text when the
     * password is empty, so any other label text counts as open. A missing label gives false.
     */
    public boolean getIsOpenPwdState() {
        if (pwdSetText != null) {
            return !pwdSetText.getText().
                equals(AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_vmr_conf_pwd_close));
        }
        return false;
    }

    public int getSelectedPatternPos() {
        return selectedPatternPos;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The listener check comes before the keyboard is hidden, so with no listener a tap
        // changes nothing at all.
        if (listener == null) {
            return;
        }
        hideKeyboardAndClearFocus();
        setClickListener(id);
    }

    public void setAddAttendeesArea(int state) {
        if (participantsRoot != null) {
            participantsRoot.setVisibility(state);
        }
    }

    public void setAllowIncomingUserAreaVisibility(int state) {
        if (allowedUserLayout != null) {
            allowedUserLayout.setVisibility(state);
        }
    }

    public void setBookConfBtnEnable(boolean enable) {
        if (bookButton != null) {
            bookButton.setEnabled(enable);
        }
    }

    /**
     * Fills the minute limit string resource with duration, formatted in the default locale; for
     * example, 60 puts 60 into that template.
     */
    public void setConfDuration(int duration) {
        if (durationTagText != null) {
            String durationStr = String.format(AppContextUtils.getContext()
                .getString(HwmconfStringIds.hwmconf_limit_minute), duration);
            durationTagText.setText(durationStr);
        }
    }

    public void setConfDurationTagVisibility(int visibility) {
        if (durationTagText != null) {
            durationTagText.setVisibility(visibility);
        }
    }

    public void setConfPwdSwitchAreaVisibility(int state) {
        if (guestPasswordWithoutIdLayout != null) {
            guestPasswordWithoutIdLayout.setVisibility(state);
        }
    }

    /**
     * A change made here fires the guest password listener, which also shows or hides the setting
     * row and calls onGuestPasswordChanged.
     */
    public void setConfPwdSwitchChecked(boolean state) {
        if (guestPasswordSwitch != null) {
            guestPasswordSwitch.setChecked(state);
        }
    }

    /**
     * Only the audio type gets the audio label; every other media type, and null, shows the video
     * label.
     */
    public void setConfSelected(ConfMediaType confMediaType) {
        if (confMediaType == ConfMediaType.CONF_MEDIA_AUDIO) {
            selectedTypeText.setText(HwmconfStringIds.hwmconf_type_audio);
        } else {
            selectedTypeText.setText(HwmconfStringIds.hwmconf_type_video);
        }
    }

    /**
     * Null or empty subjects leave the current text in place, so this never clears the field.
     */
    public void setConfSubjectText(String conferenceSubject) {
        if (subjectEditText != null && !TextUtils.isEmpty(conferenceSubject)) {
            subjectEditText.setText(conferenceSubject);
        }
    }

    public void setConfTypeAreaVisibility(int state) {
        if (confTypeLayout != null) {
            confTypeLayout.setVisibility(state);
        }
    }

    /**
     * A non-empty password is shown through StringHelper.formatWithSpaces. Null or empty shows the
     * closed text, which is the text getIsOpenPwdState compares against.
     */
    public void setConfVmrPwd(String password) {
        if (!TextUtils.isEmpty(password)) {
            pwdSetText.setText(StringHelper.formatWithSpaces(password));
        } else {
            pwdSetText.setText(AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_vmr_conf_pwd_close));
        }
    }

    public void setCycleEndByVisibility(int state) {
        if (cycleEndByLayout != null) {
            cycleEndByLayout.setVisibility(state);
        }
    }

    /**
     * A change made here fires onCycleMeetingChanged through the switch's listener.
     */
    public void setCycleMeetingSwitchChecked(boolean checked) {
        if (cycleMeetingSwitch != null) {
            cycleMeetingSwitch.setChecked(checked);
        }
    }

    public void setCyclePatternText(String patternStr) {
        if (recurrencePatternText != null) {
            recurrencePatternText.setText(patternStr);
        }
    }

    public void setCyclePatternVisibility(int state) {
        if (repeatLayout != null) {
            repeatLayout.setVisibility(state);
        }
    }

    /**
     * Sets only the hint, which getConfSubject falls back to when nothing is typed; an empty value
     * keeps the old hint.
     */
    public void setDefaultConfSubject(String defaultSubject) {
        if (subjectEditText != null && !TextUtils.isEmpty(defaultSubject)) {
            subjectEditText.setHint(defaultSubject);
        }
    }

    public void setEnableWaitingRoomAreaVisibility(int state) {
        if (waitingRoomSwitchLayout != null) {
            waitingRoomSwitchLayout.setVisibility(state);
        }
    }

    /**
     * Because this goes through setChecked, a change here fires onWaitingRoomChanged but not
     * onWaitingRoomSwitchClick.
     */
    public void setEnableWaitingRoomSwitchChecked(boolean state) {
        if (isWaitingRoomSwitchVisible()) {
            waitingRoomSwitch.setChecked(state);
        }
    }

    public void setGuestPasswordSettingAreaVisibility(int state) {
        if (guestPasswordSettingLayout != null) {
            guestPasswordSettingLayout.setVisibility(state);
        }
    }

    public void setGuestPwd(String guestPassword) {
        if (guestPwdText != null) {
            guestPwdText.setText(guestPassword);
        }
    }

    public void setInformationSecurityAreaVisibility(int state) {
        if (informationSecurityLayout != null) {
            informationSecurityLayout.setVisibility(state);
        }
    }

    public void setInputPwdAreaVisibility(int state) {
        if (inputPwdLayout != null) {
            inputPwdLayout.setVisibility(state);
        }
    }

    public void setListener(BookListener bookListener) {
        this.listener = bookListener;
    }

    public void setMeetingIdAreaVisibility(int state) {
        if (meetingIdLayout != null) {
            meetingIdLayout.setVisibility(state);
        }
    }

    /**
     * Shows exactly one of the share info text and the enter arrow: true shows the text and hides
     * the arrow, and false does the reverse. Nothing changes unless both views exist.
     */
    public void setMeetingIdHintVisible(boolean hint) {
        if (shareVmrInfoText == null) {
            return;
        }
        if (meetingIdEnterIcon == null) {
            return;
        }
        shareVmrInfoText.setVisibility(hint ? View.VISIBLE : View.GONE);
        meetingIdEnterIcon.setVisibility(hint ? View.GONE : View.VISIBLE);
    }

    public void setMeetingIdTxt(String meetingIdTxt) {
        if (selectedMeetingIdText != null) {
            selectedMeetingIdText.setText(meetingIdTxt);
        }
    }

    /**
     * Maps the three join types to their label resources. Null, or any type missing from the map,
     * leaves the label unchanged.
     */
    public void setSelectedAllowIncomingUser(ConfAllowJoinUserType confAllowJoinUserType) {
        if (participantTypeText == null) {
            return;
        }
        Map<ConfAllowJoinUserType, Integer> guestJoinConfAllowMap = new HashMap<>();
        guestJoinConfAllowMap.put(ConfAllowJoinUserType.CONF_ALLOW_JOIN_ANYONE, HwmconfStringIds.hwmconf_everyone);
        guestJoinConfAllowMap.put(ConfAllowJoinUserType.CONF_ALLOW_JOIN_IN_COMPANY_USER,
            HwmconfStringIds.hwmconf_enterprise_user);
        guestJoinConfAllowMap.put(ConfAllowJoinUserType.CONF_ALLOW_JOIN_INVITED_USER,
            HwmconfStringIds.hwmconf_invited_user);
        if (confAllowJoinUserType == null || guestJoinConfAllowMap.get(confAllowJoinUserType) == null) {
            return;
        }
        participantTypeText.setText(guestJoinConfAllowMap.get(confAllowJoinUserType));
    }

    public void setSelectedConfResourceName(String name) {
        if (selectedResourceText != null) {
            selectedResourceText.setText(name);
        }
    }

    public void setSelectedDuration(String durationStr) {
        if (durationText != null) {
            durationText.setText(durationStr);
        }
    }

    public void setSelectedEndByDate(String endByDateStr) {
        if (endByDateText != null) {
            endByDateText.setText(endByDateStr);
        }
    }

    public void setSelectedPatternPos(int pos) {
        selectedPatternPos = pos;
    }

    public void setSelectedStartTime(String startTimeStr) {
        if (startTimeText != null) {
            startTimeText.setText(startTimeStr);
        }
    }

    public void setSupportMultiShareAreaVisibility(int state) {
        if (supportMultiShareLayout != null) {
            supportMultiShareLayout.setVisibility(state);
        }
    }

    /**
     * Supplies the page title to the ActivityBinder base, reading the string resource on each
     * call.
     */
    class BookBinder extends ActivityBinder {
        public BookBinder(@NonNull View view) {
            super(view);
        }

        @Override
        public String getTitle() {
            return AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_book_meeting_title_fixed);
        }
    }

    /**
     * The on...Click callbacks come from taps, most of them routed through onClick after the
     * keyboard is hidden. The ...Changed callbacks carry a switch's new checked state.
     */
    public interface BookListener {
        void onStartTimeClick();
        void onDurationClick();
        void onRepeatClick();
        void onCycleEndByClick();
        void onMediaTypeClick();
        void onMediaResourceClick();
        void onGuestPasswordSettingClick();
        void onAdvancedSettingsClick();
        void onParticipantsClick();
        void onBookMeetingClick();
        void onAddParticipantsClick();
        void onSetPwdClick();
        void onAllowedParticipantsClick();
        void onMeetingIdClick();
        void onWaitingRoomSwitchClick();
        void onAutoMuteClick();
        void onWaitingRoomHelpClick();
        void onInformationSecurityClick();
        void onGuestPasswordChanged(boolean checked);
        void onCycleMeetingChanged(boolean checked);
        void onWaitingRoomChanged(boolean checked);
        void onSupportMultiShareChanged(boolean checked);
    }
}
