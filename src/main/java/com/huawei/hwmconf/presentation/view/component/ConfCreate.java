/*
 * Inflates the create-meeting form and looks up its rows, switches and labels. It sends user
 * actions to a single Callback2 listener, while the owner pushes state back in through public
 * setters. Every constructor calls initView once to wire the views. Row taps go through this
 * view's onClick, which dispatches by view id; the guest-password, multi-share and waiting-room
 * switches have their own listeners. The listener field is shared by all handlers and is
 * null-checked at each use, so events before setListener are dropped. Attendees are held by an
 * AttendeeHorizontalAdapter, whose item count drives the participant-number label.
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

import com.huawei.hwmconf.presentation.adapter.AttendeeHorizontalAdapter;
import com.huawei.hwmsdk.enums.ConfAllowJoinUserType;
import com.huawei.hwmsdk.enums.ConfMediaType;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import unnamed.AppContextUtils;
import unnamed.AutoMuteHelper;
import unnamed.ActivityBinder;
import unnamed.ConfConflictDialogs;
import unnamed.ConfUiManager;
import unnamed.HwmconfResourceIds2;
import unnamed.HwmconfStringIds;
import unnamed.StringHelper;
import unnamed.StringResources;

/**
 * Acts as the click listener for its own rows, so one onClick method handles most taps by
 * comparing view ids.
 */
public class ConfCreate extends FrameLayout implements View.OnClickListener {
    private ImageView enterSubPageIcon;

    private LinearLayout participantsRoot;

    RelativeLayout informationSecurityArea;

    private RelativeLayout addParticipantsArea;

    private RelativeLayout participantsArea;

    private RelativeLayout mediaTypeArea;

    private RelativeLayout setPwdLayout;

    private RelativeLayout guestPasswordSettingArea;

    private RelativeLayout guestPasswordWithoutIdArea;

    private RelativeLayout allowedUsersArea;

    private RelativeLayout supportMultiShareContainer;

    private RelativeLayout mediaResourceArea;

    private RelativeLayout meetingIdArea;

    private ViewGroup waitingRoomSwitchLayout;

    private TextView durationTagText;

    private TextView attendeeNumText;

    private TextView selectedTypeText;

    private TextView selectedResourceText;

    private TextView allowedUserTypeText;

    private TextView pwdSetText;

    private TextView meetingIdText;

    private TextView shareVmrInfoText;

    private TextView guestPwdText;

    private Switch guestPasswordSwitch;

    private RecyclerView attendeeHorizontalList;

    private Button waitingRoomHelpButton;

    private TextView startButton;

    private Switch supportMultiShareSwitch;

    private Switch waitingRoomSwitch;

    /**
     * Receives every event from this form. It stays null until setListener is called, and every
     * handler checks it before calling.
     */
    private Callback2 listener;

    private AttendeeHorizontalAdapter attendeeAdapter;

    /**
     * Built by a field initializer, so it exists before initView runs in any constructor. It uses
     * this view as its root and supplies a fixed title.
     */
    private final ActivityBinder componentHelper = new FixedTitleHelper(this);

    /**
     * All four constructors call initView right after super, so every child view is looked up by
     * the time construction returns.
     */
    public ConfCreate(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public ConfCreate(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ConfCreate(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public ConfCreate(@NonNull Context context, @Nullable final AttributeSet attrs, int defStyleAttr,
        int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    /**
     * 状态回调
     */
    public interface Callback2 {
        void onMediaTypeClicked();

        void onMediaResourceClicked();

        void onAdvancedSettingsClicked();

        void onStartClicked();

        void onPwdSetClicked();

        void onParticipantsClicked();

        void onAddParticipantsClicked();

        void onMultiShareChanged(boolean checked);

        void onAllowedUsersClicked();

        void onGuestPasswordChanged(boolean checked);

        void onGuestPasswordSettingClicked();

        void onMeetingIdClicked();

        void onWaitingRoomSwitchClicked();

        void onWaitingRoomChanged(boolean checked);

        void onWaitingRoomHelpClicked();

        void onAutoMuteClicked();

        void onInformationSecurityClicked();
    }

    private void initView(Context context) {
        // Inflating with attachToRoot false and then calling addView makes the inflated root the
        // only child. Every findViewById call below searches that tree.
        View contentView = LayoutInflater.from(context).inflate(R.layout.hwmconf_create_conf_layout, this,
            false);
        addView(contentView);

        mediaTypeArea = findViewById(HwmconfResourceIds2.hwmconf_conf_media_type_btn);
        bindClick(mediaTypeArea, this);
        selectedTypeText = findViewById(HwmconfResourceIds2.conf_selected_type);

        // This area is not clickable. Only setConfPwdSwitchAreaVisibility and
        // setFixedConfIdSwitchChecked change its visibility.
        guestPasswordWithoutIdArea = findViewById(HwmconfResourceIds2.conf_guest_password_without_id);
        guestPasswordSettingArea = findViewById(HwmconfResourceIds2.hwmconf_guest_password_setting);
        bindClick(guestPasswordSettingArea, this);
        guestPwdText = findViewById(HwmconfResourceIds2.conf_guest_password_text);

        // 会议ID
        meetingIdArea = findViewById(HwmconfResourceIds2.hwmconf_meeting_id);
        bindClick(meetingIdArea, this);
        meetingIdText = findViewById(HwmconfResourceIds2.conf_selected_meeting_id);
        shareVmrInfoText = findViewById(HwmconfResourceIds2.hwmconf_tv_share_vmr_info);
        shareVmrInfoText = findViewById(HwmconfResourceIds2.hwmconf_tv_share_vmr_info);

        enterSubPageIcon = findViewById(HwmconfResourceIds2.hwmconf_iv_set_conf_id_enter_sub_page);

        // 媒体资源
        mediaResourceArea = findViewById(HwmconfResourceIds2.hwmconf_conf_media_resource_btn);
        selectedResourceText = findViewById(HwmconfResourceIds2.hwmconf_tv_conf_selected_resource);
        bindClick(mediaResourceArea, this);

        // 时长
        durationTagText = findViewById(HwmconfResourceIds2.hwmconf_tv_conf_duration_tag);
        // 等候室
        initWaitingRoom();

        // Checking the switch shows the guest password setting row and unchecking hides it, then
        // the listener is told. A call to setConfPwdSwitchChecked runs the same path whenever it
        // changes the state.
        guestPasswordSwitch = findViewById(HwmconfResourceIds2.hwmconf_guest_password);
        if (guestPasswordSwitch != null) {
            guestPasswordSwitch.setOnCheckedChangeListener(new Switch.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        // Unlike its setter, this handler does not null-check
                        // guestPasswordSettingArea, so the layout must contain that row whenever
                        // the switch exists.
                        guestPasswordSettingArea.setVisibility(VISIBLE);
                    } else {
                        guestPasswordSettingArea.setVisibility(GONE);
                    }
                    if (listener != null) {
                        listener.onGuestPasswordChanged(isChecked);
                    }
                }
            });
        }
        // 入会密码
        setPwdLayout = findViewById(HwmconfResourceIds2.set_conf_pwd_layout);
        bindClick(setPwdLayout, this);
        pwdSetText = findViewById(HwmconfResourceIds2.conf_pwd_set);

        // 高级
        RelativeLayout advancedLayout = findViewById(HwmconfResourceIds2.hwmconf_advanced_settings);
        bindClick(advancedLayout, this);
        initMultiShare();

        // 开始会议
        startButton = findViewById(HwmconfResourceIds2.conf_btn_one);
        // The start button's tap arrives in onClick under the id conf_btn_one and is reported as
        // onStartClicked.
        if (startButton != null) {
            startButton.setOnClickListener(this);
            startButton.setText(HwmconfStringIds.hwmconf_start_now);
        }

        // 邀请
        participantsRoot = findViewById(HwmconfResourceIds2.hwmconf_participants_root);
        addParticipantsArea = findViewById(HwmconfResourceIds2.hwmconf_participants_add);
        bindClick(addParticipantsArea, this);
        participantsArea = findViewById(HwmconfResourceIds2.hwmconf_participants);
        bindClick(participantsArea, this);
        attendeeNumText = findViewById(HwmconfResourceIds2.conf_attendee_num);

        // 安全级别
        informationSecurityArea = findViewById(HwmconfResourceIds2.hwmconf_information_security);
        bindClick(informationSecurityArea, this);
        // 允许的用户
        allowedUsersArea = findViewById(HwmconfResourceIds2.hwmconf_participants_allowed);
        bindClick(allowedUsersArea, this);
        allowedUserTypeText = findViewById(HwmconfResourceIds2.conf_participant_type);

        // 入会静音
        View autoMuteArea = findViewById(HwmconfResourceIds2.hwmconf_auto_mute);
        bindClick(autoMuteArea, this);
        // The auto-mute row stays visible only when isAutoMuteDisabled returns true. autoMuteArea
        // is not null-checked here, so the layout must contain it.
        if (!AutoMuteHelper.isAutoMuteDisabled()) {
            autoMuteArea.setVisibility(View.GONE);
        }
        initAttendeeList();
    }

    /**
     * Sets up the horizontal attendee strip. Change and move animations are switched off so that
     * replaced or moved items redraw at once. The adapter is created even when the list view is
     * missing, so addAttendees and refreshAttendees always have an adapter to use.
     */
    private void initAttendeeList() {
        attendeeHorizontalList = findViewById(HwmconfResourceIds2.conf_attendee_horizontal_list);
        CustomLayoutManager linearLayoutManager = new CustomLayoutManager(getContext());
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        linearLayoutManager.setScrollRatio(0.5);
        if (attendeeHorizontalList != null) {
            attendeeHorizontalList.setLayoutManager(linearLayoutManager);
            attendeeHorizontalList.setHasFixedSize(true);
            if (attendeeHorizontalList.getItemAnimator() != null) {
                attendeeHorizontalList.getItemAnimator().setChangeDuration(0);
                attendeeHorizontalList.getItemAnimator().setMoveDuration(0);
            }
            if (attendeeHorizontalList.getItemAnimator() != null) {
                ((SimpleItemAnimator) attendeeHorizontalList.getItemAnimator()).setSupportsChangeAnimations(false);
            }
        }
        attendeeAdapter = new AttendeeHorizontalAdapter();
        if (attendeeHorizontalList != null) {
            attendeeHorizontalList.setAdapter(attendeeAdapter);
        }
    }

    /**
     * Uses a click listener rather than a checked-change listener. Because of this, setChecked
     * inside applySupportMultiShare does not re-enter this code, and only user taps are handled.
     */
    private void initMultiShare() {
        supportMultiShareContainer = findViewById(HwmconfResourceIds2.hwmconf_support_multi_share_container);
        supportMultiShareSwitch = findViewById(HwmconfResourceIds2.hwmconf_support_multi_share);
        if (supportMultiShareSwitch != null) {
            supportMultiShareSwitch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (supportMultiShareSwitch != null) {
                        // CompoundButton toggles before calling the click listener, so isChecked
                        // is the new state here. Turning sharing on asks for confirmation first;
                        // turning it off is reported at once.
                        if (supportMultiShareSwitch.isChecked()) {
                            ConfConflictDialogs.showSimultaneousShareDialog(
                                    (dlg, btn, which) -> onCancelMultiShare(dlg, btn, which),
                                    (dlg, btn, which) -> onConfirmMultiShare(dlg, btn, which));
                        } else {
                            if (listener != null) {
                                listener.onMultiShareChanged(supportMultiShareSwitch.isChecked());
                            }
                        }
                    }
                }

                // Confirming keeps the switch on, reports true and closes the dialog.
                private void onConfirmMultiShare(Dialog dialog, Button button, int which) {
                    applySupportMultiShare(true, dialog);
                }

                // Cancelling turns the switch back off, reports false and closes the dialog.
                private void onCancelMultiShare(Dialog dialog, Button button, int which) {
                    applySupportMultiShare(false, dialog);
                }
            });
        }
    }

    /**
     * Skips a null view or listener, so a row absent from the inflated layout just gets no handler
     * instead of throwing.
     */
    private void bindClick(View view, View.OnClickListener listener) {
        if (view != null && listener != null) {
            view.setOnClickListener(listener);
        }
    }

    /**
     * The waiting-room switch has two listeners. On a user tap, CompoundButton toggles first, so
     * onWaitingRoomChanged fires before onWaitingRoomSwitchClicked. A programmatic setChecked that
     * changes state fires only onWaitingRoomChanged.
     */
    private void initWaitingRoom() {
        // 等候室
        waitingRoomSwitchLayout = findViewById(HwmconfResourceIds2.conf_enable_waiting_room_switch_layout);
        waitingRoomSwitch = findViewById(HwmconfResourceIds2.hwmconf_enable_waiting_room_switch);

        if (waitingRoomSwitch != null) {
            waitingRoomSwitch.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onWaitingRoomSwitchClicked();
                    }
                }
            });

            waitingRoomSwitch.setOnCheckedChangeListener(new Switch.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (listener != null) {
                        listener.onWaitingRoomChanged(isChecked);
                    }
                }
            });
        }

        // The help button is routed through this view's onClick and reported as
        // onWaitingRoomHelpClicked.
        waitingRoomHelpButton =(Button) findViewById(HwmconfResourceIds2.hwmconf_waiting_room_question_mark);
        if (waitingRoomHelpButton != null) {
            waitingRoomHelpButton.setOnClickListener(this);
        }
    }

    /**
     * Only the container's visibility is tested, not the switch's own. For example, after
     * setEnableWaitingRoomAreaVisibility(GONE) this returns false, and the switch setter and
     * getter below then do nothing.
     */
    private boolean isWaitingRoomSwitchVisible() {
        if (waitingRoomSwitch == null || waitingRoomSwitchLayout == null
            || waitingRoomSwitchLayout.getVisibility() != View.VISIBLE) {
            return false;
        }
        return true;
    }

    /**
     * Returns the same FixedTitleHelper instance on every call.
     */
    public ActivityBinder getComponentHelper() {
        return this.componentHelper;
    }

    /**
     * Fills the participant-number template with count in the default locale. For example, three
     * adapter items put 3 into that string.
     */
    private void setConfCreateAttendeeCount(int count) {
        if (attendeeNumText != null) {
            String text = String.format(Locale.getDefault(), AppContextUtils.getContext()
                .getString(HwmconfStringIds.hwmconf_participant_number), count);
            attendeeNumText.setText(text);
        }
    }

    /**
     * Shows or hides the whole participants block, not just the add row.
     */
    public void setAddAttendeesArea(int visibility) {
        if (participantsRoot != null) {
            participantsRoot.setVisibility(visibility);
        }
    }

    public void setConfTypeAreaVisibility(int visibility) {
        if (mediaTypeArea != null) {
            mediaTypeArea.setVisibility(visibility);
        }
    }

    public void setGuestPasswordSettingAreaVisibility(int visibility) {
        if (guestPasswordSettingArea != null) {
            guestPasswordSettingArea.setVisibility(visibility);
        }
    }

    /**
     * Any value other than CONF_MEDIA_AUDIO, including null, shows the video label.
     * selectedTypeText is not null-checked.
     */
    public void setConfSelected(ConfMediaType mediaType) {
        if (mediaType == ConfMediaType.CONF_MEDIA_AUDIO) {
            selectedTypeText.setText(HwmconfStringIds.hwmconf_type_audio);
        } else {
            selectedTypeText.setText(HwmconfStringIds.hwmconf_type_video);
        }
    }

    public void setMeetingIdAreaVisibility(int visibility) {
        if (meetingIdArea != null) {
            meetingIdArea.setVisibility(visibility);
        }
    }

    public void setSelectedConfResourceName(String resourceName) {
        if (selectedResourceText != null) {
            selectedResourceText.setText(resourceName);
        }
    }

    public void setUseVmrIdAreaVisibility(int visibility) {
    }

    public void setInformationSecurityAreaVisibility(int visibility) {
        if (informationSecurityArea != null) {
            informationSecurityArea.setVisibility(visibility);
        }
    }

    public void setAllowIncomingUserAreaVisibility(int visibility) {
        if (allowedUsersArea != null) {
            allowedUsersArea.setVisibility(visibility);
        }
    }

    /**
     * String.format without a locale uses the device default. For example, a duration of 30 fills
     * the minute-limit template with 30.
     */
    public void setConfDuration(int duration) {
        if (durationTagText != null) {
            durationTagText.setText(String.format(AppContextUtils.getContext().
                getString(HwmconfStringIds.hwmconf_limit_minute), duration));
        }
    }

    public void setInputPwdAreaVisibility(int visibility) {
        if (setPwdLayout != null) {
            setPwdLayout.setVisibility(visibility);
        }
    }

    public void setConfDurationTagVisibility(int visibility) {
        if (durationTagText != null) {
            durationTagText.setVisibility(visibility);
        }
    }

    public void setConfPwdSwitchAreaVisibility(int visibility) {
        if (guestPasswordWithoutIdArea != null) {
            guestPasswordWithoutIdArea.setVisibility(visibility);
        }
    }

    public void setEnableWaitingRoomAreaVisibility(int visibility) {
        if (waitingRoomSwitchLayout != null) {
            waitingRoomSwitchLayout.setVisibility(visibility);
        }
    }

    /**
     * Has no effect while the waiting-room area is hidden or missing, as decided by
     * isWaitingRoomSwitchVisible.
     */
    public void setEnableWaitingRoomSwitchChecked(boolean checked) {
        if (isWaitingRoomSwitchVisible()) {
            waitingRoomSwitch.setChecked(checked);
        }
    }

    /**
     * Returns false whenever the area is hidden, even if the switch itself was left checked.
     */
    public boolean getEnableWaitingRoomSwitchChecked() {
        if (isWaitingRoomSwitchVisible()) {
            return waitingRoomSwitch.isChecked();
        }

        return false;
    }

    /**
     * When the state changes, this also fires the guest-password listener, which shows or hides
     * the setting row and reports onGuestPasswordChanged.
     */
    public void setConfPwdSwitchChecked(boolean cheked) {
        if (guestPasswordSwitch != null) {
            guestPasswordSwitch.setChecked(cheked);
        }
    }

    /**
     * Makes exactly one of two areas visible: checked shows the password row, unchecked shows the
     * guest-password-without-id area. Neither view is null-checked.
     */
    public void setFixedConfIdSwitchChecked(boolean checked) {
        if (checked) {
            setPwdLayout.setVisibility(View.VISIBLE);
            guestPasswordWithoutIdArea.setVisibility(View.GONE);
        } else {
            setPwdLayout.setVisibility(View.GONE);
            guestPasswordWithoutIdArea.setVisibility(View.VISIBLE);
        }
    }

    public void setCreateConfBtnEnable(boolean isEnable) {
        if (startButton != null) {
            startButton.setEnabled(isEnable);
        }
    }

    /**
     * A non-empty password is shown through StringHelper.formatWithSpaces. A null or empty one
     * shows the password-closed text, which getIsOpenPwdState later compares against.
     */
    public void setConfVmrPwd(String vmrPwd) {
        if (!TextUtils.isEmpty(vmrPwd)) {
            pwdSetText.setText(StringHelper.formatWithSpaces(vmrPwd));
        } else {
            pwdSetText.setText(AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_vmr_conf_pwd_close));
        }
    }

    public void setGuestPwd(String guestPwd) {
        if (guestPwdText != null) {
            guestPwdText.setText(guestPwd);
        }
    }

    /**
     * Derives the password state only from the displayed label. Any text other than the
     * password-closed string counts as open, and a missing label counts as closed.
     */
    public boolean getIsOpenPwdState() {
        if (pwdSetText != null) {
            return !pwdSetText.getText()
                .equals(AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_vmr_conf_pwd_close));
        }
        return false;
    }

    public void setSupportMultiShareAreaVisibility(int visibility) {
        if (supportMultiShareContainer != null) {
            supportMultiShareContainer.setVisibility(visibility);
        }
    }

    /**
     * The hint text and the sub-page arrow are mutually exclusive. Nothing changes unless both
     * views were found.
     */
    public void setMeetingIdHintVisible(boolean isVisible) {
        if (shareVmrInfoText != null && enterSubPageIcon != null) {
            shareVmrInfoText.setVisibility(isVisible ? View.VISIBLE : View.GONE);
            enterSubPageIcon.setVisibility(isVisible ? View.GONE : View.VISIBLE);
        }
    }

    public void setUseVmrIdTxt(String absoluteVmrLink, String vmrConfId) {
    }

    /**
     * 设置会议号
     */
    public void setMeetingIdTxt(String meetingId, int confAttendeeCount, String vmrLink) {
        if (TextUtils.isEmpty(meetingId) || TextUtils.isEmpty(vmrLink)) {
            return;
        }
        if (meetingIdText != null) {
            meetingIdText.setText(meetingId + String
                .format(AppContextUtils.getContext().getResources()
                    .getQuantityString(StringResources.hwmconf_parties_num, confAttendeeCount, confAttendeeCount)) + ":"
                    + vmrLink);
        }
    }

    /**
     * 设置会议号
     */
    public void setMeetingIdTxt(String meetingId) {
        if (meetingIdText != null) {
            meetingIdText.setText(meetingId);
        }
    }

    /**
     * The map is rebuilt on each call and covers three user types. Any other value, or null, makes
     * get return null, and unboxing it into an int throws NullPointerException.
     */
    public void setSelectedAllowIncomingUser(ConfAllowJoinUserType confAllowJoinUserType) {
        Map<ConfAllowJoinUserType, Integer> incomingTypeMap = new HashMap<>();
        incomingTypeMap.put(ConfAllowJoinUserType.CONF_ALLOW_JOIN_ANYONE,
            HwmconfStringIds.hwmconf_everyone);
        incomingTypeMap.put(ConfAllowJoinUserType.CONF_ALLOW_JOIN_IN_COMPANY_USER,
            HwmconfStringIds.hwmconf_enterprise_user);
        incomingTypeMap.put(ConfAllowJoinUserType.CONF_ALLOW_JOIN_INVITED_USER,
            HwmconfStringIds.hwmconf_invited_user);
        int incomingTypeRes = incomingTypeMap.get(confAllowJoinUserType);
        allowedUserTypeText.setText(incomingTypeRes);
    }

    /**
     * Appends the attendees to the adapter, then recomputes the label from the adapter's total
     * count rather than the size of the list passed in.
     */
    public void addAttendees(List attendees) {
        attendeeAdapter.addItems(attendees);
        setConfCreateAttendeeCount(attendeeAdapter.getItemCount());
    }

    /**
     * Replaces all adapter items, so the label shows the new list's count as held by the adapter.
     */
    public void refreshAttendees(List attendees) {
        attendeeAdapter.replaceItems(attendees);
        setConfCreateAttendeeCount(attendeeAdapter.getItemCount());
    }

    /**
     * Can be swapped at any time. Passing null silences every event, since each handler checks for
     * null.
     */
    public void setListener(Callback2 listener) {
        this.listener = listener;
    }

    /**
     * Reports the switch's state after setChecked, so the listener sees what is on screen. The
     * dialog is always dismissed, even when the switch is missing.
     */
    private void applySupportMultiShare(boolean check, Dialog dialog) {
        if (supportMultiShareSwitch != null) {
            supportMultiShareSwitch.setChecked(check);
            if (listener != null) {
                listener.onMultiShareChanged(supportMultiShareSwitch.isChecked());
            }
        }
        dialog.dismiss();
    }

    /**
     * Returns before reading any id if no listener is set, and ignores ids not listed. Note the
     * pairing: set_conf_pwd_layout reports onGuestPasswordSettingClicked, and
     * hwmconf_guest_password_setting reports onPwdSetClicked.
     */
    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (listener == null) {
            return;
        }
        if (viewId == HwmconfResourceIds2.hwmconf_conf_media_type_btn) {
            listener.onMediaTypeClicked();
        } else if (viewId == HwmconfResourceIds2.hwmconf_conf_media_resource_btn) {
            listener.onMediaResourceClicked();
        } else if (viewId == HwmconfResourceIds2.hwmconf_advanced_settings) {
            listener.onAdvancedSettingsClicked();
        } else if (viewId == HwmconfResourceIds2.conf_btn_one) {
            listener.onStartClicked();
        } else if (viewId == HwmconfResourceIds2.set_conf_pwd_layout) {
            listener.onGuestPasswordSettingClicked();
        } else if (viewId == HwmconfResourceIds2.hwmconf_participants) {
            listener.onParticipantsClicked();
        } else if (viewId == HwmconfResourceIds2.hwmconf_participants_add) {
            listener.onAddParticipantsClicked();
        } else if (viewId == HwmconfResourceIds2.hwmconf_participants_allowed) {
            listener.onAllowedUsersClicked();
        } else if (viewId == HwmconfResourceIds2.hwmconf_guest_password_setting) {
            listener.onPwdSetClicked();
        } else if (viewId == HwmconfResourceIds2.hwmconf_meeting_id) {
            listener.onMeetingIdClicked();
        } else if (viewId == HwmconfResourceIds2.hwmconf_waiting_room_question_mark) {
            listener.onWaitingRoomHelpClicked();
        } else if (viewId == HwmconfResourceIds2.hwmconf_auto_mute) {
            listener.onAutoMuteClicked();
        } else if (viewId == HwmconfResourceIds2.hwmconf_information_security) {
            listener.onInformationSecurityClicked();
        }
    }

    /**
     * Passes the result straight to the ConfUiManager singleton's share session handler; this view
     * keeps none of it.
     */
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        ConfUiManager.getInstance().getShareSessionHandler().onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Forwards the intent to the same share session handler, with no processing here.
     */
    public void handleIntent(Intent intent) {
        ConfUiManager.getInstance().getShareSessionHandler().handleIntent(intent);
    }

    /**
     * An inner class bound to this view's root. It overrides getTitle to always return the fixed
     * start-meeting title string.
     */
    class FixedTitleHelper extends ActivityBinder {
        public FixedTitleHelper(@NonNull View rootView) {
            super(rootView);
        }

        @Override
        public String getTitle() {
            return AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_start_meeting_title_fixed);
        }
    }
}
