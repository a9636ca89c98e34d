/*
 * A FrameLayout that inflates the conference-edit form, looks up each row, and sends user actions
 * to one ConfEditListener. Row clicks go to onClick, which maps the clicked view id to a listener
 * method. The cycle, waiting-room and multi-share switches report through their own handlers. The
 * owner pushes state in through setters, most of which do nothing when their view is absent.
 * setEditType sets the cycleEdit and subConfEdit flags; several visibility setters and the title
 * helper read those flags when they are called, so setEditType should come before them.
 */
package com.huawei.hwmconf.presentation.view.component;

import com.huawei.CloudLink.R;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.huawei.hwmcommonui.ui.view.activity.BaseActivity;
import com.huawei.hwmcommonui.ui.view.edittext.MultifunctionEditText;
import com.huawei.hwmconf.presentation.adapter.AttendeeHorizontalAdapter;
import com.huawei.hwmsdk.enums.ConfAllowJoinUserType;
import com.huawei.hwmsdk.enums.ConfMediaType;
import com.huawei.hwmsdk.enums.ConfServerType;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import unnamed.AppContextUtils;
import unnamed.AutoMuteHelper;
import unnamed.ActivityBinder;
import unnamed.ConfEditType;
import unnamed.ConfUiManager;
import unnamed.DateTimeUtils;
import unnamed.ConfConflictDialogs;
import unnamed.HwmconfResourceIds2;
import unnamed.HwmconfStringIds;

/**
 * 会议编辑组件
 *
 */

public class ConfEdit extends FrameLayout implements View.OnClickListener {
    /**
     * Created in initAttendeeList even when the list view is missing, so addAttendees and
     * removeAttendees can always reach it; the count label is always read back from its
     * getItemCount.
     */
    private AttendeeHorizontalAdapter attendeeAdapter;

    private EditText subjectEditText;

    private TextView attendeeNumText;

    private TextView saveConfButton;

    private TextView startTimeText;

    private TextView durationText;

    private TextView durationTagText;

    private TextView typeText;

    private TextView participantTypeText;

    private RelativeLayout mediaTypeLayout;

    private RelativeLayout multiShareContainer;

    private RelativeLayout recordLayout;

    RelativeLayout informationSecurityLayout;

    private Switch multiShareSwitch;

    private RecyclerView attendeeList;

    private RelativeLayout participantsAddLayout;

    private RelativeLayout participantsLayout;

    private View participantsRootView;

    /**
     * Shown and hidden by showLoading and hideLoading without a null check, so the inflated layout
     * must contain it.
     */
    private View loadingView;

    /**
     * Dereferenced in initView and updateAutoMuteVisibility without a null check.
     */
    private View autoMuteView;

    private RelativeLayout allowedLayout;

    /**
     * Bound to this view; its title is computed on each getTitle call, so it follows the latest
     * setEditType.
     */
    private ActivityBinder componentHelper = new EditTitleHelper(this);

    //cycle conference
    private Switch cycleMeetingSwitch;

    private RelativeLayout cycleMeetingSwitchLayout;

    private RelativeLayout repeatMeetingLayout;

    private RelativeLayout cycleEndByLayout;

    private TextView recurrencePatternText;

    private TextView cycleEndByDateText;

    private View divideView;

    /**
     * Set only by setEditType; true only for EDIT_CYCLE_CONF. It shows the repeat, end-by and
     * cycle-switch rows and selects the recurring title.
     */
    private boolean cycleEdit = false;

    /**
     * Set only by setEditType; true only for EDIT_SUB_CONF. While true, participants, waiting
     * room, information security, multi-share and auto-mute stay hidden, and the subject is
     * locked. It cannot be true at the same time as cycleEdit, because both compare the same type.
     */
    private boolean subConfEdit = false;

    /**
     * Null until setListener; every callback path checks it, so actions before that are dropped.
     */
    private ConfEditListener listener;

    /**
     * Only stored and returned here; no view shows it.
     */
    private int selectedPatternId;

    //等候室
    private ViewGroup waitingRoomLayout;

    private Switch waitingRoomSwitch;

    private Button waitingRoomHelpButton;

    public ConfEdit(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public ConfEdit(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }


    public ConfEdit(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }


    public ConfEdit(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }


    /**
     * Runs from the switch's click listener. A Switch toggles itself before calling its
     * OnClickListener, so isChecked already holds the new state. Turning the switch on shows a
     * confirmation dialog and leaves the listener call to the dialog buttons. Turning it off
     * reports false at once.
     */
    private void confirmMultiShareChange() {
        if (null != multiShareSwitch) {
            if (multiShareSwitch.isChecked()) {
                ConfConflictDialogs.showSimultaneousShareDialog(
                        (dialog, which, checkedId)
                                -> onMultiShareDialogCancel(dialog, which, checkedId),
                        (dialog, which, checkedId)
                                -> onMultiShareDialogConfirm(dialog, which, checkedId));
            } else {
                if (null != listener) {
                    listener.onSupportMultiShareChanged(multiShareSwitch.isChecked());
                }
            }
        }
    }

    /**
     * Cancelling sets the switch back to off and reports false, undoing the toggle the click
     * already made.
     */
    private void onMultiShareDialogCancel(Dialog dialog, Button which, int checkedId) {
        applyMultiShareSwitch(false, dialog);
    }


    /**
     * Confirming keeps the switch on and reports true.
     */
    private void onMultiShareDialogConfirm(Dialog dialog, Button which, int checkedId) {
        applyMultiShareSwitch(true, dialog);
    }


    /**
     * setChecked runs before isChecked is read, so the listener gets the value just applied. The
     * dialog is dismissed even when the switch is absent.
     */
    private void applyMultiShareSwitch(boolean checked, Dialog dialog) {
        if (null != multiShareSwitch) {
            multiShareSwitch.setChecked(checked);
            if (null != listener) {
                listener.onSupportMultiShareChanged(multiShareSwitch.isChecked());
            }
        }
        dialog.dismiss();
    }

    private void initView(Context context) {
        LayoutInflater inflater =  LayoutInflater.from(context);
        // Inflating with this as parent supplies layout params, and attachToRoot is false so the
        // following addView adds the tree exactly once. After that, findViewById on this searches
        // the inflated form.
        View rootView = inflater.inflate(R.layout.hwmconf_edit_conf_activity,this,false);
        addView(rootView);

        recordLayout = findViewById(HwmconfResourceIds2.conf_record_layout);
        subjectEditText = findViewById(HwmconfResourceIds2.conf_input_edittext);

        saveConfButton = findViewById(HwmconfResourceIds2.conf_btn_one);
        if (null != saveConfButton) {
            saveConfButton.setText(HwmconfStringIds.hwmconf_save_conf_detail);
            saveConfButton.setOnClickListener(this);
            // The save button starts disabled; only setSaveConfBtnEnable(true) turns it on.
            saveConfButton.setEnabled(false);
        }

        startTimeText = findViewById(HwmconfResourceIds2.conf_selected_start_time);

        RelativeLayout startTimeLayout = findViewById(HwmconfResourceIds2.conf_set_start_time_layout);
        if (null != startTimeLayout) {
            startTimeLayout.setOnClickListener(this);
        }

        durationTagText = findViewById(HwmconfResourceIds2.conf_duration_tag);
        durationText = findViewById(HwmconfResourceIds2.conf_selected_duration);
        RelativeLayout durationLayout = findViewById(HwmconfResourceIds2.conf_set_duration_layout);
        if (null != durationLayout) {
            durationLayout.setOnClickListener(this);
        }

        typeText = findViewById(HwmconfResourceIds2.conf_selected_type);
        mediaTypeLayout = findViewById(HwmconfResourceIds2.hwmconf_conf_media_type_btn);
        if (null != mediaTypeLayout) {
            mediaTypeLayout.setOnClickListener(this);
        }

        participantsRootView = findViewById(HwmconfResourceIds2.hwmconf_participants_root);
        participantsLayout = findViewById(HwmconfResourceIds2.hwmconf_participants);
        if (null != participantsLayout) {
            participantsLayout.setOnClickListener(this);
        }

        attendeeNumText = findViewById(HwmconfResourceIds2.conf_attendee_num);
        participantsAddLayout = findViewById(HwmconfResourceIds2.hwmconf_participants_add);
        if (null != participantsAddLayout) {
            participantsAddLayout.setOnClickListener(this);
        }

        initAttendeeList();
        participantTypeText = findViewById(HwmconfResourceIds2.conf_participant_type);
        allowedLayout = findViewById(HwmconfResourceIds2.hwmconf_participants_allowed);
        if (null != allowedLayout) {
            allowedLayout.setOnClickListener(this);
        }
        RelativeLayout advancedView = findViewById(HwmconfResourceIds2.hwmconf_advanced_settings);
        if (null != advancedView) {
            advancedView.setOnClickListener(this);
        }

        informationSecurityLayout = findViewById(HwmconfResourceIds2.hwmconf_information_security);
        if (informationSecurityLayout != null) {
            informationSecurityLayout.setOnClickListener(this);
        }
        // The waiting-room and cycle switches are wired here. The layout rows they toggle are
        // looked up afterwards, but no listener needs those rows during init.
        initWaitingRoom();
        initCycleMeetingSwitch();
        cycleMeetingSwitchLayout = findViewById(HwmconfResourceIds2.conf_cycle_meeting_switch_layout);
        repeatMeetingLayout = findViewById(HwmconfResourceIds2.conf_repeat_meeting_layout);
        recurrencePatternText = findViewById(HwmconfResourceIds2.conf_recurrence_pattern);
        if (null != repeatMeetingLayout) {
            repeatMeetingLayout.setOnClickListener(this);
        }
        cycleEndByDateText = findViewById(HwmconfResourceIds2.conf_cycle_end_by_date);
        cycleEndByLayout = findViewById(HwmconfResourceIds2.conf_cycle_end_by_layout);
        divideView = findViewById(HwmconfResourceIds2.conf_edit_divide);
        if (null != cycleEndByLayout) {
            cycleEndByLayout.setOnClickListener(this);
        }
        loadingView = findViewById(HwmconfResourceIds2.loading_view);
        this.autoMuteView = findViewById(HwmconfResourceIds2.hwmconf_auto_mute);
        // Unlike the other rows, this call has no null guard.
        this.autoMuteView.setOnClickListener(this);
        // At construction subConfEdit is still false, so visibility depends only on
        // AutoMuteHelper. setEditType recomputes it later.
        updateAutoMuteVisibility();
        initMultiShareSwitch();
    }

    /**
     * Sets up the horizontal attendee strip with a custom layout manager whose scroll ratio is
     * 0.5. Item changes and moves get zero duration, and change animations are turned off, so
     * adapter updates redraw without animating.
     */
    private void initAttendeeList() {
        attendeeList = findViewById(HwmconfResourceIds2.conf_attendee_horizontal_list);
        CustomLayoutManager layoutManager = new CustomLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        layoutManager.setScrollRatio(0.5D);
        if (null != attendeeList) {
            attendeeList.setLayoutManager(layoutManager);
            attendeeList.setHasFixedSize(true);

            if (attendeeList.getItemAnimator() != null) {
                attendeeList.getItemAnimator().setChangeDuration(0);
                attendeeList.getItemAnimator().setMoveDuration(0);
            }

            // The cast requires a SimpleItemAnimator, which the default RecyclerView animator is.
            if (attendeeList.getItemAnimator() != null) {
                ((SimpleItemAnimator)attendeeList.getItemAnimator())
                        .setSupportsChangeAnimations(false);
            }
        }



        attendeeAdapter = new AttendeeHorizontalAdapter();
        if (null != attendeeList) {
            attendeeList.setAdapter(attendeeAdapter);
        }
    }

    /**
     * A checked-change listener fires on every state change, including programmatic ones from
     * setCycleMeetingSwitchChecked, so the listener also hears values set by the owner.
     */
    private void initCycleMeetingSwitch() {
        cycleMeetingSwitch = findViewById(HwmconfResourceIds2.hwmconf_cycle_meeting_switch);
        if (null != cycleMeetingSwitch) {
            cycleMeetingSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (null != listener) {
                        listener.onCycleMeetingChanged(isChecked);
                    }
                }
            });
        }
    }

    /**
     * This switch uses a click listener, not a checked-change listener. Because of that,
     * setChecked from setSupportMultiShareSwitch or applyMultiShareSwitch never reopens the dialog
     * or calls the listener again.
     */
    private void initMultiShareSwitch() {
        multiShareContainer = findViewById(HwmconfResourceIds2.hwmconf_support_multi_share_container);
        multiShareSwitch = findViewById(HwmconfResourceIds2.hwmconf_support_multi_share);
        if (null != multiShareSwitch) {
            multiShareSwitch.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    confirmMultiShareChange();
                }
            });
        }
    }
    //等候室
    private void initWaitingRoom() {
        // Like the cycle switch, the waiting-room switch reports every checked change. A
        // setEnableWaitingRoomSwitchChecked call that changes the state therefore also reaches
        // onWaitingRoomChanged.
        this.waitingRoomLayout = findViewById(HwmconfResourceIds2.conf_enable_waiting_room_switch_layout);
        this.waitingRoomSwitch = findViewById(HwmconfResourceIds2.hwmconf_enable_waiting_room_switch);
        if (null != waitingRoomSwitch) {
            waitingRoomSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (null != listener) {
                        listener.onWaitingRoomChanged(isChecked);
                    }
                }
            });
        }
        this.waitingRoomHelpButton = findViewById(HwmconfResourceIds2.hwmconf_waiting_room_question_mark);
        if (null != waitingRoomHelpButton) {
            waitingRoomHelpButton.setOnClickListener(this);
        }
    }
    /**
     * Formats the count into the localized participant template using the default locale, so
     * digits follow the device language. For example, a count of 5 is substituted into the
     * template's number placeholder.
     */
    private void setEditConfAttendeeCount(int count) {
        if (null != attendeeNumText) {
            String countStr = String.format(Locale.getDefault()
                    , AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_participant_number)
                    , count);
            attendeeNumText.setText(countStr);
        }
    }

    /**
     * Visible only when AutoMuteHelper reports auto-mute as disabled and the form is not a
     * sub-conference edit. In every other case it is GONE, not INVISIBLE, so it takes no space.
     */
    private void updateAutoMuteVisibility() {
        if (AutoMuteHelper.isAutoMuteDisabled() && !this.subConfEdit) {
            autoMuteView.setVisibility(View.VISIBLE);
        } else {
            autoMuteView.setVisibility(View.GONE);
        }
    }

    /**
     * addAttendees
     *
     * @param attendees 与会人列表
     */
    public void addAttendees(List attendees) {
        // The label shows the adapter's total after the call, not the size of the list passed in.
        attendeeAdapter.addItems(attendees);
        setEditConfAttendeeCount(attendeeAdapter.getItemCount());
    }

    public ActivityBinder getComponentHelper() {
        return componentHelper;
    }

    /**
     * Returns the trimmed typed text. If the field is empty, it falls back to the trimmed hint,
     * which setDefaultConfSubject fills with the default subject. It returns null when both are
     * empty or the field is absent. Whitespace-only text counts as not empty, so "   " gives "".
     */
    public String getConfSubject() {
        if (null != subjectEditText) {
            if (!TextUtils.isEmpty(subjectEditText.getText())) {
                return subjectEditText.getText().toString().trim();
            } else if (!TextUtils.isEmpty(subjectEditText.getHint())) {
                return subjectEditText.getHint().toString().trim();
            }
        }
        return null;
    }

    public int getSelectedPatternId() {
        return selectedPatternId;
    }

    public void hideLoading() {
        loadingView.setVisibility(View.GONE);
    }

    /**
     * The soft keyboard is hidden on every click, before the listener check, so taps close it even
     * when nothing is dispatched.
     */
    @Override
    public void onClick(View v) {
        Context context = getContext();
        if (context instanceof BaseActivity) {
            ((BaseActivity) context).hideSoftKeyboard();
        }

        int id = v.getId();

        if (null == listener) {
            return;
        }

        // The map is rebuilt on each click, so the method references bind to the listener set at
        // that moment. Ids not in the map, such as the multi-share switch with its own click
        // listener, do nothing.
        Map<Integer, Runnable> clickActions = new HashMap<>();
        clickActions.put(HwmconfResourceIds2.conf_set_start_time_layout, listener::onStartTimeClick);
        clickActions.put(HwmconfResourceIds2.conf_btn_one, listener::onSaveClick);
        clickActions.put(HwmconfResourceIds2.conf_set_duration_layout, listener::onDurationClick);
        clickActions.put(HwmconfResourceIds2.conf_repeat_meeting_layout, listener::onRepeatMeetingClick);
        clickActions.put(HwmconfResourceIds2.conf_cycle_end_by_layout, listener::onCycleEndByClick);
        clickActions.put(HwmconfResourceIds2.hwmconf_conf_media_type_btn, listener::onMediaTypeClick);
        clickActions.put(HwmconfResourceIds2.hwmconf_participants, listener::onParticipantsClick);
        clickActions.put(HwmconfResourceIds2.hwmconf_participants_add, listener::onAddParticipantsClick);
        clickActions.put(HwmconfResourceIds2.hwmconf_advanced_settings, listener::onAdvancedSettingsClick);
        clickActions.put(HwmconfResourceIds2.hwmconf_participants_allowed, listener::onAllowedClick);
        clickActions.put(HwmconfResourceIds2.hwmconf_waiting_room_question_mark, listener::onWaitingRoomHelpClick);
        clickActions.put(HwmconfResourceIds2.hwmconf_information_security, listener::onInformationSecurityClick);
        clickActions.put(HwmconfResourceIds2.hwmconf_auto_mute, listener::onAutoMuteClick);

        Runnable action = clickActions.get(id);
        if (action != null) {
            action.run();
        }
    }

    public void showLoading() {
        loadingView.setVisibility(View.VISIBLE);
    }

    /**
     * Does not touch this view; the result is passed straight to the share-session handler from
     * the ConfUiManager singleton.
     */
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        ConfUiManager.getInstance().getShareSessionHandler()
                .onActivityResult(requestCode, resultCode, data);
    }

    public void setAllowIncomingUserAreaVisibility(int visibility) {
        if (null != allowedLayout) {
            allowedLayout.setVisibility(visibility);
        }
    }

    /**
     * Fills the duration-limit tag from a localized minute template using String.format without a
     * Locale, so the default locale applies. For example, 120 is placed into the template's
     * placeholder.
     */
    public void setConfDuration(int duration) {
        if (null != durationTagText) {
            durationTagText.setText(String.format(AppContextUtils.getContext()
                    .getString(HwmconfStringIds.hwmconf_limit_minute), duration));
        }
    }

    public void setConfDurationTagVisibility(int visibility) {
        if (null != durationTagText) {
            durationTagText.setVisibility(visibility);
        }
    }

    /**
     * Only CONF_MEDIA_AUDIO shows the audio label; any other value, null included, shows video.
     * typeText is not null-checked here.
     */
    public void setConfSelected(ConfMediaType confMediaType) {
        if (confMediaType == ConfMediaType.CONF_MEDIA_AUDIO) {
            typeText.setText(HwmconfStringIds.hwmconf_type_audio);
        } else {
            typeText.setText(HwmconfStringIds.hwmconf_type_video);
        }
    }

    /**
     * setConfStartTime
     *
     * @param startTime 会议开始时间
     */
    public void setConfStartTime(String startTime) {
        // Parses the input as "yyyy-MM-dd HH:mm" and reformats it with the localized pattern.
        // setSelectedStartTime, by contrast, shows its string unchanged.
        Date startTimeDate = DateTimeUtils.parseDate(startTime, "yyyy-MM-dd HH:mm");
        String format = AppContextUtils.getContext()
                .getString(HwmconfStringIds.hwmconf_date_format_two);
        if (null != startTimeText) {
            startTimeText.setText(DateTimeUtils.formatDateWithPattern(startTimeDate, format));
        }
    }

    public void setConfTypeAreaVisibility(int visibility) {
        if (null != mediaTypeLayout) {
            mediaTypeLayout.setVisibility(visibility);
        }
    }

    public void setCycleEndByVisibility(int visibility) {
        if (null != cycleEndByLayout) {
            cycleEndByLayout.setVisibility(visibility);
        }
    }

    public void setCycleMeetingSwitchChecked(boolean checked) {
        if (null != cycleMeetingSwitch) {
            cycleMeetingSwitch.setChecked(checked);
        }
    }

    public void setCycleMeetingSwitchEnabled(boolean enabled) {
        if (null != cycleMeetingSwitch) {
            cycleMeetingSwitch.setEnabled(enabled);
        }
    }

    public void setCyclePatternText(String pattern) {
        if (null != recurrencePatternText) {
            recurrencePatternText.setText(pattern);
        }
    }

    public void setCyclePatternVisibility(int visibility) {
        if (null != repeatMeetingLayout) {
            repeatMeetingLayout.setVisibility(visibility);
        }
    }


    /**
     * Setting the hint as well lets getConfSubject return the default after the user clears the
     * field.
     */
    public void setDefaultConfSubject(String defConfSubject) {
        if (null != subjectEditText) {
            subjectEditText.setText(defConfSubject);
            subjectEditText.setHint(defConfSubject);
        }
    }

    /**
     * Hides the media-type row for any server other than MCU, but never shows it; only
     * setConfTypeAreaVisibility can bring it back. Unlike setConfSelected, any media type other
     * than video shows the audio label here.
     */
    public void setDefaultConfType(ConfMediaType mediaType, ConfServerType serverType) {
        if (serverType != ConfServerType.MCU) {
            setConfTypeAreaVisibility(View.GONE);
        }
        if (null != typeText) {
            if (mediaType == ConfMediaType.CONF_MEDIA_VIDEO) {
                typeText.setText(HwmconfStringIds.hwmconf_type_video);
            } else {
                typeText.setText(HwmconfStringIds.hwmconf_type_audio);
            }
        }
    }

    /**
     * Recomputes both mode flags from the type and applies the rows it owns. The waiting-room,
     * information-security and multi-share rows are not touched here; their setters read
     * subConfEdit when they are called.
     */
    public void setEditType(ConfEditType type) {
        this.cycleEdit = ConfEditType.EDIT_CYCLE_CONF == type;
        this.subConfEdit = ConfEditType.EDIT_SUB_CONF == type;
        if (null != repeatMeetingLayout) {
            repeatMeetingLayout.setVisibility(this.cycleEdit ? View.VISIBLE : View.GONE);
        }
        if (null != cycleEndByLayout) {
            cycleEndByLayout.setVisibility(this.cycleEdit ? View.VISIBLE : View.GONE);
        }
        //参会人view
        if (null != participantsRootView) {
            // Sub-conference edits hide the whole participants block, including the add button and
            // the attendee strip.
            this.participantsRootView.setVisibility(this.subConfEdit ? View.GONE : View.VISIBLE);
        }
        if (null != cycleMeetingSwitchLayout) {
            this.cycleMeetingSwitchLayout.setVisibility(this.cycleEdit ? View.VISIBLE : View.GONE);
        }

        // subjectEditText is dereferenced without a null check. A sub-conference edit disables the
        // field and switches it to the muted colour. Other types re-enable it with the normal
        // colour.
        if (this.subConfEdit) {
            subjectEditText.setEnabled(false);
            subjectEditText.setTextColor(getResources().getColor(R.color.hwmconf_color_click_three));
        } else {
            subjectEditText.setEnabled(true);
            subjectEditText.setTextColor(getResources().getColor(R.color.hwmconf_color_normal_two));
        }
        // setFocusable(false) is applied only in the sub-conference case and only to a
        // MultifunctionEditText; other types make no setFocusable call.
        if (this.subConfEdit && subjectEditText instanceof MultifunctionEditText) {
            ((MultifunctionEditText) subjectEditText).setFocusable(false);
        }
        updateAutoMuteVisibility();
    }

    public void setEnableWaitingRoomAreaVisibility(int visibility) {
        if (null != waitingRoomLayout) {
            // A sub-conference edit forces GONE whatever value is passed.
            waitingRoomLayout.setVisibility(this.subConfEdit ? View.GONE : visibility);
        }
    }

    /**
     * The checked state is applied only while the row is VISIBLE. Call the visibility setter
     * first; a hidden row keeps its old state and the listener is not notified.
     */
    public void setEnableWaitingRoomSwitchChecked(boolean checked) {
        if (null != waitingRoomSwitch && null != waitingRoomLayout
                && waitingRoomLayout.getVisibility() == View.VISIBLE) {
            waitingRoomSwitch.setChecked(checked);
        }
    }

    public void setInformationSecurityAreaVisibility(int visibility) {
        if (informationSecurityLayout != null) {
            // As with the waiting room, a sub-conference edit overrides the requested visibility
            // with GONE.
            informationSecurityLayout.setVisibility(subConfEdit ? View.GONE : visibility);
        }
    }

    public void setListener(ConfEditListener listener) {
        this.listener = listener;
    }

    public void setRecordAreaVisibility(int visibility) {
        if (null != recordLayout) {
            recordLayout.setVisibility(visibility);
        }
    }

    public void setSaveConfBtnEnable(boolean enable) {
        if (null != saveConfButton) {
            saveConfButton.setEnabled(enable);
        }
    }

    /**
     * Labels exist for exactly three types: anyone, in-company users and invited users. The map is
     * built fresh on each call.
     */
    public void setSelectedAllowIncomingUser(ConfAllowJoinUserType selectedType) {
        if (null != participantTypeText) {
            Map<ConfAllowJoinUserType, Integer> stringKeyMap = new HashMap<>();
            stringKeyMap.put(ConfAllowJoinUserType.CONF_ALLOW_JOIN_ANYONE, HwmconfStringIds.hwmconf_everyone);
            stringKeyMap.put(ConfAllowJoinUserType.CONF_ALLOW_JOIN_IN_COMPANY_USER, HwmconfStringIds.hwmconf_enterprise_user);
            stringKeyMap.put(ConfAllowJoinUserType.CONF_ALLOW_JOIN_INVITED_USER, HwmconfStringIds.hwmconf_invited_user);
            participantTypeText.setText(stringKeyMap.get(selectedType));
        }
    }

    /**
     * Shows the given string unchanged; formatting is left to the caller.
     */
    public void setSelectedDuration(String duration) {
        if (null != durationText) {
            durationText.setText(duration);
        }
    }

    public void setSelectedEndByDate(String endDate) {
        if (null != cycleEndByDateText) {
            cycleEndByDateText.setText(endDate);
        }
    }

    /**
     * Only stores the id for getSelectedPatternId; the pattern text is set separately through
     * setCyclePatternText.
     */
    public void setSelectedPatternId(int id) {
        this.selectedPatternId = id;
    }

    public void setSelectedStartTime(String startTime) {
        if (null != startTimeText) {
            startTimeText.setText(startTime);
        }
    }

    /**
     * Each call adds another watcher to the subject field rather than replacing the earlier one.
     * The field is not null-checked.
     */
    public void setSubjectEditTextWatcher(TextWatcher watcher) {
        subjectEditText.addTextChangedListener(watcher);
    }

    public void setSupportMultiShareAreaVisibility(int visibility) {
        if (null != multiShareContainer) {
            // A sub-conference edit forces GONE whatever value is passed.
            multiShareContainer.setVisibility(this.subConfEdit ? View.GONE : visibility);
        }
    }

    /**
     * This sets the state without the dialog or a listener call, because the switch only reacts to
     * clicks.
     */
    public void setSupportMultiShareSwitch(boolean checked) {
        if (null != multiShareSwitch) {
            multiShareSwitch.setChecked(checked);
        }
    }

    /**
     * Passes the intent to the same share-session handler used by handleActivityResult.
     */
    public void handleNewIntent(Intent intent) {
        ConfUiManager.getInstance().getShareSessionHandler()
                .handleIntent(intent);
    }

    /**
     * removeAttendees
     *
     * @param attendees 与会人列表
     */
    public void removeAttendees(List attendees) {
        // Hands the list to the adapter's replaceItems, then shows the adapter's resulting item
        // count.
        attendeeAdapter.replaceItems(attendees);
        setEditConfAttendeeCount(attendeeAdapter.getItemCount());
    }

    /**
     * EditTitleHelper
     *
     */
    class EditTitleHelper extends ActivityBinder {
        public EditTitleHelper(@NonNull View component) {
            super(component);
        }

        @Override
        public String getTitle() {
            return AppContextUtils.getContext().getString(
                    subConfEdit ? HwmconfStringIds.hwmconf_edit_sub_conf : cycleEdit ?
                            HwmconfStringIds.hwmconf_recurring_edit_recurring_meeting :
                            HwmconfStringIds.hwmconf_edit_conf
            );
        }
    }

    /**
     * Row clicks reach these callbacks through the onClick id map. The cycle and waiting-room
     * switches call their change callbacks directly. Multi-share changes arrive either at once
     * (switch off) or from the dialog buttons (switch on).
     */
    public interface ConfEditListener {
        /**
         * onStartTimeClick
         */
        void onStartTimeClick();

        /**
         * onSaveClick
         */
        void onSaveClick();

        /**
         * onDurationClick
         */
        void onDurationClick();

        /**
         * onRepeatMeetingClick
         */
        void onRepeatMeetingClick();

        /**
         * onCycleEndByClick
         */
        void onCycleEndByClick();

        /**
         * onMediaTypeClick
         */
        void onMediaTypeClick();

        /**
         * onCycleMeetingChanged
         *
         * @param isReserveConf 是否设置定时会议
         */
        void onCycleMeetingChanged(boolean isReserveConf);

        /**
         * onSupportMultiShareChanged
         *
         * @param supportMulShare support multi Share
         */
        void onSupportMultiShareChanged(boolean supportMulShare);

        /**
         * onParticipantsClick
         */
        void onParticipantsClick();

        /**
         * onAddParticipantsClick
         */
        void onAddParticipantsClick();

        /**
         * onAdvancedSettingsClick
         */
        void onAdvancedSettingsClick();

        /**
         * onAllowedClick
         */
        void onAllowedClick();

        /**
         * onWaitingRoomHelpClick
         */
        void onWaitingRoomHelpClick();

        /**
         * onWaitingRoomChanged
         *
         * @param isWaitingRoom 是否设置等候室
         */
        void onWaitingRoomChanged(boolean isWaitingRoom);

        /**
         * onInformationSecurityClick
         */
        void onInformationSecurityClick();

        /**
         * auto mute click
         */
        void onAutoMuteClick();
    }
}
