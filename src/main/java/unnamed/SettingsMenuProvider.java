/*
 * Builds the conference screen's menu models as fresh item lists on every call: a primary toolbar
 * list whose contents depend on audio, CPU-level and webinar-audience checks, a fixed secondary
 * list, and a settings tree of six sections. Each settings section is a SelectableItem wrapping
 * its own list of CheckableItem children, keyed by resource ids from R. The lists are raw List
 * types, so callers must cast elements themselves.
 */
package unnamed;

import com.huawei.CloudLink.R;
import com.huawei.hwmconf.presentation.ConfUIConfig;
import com.huawei.hwmsdk.enums.CpuLevel;

import java.util.ArrayList;
import java.util.List;

public class SettingsMenuProvider implements ConferenceListProvider {

    @Override
    public List getPrimaryList() {
        // Order here is the display order: mic, camera, optional share, participants, optional
        // webinar button, and the more button last, giving between four and six items.
        List javaCodes = new ArrayList<>();
        javaCodes.add(new MicMenuItem());
        javaCodes.add(new CameraControlOption());
        // Both checks must pass for the share button; for example audio enabled but the CPU-level
        // check failing yields mic, camera, participants and more, plus the webinar button for an
        // audience member.
        if (CallConfig2.isAudioEnabled()
                && CpuLevelChecker.isCpuLevelAtLeast(CpuLevel.CALL_CPU_LEVEL_SUPER_LOW)) {
            javaCodes.add(new ShareToolbarButton());
        }
        javaCodes.add(new ParticipantButtonConfig());
        //投票
        if (ConfUIConfig.getInstance().isWebinarAudience()) {
            // Added only when ConfUIConfig reports a webinar audience, and always ahead of the
            // more button.
            javaCodes.add(new WebinarToolbarButton());
        }
        //更多
        javaCodes.add(new MoreToolbarButton());
        return javaCodes;
    }

    @Override
    public List getSecondaryList() {
        // Unlike the primary list, every one of these twelve items is added unconditionally, in
        // this fixed order.
        List javaCodes = new ArrayList<>();
        //会议邀请
        javaCodes.add(new ConfControlMenuItem());
        //音频功能
        javaCodes.add(new AudioToolbarItem());
        javaCodes.add(new DisconnectAudioItem());
        //聊天
        javaCodes.add(new ChatMenuItem());
        //同声传译
        javaCodes.add(new SimultaneousInterpretItem());
        //锁定会议
        javaCodes.add(new ParticipantLockItem());
        //录制
        javaCodes.add(new RecordMenuItem());

        javaCodes.add(new SubtitleMenuItem());
        javaCodes.add(new CloudLiveMenuItem());

        javaCodes.add(new HandsUpMenuItem2());

        javaCodes.add(new VoteMenuItem());

        javaCodes.add(new SettingsMenuItem());

        return javaCodes;
    }

    @Override
    public List getAllList() {
        List allSettingItems = new ArrayList();
        List<CheckableItem> audioMenuItems = new ArrayList<>();
        // Each section pairs a menu id and title string resource with its child list; children are
        // CheckableMenuItem switches, DialogOptionItem rows showing a string resource, or
        // LinkSettingItem rows carrying a string.
        audioMenuItems.add(new CheckableMenuItem(R.id.hwmconf_confsetting_whistle_detection, R.string.hwmconf_mine_calling_setting_howl_auto_mute, true));
        audioMenuItems.add(new CheckableMenuItem(R.id.hwmconf_confsetting_noise_reduction, R.string.hwmconf_audio_noise_reduction, true));
        SelectableItem audioMenu = new SelectableItem(R.id.hwmconf_setting_menu_audio_video, R.string.hwmconf_setting_audio_video, audioMenuItems);

        List<CheckableItem> securityItems = new ArrayList<>();
        securityItems.add(new CheckableMenuItem(R.id.hwmconf_confsetting_lock_meeting, R.string.hwmconf_lock, false));
        securityItems.add(new DialogOptionItem(R.id.hwmconf_confsetting_allow_join_conf, R.string.hwmconf_allow_incoming_call, R.string.hwmconf_everyone));
        securityItems.add(new CheckableMenuItem(R.id.hwmconf_confsetting_enable_waiting_room, R.string.hwmconf_enable_waiting_room, false));
        // This LinkSettingItem row gets an empty string as its third argument, unlike the
        // common-section rows below that carry one.
        securityItems.add(new LinkSettingItem(R.id.hwmconf_confsetting_auto_mute_item, R.string.hwmconf_join_conf_auto_mute, ""));
        SelectableItem securityMenu = securityMenu = new SelectableItem(R.id.hwmconf_setting_menu_security, R.string.hwmconf_setting_conf_in_control, securityItems);

        List<CheckableItem> shareMenuItems = new ArrayList<>();
        shareMenuItems.add(new DialogOptionItem(R.id.hwmconf_confsetting_multi_sharing, R.string.hwmconf_setting_share_at_same_time, R.string.hwmconf_only_one_can_share_at_a_time));
        shareMenuItems.add(new DialogOptionItem(R.id.hwmconf_confsetting_allow_sharing, R.string.hwmconf_setting_share_permission, R.string.hwmconf_only_host_can_share));
        shareMenuItems.add(new DialogOptionItem(R.id.hwmconf_confsetting_preempt_share_type, R.string.hwmconf_preempt_share_permission, R.string.hwmconf_preempt_share_only_host));
        SelectableItem shareMenuItem = null;
        shareMenuItem = new SelectableItem(R.id.hwmconf_setting_menu_share_permission, R.string.hwmconf_share_setting, shareMenuItems);

        List<CheckableItem> participantMenuItems = new ArrayList<>();
        participantMenuItems.add(new CheckableMenuItem(R.id.hwmconf_confsetting_allow_unmute, R.string.hwmconf_allow_ummute_self, false));
        // The annotation switch takes its boolean from ConfSettings each time this list is built,
        // while the other switches here use fixed values.
        participantMenuItems.add(new CheckableMenuItem(R.id.hwmconf_confsetting_allow_annotation, R.string.hwmconf_allow_others_annotate, ConfSettings.isAnnotationEnabledByDefault()));
        participantMenuItems.add(new DialogOptionItem(R.id.hwmconf_confsetting_chat_permission, R.string.hwmconf_chat_settings, R.string.hwmconf_private_chat_free));
        participantMenuItems.add(new CheckableMenuItem(R.id.hwmconf_confsetting_allow_rename, R.string.hwmconf_set_allow_rename, true));
        participantMenuItems.add(new LinkSettingItem(R.id.hwmconf_confsetting_local_record_permission, R.string.hwmconf_allow_record, ""));
        SelectableItem participantMenu = null;
        participantMenu = new SelectableItem(R.id.hwmconf_setting_menu_paticipant_permission, R.string.hwmconf_setting_participant_permission, participantMenuItems);

        List<CheckableItem> commonMenuItems = new ArrayList<>();
        commonMenuItems.add(new LinkSettingItem(R.id.hwmconf_subtitle_setting, R.string.hwmconf_subtitle_setting, "cloudlink://hwmeeting/subtitlesetting"));
        commonMenuItems.add(new DialogOptionItem(R.id.hwmconf_confsetting_chat_message_remind, R.string.hwmconf_message_notify_mode, R.string.hwmconf_bubble_message_mode));
        // Network check and feedback rows are built as named locals but are simply appended after
        // the subtitle and message-reminder rows.
        LinkSettingItem checkNetworkItem = new LinkSettingItem(R.id.hwmconf_confsetting_network_detect, R.string.hwmconf_network_check, "cloudlink://hwmeeting/networkdetection");
        LinkSettingItem feedbackItem = new LinkSettingItem(R.id.hwmconf_confsetting_feedback_btn, R.string.hwmconf_feedback, "cloudlink://hwmeeting/login?action=feedback");
        commonMenuItems.add(checkNetworkItem);
        commonMenuItems.add(feedbackItem);
        SelectableItem commonMenu = new SelectableItem(R.id.hwmconf_setting_menu_common, R.string.hwmconf_setting_common, commonMenuItems);

        List<CheckableItem> safeMenuItems = new ArrayList<>();
        safeMenuItems.add(new CheckableMenuItem(R.id.hwmconf_confsetting_forbiddenscreenshots, R.string.hwmconf_forbidden_screen_shots, false));
        safeMenuItems.add(new CheckableMenuItem(R.id.hwmconf_confsetting_watermark, R.string.hwmconf_conf_watermark, false));
        SelectableItem safeMenu = null;
        safeMenu = new SelectableItem(R.id.hwmconf_setting_menu_information_security, R.string.hwmconf_information_security, safeMenuItems);

        // Sections are added in this order, which differs from build order: the
        // information-security section comes third, before sharing, participant and common
        // settings.
        allSettingItems.add(audioMenu);
        allSettingItems.add(securityMenu);
        allSettingItems.add(safeMenu);
        allSettingItems.add(shareMenuItem);
        allSettingItems.add(participantMenu);
        allSettingItems.add(commonMenu);
        // The returned list always holds these six SelectableItem entries.
        return allSettingItems;

    }
}
