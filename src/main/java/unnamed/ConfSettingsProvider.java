package unnamed;

import com.huawei.hwmconf.presentation.ConfUIConfig;
import com.huawei.hwmsdk.enums.CpuLevel;

import java.util.ArrayList;
import java.util.List;

/**
 * Supplies the primary toolbar, secondary menu and grouped settings lists. Every call builds new
 * lists and items, so callers can change a result without affecting later calls.
 */
public class ConfSettingsProvider implements ConferenceListProvider {
    @Override
    public List getPrimaryList() {
        // Entries are added in a fixed order; only the share and webinar-audience entries are
        // conditional.
        List arrayList = new ArrayList();
        arrayList.add(new MicMenuItem());
        arrayList.add(new CameraControlOption());
        // Both conditions must hold for the share button to be added, so its presence changes the
        // index of every later entry in the returned list.
        if (CallConfig2.isAudioEnabled() && CpuLevelChecker.isCpuLevelAtLeast(CpuLevel.CALL_CPU_LEVEL_SUPER_LOW)) {
            arrayList.add(new ShareToolbarButton());
        }
        arrayList.add(new ParticipantButtonConfig());
        // Added only when the current conference UI config reports a webinar audience, so the list
        // length varies between calls.
        if (ConfUIConfig.getInstance().isWebinarAudience()) {
            arrayList.add(new WebinarToolbarButton());
        }
        arrayList.add(new MoreToolbarButton());
        return arrayList;
    }

    @Override
    public List getSecondaryList() {
        // All fourteen entries are always added, in this order, whatever the conference state.
        List arrayList = new ArrayList();
        arrayList.add(new ConfControlMenuItem());
        arrayList.add(new AudioToolbarItem());
        arrayList.add(new DisconnectAudioItem());
        arrayList.add(new ChatMenuItem());
        arrayList.add(new SimultaneousInterpretItem());
        arrayList.add(new HandsUpMenuItem2());
        arrayList.add(new ShareMenuItem());
        arrayList.add(new RecordMenuItem());
        arrayList.add(new SubtitleMenuItem());
        arrayList.add(new CloudLiveMenuItem());
        arrayList.add(new SwitchCameraMenuItem());
        arrayList.add(new VirtualBackgroundItem2());
        arrayList.add(new VoteMenuItem());
        arrayList.add(new SettingsMenuItem());
        return arrayList;
    }

    @Override
    public List getAllList() {
        // Every getAllList call rebuilds all groups from scratch, so no item instance is shared
        // between two results.
        List<CheckableItem> arrayList = new ArrayList();
        CheckableMenuItem checkableMenuItem =
                new CheckableMenuItem(
                        ViewIds.hwmconf_confsetting_whistle_detection,
                        HwmconfStringIds.hwmconf_mine_calling_setting_howl_auto_mute,
                        true);
        CheckableMenuItem checkableMenuItem2 =
                new CheckableMenuItem(
                        ViewIds.hwmconf_confsetting_beauty, HwmconfStringIds.hwmconf_setting_beauty, true);
        CheckableMenuItem checkableMenuItem3 =
                new CheckableMenuItem(
                        ViewIds.hwmconf_confsetting_video_mirror,
                        HwmconfStringIds.hwmconf_video_mirroring,
                        true);
        CheckableMenuItem checkableMenuItem4 =
                new CheckableMenuItem(
                        ViewIds.hwmconf_confsetting_hide_self,
                        HwmconfStringIds.hwmconf_setting_pip,
                        true);
        LinkSettingItem linkSettingItem =
                new LinkSettingItem(
                        ViewIds.hwmconf_confsetting_camera_direction,
                        HwmconfStringIds.hwmconf_auto,
                        "cloudlink://hwmeeting/cameradirection");
        CheckableMenuItem checkableMenuItem5 =
                new CheckableMenuItem(
                        ViewIds.hwmconf_confsetting_noise_reduction,
                        HwmconfStringIds.hwmconf_audio_noise_reduction,
                        true);
        CheckableMenuItem checkableMenuItem6 = new CheckableMenuItem(ViewIds.hwmconf_confsetting_high_resolution, HwmconfStringIds.hwmconf_mine_calling_setting_high_resolution, true);
        // This entry passes false where the other audio/video checkables above pass true.
        CheckableMenuItem checkableMenuItem7 = new CheckableMenuItem(ViewIds.hwmconf_confsetting_enable_brighten, HwmconfStringIds.hwmconf_enhance_video_quality, false);
        DialogOptionItem dialogOptionItem = new DialogOptionItem(ViewIds.hwmconf_confsetting_picture_ratio, HwmconfStringIds.hwmconf_picture_ratio, HwmconfStringIds.hwmconf_picture_ratio_original_size);
        // The audio/video group holds these nine items in the order added here.
        arrayList.add(checkableMenuItem);
        arrayList.add(checkableMenuItem2);
        arrayList.add(checkableMenuItem3);
        arrayList.add(checkableMenuItem4);
        arrayList.add(linkSettingItem);
        arrayList.add(checkableMenuItem5);
        arrayList.add(checkableMenuItem6);
        arrayList.add(checkableMenuItem7);
        arrayList.add(dialogOptionItem);
        // The conference-control group, wrapped by selectableItem4 further down.
        List<CheckableItem> arrayList2 = new ArrayList();
        arrayList2.add(new CheckableMenuItem(ViewIds.hwmconf_confsetting_lock_meeting, HwmconfStringIds.hwmconf_lock, false));
        arrayList2.add(new DialogOptionItem(ViewIds.hwmconf_confsetting_allow_join_conf, HwmconfStringIds.hwmconf_allow_incoming_call, HwmconfStringIds.hwmconf_everyone));
        arrayList2.add(new CheckableMenuItem(ViewIds.hwmconf_confsetting_enable_waiting_room, HwmconfStringIds.hwmconf_enable_waiting_room, false));
        arrayList2.add(new LinkSettingItem(ViewIds.hwmconf_confsetting_auto_mute_item, HwmconfStringIds.hwmconf_join_conf_auto_mute, ""));
        // The three share-related dialog options, wrapped together as one share group.
        List<CheckableItem> arrayList3 = new ArrayList();
        DialogOptionItem dialogOptionItem2 =
                new DialogOptionItem(
                        ViewIds.hwmconf_confsetting_multi_sharing,
                        HwmconfStringIds.hwmconf_setting_share_at_same_time,
                        HwmconfStringIds.hwmconf_only_one_can_share_at_a_time);
        DialogOptionItem dialogOptionItem3 = new DialogOptionItem(
                ViewIds.hwmconf_confsetting_allow_sharing, HwmconfStringIds.hwmconf_setting_share_permission, HwmconfStringIds.hwmconf_only_host_can_share);
        DialogOptionItem dialogOptionItem4 =
                new DialogOptionItem(
                        ViewIds.hwmconf_confsetting_preempt_share_type,
                        HwmconfStringIds.hwmconf_preempt_share_permission,
                        HwmconfStringIds.hwmconf_preempt_share_only_host);
        arrayList3.add(dialogOptionItem2);
        arrayList3.add(dialogOptionItem3);
        arrayList3.add(dialogOptionItem4);
        SelectableItem selectableItem =
                new SelectableItem(
                        ViewIds.hwmconf_setting_menu_share_permission,
                        HwmconfStringIds.hwmconf_share_setting,
                        arrayList3);
        // The participant-permission entries, added below in a fixed order of seven.
        List<CheckableItem> arrayList4 = new ArrayList();
        CheckableMenuItem checkableMenuItem8 = new CheckableMenuItem(ViewIds.hwmconf_confsetting_allow_unmute, HwmconfStringIds.hwmconf_allow_ummute_self, false);
        CheckableMenuItem checkableMenuItem9 = new CheckableMenuItem(ViewIds.hwmconf_confsetting_allow_open_camera, HwmconfStringIds.hwmconf_allow_open_video, false);
        LinkSettingItem linkSettingItem2 = new LinkSettingItem(ViewIds.hwmconf_confsetting_camera_restriction, HwmconfStringIds.hwmconf_camera_restriction, "");
        // Unlike its siblings, this item's boolean argument is read from AnnotationConfig on every
        // call rather than fixed, so it follows that setting at the time the list is built.
        CheckableMenuItem checkableMenuItem10 = new CheckableMenuItem(ViewIds.hwmconf_confsetting_allow_annotation, HwmconfStringIds.hwmconf_allow_others_annotate, AnnotationConfig.isAllowOthersAnnotate());
        DialogOptionItem dialogOptionItem5 = new DialogOptionItem(ViewIds.hwmconf_confsetting_chat_permission, HwmconfStringIds.hwmconf_chat_settings, HwmconfStringIds.hwmconf_private_chat_free);
        // The only label here taken from HwmconfStringIds instead of ConfStringIds.
        CheckableMenuItem checkableMenuItem11 = new CheckableMenuItem(ViewIds.hwmconf_confsetting_allow_rename, HwmconfStringIds.hwmconf_set_allow_rename, true);
        LinkSettingItem linkSettingItem3 = new LinkSettingItem(ViewIds.hwmconf_confsetting_local_record_permission, HwmconfStringIds.hwmconf_allow_record, "");
        arrayList4.add(checkableMenuItem8);
        arrayList4.add(checkableMenuItem9);
        arrayList4.add(linkSettingItem2);
        arrayList4.add(checkableMenuItem10);
        arrayList4.add(dialogOptionItem5);
        arrayList4.add(checkableMenuItem11);
        arrayList4.add(linkSettingItem3);
        SelectableItem selectableItem2 = new SelectableItem(ViewIds.hwmconf_setting_menu_paticipant_permission, HwmconfStringIds.hwmconf_setting_participant_permission, arrayList4);
        // The common group: subtitle settings link, message notify mode and network check link.
        List<CheckableItem> arrayList5 = new ArrayList();
        arrayList5.add(new LinkSettingItem(ViewIds.hwmconf_subtitle_setting, HwmconfStringIds.hwmconf_subtitle_setting, "cloudlink://hwmeeting/subtitlesetting"));
        arrayList5.add(new DialogOptionItem(ViewIds.hwmconf_confsetting_chat_message_remind, HwmconfStringIds.hwmconf_message_notify_mode, HwmconfStringIds.hwmconf_bubble_message_mode));
        arrayList5.add(new LinkSettingItem(ViewIds.hwmconf_confsetting_network_detect, HwmconfStringIds.hwmconf_network_check, "cloudlink://hwmeeting/networkdetection"));
        // The information-security group: screenshot blocking and watermark, both passed false.
        List<CheckableItem> arrayList6 = new ArrayList();
        arrayList6.add(new CheckableMenuItem(ViewIds.hwmconf_confsetting_forbiddenscreenshots, HwmconfStringIds.hwmconf_forbidden_screen_shots, false));
        arrayList6.add(new CheckableMenuItem(ViewIds.hwmconf_confsetting_watermark, HwmconfStringIds.hwmconf_conf_watermark, false));
        SelectableItem selectableItem3 = new SelectableItem(ViewIds.hwmconf_setting_menu_common, HwmconfStringIds.hwmconf_setting_common, arrayList5);
        SelectableItem selectableItem4 = new SelectableItem(ViewIds.hwmconf_setting_menu_security, HwmconfStringIds.hwmconf_setting_conf_in_control, arrayList2);
        SelectableItem selectableItem5 = new SelectableItem(ViewIds.hwmconf_setting_menu_information_security, HwmconfStringIds.hwmconf_information_security, arrayList6);
        SelectableItem selectableItem6 = new SelectableItem(ViewIds.hwmconf_setting_menu_audio_video, HwmconfStringIds.hwmconf_setting_audio_video, arrayList);
        // The order of these adds, not the order the groups were built, sets the group order:
        // audio/video, in-control, information security, share, participant permissions, common.
        List arrayList7 = new ArrayList();
        arrayList7.add(selectableItem6);
        arrayList7.add(selectableItem4);
        arrayList7.add(selectableItem5);
        arrayList7.add(selectableItem);
        arrayList7.add(selectableItem2);
        arrayList7.add(selectableItem3);
        return arrayList7;
    }
}
