/*
 * Builds the in-meeting menus as plain lists of item objects, each list freshly created on every
 * call. The primary list holds the toolbar buttons, with one button added only when a condition
 * holds. The secondary list holds the extra actions. The full list is a two-level settings tree:
 * SelectableItem groups, each wrapping a list of checkable, link or dialog items built from view
 * ids and string ids.
 */
package unnamed;

import com.huawei.hwmsdk.enums.CpuLevel;

import java.util.ArrayList;
import java.util.List;

/**
 * 会中菜单项提供者
 */
public class FeatureModuleProvider implements ConferenceListProvider {

    /**
     * Order in the list is the order returned, with the share button inserted between the camera
     * and invite items when present.
     */
    @Override
    public List getPrimaryList() {
        List result = new ArrayList();
        result.add(new MicMenuItem());
        result.add(new SpeakerMenuItem());
        result.add(new CameraControlOption());
        // Share is offered only when audio is enabled in CallConfig2 and the CPU level is at least
        // CALL_CPU_LEVEL_SUPER_LOW. Otherwise the list has five items instead of six.
        if (CallConfig2.isAudioEnabled() && CpuLevelChecker
                .isCpuLevelAtLeast(CpuLevel.CALL_CPU_LEVEL_SUPER_LOW)) {
            result.add(new ShareToolbarButton());
        }

        result.add(new InviteMenuItem());
        result.add(new MoreToolbarButton());
        return result;
    }

    @Override
    public List getSecondaryList() {
        List result = new ArrayList();
        result.add(new ShareMenuItem2());
        result.add(new SwitchCameraMenuItem());
        result.add(new VideoToAudioMenuItem());
        result.add(new RecordMenuItem());
        result.add(new VirtualBackgroundItem2());
        result.add(new ChatMenuItem());
        return result;
    }

    /**
     * Each result element is a SelectableItem group: audio/video with seven child items, and
     * common with one.
     */
    @Override
    public List getAllList() {
        List result = new ArrayList();

        List<CheckableItem> firstMenuList = new ArrayList();
        // The trailing true passed to each CheckableMenuItem is the same for all five checkable
        // settings here.
        CheckableMenuItem beauty = new CheckableMenuItem(ViewIds.hwmconf_confsetting_beauty,
                HwmconfStringIds.hwmconf_setting_beauty, true);
        firstMenuList.add(beauty);

        CheckableMenuItem mirrorVideo = new CheckableMenuItem(ViewIds.hwmconf_confsetting_video_mirror,
                HwmconfStringIds.hwmconf_video_mirroring, true);
        firstMenuList.add(mirrorVideo);

        CheckableMenuItem ignoreSelf = new CheckableMenuItem(ViewIds.hwmconf_confsetting_hide_self,
                HwmconfStringIds.hwmconf_setting_pip, true);
        firstMenuList.add(ignoreSelf);

        LinkSettingItem cameraDirection = new LinkSettingItem(ViewIds.hwmconf_confsetting_camera_direction,
                HwmconfStringIds.hwmconf_auto, "cloudlink://hwmeeting/cameradirection");
        firstMenuList.add(cameraDirection);

        CheckableMenuItem voice = new CheckableMenuItem(ViewIds.hwmconf_confsetting_noise_reduction,
                HwmconfStringIds.hwmconf_audio_noise_reduction, true);
        firstMenuList.add(voice);

        CheckableMenuItem hdVideo = new CheckableMenuItem(ViewIds.hwmconf_confsetting_high_resolution,
                HwmconfStringIds.hwmconf_mine_calling_setting_high_resolution, true);
        firstMenuList.add(hdVideo);
        DialogOptionItem pictureRatio = new DialogOptionItem(ViewIds.hwmconf_confsetting_picture_ratio, HwmconfStringIds.hwmconf_picture_ratio,
                HwmconfStringIds.hwmconf_picture_ratio_original_size);
        firstMenuList.add(pictureRatio);
        SelectableItem audioVideoMenu = new SelectableItem(ViewIds.hwmconf_setting_menu_audio_video,
                HwmconfStringIds.hwmconf_setting_audio_video, firstMenuList);

        List<CheckableItem> secondMenuList = new ArrayList();

        LinkSettingItem detectItem = new LinkSettingItem(ViewIds.hwmconf_confsetting_network_detect,
                HwmconfStringIds.hwmconf_network_check, "cloudlink://hwmeeting/networkdetection");
        secondMenuList.add(detectItem);
        SelectableItem commonMenu = new SelectableItem(ViewIds.hwmconf_setting_menu_common,
                HwmconfStringIds.hwmconf_setting_common, secondMenuList);

        // The audio/video group is added before the common group, so it comes first in the
        // returned list.
        result.add(audioVideoMenu);
        result.add(commonMenu);

        return result;
    }
}
