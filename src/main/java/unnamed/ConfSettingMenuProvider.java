/*
 * Supplies the in-meeting toolbar and settings menus as lists of item objects. getPrimaryList
 * picks one of three toolbar layouts from the local user's role, which the SDK reports at call
 * time. getSecondaryList returns a fixed overflow list, and getAllList builds the settings page as
 * six sections of rows. Every call creates new lists and items, so a caller can change what it
 * receives without affecting later calls.
 */
package unnamed;

import com.huawei.CloudLink.R;
import com.huawei.hwmconf.presentation.ConfUIConfig;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.enums.ConfRole;
import com.huawei.hwmsdk.enums.CpuLevel;

import java.util.ArrayList;
import java.util.List;

public final class ConfSettingMenuProvider implements ConferenceListProvider {

    /**
     * Toolbar for roles other than audience and host: microphone, camera, participants and more,
     * plus a share button and a webinar button when their conditions hold.
     */
    private List buildDefaultMenu() {
        List rows = new ArrayList<>();
        rows.add(new MicMenuItem());
        rows.add(new CameraControlOption());
        // Both conditions must hold: with audio off, the share button is left out whatever the CPU
        // level.
        if (CallConfig2.isAudioEnabled()
                && CpuLevelChecker.isCpuLevelAtLeast(CpuLevel.CALL_CPU_LEVEL_SUPER_LOW)) {
            rows.add(new ShareToolbarButton());
        }
        rows.add(new ParticipantButtonConfig());
        // When added, the webinar button sits just before More, so it is second to last.
        if (ConfUIConfig.getInstance().isWebinarAudience()) {
            rows.add(new WebinarToolbarButton());
        }
        rows.add(new MoreToolbarButton());
        return rows;
    }

    /**
     * The audience toolbar has no camera or participant entry; it adds hands-up, and chat only
     * when CallConfig2 reports hardware acceleration enabled.
     */
    private List buildAudienceMenu() {
        List rows = new ArrayList<>();
        rows.add(new MicMenuItem());
        if (CallConfig2.isHardwareAccelerationEnabled()) {
            rows.add(new ChatMenuItem());
        }
        rows.add(new HandsUpMenuItem());
        if (ConfUIConfig.getInstance().isWebinarAudience()) {
            rows.add(new WebinarToolbarButton());
        }
        rows.add(new MoreToolbarButton());
        return rows;
    }

    /**
     * The host toolbar has five fixed items, with audience-join between camera and participants
     * and no conditional entries.
     */
    private List buildHostMenu() {
        List rows = new ArrayList<>();
        rows.add(new MicMenuItem());
        rows.add(new CameraControlOption());
        rows.add(new AudienceJoinMenuItem());
        rows.add(new ParticipantButtonConfig());
        rows.add(new MoreToolbarButton());
        return rows;
    }

    @Override
    public List getPrimaryList() {
        // The role is read from the SDK on each call, up to twice; any role matched by neither
        // check gets the default toolbar.
        if (NativeSDK.getConfStateApi().getSelfRole() == ConfRole.ROLE_AUDIENCE) {
            return buildAudienceMenu();
        } else if (NativeSDK.getConfStateApi().getSelfRole() == ConfRole.ROLE_HOST) {
            return buildHostMenu();
        } else {
            return buildDefaultMenu();
        }
    }

    @Override
    public List getSecondaryList() {
        // Overflow list of 17 items in a fixed order; no role or capability filtering happens
        // here.
        List rows = new ArrayList<>();
        rows.add(new AudioToolbarItem());
        rows.add(new DisconnectAudioItem());
        rows.add(new ShareMenuItem2());
        rows.add(new ConfControlMenuItem());
        rows.add(new ChatMenuItem());
        rows.add(new SimultaneousInterpretItem());
        rows.add(new ConfToolMenuItem());
        rows.add(new RecordMenuItem());
        rows.add(new RenameMenuItem());
        rows.add(new ShareConfLinkMenuItem());
        rows.add(new SubtitleMenuItem());
        rows.add(new SwitchCameraMenuItem());
        rows.add(new CloudLiveMenuItem());
        rows.add(new HandsUpMenuItem2());
        rows.add(new VoteMenuItem());
        rows.add(new VirtualBackgroundItem2());
        rows.add(new SettingsMenuItem());
        return rows;
    }

    @Override
    public List getAllList() {
        // Each row takes a view ID, a title string resource and a third argument: a boolean for
        // checkable rows, a cloudlink URI or an empty string for link rows, and a second string
        // resource for dialog rows.
        List<CheckableItem> audioVideoItems = new ArrayList<>();
        CheckableMenuItem whistleDetection = new CheckableMenuItem(
                R.id.hwmconf_confsetting_whistle_detection,
                R.string.hwmconf_mine_calling_setting_howl_auto_mute,
                true);
        CheckableMenuItem beautyFilter = new CheckableMenuItem(
                R.id.hwmconf_confsetting_beauty,
                R.string.hwmconf_setting_beauty,
                true);
        CheckableMenuItem videoMirror = new CheckableMenuItem(
                R.id.hwmconf_confsetting_video_mirror,
                R.string.hwmconf_video_mirroring,
                true);
        CheckableMenuItem hideSelf = new CheckableMenuItem(
                R.id.hwmconf_confsetting_hide_self,
                R.string.hwmconf_setting_pip,
                true);
        LinkSettingItem cameraDirection = new LinkSettingItem(
                R.id.hwmconf_confsetting_camera_direction,
                R.string.hwmconf_auto,
                "cloudlink://hwmeeting/cameradirection");
        CheckableMenuItem noiseReduction = new CheckableMenuItem(
                R.id.hwmconf_confsetting_noise_reduction,
                R.string.hwmconf_audio_noise_reduction,
                true);
        CheckableMenuItem highResolution = new CheckableMenuItem(
                R.id.hwmconf_confsetting_high_resolution,
                R.string.hwmconf_mine_calling_setting_high_resolution,
                true);
        // The only audio/video checkable row built with false; the other six get true.
        CheckableMenuItem enhanceBrightness = new CheckableMenuItem(
                R.id.hwmconf_confsetting_enable_brighten,
                R.string.hwmconf_enhance_video_quality,
                false);
        DialogOptionItem pictureRatio = new DialogOptionItem(
                R.id.hwmconf_confsetting_picture_ratio,
                R.string.hwmconf_picture_ratio,
                R.string.hwmconf_picture_ratio_original_size);

        // The section shows its nine rows in the order they are added here, not the order they
        // were built.
        audioVideoItems.add(whistleDetection);
        audioVideoItems.add(beautyFilter);
        audioVideoItems.add(videoMirror);
        audioVideoItems.add(hideSelf);
        audioVideoItems.add(cameraDirection);
        audioVideoItems.add(noiseReduction);
        audioVideoItems.add(highResolution);
        audioVideoItems.add(enhanceBrightness);
        audioVideoItems.add(pictureRatio);

        // Conference-control section: lock, who may join, waiting room and the auto-mute link.
        List<CheckableItem> securityItems = new ArrayList<>();
        securityItems.add(new CheckableMenuItem(
                R.id.hwmconf_confsetting_lock_meeting,
                R.string.hwmconf_lock,
                false));
        securityItems.add(new DialogOptionItem(
                R.id.hwmconf_confsetting_allow_join_conf,
                R.string.hwmconf_allow_incoming_call,
                R.string.hwmconf_everyone));
        securityItems.add(new CheckableMenuItem(
                R.id.hwmconf_confsetting_enable_waiting_room,
                R.string.hwmconf_enable_waiting_room,
                false));
        // This link row has an empty target string, unlike the cloudlink rows elsewhere in this
        // method.
        securityItems.add(new LinkSettingItem(
                R.id.hwmconf_confsetting_auto_mute_item,
                R.string.hwmconf_join_conf_auto_mute,
                ""));

        List<CheckableItem> shareItems = new ArrayList<>();
        DialogOptionItem multiShare = new DialogOptionItem(
                R.id.hwmconf_confsetting_multi_sharing,
                R.string.hwmconf_setting_share_at_same_time,
                R.string.hwmconf_only_one_can_share_at_a_time);
        DialogOptionItem allowShare = new DialogOptionItem(
                R.id.hwmconf_confsetting_allow_sharing,
                R.string.hwmconf_setting_share_permission,
                R.string.hwmconf_only_host_can_share);
        DialogOptionItem preemptShare = new DialogOptionItem(
                R.id.hwmconf_confsetting_preempt_share_type,
                R.string.hwmconf_preempt_share_permission,
                R.string.hwmconf_preempt_share_only_host);

        shareItems.add(multiShare);
        shareItems.add(allowShare);
        shareItems.add(preemptShare);
        // Unlike the other sections, the share section is wrapped as soon as its three rows are
        // filled.
        SelectableItem shareSettings = new SelectableItem(
                R.id.hwmconf_setting_menu_share_permission,
                R.string.hwmconf_share_setting,
                shareItems);

        List<CheckableItem> participantItems = new ArrayList<>();
        CheckableMenuItem allowSelfUnmute = new CheckableMenuItem(
                R.id.hwmconf_confsetting_allow_unmute,
                R.string.hwmconf_allow_ummute_self,
                false);
        CheckableMenuItem allowOpenCamera = new CheckableMenuItem(
                R.id.hwmconf_confsetting_allow_open_camera,
                R.string.hwmconf_allow_open_video,
                false);
        LinkSettingItem cameraRestriction = new LinkSettingItem(
                R.id.hwmconf_confsetting_camera_restriction,
                R.string.hwmconf_camera_restriction,
                "");
        // The only row whose boolean comes from runtime state, read from AnnotationConfig each
        // time the list is built.
        CheckableMenuItem allowAnnotation = new CheckableMenuItem(
                R.id.hwmconf_confsetting_allow_annotation,
                R.string.hwmconf_allow_others_annotate,
                AnnotationConfig.isAllowOthersAnnotate());
        DialogOptionItem chatPermission = new DialogOptionItem(
                R.id.hwmconf_confsetting_chat_permission,
                R.string.hwmconf_chat_settings,
                R.string.hwmconf_private_chat_free);
        CheckableMenuItem allowRename = new CheckableMenuItem(
                R.id.hwmconf_confsetting_allow_rename,
                R.string.hwmconf_set_allow_rename,
                true);
        LinkSettingItem localRecordPermission = new LinkSettingItem(
                R.id.hwmconf_confsetting_local_record_permission,
                R.string.hwmconf_allow_record,
                "");

        participantItems.add(allowSelfUnmute);
        participantItems.add(allowOpenCamera);
        participantItems.add(cameraRestriction);
        participantItems.add(allowAnnotation);
        participantItems.add(chatPermission);
        participantItems.add(allowRename);
        participantItems.add(localRecordPermission);

        // Common section order: subtitle setting, message notify mode, network check, then
        // feedback.
        List<CheckableItem> commonItems = new ArrayList<>();
        commonItems.add(new LinkSettingItem(
                R.id.hwmconf_subtitle_setting,
                R.string.hwmconf_subtitle_setting,
                "cloudlink://hwmeeting/subtitlesetting"));
        commonItems.add(new DialogOptionItem(
                R.id.hwmconf_confsetting_chat_message_remind,
                R.string.hwmconf_message_notify_mode,
                R.string.hwmconf_bubble_message_mode));

        LinkSettingItem networkCheck = new LinkSettingItem(
                R.id.hwmconf_confsetting_network_detect,
                R.string.hwmconf_network_check,
                "cloudlink://hwmeeting/networkdetection");
        LinkSettingItem feedback = new LinkSettingItem(
                R.id.hwmconf_confsetting_feedback_btn,
                R.string.hwmconf_feedback,
                "cloudlink://hwmeeting/login?action=feedback");
        commonItems.add(networkCheck);
        commonItems.add(feedback);

        // Information-security section: screenshot blocking and watermark, both built with false.
        List<CheckableItem> infoSecurityItems = new ArrayList<>();
        infoSecurityItems.add(new CheckableMenuItem(
                R.id.hwmconf_confsetting_forbiddenscreenshots,
                R.string.hwmconf_forbidden_screen_shots,
                false));
        infoSecurityItems.add(new CheckableMenuItem(
                R.id.hwmconf_confsetting_watermark,
                R.string.hwmconf_conf_watermark,
                false));

        // The sections are built in a different order from their display order, which the adds
        // below fix.
        SelectableItem commonSettings = new SelectableItem(
                R.id.hwmconf_setting_menu_common,
                R.string.hwmconf_setting_common,
                commonItems);
        SelectableItem participantSettings = new SelectableItem(
                R.id.hwmconf_setting_menu_paticipant_permission,
                R.string.hwmconf_setting_participant_permission,
                participantItems);
        SelectableItem confControlSettings = new SelectableItem(
                R.id.hwmconf_setting_menu_security,
                R.string.hwmconf_setting_conf_in_control,
                securityItems);
        SelectableItem infoSecuritySettings = new SelectableItem(
                R.id.hwmconf_setting_menu_information_security,
                R.string.hwmconf_information_security,
                infoSecurityItems);
        SelectableItem audioVideoSettings = new SelectableItem(
                R.id.hwmconf_setting_menu_audio_video,
                R.string.hwmconf_setting_audio_video,
                audioVideoItems);

        // Display order: audio/video, conference control, information security, share, participant
        // permissions, common.
        List menuItems = new ArrayList<>();
        menuItems.add(audioVideoSettings);
        menuItems.add(confControlSettings);
        menuItems.add(infoSecuritySettings);
        menuItems.add(shareSettings);
        menuItems.add(participantSettings);
        menuItems.add(commonSettings);
        return menuItems;
    }
}
