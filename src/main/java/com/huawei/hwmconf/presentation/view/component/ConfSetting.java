/*
 * Builds an in-meeting settings panel as a vertical list of rows taken from the item registry. It
 * picks a layout for each item type and decides whether to add each row from live conference state
 * read through the SDK, such as your own role, breakout status, server type and corporate policy.
 * Most rows are tagged with their menu item, so the public setters can later find a row by item id
 * and change its switch, text, color or visibility without rebuilding. User actions go to one
 * ConfSettingListener. Calling rebuildItems or setSelfRoleChanged reads that state again and
 * recreates the rows.
 */
package com.huawei.hwmconf.presentation.view.component;

import com.huawei.CloudLink.R;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.huawei.hwmconf.presentation.ConfUIConfig;
import com.huawei.hwmconf.presentation.view.component.subtitles.SubtitlesManager;
import com.huawei.hwmsdk.DataConfSDK;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.enums.AnnotationPermission;
import com.huawei.hwmsdk.enums.ClientRecordMode;
import com.huawei.hwmsdk.enums.ConfRole;
import com.huawei.hwmsdk.enums.ConfServerType;
import com.huawei.hwmsdk.enums.DeviceStatus;
import com.huawei.hwmsdk.enums.ForbiddenScreenShotsEnableType;
import com.huawei.hwmsdk.enums.InterruptSharePermission;
import com.huawei.hwmsdk.enums.OnlyOpenCameraShowState;
import com.huawei.hwmsdk.enums.TargetLanguageType;
import com.huawei.hwmsdk.enums.WaterMarkEnableType;
import com.huawei.hwmsdk.model.result.AttendeeSizeInfo;
import com.huawei.hwmsdk.model.result.MeetingInfo;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AccessibilityUtil;
import unnamed.AudioRecordPermissionHelper;
import unnamed.ActivityBinder;
import unnamed.CheckableItem;
import unnamed.CheckableMenuItem;
import unnamed.ChatRemindType;
import unnamed.ConfCallbackManager;
import unnamed.SlideMenuHost;
import unnamed.ConfModeHelper;
import unnamed.ConfRoleUtil;
import unnamed.ConfUiManager;
import unnamed.DebouncedClickListener;
import unnamed.DensityUtil;
import unnamed.DeviceOrientation;
import unnamed.DeviceUtils;
import unnamed.DialogOptionItem;
import unnamed.ErrorLogHelper;
import unnamed.HwmconfStringIds;
import unnamed.ImChatManager;
import unnamed.LinkSettingItem;
import unnamed.LiveWebinarCache;
import unnamed.WebinarRoleChecker;
import unnamed.MultiWindowModeUtils;
import unnamed.PrivateSdkApi;
import unnamed.SelectableItem;
import unnamed.ShareStateUtil;
import unnamed.SiteConfig;
import unnamed.UtReporter;
import unnamed.ViewIds;
import unnamed.AppContextUtils;
import unnamed.PreferenceUtil;

public class ConfSetting extends FrameLayout implements View.OnClickListener {
    private static final String TAG = ConfSetting.class.getSimpleName();

    /**
     * Ids of the switches that use the layout with a description line under the title.
     * addSwitchItem sends exactly these ids to addSwitchWithTextItem instead of building the plain
     * switch layout.
     */
    private static final List<Integer> switchWithTextIds =
        Arrays.asList(ViewIds.hwmconf_confsetting_video_mirror,
            ViewIds.hwmconf_confsetting_noise_reduction,
            ViewIds.hwmconf_confsetting_enable_brighten,
            ViewIds.hwmconf_confsetting_forbiddenscreenshots,
            ViewIds.hwmconf_confsetting_watermark);

    /**
     * Holds every setting row. rebuildItems empties and refills it, and findItemView searches only
     * its direct children, so a row must be added here to be found later.
     */
    private LinearLayout mainPage;
    /**
     * Label views of the local record row, cached by addLocalRecordItem so setClientRecMode can
     * refit the text later. They stay null until that row has been built.
     */
    private TextView localRecordTextView;
    private TextView routeTextView;
    private TextView localRecordPermissionTv;
    /**
     * Label views of the camera restriction row. updateCameraRestrictionText returns early while
     * either one is still null.
     */
    private TextView cameraRestrictionTv;
    private TextView cameraRestrictionShowTv;
    /**
     * Set only by addRouterWithTextItem, together with routeTextView. updateCameraDirection
     * changes nothing on screen while either field is null.
     */
    private View newImage;
    private ConfSettingListener listener;
    /**
     * Created with this view as its parent and handed out by getComponentHelper.
     */
    private ActivityBinder componentHelper = new FixedSettingHelper(this);
    private LayoutInflater layoutInflater;

    /**
     * ActivityBinder whose title is the fixed-settings string. The string is read from the
     * application context, not from this view's context.
     */
    class FixedSettingHelper extends ActivityBinder {

        public FixedSettingHelper(@NonNull View parent) {
            super(parent);
        }

        @Override
        public String getTitle() {
            return AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_set_fixed);
        }
    }

    /**
     * Receives every user action from the panel. Switch callbacks get the switch itself, whose id
     * was set to the menu item id, so one handler can tell which setting changed.
     */
    public interface ConfSettingListener {
        void onSwitchChanged(ConfSettingSwitch view, boolean checked);

        void onItemClick(int id, String text);

        void onHelpClick();

        void onAutoMuteClick();

        /**
         * These three callbacks receive the row's value label and the width that was computed for
         * that label when the row was built.
         */
        void onCameraRestrictionClick(TextView tip, int width, Context context);

        void onLocalRecordPermissionClick(TextView tip, int width, Context context);

        void onAudioRecordPermissionClick(TextView tip, int width, Context context);

        void onTextMenuValueChanged(int id, String value);
    }

    /**
     * Every constructor builds the full row list at once, so the SDK conference state is read
     * while the view is being created.
     */
    public ConfSetting(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public ConfSetting(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ConfSetting(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public ConfSetting(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    /**
     * Most row handlers call the listener with no null check, so it must be set before the user
     * can touch the panel.
     */
    public void setListener(ConfSettingListener listener) {
        this.listener = listener;
    }

    /**
     * The auto-mute and beauty listeners call this at change time, not at bind time, so a later
     * setListener call still reaches them.
     */
    ConfSettingListener getListener() {
        return listener;
    }

    /**
     * Returns false when there is no meeting info yet, so rows that require "not a breakout
     * sub-conference" are shown in that case.
     */
    private boolean isSubConference() {
        MeetingInfo meetingInfo = NativeSDK.getConfStateApi().getMeetingInfo();
        return meetingInfo != null && meetingInfo.getIsBreakoutSubConf();
    }

    private void initView(Context context) {
        layoutInflater = LayoutInflater.from(context);
        // Inflated detached (attachToRoot false) so that all rows are built into mainPage first,
        // and the whole tree is attached once by addView below.
        View rootView = layoutInflater.inflate(R.layout.hwmconf_setting_layout, this, false);
        mainPage = rootView.findViewById(ViewIds.conf_setting_main_page);
        rebuildItems();
        addView(rootView);
    }

    private boolean isSwitchWithTextId(int id) {
        return switchWithTextIds.contains(id);
    }

    /**
     * Rebuilds every row in registry order and reads role and conference state again each time. A
     * null registry or null list leaves the panel empty. An item that is not a Selectable,
     * CheckableMenu or DialogOption item is cast to LinkSettingItem, so the registry must hold
     * only these four types.
     */
    public void rebuildItems() {
        if (mainPage != null) {
            mainPage.removeAllViews();
            if (ConfUiManager.getSourceRegistry() != null) {
                List<CheckableItem> items = ConfUiManager.getSourceRegistry().getAllList();
                if (items != null) {
                    for (int i = 0; i < items.size(); i++) {
                        CheckableItem mainItem = items.get(i);
                        if (mainItem instanceof SelectableItem) {
                            // A container adds its header and then its own sub-items, so top-level
                            // items and each container's children all end up flat in the same
                            // mainPage.
                            addSettingContainer(layoutInflater, (SelectableItem)mainItem);
                        } else if (mainItem instanceof CheckableMenuItem) {
                            addSwitchItem(layoutInflater, (CheckableMenuItem)mainItem);
                        } else if (mainItem instanceof DialogOptionItem) {
                            addTextMenuItem(layoutInflater, (DialogOptionItem) mainItem);
                        } else {
                            addRouteItem(layoutInflater, (LinkSettingItem) mainItem);
                        }
                    }
                }
            }
        }
    }

    /**
     * Unlike rebuildItems, this skips unknown item types, including nested SelectableItem, instead
     * of casting them.
     */
    private void addMenuItems(LayoutInflater inflater, @NonNull List<CheckableItem> items) {
        for (int i = 0; i < items.size(); i++) {
            CheckableItem item = items.get(i);
            if (item instanceof CheckableMenuItem) {
                addSwitchItem(inflater, (CheckableMenuItem)item);
            } else if (item instanceof LinkSettingItem) {
                addRouteItem(inflater, (LinkSettingItem)item);
            } else if (item instanceof DialogOptionItem) {
                addTextMenuItem(inflater, (DialogOptionItem)item);
            }
        }
    }

    /**
     * Header rows carry no tag, so findItemView never returns one. Each header id has its own
     * visibility rule below; unknown ids are always shown.
     */
    private void addSettingContainer(LayoutInflater inflater, SelectableItem item) {
        View rootView = inflater.inflate(R.layout.hwmconf_activity_conf_setting_container, mainPage, false);
        TextView titleText = rootView.findViewById(ViewIds.conf_setting_container_text);
        titleText.setText(item.getTextRes());

        // canShow is true only for host and co-host. Every other role, including null, leaves it
        // false.
        boolean canShow = false;
        ConfRole role = NativeSDK.getConfStateApi().getSelfRole();
        if (role == ConfRole.ROLE_COHOST || role == ConfRole.ROLE_HOST) {
            canShow = true;
        }
        if (item.getId() == ViewIds.hwmconf_setting_menu_audio_video) {
            mainPage.addView(rootView);
        } else if (item.getId() == ViewIds.hwmconf_setting_menu_security) {
            if (canShow) {
                mainPage.addView(rootView);
            }
        } else if (item.getId() == ViewIds.hwmconf_setting_menu_paticipant_permission) {
            if (canShow) {
                mainPage.addView(rootView);
            }
        } else if (item.getId() == ViewIds.hwmconf_setting_menu_share_permission) {
            // Share-permission headers are hidden in breakout sub-conferences even for a host.
            if (canShow && !isSubConference()) {
                mainPage.addView(rootView);
            }
        } else if (item.getId() == ViewIds.hwmconf_setting_menu_information_security) {
            if (isInformationSecurityVisible(canShow)) {
                mainPage.addView(rootView);
            }
        } else {
            mainPage.addView(rootView);
        }

        // Sub-items are added whether or not the header above was shown. Each add method applies
        // its own role and state checks, so hiding a header does not by itself hide its rows.
        addMenuItems(inflater, item.getSubItems());
    }

    /**
     * Example: a co-host in the main meeting whose corporation supports watermarks but not
     * screenshot blocking sees the header. The same co-host in a breakout sub-conference does not,
     * and an attendee never does.
     */
    private boolean isInformationSecurityVisible(boolean canShow) {
        if (!canShow) {
            return false;
        }
        if (isSubConference()) {
            return false;
        }
        final boolean isWaterMarkSupport = NativeSDK.getConfStateApi().getConfCorpSupportWaterMark();
        final boolean isForbidScreenShotsSupport = NativeSDK.getConfStateApi().getConfCorpSupportForbiddenScreenShots();
        return isWaterMarkSupport || isForbidScreenShotsSupport;
    }

    private void addSwitchItem(LayoutInflater inflater, CheckableMenuItem item) {
        // 视频镜像、降噪、画质增强、防截屏、水印使用带说明文字的开关
        if (isSwitchWithTextId(item.getId())) {
            addSwitchWithTextItem(inflater, item, item.getId());
            return;
        }

        View rootView = inflater.inflate(R.layout.hwmconf_activity_conf_setting_switch, mainPage, false);
        // The row is tagged with its item so that findItemView can locate it by item id.
        rootView.setTag(item);
        TextView textView = rootView.findViewById(ViewIds.conf_setting_switch_text);
        ConfSettingSwitch switchEvent = rootView.findViewById(ViewIds.conf_setting_switch_switch);

        textView.setText(item.getTextRes());
        switchEvent.setTextRes(item.getTextRes());
        // The switch's layout id is replaced by the item id, so findViewById(itemId) on the row or
        // on the whole panel reaches the switch. The setters and setConfLocked depend on this.
        switchEvent.setId(item.getId());
        // Each add method below decides for itself whether to call addView. A row left out of
        // mainPage cannot be found, so the matching setters quietly do nothing.
        boolean canShow = false;
        ConfRole role = NativeSDK.getConfStateApi().getSelfRole();
        if (role == ConfRole.ROLE_COHOST || role == ConfRole.ROLE_HOST) {
            canShow = true;
        }

        if (item.getId() == ViewIds.hwmconf_confsetting_whistle_detection) {
            addWhistleDetectionSwitch(switchEvent, rootView);
        } else if (item.getId() == ViewIds.hwmconf_confsetting_beauty) {
            addBeautySwitch(switchEvent, rootView);
        } else if (item.getId() == ViewIds.hwmconf_confsetting_hide_self) {
            addPipMenuSwitch(switchEvent, rootView);
        } else if (item.getId() == ViewIds.hwmconf_confsetting_high_resolution) {
            addHighResolutionSwitch(switchEvent, rootView);
        } else if (item.getId() == ViewIds.hwmconf_confsetting_lock_meeting) {
            addLockMeetingSwitch(switchEvent, rootView, canShow);
        } else if (item.getId() == ViewIds.hwmconf_confsetting_allow_unmute) {
            addAllowUnmuteSwitch(switchEvent, rootView, canShow);
        } else if (item.getId() == ViewIds.hwmconf_confsetting_allow_open_camera) {
            addAllowOpenCameraSwitch(switchEvent, rootView, canShow);
        } else if (item.getId() == ViewIds.hwmconf_confsetting_allow_rename) {
            addAllowRenameSwitch(switchEvent, rootView, canShow);
        } else if (item.getId() == ViewIds.hwmconf_confsetting_enable_waiting_room) {
            addWaitingRoomSwitch(item, rootView, switchEvent);
        } else {
            bindDefaultSwitch(item, switchEvent, rootView, canShow);
        }

    }

    /**
     * Annotation has its own source of state. Any other switch starts from the item's own checked
     * flag.
     */
    private void bindDefaultSwitch(CheckableMenuItem item, ConfSettingSwitch switchEvent, View rootView, boolean canShow) {
        if (item.getId() == ViewIds.hwmconf_confsetting_allow_annotation) {
            addAnnotationSwitch(switchEvent, rootView);
        } else {
            // The state is set before the listener is attached, so showing the initial value is
            // not reported as a user change.
            switchEvent.setChecked(item.isChecked());
            switchEvent.setOnCheckedChangeListener((v, checked) -> listener.onSwitchChanged(switchEvent, checked));
            mainPage.addView(rootView);
        }
    }

    private void addSwitchWithTextItem(LayoutInflater inflater, CheckableMenuItem item, int id) {
        // The id parameter equals item.getId(), so the branches below compare the same value
        // whichever of the two they read.
        View itemView = inflater.inflate(R.layout.hwmconf_activity_conf_setting_switch_with_text, mainPage, false);
        itemView.setTag(item);
        TextView textView = itemView.findViewById(ViewIds.conf_setting_switch_with_text_text);
        ConfSettingSwitch switchWidget = itemView.findViewById(ViewIds.conf_setting_switch_with_text_switch);

        textView.setText(item.getTextRes());
        switchWidget.setTextRes(item.getTextRes());
        switchWidget.setId(item.getId());
        TextView textTip = itemView.findViewById(ViewIds.conf_setting_switch_with_text_desc);

        // Keyed tags store the switch, title and description so that
        // setSwitchWithTextMenuClickable can restyle them later. The plain tag set above still
        // holds the item for findItemView.
        itemView.setTag(ViewIds.conf_setting_switch_with_text_switch, switchWidget);
        itemView.setTag(ViewIds.conf_setting_switch_with_text_text, textView);
        itemView.setTag(ViewIds.conf_setting_switch_with_text_desc, textTip);

        if (id == ViewIds.hwmconf_confsetting_video_mirror) {
            textTip.setText(AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_mirror_tips));
            addMirrorSwitch(switchWidget, itemView);
        } else if (id == ViewIds.hwmconf_confsetting_noise_reduction) {
            textTip.setText(AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_noise_reduction_tips));
            addNoiseReductionSwitch(switchWidget, itemView);
        } else if (item.getId() == ViewIds.hwmconf_confsetting_enable_brighten) {
            textTip.setText(AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_enhance_video_quality_desc));
            addEnableBrightenSwitch(switchWidget, itemView);
        } else if (item.getId() == ViewIds.hwmconf_confsetting_forbiddenscreenshots) {
            String describe = "";
            // Forced-on by policy: the user cannot change the setting, so the row is greyed out
            // and the description says why.
            boolean canShow = NativeSDK.getConfStateApi().getConfForbiddenScreenShotsEnable()
                    == ForbiddenScreenShotsEnableType.FORBIDDEN_SCREEN_SHOTS_ENABLE_TYPE_FORCED_ON;
            if (canShow) {
                describe = AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_forced_screenshot_conf);
            }
            ForbiddenScreenShotsEnableType type = NativeSDK.getConfStateApi().getConfForbiddenScreenShotsEnable();
            boolean enable = type == ForbiddenScreenShotsEnableType.FORBIDDEN_SCREEN_SHOTS_ENABLE_TYPE_FORCED_ON
                    || type == ForbiddenScreenShotsEnableType.FORBIDDEN_SCREEN_SHOTS_ENABLE_TYPE_ON;
            addForbidScreenShotsSwitch(switchWidget, itemView);
            // Must run after addForbidScreenShotsSwitch has added the row, because it finds the
            // row through findItemView. FORCED_ON gives clickable false, checked true and a
            // non-empty description. ON gives clickable true, checked true and an empty
            // description, which hides the description line.
            setSwitchWithTextMenuClickable(item.getId(), !canShow, enable, describe);
        } else if (item.getId() == ViewIds.hwmconf_confsetting_watermark) {
            String describe = "";
            boolean canShow = NativeSDK.getConfStateApi().getConfWaterMarkEnable()
                    == WaterMarkEnableType.WATER_MARK_ENABLE_TYPE_FORCED_ON;
            if (canShow) {
                // Chooses between the corporation-forced message and the conference-forced
                // message.
                boolean isCorpForced = NativeSDK.getConfStateApi().getConfCorpForcedEnableWaterMark();
                if (isCorpForced) {
                    describe = AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_forced_watermark_corp);
                } else {
                    describe = AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_forced_watermark_conf);
                }
            }
            addWaterMarkSwitch(switchWidget, itemView);
            WaterMarkEnableType type = NativeSDK.getConfStateApi().getConfWaterMarkEnable();
            boolean enable = type == WaterMarkEnableType.WATER_MARK_ENABLE_TYPE_ON
                    || type == WaterMarkEnableType.WATER_MARK_ENABLE_TYPE_FORCED_ON;
            // Same ordering rule and trace as the screenshot row, but using the watermark enable
            // types.
            setSwitchWithTextMenuClickable(item.getId(), !canShow, enable, describe);
        }
    }

    private void addTextMenuItem(LayoutInflater inflater, DialogOptionItem item) {
        // Picture ratio and preempt-share use the layout with a description line. Every other text
        // menu uses the plain layout below.
        if (item.getId() == ViewIds.hwmconf_confsetting_picture_ratio) {
            addTextMenuWithDesc(inflater, item, HwmconfStringIds.hwmconf_picture_ratio_desc);
            return;
        } else  if (item.getId() == ViewIds.hwmconf_confsetting_preempt_share_type) {
            // The preempt-share row exists only when preempting is enabled. When sharing is locked
            // it is still built, but greyed out and made not clickable, which needs the row to be
            // in mainPage already.
            if (ShareStateUtil.isPreemptShareEnabled()) {
                addTextMenuWithDesc(inflater, item, HwmconfStringIds.hwmconf_preempt_share_permission_tip);
                setTextMenuClickable(item.getId(), !NativeSDK.getConfStateApi().getConfIsShareLocked());
            }
            return;
        }

        View itemView = inflater.inflate(R.layout.hwmconf_layout_text_menu, mainPage, false);
        itemView.setTag(item);
        TextView textView = itemView.findViewById(ViewIds.conf_item_name);
        textView.setText(AppContextUtils.getContext().getText(item.getTextRes()));
        TextView textViewContent = itemView.findViewById(ViewIds.conf_item_right_text);

        // bindTextMenuItem sets the value text and also decides whether this row is added at all.
        bindTextMenuItem(item, textViewContent, itemView);
        itemView.setOnClickListener(v -> onTextMenuClick(item, textViewContent, v));
    }

    private void addTextMenuWithDesc(LayoutInflater inflater, DialogOptionItem item, int id) {
        View itemView = inflater.inflate(R.layout.hwmconf_activity_conf_setting_text_menu_with_desc, mainPage, false);
        itemView.setTag(item);
        TextView menuName = itemView.findViewById(ViewIds.menu_name);
        menuName.setText(AppContextUtils.getContext().getText(item.getTextRes()));
        // Here the id parameter is the string resource for the description line, not a view id.
        TextView subItemName = itemView.findViewById(ViewIds.sub_item_name);

        if (item.getId() == ViewIds.hwmconf_confsetting_preempt_share_type) {
            InterruptSharePermission type = NativeSDK.getConfStateApi().getInterruptSharePermission();
            // HOST_ONLY shows the host-only text; any other permission, null included, shows the
            // all-attendees text.
            subItemName.setText(AppContextUtils.getContext()
                    .getString(type == InterruptSharePermission.INTERRUPT_SHARE_PERMISSION_HOST_ONLY
                            ? HwmconfStringIds.hwmconf_preempt_share_only_host
                            : HwmconfStringIds.hwmconf_preempt_share_all_attendee));
        } else {
            subItemName.setText(AppContextUtils.getContext().getText(item.getExtraValue()));
        }
        TextView desc = itemView.findViewById(ViewIds.menu_desc);
        desc.setText(AppContextUtils.getContext().getText(id));

        mainPage.addView(itemView);

        itemView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Sends the value text as it is currently shown, so values written later by
                    // setTextMenuRightText are what the receiver gets.
                    listener.onTextMenuValueChanged(item.getId(), (String) subItemName.getText());
                }
            }
        });
    }

    private void onTextMenuClick(DialogOptionItem item, TextView textViewContent, View view) {
        if (listener != null) {
            // Skipped when no listener is set. Like the row above, it reports the value label's
            // current text.
            listener.onTextMenuValueChanged(item.getId(), (String) textViewContent.getText());
        }
    }

    /**
     * Each branch decides both the value text and whether the row is added. A skipped row cannot
     * be found by setTextMenuRightText or setTextMenuClickable.
     */
    private void bindTextMenuItem(DialogOptionItem item, TextView textViewContent, View itemView) {
        if (item.getId() == ViewIds.hwmconf_confsetting_chat_message_remind) {
            MeetingInfo meetingInfo = NativeSDK.getConfStateApi().getMeetingInfo();
            // The chat-remind row needs chat to be available, meeting info to be present and the
            // meeting not to be a CTD meeting.
            if (ImChatManager.getInstance().isChatAvailable() && meetingInfo != null && !meetingInfo.getIsCtd()) {
                setMessageRemindText(textViewContent);
                mainPage.addView(itemView);
            }
        } else if (item.getId() == ViewIds.hwmconf_confsetting_subtitles_language) {
            if (SubtitlesManager.getInstance().isSubtitleSupported()) {
                setSubtitleLanguageRemindText(textViewContent);
                mainPage.addView(itemView);
            }
        } else if (item.getId() == ViewIds.hwmconf_confsetting_allow_sharing) {
            if (ConfRoleUtil.isSelfHostOrCoHost()) {
                // A locked share shows the only-host-can-share text; unlocked shows the
                // everyone-can-share text.
                boolean canShow = NativeSDK.getConfStateApi().getConfIsShareLocked();
                textViewContent.setText(AppContextUtils.getContext()
                    .getString(canShow ? HwmconfStringIds.hwmconf_only_host_can_share : HwmconfStringIds.hwmconf_all_can_share));
                mainPage.addView(itemView);
            }
        } else if (item.getId() == ViewIds.hwmconf_confsetting_multi_sharing) {
            updateMultiSharingText(textViewContent, itemView);
        } else {
            textViewContent.setText(AppContextUtils.getContext().getText(item.getExtraValue()));
            mainPage.addView(itemView);
        }
    }

    /**
     * Shown only to host or co-host, only when multi-sharing is supported, and only outside
     * breakout sub-conferences. The state is written to the error log on every call, whether or
     * not the row is shown.
     */
    private void updateMultiSharingText(TextView textViewContent, View itemView) {
        boolean supportMultiSharing = DataConfSDK.getPrivateDataConfApi().isSupportMultiSharing();
        boolean isMultiSharingEnabled = DataConfSDK.getPrivateDataConfApi().isMultiSharingEnabled();
        ErrorLogHelper.logError(TAG, " handleMultiSharingTextMenuView"
                + " supportMultiSharing : " + supportMultiSharing + " , isMultiSharingEnabled : " + isMultiSharingEnabled
                + " , isSubConf : " + isSubConference());
        boolean isSelfHost = ConfRoleUtil.isSelfHostOrCoHost();
        if (!isSelfHost || !supportMultiSharing || isSubConference()) {
            return;
        }
        textViewContent.setText(AppContextUtils.getContext()
                .getString(isMultiSharingEnabled ? HwmconfStringIds.hwmconf_multiple_can_share_at_same_time
                        : HwmconfStringIds.hwmconf_only_one_can_share_at_a_time));
        mainPage.addView(itemView);
    }

    private void setSubtitleLanguageRemindText(TextView textViewContent) {
        // Turns the saved language value into its enum and shows that language's display name.
        TargetLanguageType languageType = TargetLanguageType.enumOf(SubtitlesManager.getInstance().getSavedLanguageValue());
        textViewContent.setText(SubtitlesManager.getInstance().getLanguageName(languageType));
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * Width example with a 1080 px screen at density 3: maxWidthLimit = 1080*2/3 - 48 = 672 px for
     * the title. If the title's fitted width comes back as 300, popWidth = 1080 - 300 - 240 = 540
     * px for the value text.
     */
    private void addLocalRecordItem(LayoutInflater inflater, LinkSettingItem item) {
        View itemView = inflater.inflate(R.layout.hwmconf_activity_conf_setting_record_permission, mainPage, false);
        itemView.setTag(item);
        localRecordTextView = itemView.findViewById(ViewIds.conf_setting_local_record_tv);
        localRecordPermissionTv = itemView.findViewById(ViewIds.conf_setting_local_record_permission);
        int maxWidthLimit = DeviceUtils.getScreenWidth() * 2/3 - DensityUtil.dpToPx(16.0f);
        int recordPermissionTvTextWidth = AccessibilityUtil.fitTextToWidth(localRecordPermissionTv, AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_allow_record), maxWidthLimit, getContext());
        RelativeLayout setClientRec = itemView.findViewById(ViewIds.conf_setting_record_permission_text);
        // The click listener keeps this popWidth. setClientRecMode refits the label but does not
        // change the width passed on click.
        int popWidth = DeviceUtils.getScreenWidth() - recordPermissionTvTextWidth - DensityUtil.dpToPx(80.0f);
        AccessibilityUtil.fitTextToWidth(localRecordTextView, getPopTextByCurrentClientRecMode(), popWidth, getContext());

        setClientRec.setTag(item);
        setClientRec.setOnClickListener(new DebouncedClickListener() {
            @Override
            protected void onDebouncedClick(View v) {
                listener.onLocalRecordPermissionClick(localRecordTextView, popWidth, ConfSetting.this.getContext());
            }
        });
        mainPage.addView(itemView);
    }

    /**
     * Each special id goes to its own add method with its own visibility gate. Every other link
     * item becomes a plain router row.
     */
    private void addRouteItem(LayoutInflater inflater, LinkSettingItem item) {
        if (item.getId() == ViewIds.hwmconf_confsetting_camera_direction) {
            addCameraDirectionItem(inflater, item);
            return;
        }

        if (item.getId() == ViewIds.hwmconf_confsetting_local_record_permission) {
            addLocalRecordItemIfAllowed(inflater, item);
            return;
        }

        if (item.getId() == ViewIds.hwmconf_confsetting_camera_restriction) {
            addCameraRestrictionItemIfAllowed(inflater, item);
            return;
        }

        if (item.getId() == ViewIds.hwmconf_audio_record_permission) {
            addAudioRecordItem(inflater, item);
            return;
        }

        if (item.getId() == ViewIds.hwmconf_subtitle_setting) {
            addSubtitleSettingItem(inflater, item);
            return;
        }

        addRouterItem(inflater, item);
    }

    /**
     * RTC conferences are excluded first. After that, the row needs host or co-host and server
     * support for client recording; null local-record info counts as not supported.
     */
    private void addLocalRecordItemIfAllowed(LayoutInflater inflater, LinkSettingItem item) {
        if (NativeSDK.getConfStateApi().getMeetingInfo() != null
            && NativeSDK.getConfStateApi().getMeetingInfo().getConfServerType() == ConfServerType.RTC) {
            ErrorLogHelper.logError(TAG, "rtc conf does not support local record");
            return;
        }

        boolean isSupportClientRecord = false;
        if (NativeSDK.getConfStateApi().getConfLocalRecord() != null) {
            isSupportClientRecord = NativeSDK.getConfStateApi().getConfLocalRecord().getIsSupportClientRecord();
        }
        ConfRole role = NativeSDK.getConfStateApi().getSelfRole();
        if ((role == ConfRole.ROLE_COHOST || role == ConfRole.ROLE_HOST) && isSupportClientRecord) {
            addLocalRecordItem(inflater, item);
        }
    }

    /**
     * Needs host or co-host and any camera state other than ONLY_OPEN_CAMERA_NOT.
     * addAllowOpenCameraSwitch needs exactly ONLY_OPEN_CAMERA_NOT, so these two rows never appear
     * together.
     */
    private void addCameraRestrictionItemIfAllowed(LayoutInflater inflater, LinkSettingItem item) {
        ConfRole role = NativeSDK.getConfStateApi().getSelfRole();
        if ((role == ConfRole.ROLE_COHOST || role == ConfRole.ROLE_HOST)
            && NativeSDK.getConfStateApi().getOnlyOpenCameraShowState() != OnlyOpenCameraShowState.ONLY_OPEN_CAMERA_NOT) {
            addCameraRestrictionItem(inflater, item);
        }
    }

    private void addAudioRecordItem(LayoutInflater inflater, LinkSettingItem item) {
        // The audio record permission row is added only while ConfModeHelper reports enabled.
        if (ConfModeHelper.getInstance().isEnabled()) {
            addAudioRecordPermissionItem(inflater, item);
        }
    }

    private void addSubtitleSettingItem(LayoutInflater inflater, LinkSettingItem item) {
        if (SubtitlesManager.getInstance().isSubtitleSupported()) {
            addSubtitleSettingRouter(inflater, item);
        }
    }

    /**
     * This row is not tagged, so findItemView cannot find it and no setter changes it later.
     */
    private void addSubtitleSettingRouter(LayoutInflater inflater, LinkSettingItem item) {
        View rootView = inflater.inflate(R.layout.hwmconf_activity_conf_setting_router_subtitle_setting, mainPage, false);
        RelativeLayout subtitleSetting = rootView.findViewById(ViewIds.hwmconf_subtitle_setting);
        subtitleSetting.setOnClickListener(new DebouncedClickListener() {
            @Override
            protected void onDebouncedClick(View v) {
                listener.onItemClick(item.getId(), item.getSubItemsText());
            }
        });
        mainPage.addView(rootView);
    }

    private void addCameraDirectionItem(LayoutInflater inflater, LinkSettingItem item) {
        // Shown only while the camera is on and the app is not in multi-window mode.
        if (NativeSDK.getDeviceMgrApi().getCameraState() == DeviceStatus.DEVICE_ON
            && MultiWindowModeUtils.isNotInMultiWindowMode()) {
            addRouterWithTextItem(inflater, item);
        }
    }

    private void addCameraRestrictionItem(LayoutInflater inflater, LinkSettingItem item) {
        View itemView = inflater.inflate(R.layout.hwmconf_activity_conf_setting_camera_restriction, mainPage, false);
        itemView.setTag(item);
        // The fields are assigned before updateCameraRestrictionText is called, because that
        // method returns early while they are null.
        cameraRestrictionTv = itemView.findViewById(ViewIds.conf_setting_camera_restriction);
        cameraRestrictionShowTv = itemView.findViewById(ViewIds.conf_setting_camera_restriction_show);
        int maxWidthLimit = DeviceUtils.getScreenWidth() * 2/3 - DensityUtil.dpToPx(16.0f);
        int cameraRestrictionTextWidth = AccessibilityUtil.fitTextToWidth(cameraRestrictionTv, AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_camera_restriction), maxWidthLimit, getContext());
        RelativeLayout cameraRestriction = itemView.findViewById(ViewIds.conf_setting_camera_restriction_text);
        int popWidth = DeviceUtils.getScreenWidth() - cameraRestrictionTextWidth - DensityUtil.dpToPx(80.0f);
        updateCameraRestrictionText(NativeSDK.getConfStateApi().getOnlyOpenCameraShowState());

        cameraRestriction.setTag(item);
        cameraRestriction.setOnClickListener(new DebouncedClickListener() {
            @Override
            protected void onDebouncedClick(View v) {
                listener.onCameraRestrictionClick(cameraRestrictionShowTv, popWidth, ConfSetting.this.getContext());
            }
        });
        mainPage.addView(itemView);
    }

    private void addAudioRecordPermissionItem(LayoutInflater inflater, LinkSettingItem item) {
        // The labels stay local here, so no method updates this row after it has been built.
        View itemView = inflater.inflate(R.layout.hwmconf_activity_conf_setting_audio_record_permission, mainPage, false);
        itemView.setTag(item);
        TextView audioRecordPermissionTv = itemView.findViewById(ViewIds.conf_setting_audio_record_permission);
        TextView audioRecordPermissionShowTv = itemView.findViewById(ViewIds.conf_setting_audio_record_permission_show);
        int maxWidthLimit = DeviceUtils.getScreenWidth() * 2/3 - DensityUtil.dpToPx(16.0f);
        int audioRecordPermissionTvTextWidth = AccessibilityUtil.fitTextToWidth(audioRecordPermissionTv, AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_audio_record_permission), maxWidthLimit, getContext());
        RelativeLayout audioRecordPermission = itemView.findViewById(ViewIds.conf_setting_audio_record_permission_text);
        int popWidth = DeviceUtils.getScreenWidth() - audioRecordPermissionTvTextWidth - DensityUtil.dpToPx(80.0f);
        AccessibilityUtil.fitTextToWidth(audioRecordPermissionShowTv, AudioRecordPermissionHelper.getAudioRecordPermissionText(), popWidth, getContext());

        audioRecordPermission.setTag(item);
        audioRecordPermission.setOnClickListener(new DebouncedClickListener() {
            @Override
            protected void onDebouncedClick(View v) {
                listener.onAudioRecordPermissionClick(audioRecordPermissionShowTv, popWidth, ConfSetting.this.getContext());
            }
        });
        mainPage.addView(itemView);
    }

    /**
     * FALSE maps to the banish-opening text and FORCE to the banish-closing text. NOT, null or any
     * other value maps to the no-restriction text.
     */
    private String getCameraRestrictionText(OnlyOpenCameraShowState showState) {
        String text;
        if (showState == OnlyOpenCameraShowState.ONLY_OPEN_CAMERA_FALSE) {
            text = AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_banish_opening_camera);
        } else if (showState == OnlyOpenCameraShowState.ONLY_OPEN_CAMERA_FORCE) {
            text = AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_banish_closing_camera);
        } else {
            text = AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_no_restriction_for_camera);
        }
        return text;
    }

    /**
     * Hidden for the audience role and when cloud virtual background is supported. Otherwise the
     * initial state comes from the saved preference, which is true when it has never been saved.
     */
    private void addMirrorSwitch(ConfSettingSwitch switchEvent, View rootView) {
        if (NativeSDK.getConfStateApi().getSelfRole() == ConfRole.ROLE_AUDIENCE) {
            ErrorLogHelper.logError(TAG, " The audience doesn't support mirror. ");
            return;
        }
        if (ConfCallbackManager.getInstance().isSupportCloudVirtualBackground()) {
            ErrorLogHelper.logFatal(TAG, " isSupportCloudVirtualBackground, doesn't support mirror. ");
            return;
        }
        boolean enableMirror = PreferenceUtil.getBoolean("mjet_preferences", "ENABLE_OR_DISABLE_MIRROR",
                true, getContext());
        switchEvent.setChecked(enableMirror);
        // A toggle is reported to the listener first and then recorded as an analytics event.
        switchEvent.setOnCheckedChangeListener((buttonView, isChecked) -> {
            listener.onSwitchChanged(switchEvent, isChecked);
            trackVideoMirrorSwitch(isChecked);
        });
        mainPage.addView(rootView);
    }

    /**
     * An audience member in a live webinar needs someone sharing, and any other audience member
     * needs to be watching or sharing. Every other role needs at least two video attendees.
     * Example: null size info counts as 0, and one video attendee, both hide the row.
     */
    private void addPipMenuSwitch(ConfSettingSwitch switchEvent, View rootView) {
        AttendeeSizeInfo sizeInfo = NativeSDK.getConfStateApi().getConfAttendeeSize();
        int videoSize = (sizeInfo == null) ? 0 : sizeInfo.getVideoAttendeeSize();
        if (NativeSDK.getConfStateApi().getSelfRole() == ConfRole.ROLE_AUDIENCE) {
            if (WebinarRoleChecker.isLiveWebinarAudience()) {
                if (!LiveWebinarCache.getInstance().getShareInfo().getIsInSharing()) {
                    ErrorLogHelper.logError(TAG, "isLiveWebinarAudience and not other sharing do not show PipMenu");
                    return;
                }
            } else if (!ShareStateUtil.isWatchingOrSharing()) {
                ErrorLogHelper.logError(TAG, "isAudience and not other sharing do not show PipMenu");
                return;
            }
        } else if (videoSize <= 1) {
            ErrorLogHelper.logError(TAG, "do not show PipMenu");
            return;
        }
        if (switchEvent != null) {
            // The initial state is ConfUIConfig's isInitialized value, not a conference setting.
            switchEvent.setChecked(ConfUIConfig.getInstance().isInitialized());
            switchEvent.setOnCheckedChangeListener(
                    (buttonView, isChecked) -> listener.onSwitchChanged(switchEvent, isChecked));
        }
        mainPage.addView(rootView);
    }

    private void addAnnotationSwitch(ConfSettingSwitch switchEvent, View rootView) {
        // Hidden when annotation is unsupported. The switch is checked only for
        // ANNOTATION_PERMISSION_ALL; any other permission shows it off.
        if (!PrivateSdkApi.getConfStateApi().isAnnotationSupported()) {
            return;
        }
        switchEvent.setChecked(PrivateSdkApi.getConfStateApi().getAnnotationPermission(false)
                == AnnotationPermission.ANNOTATION_PERMISSION_ALL);
        switchEvent.setOnCheckedChangeListener((buttonView, isChecked) -> listener.onSwitchChanged(switchEvent, isChecked));
        mainPage.addView(rootView);
    }

    private void addAllowUnmuteSwitch(ConfSettingSwitch switchEvent, View rootView, boolean canShow) {
        if (!canShow) {
            return;
        }
        switchEvent.setChecked(NativeSDK.getConfStateApi().getConfIsAllowUnmute());
        switchEvent.setOnCheckedChangeListener((buttonView, isChecked) -> listener.onSwitchChanged(switchEvent, isChecked));
        mainPage.addView(rootView);
    }

    /**
     * Three gates: no camera restriction in force, host or co-host, and the server allowing the
     * open-camera setting.
     */
    private void addAllowOpenCameraSwitch(ConfSettingSwitch switchEvent, View rootView, boolean canShow) {
        if (NativeSDK.getConfStateApi().getOnlyOpenCameraShowState() != OnlyOpenCameraShowState.ONLY_OPEN_CAMERA_NOT) {
            return;
        }
        if (!canShow || !NativeSDK.getConfStateApi().getEnableAllowOpenCamera()) {
            return;
        }
        switchEvent.setChecked(NativeSDK.getConfStateApi().getIsAllowOpenCamera());
        switchEvent.setOnCheckedChangeListener((buttonView, isChecked) -> listener.onSwitchChanged(switchEvent, isChecked));
        mainPage.addView(rootView);
    }

    private void addAllowRenameSwitch(ConfSettingSwitch switchEvent, View rootView, boolean canShow) {
        if (!canShow) {
            return;
        }
        switchEvent.setChecked(NativeSDK.getConfStateApi().getConfIsAllowRename());
        switchEvent.setOnCheckedChangeListener((buttonView, isChecked) -> listener.onSwitchChanged(switchEvent, isChecked));
        mainPage.addView(rootView);
    }

    private void addLockMeetingSwitch(ConfSettingSwitch switchEvent, View rootView, boolean canShow) {
        if (!canShow) {
            return;
        }
        // The lock state is read from ConfUIConfig, not from the SDK; setConfLocked keeps it in
        // step later.
        switchEvent.setChecked(ConfUIConfig.getInstance().isConfLocked());
        switchEvent.setOnCheckedChangeListener((buttonView, isChecked) -> listener.onSwitchChanged(switchEvent, isChecked));
        mainPage.addView(rootView);
    }

    /**
     * No initial setChecked: the layout's default stays until setEnableBrightenSwitchChecked is
     * called.
     */
    private void addEnableBrightenSwitch(ConfSettingSwitch switchEvent, View rootView) {
        if (switchEvent == null) {
            ErrorLogHelper.logWarning(TAG, "handleEnableBrighten switch is null");
            return;
        }
        switchEvent.setOnCheckedChangeListener((buttonView, isChecked) -> listener.onSwitchChanged(switchEvent, isChecked));
        mainPage.addView(rootView);
    }

    private void addHighResolutionSwitch(ConfSettingSwitch switchEvent, View rootView) {
        // Always starts checked, whatever the conference state; setHighResolutionSwitchChecked
        // sets the real value.
        switchEvent.setChecked(true);
        switchEvent.setOnCheckedChangeListener((buttonView, isChecked) -> listener.onSwitchChanged(switchEvent, isChecked));
        mainPage.addView(rootView);
    }

    /**
     * Like the brighten switch, this one has no initial state here; setNoiseReductionSwitchChecked
     * or setNoiseReductionSwitchGrey supplies it.
     */
    private void addNoiseReductionSwitch(ConfSettingSwitch switchEvent, View rootView) {
        switchEvent.setOnCheckedChangeListener((buttonView, isChecked) -> listener.onSwitchChanged(switchEvent, isChecked));
        mainPage.addView(rootView);
    }

    private void addWhistleDetectionSwitch(ConfSettingSwitch switchEvent, View rootView) {
        // The row is added at once, but its checked state and listener arrive only when
        // isHowlAutoMute emits on the main thread. Until then a toggle reaches no listener. On
        // error only a warning is logged and the switch stays unbound.
        SiteConfig.getPrivateConfigApi().isHowlAutoMute()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                h -> bindAutoMuteSwitch(switchEvent, h),
                e -> logAutoMuteError(e)
            );
        mainPage.addView(rootView);
    }

    private void bindAutoMuteSwitch(ConfSettingSwitch switchEvent, Boolean howlAutoMute) {
        if (switchEvent == null) {
            return;
        }
        // The loaded value is set before AutoMuteSwitchListener is attached, so it is not reported
        // as a user change.
        switchEvent.setChecked(howlAutoMute);
        switchEvent.setOnCheckedChangeListener(new AutoMuteSwitchListener(this, switchEvent));
    }

    private static void logAutoMuteError(Throwable e) {
        ErrorLogHelper.logWarning(TAG, "isHowlAutoMute error " + e);
    }

    private void addBeautySwitch(ConfSettingSwitch switchEvent, View rootView) {
        // Same asynchronous binding as the whistle switch. Audience members never get this row.
        if (NativeSDK.getConfStateApi().getSelfRole() == ConfRole.ROLE_AUDIENCE) {
            ErrorLogHelper.logError(TAG, "isAudience no need to show beautySetting");
            return;
        }
        SiteConfig.getPrivateConfigApi().isOpenBeauty()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        h -> bindBeautySwitch(switchEvent, h),
                        e -> logBeautyError(e)
                );
        mainPage.addView(rootView);
    }

    private void bindBeautySwitch(ConfSettingSwitch switchEvent, Boolean isOpenBeauty) {
        if (switchEvent == null) {
            return;
        }
        switchEvent.setChecked(isOpenBeauty);
        switchEvent.setOnCheckedChangeListener(new BeautySwitchListener(this, switchEvent));
    }

    private static void logBeautyError(Throwable e) {
        ErrorLogHelper.logWarning(TAG, "isOpenBeauty error " + e);
    }

    private void addWaitingRoomSwitch(CheckableMenuItem item, View rootView, ConfSettingSwitch switchEvent) {
        MeetingInfo meetingInfo = NativeSDK.getConfStateApi().getMeetingInfo();
        // Hidden when there is no meeting info or the server type is MCU. Otherwise the help
        // button is shown and routes to onHelpClick.
        if (meetingInfo == null || meetingInfo.getConfServerType() == ConfServerType.MCU) {
            return;
        }
        switchEvent.setChecked(item.isChecked());
        switchEvent.setOnCheckedChangeListener((buttonView, isChecked) -> listener.onSwitchChanged(switchEvent, isChecked));
        mainPage.addView(rootView);
        Button questionMark = rootView.findViewById(ViewIds.conf_setting_question_mark);
        questionMark.setVisibility(VISIBLE);
        questionMark.setOnClickListener(v -> onQuestionMarkClick(v));
    }

    private void addForbidScreenShotsSwitch(ConfSettingSwitch switchEvent, View rootView) {
        ForbiddenScreenShotsEnableType type =
            NativeSDK.getConfStateApi().getConfForbiddenScreenShotsEnable();
        // Checked for FORCED_ON or ON. Unlike most switches here, the listener call is
        // null-checked.
        boolean checked = type == ForbiddenScreenShotsEnableType.FORBIDDEN_SCREEN_SHOTS_ENABLE_TYPE_FORCED_ON
                || type == ForbiddenScreenShotsEnableType.FORBIDDEN_SCREEN_SHOTS_ENABLE_TYPE_ON;
        switchEvent.setChecked(checked);
        switchEvent.setOnCheckedChangeListener((v, isChecked) -> {
            if (listener != null) {
                listener.onSwitchChanged(switchEvent, isChecked);
            }
        });
        mainPage.addView(rootView);
    }

    private void addWaterMarkSwitch(ConfSettingSwitch switchEvent, View rootView) {
        WaterMarkEnableType type = NativeSDK.getConfStateApi().getConfWaterMarkEnable();
        boolean checked = type == WaterMarkEnableType.WATER_MARK_ENABLE_TYPE_ON
                || type == WaterMarkEnableType.WATER_MARK_ENABLE_TYPE_FORCED_ON;
        switchEvent.setChecked(checked);
        // Same pattern as the screenshot switch, with watermark ON or FORCED_ON counting as
        // checked.
        switchEvent.setOnCheckedChangeListener((v, isChecked) -> {
            if (listener != null) {
                listener.onSwitchChanged(switchEvent, isChecked);
            }
        });
        mainPage.addView(rootView);
    }

    private void onQuestionMarkClick(View v) {
        // Ignored when no listener is set.
        if (listener != null) {
            listener.onHelpClick();
        }
    }

    private void addRouterWithTextItem(LayoutInflater inflater, final LinkSettingItem item) {
        View rootView = inflater.inflate(R.layout.hwmconf_activity_conf_setting_router_with_text, mainPage, false);
        rootView.setTag(item);
        // routeTextView and newImage are assigned before updateCameraDirection, which needs both
        // to be non-null.
        routeTextView = rootView.findViewById(ViewIds.conf_setting_route_with_text_tv);
        RelativeLayout route = rootView.findViewById(ViewIds.conf_setting_route_with_text);
        newImage = rootView.findViewById(ViewIds.mine_setting_new_image);
        updateCameraDirection();
        route.setTag(item);
        route.setOnClickListener(new DebouncedClickListener() {
            @Override
            protected void onDebouncedClick(View v) {
                listener.onItemClick(item.getId(), item.getSubItemsText());
            }
        });
        mainPage.addView(rootView);
    }

    private void addRouterItem(LayoutInflater inflater, final LinkSettingItem item) {
        View rootView = inflater.inflate(R.layout.hwmconf_activity_conf_setting_router, mainPage, false);
        rootView.setTag(item);
        TextView textView = rootView.findViewById(ViewIds.conf_setting_route_text);
        RelativeLayout route = rootView.findViewById(ViewIds.conf_setting_route);
        textView.setText(item.getTextRes());
        route.setTag(item);
        route.setOnClickListener(new DebouncedClickListener() {
            @Override
            protected void onDebouncedClick(View v) {
                // Network detect and feedback are routed through onItemClick, and auto mute has
                // its own callback. Any other router row (the app adds none) only reads the meeting
                // info for a host app's hook, which this app does not set, so its tap does nothing.
                if (item.getId() == ViewIds.hwmconf_confsetting_network_detect
                    || item.getId() == ViewIds.hwmconf_confsetting_feedback_btn) {
                    listener.onItemClick(item.getId(), item.getSubItemsText());
                } else if (item.getId() == ViewIds.hwmconf_confsetting_auto_mute_item) {
                    listener.onAutoMuteClick();
                } else {
                    SlideMenuHost.fromMeetingInfo(NativeSDK.getConfStateApi().getMeetingInfo());
                    ConfUiManager.getAudioProvider();
                }
            }
        });
        mainPage.addView(rootView);
    }

    /**
     * Starts with the only-one text. ALLOW_BUTT is used when local-record info is null and, like
     * any mode other than ALL_ATTENDEE or PART_ATTENDEE, keeps that default.
     */
    private String getPopTextByCurrentClientRecMode() {
        String text = AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_record_onlyone);
        ClientRecordMode type = ClientRecordMode.ALLOW_BUTT;
        if (NativeSDK.getConfStateApi().getConfLocalRecord() != null) {
            type = NativeSDK.getConfStateApi().getConfLocalRecord().getClientRecMode();
        }
        if (type == ClientRecordMode.ALLOW_ALL_ATTENDEE) {
            text = AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_record_everyone);
        } else if (type == ClientRecordMode.ALLOW_PART_ATTENDEE) {
            text = AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_record_partuser);
        }
        return text;
    }

    private void setMessageRemindText(TextView textView) {
        ChatRemindType type = ChatRemindType.BULLET_SCREEN;
        // An unset preference returns BULLET_SCREEN's id and so takes the first branch. Any stored
        // value matching neither known id shows the silence text.
        int mode = PreferenceUtil.getInt("mjet_preferences", "chat_message_remind",
                type.getId(), getContext());

        if (mode == type.getId()) {
            textView.setText(AppContextUtils.getContext().getText(HwmconfStringIds.hwmconf_bubble_message_mode));
        } else if (mode == ChatRemindType.CHAT_BUBBLE.getId()) {
            textView.setText(AppContextUtils.getContext().getText(HwmconfStringIds.hwmconf_bullet_message_mode));
        } else {
            textView.setText(AppContextUtils.getContext().getText(HwmconfStringIds.hwmconf_silence_message_mode));
        }
    }

    private void trackVideoMirrorSwitch(boolean isChecked){
        try {
            JSONObject extensionInfo = new JSONObject();
            // Status is 1 for on and 0 for off. A JSONException is only logged, and that event is
            // not reported.
            extensionInfo.put("status", isChecked ? 1 : 0);
            UtReporter.getInstance().reportEvent("ConfSetting", "VideoMirrorSwitch", extensionInfo);
        } catch (JSONException e) {
            ErrorLogHelper.logWarning(TAG, "[video mirror track failed]: " + e.toString());
        }
    }

    public ActivityBinder getComponentHelper() {
        return componentHelper;
    }

    /**
     * Removes the whole root, mainPage included, and inflates it again. Cached label fields are
     * reassigned only for rows that are built again.
     */
    public void setSelfRoleChanged() {
        removeAllViews();
        initView(getContext());
    }

    /**
     * Like the other switch setters, this finds the tagged row and then the switch by item id.
     * setChecked fires the attached listener when the value changes, so onSwitchChanged also runs
     * for these programmatic updates.
     */
    public void setAllowAnnotationSwitchChecked(boolean checked) {
        View view = findItemView(ViewIds.hwmconf_confsetting_allow_annotation);
        if (view != null && view.getTag() instanceof CheckableMenuItem) {
            ConfSettingSwitch switchEvent = view.findViewById(ViewIds.hwmconf_confsetting_allow_annotation);
            switchEvent.setChecked(checked);
        }
    }

    public void setAllowUnMuteSwitchChecked(boolean checked) {
        View view = findItemView(ViewIds.hwmconf_confsetting_allow_unmute);
        if (view != null && view.getTag() instanceof CheckableMenuItem) {
            ConfSettingSwitch switchEvent = view.findViewById(ViewIds.hwmconf_confsetting_allow_unmute);
            if (switchEvent != null) {
                switchEvent.setChecked(checked);
            }
        }
    }

    /**
     * Does nothing while a camera restriction is in force, because the row was never added then.
     */
    public void setAllowOpenCameraSwitchChecked(boolean checked) {
        View view = findItemView(ViewIds.hwmconf_confsetting_allow_open_camera);
        if (view != null && view.getTag() instanceof CheckableMenuItem) {
            ConfSettingSwitch switchEvent = view.findViewById(ViewIds.hwmconf_confsetting_allow_open_camera);
            if (switchEvent != null) {
                switchEvent.setChecked(checked);
            }
        }
    }

    public void setAllowRenameSwitchChecked(boolean checked) {
        View view = findItemView(ViewIds.hwmconf_confsetting_allow_rename);
        if (view != null && view.getTag() instanceof CheckableMenuItem) {
            ConfSettingSwitch switchEvent = view.findViewById(ViewIds.hwmconf_confsetting_allow_rename);
            if (switchEvent != null) {
                switchEvent.setChecked(checked);
            }
        }
    }

    /**
     * The visibility setters change only rows that were built, and the change lasts until the next
     * rebuild.
     */
    public void setForbidScreenShotsVisibility(int visibility) {
        View view = findItemView(ViewIds.hwmconf_confsetting_forbiddenscreenshots);
        if (view != null) {
            view.setVisibility(visibility);
        }
    }

    public void setWaterMarkVisibility(int visibility) {
        View view = findItemView(ViewIds.hwmconf_confsetting_watermark);
        if (view != null) {
            view.setVisibility(visibility);
        }
    }

    public void setEnableWaitingRoomSwitchChecked(boolean checked) {
        View view = findItemView(ViewIds.hwmconf_confsetting_enable_waiting_room);
        if (view != null && view.getTag() instanceof CheckableMenuItem) {
            ConfSettingSwitch switchEvent = view.findViewById(ViewIds.hwmconf_confsetting_enable_waiting_room);
            if (switchEvent != null) {
                switchEvent.setChecked(checked);
            }
        }
    }

    public void setEnableBrightenSwitchChecked(boolean checked) {
        View view = findItemView(ViewIds.hwmconf_confsetting_enable_brighten);
        if (view != null && view.getTag() instanceof CheckableMenuItem) {
            ConfSettingSwitch switchEvent = view.findViewById(ViewIds.hwmconf_confsetting_enable_brighten);
            switchEvent.setChecked(checked);
        }
    }

    public void setEnableBrightenSwitchVisibility(int visibility) {
        View view = findItemView(ViewIds.hwmconf_confsetting_enable_brighten);
        if (view != null) {
            view.setVisibility(visibility);
        }
    }

    /**
     * The badge is shown unless the preference is false, and it defaults to true. The text comes
     * from the current orientation and is logged on every call. Nothing on screen changes if the
     * row was never built.
     */
    public void updateCameraDirection() {
        boolean enable = PreferenceUtil.getBoolean("mjet_preferences", "CAMERA_DIRECTION_ENABLE",
            true, AppContextUtils.getApplication());
        String text = DeviceOrientation.getDirectionText(DeviceOrientation.getCurrentOrientation());
        ErrorLogHelper.logError(TAG, " cameraDirection: " + text);
        if (newImage != null && routeTextView != null) {
            newImage.setVisibility(enable ? View.VISIBLE : View.GONE);
            routeTextView.setText(text);
        }
    }

    public void setNoiseReductionSwitchChecked(boolean checked) {
        View view = findItemView(ViewIds.hwmconf_confsetting_noise_reduction);
        if (view != null && view.getTag() instanceof CheckableMenuItem) {
            ConfSettingSwitch switchEvent = view.findViewById(ViewIds.hwmconf_confsetting_noise_reduction);
            switchEvent.setChecked(checked);
        }
    }

    /**
     * Leaves the switch off, not clickable and at 20% opacity. Nothing in this class undoes this
     * short of rebuilding the rows.
     */
    public void setNoiseReductionSwitchGrey() {
        View view = findItemView(ViewIds.hwmconf_confsetting_noise_reduction);
        if (view != null && view.getTag() instanceof CheckableMenuItem) {
            ConfSettingSwitch switchEvent = view.findViewById(ViewIds.hwmconf_confsetting_noise_reduction);
            switchEvent.setChecked(false);
            switchEvent.setClickable(false);
            switchEvent.setAlpha(0.2f);
        }
    }

    public void setNoiseReductionSwitchVisibility(int visibility) {
        View view = findItemView(ViewIds.hwmconf_confsetting_noise_reduction);
        if (view != null) {
            view.setVisibility(visibility);
        }
    }

    public void setHighResolutionSwitchChecked(boolean checked) {
        View view = findItemView(ViewIds.hwmconf_confsetting_high_resolution);
        if (view != null && view.getTag() instanceof CheckableMenuItem) {
            ConfSettingSwitch switchEvent = view.findViewById(ViewIds.hwmconf_confsetting_high_resolution);
            switchEvent.setChecked(checked);
        }
    }

    public void setHighResolutionSwitchVisibility(int visibility) {
        View view = findItemView(ViewIds.hwmconf_confsetting_high_resolution);
        if (view != null) {
            view.setVisibility(visibility);
        }
    }

    public void setEnableWaitingRoomAreaVisibility(int visibility) {
        View view = findItemView(ViewIds.hwmconf_confsetting_enable_waiting_room);
        if (view != null) {
            view.setVisibility(visibility);
        }
    }

    public void setAutoMuteAreaVisibility(int visibility) {
        View view = findItemView(ViewIds.hwmconf_confsetting_auto_mute_item);
        if (view != null) {
            view.setVisibility(visibility);
        }
    }

    /**
     * clickable true gives opacity 1, the normal_two title color and the normal_three description
     * color. False gives 0.6, normal_three and cccccc. An empty describe hides the description
     * line. Rows built without the keyed tags get none of this restyling.
     */
    public void setSwitchWithTextMenuClickable(int menuId, boolean clickable, boolean enable, String describe) {
        View view = findItemView(menuId);
        if (view != null) {
            float alpha = clickable ? 1f : 0.6f;

            View itemView = view;
            if (itemView != null && itemView.getTag(ViewIds.conf_setting_switch_with_text_switch) instanceof ConfSettingSwitch) {
                ConfSettingSwitch pop = (ConfSettingSwitch) itemView.getTag(ViewIds.conf_setting_switch_with_text_switch);
                if (pop != null) {
                    pop.setChecked(enable);
                    pop.setClickable(clickable);
                    pop.setEnabled(clickable);
                    pop.setAlpha(alpha);
                }
            }

            if (itemView != null && itemView.getTag(ViewIds.conf_setting_switch_with_text_text) instanceof TextView) {
                TextView pop = (TextView) itemView.getTag(ViewIds.conf_setting_switch_with_text_text);
                int checkText = clickable ? R.color.hwmconf_color_normal_two : R.color.hwmconf_color_normal_three;
                int color = AppContextUtils.getContext().getColor(checkText);
                if (pop != null) {
                    pop.setTextColor(color);
                }
            }

            if (itemView != null && itemView.getTag(ViewIds.conf_setting_switch_with_text_desc) instanceof TextView) {
                TextView pop = (TextView) itemView.getTag(ViewIds.conf_setting_switch_with_text_desc);
                int checkText = clickable ? R.color.hwmconf_color_normal_three : R.color.hwmconf_color_gray_cccccc;
                int color = AppContextUtils.getContext().getColor(checkText);
                if (pop != null) {
                    pop.setTextColor(color);
                    pop.setText(describe);
                    pop.setVisibility(TextUtils.isEmpty(describe) ? View.GONE : View.VISIBLE);
                }
            }
        }
    }

    // 设置文字菜单的可用性
    public void setTextMenuClickable(int menuId, boolean clickable) {
        // The row must exist and its tag's id must match. Only the preempt-share and allow-sharing
        // rows are recolored, but any matching row gets setClickable.
        View view = findItemView(menuId);
        if (!(view != null && view.getTag() instanceof DialogOptionItem)
                || ((DialogOptionItem)view.getTag()).getId() != menuId) {
            return;
        }
        if (menuId == ViewIds.hwmconf_confsetting_preempt_share_type) {
            ((TextView) view.findViewById(ViewIds.menu_name)).setTextColor(
                    getResources().getColor(clickable ? R.color.hwmconf_color_gray_333333 : R.color.hwmconf_color_999999));
            ((TextView) view.findViewById(ViewIds.sub_item_name)).setTextColor(
                    getResources().getColor(clickable ? R.color.hwmconf_color_999999 : R.color.hwmconf_color_gray_cccccc));
            ((TextView) view.findViewById(ViewIds.menu_desc)).setTextColor(
                    getResources().getColor(clickable ? R.color.hwmconf_color_999999 : R.color.hwmconf_color_gray_cccccc));
        } else if (menuId == ViewIds.hwmconf_confsetting_allow_sharing) {
            ((TextView) view.findViewById(ViewIds.conf_item_name)).setTextColor(
                    getResources().getColor(clickable ? R.color.hwmconf_color_gray_333333 : R.color.hwmconf_color_999999));
            ((TextView) view.findViewById(ViewIds.conf_item_right_text)).setTextColor(
                    getResources().getColor(clickable ? R.color.hwmconf_color_999999 : R.color.hwmconf_color_gray_cccccc));
        }
        // Turning off clickable on the row stops its own click listener; the labels stay as they
        // are except for the recoloring above.
        view.setClickable(clickable);
    }

    public void setTextMenuRightText(int menuId, String rightText) {
        View view = findItemView(menuId);
        if (view != null && view.getTag() instanceof DialogOptionItem
            && ((DialogOptionItem)view.getTag()).getId() == menuId) {
            // Picture-ratio and preempt-share rows are built with the description layout, which
            // shows the value in sub_item_name. Other text menus use conf_item_right_text.
            if (menuId != ViewIds.hwmconf_confsetting_picture_ratio
                    && menuId != ViewIds.hwmconf_confsetting_preempt_share_type ) {
                TextView right = view.findViewById(ViewIds.conf_item_right_text);
                right.setText(rightText);
            } else {
                TextView right = view.findViewById(ViewIds.sub_item_name);
                right.setText(rightText);
            }
        }
    }

    public void setAllowJoinConfAreaVisibility(int visibility) {
        View view = findItemView(ViewIds.hwmconf_confsetting_allow_join_conf);
        if (view != null) {
            view.setVisibility(visibility);
        }
    }

    public void setChatPermissionVisibility(int visibility) {
        View view = findItemView(ViewIds.hwmconf_confsetting_chat_permission);
        if (view != null) {
            view.setVisibility(visibility);
        }
    }

    public void setPictureRatioVisibility(int visibility) {
        View view = findItemView(ViewIds.hwmconf_confsetting_picture_ratio);
        if (view != null) {
            view.setVisibility(visibility);
        }
    }

    public void setConfLocked(boolean checked) {
        // Searches the whole view tree by id. This works because addSwitchItem gave the switch the
        // item id.
        ConfSettingSwitch switchEvent = findViewById(ViewIds.hwmconf_confsetting_lock_meeting);
        if (switchEvent != null) {
            switchEvent.setChecked(checked);
        }
    }

    /**
     * Recomputes the same widths as addLocalRecordItem and refits the label with the text for the
     * current mode. Does nothing if the row is missing or was never built.
     */
    public void setClientRecMode() {
        View view = findItemView(ViewIds.hwmconf_confsetting_local_record_permission);
        if (view == null || !(view.getTag() instanceof LinkSettingItem) || (localRecordTextView == null)) {
            return;
        }
        int maxWidthLimit = DeviceUtils.getScreenWidth() * 2/3 - DensityUtil.dpToPx(16.0f);
        int recordPermissionTvTextWidth = AccessibilityUtil.fitTextToWidth(localRecordPermissionTv, AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_allow_record), maxWidthLimit, getContext());
        int popWidth = DeviceUtils.getScreenWidth() - recordPermissionTvTextWidth - DensityUtil.dpToPx(80.0f);
        AccessibilityUtil.fitTextToWidth(localRecordTextView, getPopTextByCurrentClientRecMode(), popWidth, getContext());
    }

    private View findItemView(int viewId) {
        // 通过子View的tag中的菜单id查找View
        if (mainPage != null) {
            // Linear scan returning the first direct child whose tag is a CheckableItem with this
            // id. Untagged rows, such as headers, and rows never added give null.
            for (int i = 0; i < mainPage.getChildCount(); i++) {
                View child = mainPage.getChildAt(i);
                if (child.getTag() instanceof CheckableItem) {
                    CheckableItem item = (CheckableItem) child.getTag();
                    if (item.getId() == viewId) {
                        return child;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Refits the value label with the text for the given state. Does nothing until the camera
     * restriction row has been built.
     */
    public void updateCameraRestrictionText(OnlyOpenCameraShowState showState) {
        if (cameraRestrictionShowTv == null || cameraRestrictionTv == null) {
            return;
        }
        int maxWidthLimit = DeviceUtils.getScreenWidth() * 2/3 - DensityUtil.dpToPx(16.0f);
        int cameraRestrictionTextWidth = AccessibilityUtil.fitTextToWidth(cameraRestrictionTv, AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_camera_restriction), maxWidthLimit, getContext());
        int popWidth = DeviceUtils.getScreenWidth() - cameraRestrictionTextWidth - DensityUtil.dpToPx(80.0f);
        AccessibilityUtil.fitTextToWidth(cameraRestrictionShowTv, getCameraRestrictionText(showState), popWidth, getContext());
    }
}
