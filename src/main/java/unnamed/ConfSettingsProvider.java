/*
 * Builds the item lists for a conference screen: a short primary toolbar list, a fixed secondary
 * menu list, and a grouped settings tree in which each group wraps its own list of setting items.
 * The class holds no fields, so the three methods share no state and can be called in any order.
 * Each call creates new item objects. List order always follows add order, and callers receive it
 * as built.
 */
package unnamed;

import com.huawei.hwmconf.presentation.ConfUIConfig;
import com.huawei.hwmsdk.enums.CpuLevel;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements ConferenceListProvider with three independent factory methods. Only getPrimaryList
 * and getAllList read outside state, and they read it at the moment of the call.
 */
public class ConfSettingsProvider implements ConferenceListProvider {
    @Override
    public List getPrimaryList() {
        // The list is raw because it holds several unrelated button types.
        List items = new ArrayList();
        items.add(new MicMenuItem());
        items.add(new CameraControlOption());
        // The share button needs both checks to pass. Because && short-circuits, the CPU check
        // runs only when audio is enabled. For example, with audio enabled but a CPU level below
        // CALL_CPU_LEVEL_SUPER_LOW, the share button is left out.
        if (CallConfig2.isAudioEnabled() && CpuLevelChecker.isCpuLevelAtLeast(CpuLevel.CALL_CPU_LEVEL_SUPER_LOW)) {
            items.add(new ShareToolbarButton());
        }
        // Mic, camera, participant and More are added on every call, so the list holds between
        // four and six items depending on the two conditions.
        items.add(new ParticipantButtonConfig());
        // The webinar button is read from the ConfUIConfig singleton on each call. When present,
        // it sits between the participant button and More.
        if (ConfUIConfig.getInstance().isWebinarAudience()) {
            items.add(new WebinarToolbarButton());
        }
        // More is added last in every case, after any optional buttons.
        items.add(new MoreToolbarButton());
        return items;
    }

    @Override
    public List getSecondaryList() {
        // Unlike the primary list, this list has no conditions. It holds the same 14 items in the
        // same order on every call.
        List items = new ArrayList();
        items.add(new ConfControlMenuItem());
        items.add(new AudioToolbarItem());
        items.add(new DisconnectAudioItem());
        items.add(new ChatMenuItem());
        items.add(new SimultaneousInterpretItem());
        items.add(new HandsUpMenuItem2());
        items.add(new ShareMenuItem());
        items.add(new RecordMenuItem());
        items.add(new SubtitleMenuItem());
        items.add(new CloudLiveMenuItem());
        items.add(new SwitchCameraMenuItem());
        items.add(new VirtualBackgroundItem2());
        items.add(new VoteMenuItem());
        items.add(new SettingsMenuItem());
        return items;
    }

    @Override
    public List getAllList() {
        // Leaf items are created first and collected into per-group lists. Each list is then
        // wrapped in a SelectableItem with a group view id and title, and the six groups are
        // returned.
        List<CheckableItem> audioVideoItems = new ArrayList();
        // CheckableMenuItem takes a view id, a string id and a boolean. In this method the boolean
        // is a literal everywhere except the annotation item.
        CheckableMenuItem howlingAutoMuteItem =
                new CheckableMenuItem(
                        ViewIds.hwmconf_confsetting_whistle_detection,
                        HwmconfStringIds.hwmconf_mine_calling_setting_howl_auto_mute,
                        true);
        CheckableMenuItem beautyItem =
                new CheckableMenuItem(
                        ViewIds.hwmconf_confsetting_beauty, HwmconfStringIds.hwmconf_setting_beauty, true);
        CheckableMenuItem videoMirrorItem =
                new CheckableMenuItem(
                        ViewIds.hwmconf_confsetting_video_mirror,
                        HwmconfStringIds.hwmconf_video_mirroring,
                        true);
        CheckableMenuItem hideSelfItem =
                new CheckableMenuItem(
                        ViewIds.hwmconf_confsetting_hide_self,
                        HwmconfStringIds.hwmconf_setting_pip,
                        true);
        // LinkSettingItem's third argument is a URI string. Here it uses the cloudlink scheme, as
        // do the subtitle and network items later on.
        LinkSettingItem cameraDirectionItem =
                new LinkSettingItem(
                        ViewIds.hwmconf_confsetting_camera_direction,
                        HwmconfStringIds.hwmconf_auto,
                        "cloudlink://hwmeeting/cameradirection");
        CheckableMenuItem noiseReductionItem =
                new CheckableMenuItem(
                        ViewIds.hwmconf_confsetting_noise_reduction,
                        HwmconfStringIds.hwmconf_audio_noise_reduction,
                        true);
        CheckableMenuItem highResolutionItem = new CheckableMenuItem(ViewIds.hwmconf_confsetting_high_resolution, HwmconfStringIds.hwmconf_mine_calling_setting_high_resolution, true);
        CheckableMenuItem enhanceVideoItem = new CheckableMenuItem(ViewIds.hwmconf_confsetting_enable_brighten, HwmconfStringIds.hwmconf_enhance_video_quality, false);
        // DialogOptionItem takes a view id, a title string id and a second string id.
        DialogOptionItem pictureRatioItem = new DialogOptionItem(ViewIds.hwmconf_confsetting_picture_ratio, HwmconfStringIds.hwmconf_picture_ratio, HwmconfStringIds.hwmconf_picture_ratio_original_size);
        audioVideoItems.add(howlingAutoMuteItem);
        audioVideoItems.add(beautyItem);
        audioVideoItems.add(videoMirrorItem);
        audioVideoItems.add(hideSelfItem);
        audioVideoItems.add(cameraDirectionItem);
        audioVideoItems.add(noiseReductionItem);
        audioVideoItems.add(highResolutionItem);
        audioVideoItems.add(enhanceVideoItem);
        // This group ends up with nine items, in the order of these adds.
        audioVideoItems.add(pictureRatioItem);
        // The conference-control group, wrapped by inControlGroup further down.
        List<CheckableItem> inControlItems = new ArrayList();
        inControlItems.add(new CheckableMenuItem(ViewIds.hwmconf_confsetting_lock_meeting, HwmconfStringIds.hwmconf_lock, false));
        inControlItems.add(new DialogOptionItem(ViewIds.hwmconf_confsetting_allow_join_conf, HwmconfStringIds.hwmconf_allow_incoming_call, HwmconfStringIds.hwmconf_everyone));
        inControlItems.add(new CheckableMenuItem(ViewIds.hwmconf_confsetting_enable_waiting_room, HwmconfStringIds.hwmconf_enable_waiting_room, false));
        inControlItems.add(new LinkSettingItem(ViewIds.hwmconf_confsetting_auto_mute_item, HwmconfStringIds.hwmconf_join_conf_auto_mute, ""));
        // The share list is filled and wrapped into shareGroup right away, before the other groups
        // are built.
        List<CheckableItem> shareItems = new ArrayList();
        DialogOptionItem multiSharingItem =
                new DialogOptionItem(
                        ViewIds.hwmconf_confsetting_multi_sharing,
                        HwmconfStringIds.hwmconf_setting_share_at_same_time,
                        HwmconfStringIds.hwmconf_only_one_can_share_at_a_time);
        DialogOptionItem sharePermissionItem = new DialogOptionItem(
                ViewIds.hwmconf_confsetting_allow_sharing, HwmconfStringIds.hwmconf_setting_share_permission, HwmconfStringIds.hwmconf_only_host_can_share);
        DialogOptionItem preemptShareItem =
                new DialogOptionItem(
                        ViewIds.hwmconf_confsetting_preempt_share_type,
                        HwmconfStringIds.hwmconf_preempt_share_permission,
                        HwmconfStringIds.hwmconf_preempt_share_only_host);
        shareItems.add(multiSharingItem);
        shareItems.add(sharePermissionItem);
        shareItems.add(preemptShareItem);
        // shareGroup holds three dialog options: multi-sharing, share permission and preempt
        // share.
        SelectableItem shareGroup =
                new SelectableItem(
                        ViewIds.hwmconf_setting_menu_share_permission,
                        HwmconfStringIds.hwmconf_share_setting,
                        shareItems);
        List<CheckableItem> permissionItems = new ArrayList();
        CheckableMenuItem allowUnmuteItem = new CheckableMenuItem(ViewIds.hwmconf_confsetting_allow_unmute, HwmconfStringIds.hwmconf_allow_ummute_self, false);
        CheckableMenuItem allowOpenCameraItem = new CheckableMenuItem(ViewIds.hwmconf_confsetting_allow_open_camera, HwmconfStringIds.hwmconf_allow_open_video, false);
        LinkSettingItem cameraRestrictionItem = new LinkSettingItem(ViewIds.hwmconf_confsetting_camera_restriction, HwmconfStringIds.hwmconf_camera_restriction, "");
        // AnnotationConfig.isAllowOthersAnnotate() is read once, each time getAllList runs. A
        // later change to that setting is not reflected in this item until the list is built
        // again.
        CheckableMenuItem allowAnnotationItem = new CheckableMenuItem(ViewIds.hwmconf_confsetting_allow_annotation, HwmconfStringIds.hwmconf_allow_others_annotate, AnnotationConfig.isAllowOthersAnnotate());
        DialogOptionItem chatPermissionItem = new DialogOptionItem(ViewIds.hwmconf_confsetting_chat_permission, HwmconfStringIds.hwmconf_chat_settings, HwmconfStringIds.hwmconf_private_chat_free);
        CheckableMenuItem allowRenameItem = new CheckableMenuItem(ViewIds.hwmconf_confsetting_allow_rename, HwmconfStringIds.hwmconf_set_allow_rename, true);
        LinkSettingItem localRecordPermissionItem = new LinkSettingItem(ViewIds.hwmconf_confsetting_local_record_permission, HwmconfStringIds.hwmconf_allow_record, "");
        permissionItems.add(allowUnmuteItem);
        permissionItems.add(allowOpenCameraItem);
        permissionItems.add(cameraRestrictionItem);
        permissionItems.add(allowAnnotationItem);
        permissionItems.add(chatPermissionItem);
        permissionItems.add(allowRenameItem);
        permissionItems.add(localRecordPermissionItem);
        // The permission group has seven items, mixing checkable, link and dialog items in one
        // list.
        SelectableItem permissionGroup = new SelectableItem(ViewIds.hwmconf_setting_menu_paticipant_permission, HwmconfStringIds.hwmconf_setting_participant_permission, permissionItems);
        List<CheckableItem> commonItems = new ArrayList();
        commonItems.add(new LinkSettingItem(ViewIds.hwmconf_subtitle_setting, HwmconfStringIds.hwmconf_subtitle_setting, "cloudlink://hwmeeting/subtitlesetting"));
        commonItems.add(new DialogOptionItem(ViewIds.hwmconf_confsetting_chat_message_remind, HwmconfStringIds.hwmconf_message_notify_mode, HwmconfStringIds.hwmconf_bubble_message_mode));
        commonItems.add(new LinkSettingItem(ViewIds.hwmconf_confsetting_network_detect, HwmconfStringIds.hwmconf_network_check, "cloudlink://hwmeeting/networkdetection"));
        // The information-security list holds two checkable items, both passed false.
        List<CheckableItem> infoSecurityItems = new ArrayList();
        infoSecurityItems.add(new CheckableMenuItem(ViewIds.hwmconf_confsetting_forbiddenscreenshots, HwmconfStringIds.hwmconf_forbidden_screen_shots, false));
        infoSecurityItems.add(new CheckableMenuItem(ViewIds.hwmconf_confsetting_watermark, HwmconfStringIds.hwmconf_conf_watermark, false));
        // The remaining four groups are created only after their lists are complete. The order of
        // these constructor calls does not set the returned order.
        SelectableItem commonGroup = new SelectableItem(ViewIds.hwmconf_setting_menu_common, HwmconfStringIds.hwmconf_setting_common, commonItems);
        SelectableItem inControlGroup = new SelectableItem(ViewIds.hwmconf_setting_menu_security, HwmconfStringIds.hwmconf_setting_conf_in_control, inControlItems);
        SelectableItem infoSecurityGroup = new SelectableItem(ViewIds.hwmconf_setting_menu_information_security, HwmconfStringIds.hwmconf_information_security, infoSecurityItems);
        SelectableItem audioVideoGroup = new SelectableItem(ViewIds.hwmconf_setting_menu_audio_video, HwmconfStringIds.hwmconf_setting_audio_video, audioVideoItems);
        // The returned order is audio/video, in-control, information security, share, permission,
        // common. This differs from the order in which the groups were constructed.
        List groups = new ArrayList();
        groups.add(audioVideoGroup);
        groups.add(inControlGroup);
        groups.add(infoSecurityGroup);
        groups.add(shareGroup);
        groups.add(permissionGroup);
        groups.add(commonGroup);
        // Exactly six groups are returned on every call. Only the boolean on the annotation item
        // depends on outside state.
        return groups;
    }
}
