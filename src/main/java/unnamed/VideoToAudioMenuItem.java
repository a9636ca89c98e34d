/*
 * Menu item whose label and both checked states share one video-to-audio string, so its text never
 * changes with state; it also supplies a fixed ID and a drawable.
 */
package unnamed;

public class VideoToAudioMenuItem implements CheckableItem {
    @Override
    public int getCheckedText() {
        return HwmconfStringIds.hwmconf_video_to_audio;
    }

    @Override
    public int getId() {
        return ViewIds.hwmconf_more_menu_video_to_audio;
    }

    @Override
    public int getImage() {
        return DrawableResources.hwmconf_more_item_trans_audio;
    }

    @Override
    public int getTextRes() {
        return HwmconfStringIds.hwmconf_video_to_audio;
    }

    @Override
    public int getUnCheckedText() {
        return HwmconfStringIds.hwmconf_video_to_audio;
    }
}
