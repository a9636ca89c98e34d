/*
 * Maps a text scene key to display text. Five scenes read localized strings, the two custom live
 * scenes map to an empty string, and any other key also yields an empty string.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class SceneTextProvider implements StringConverter {
    @Override
    public String convert(TextSceneKey key) {
        // The map is rebuilt on each call, so all five strings are read again every time, though
        // only one is returned.
        Map<TextSceneKey, String> textSceneKeyStringMap = new HashMap<>();
        textSceneKeyStringMap.put(
                TextSceneKey.CLOUD_RECORD_FINISHED_ALERT_TEXT_SCENE,
                AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_record_end_show_msg));
        textSceneKeyStringMap.put(
                TextSceneKey.CLOUD_RECORD_FINISHED_ALERT_TEXT_IN_MEETING_SCENE,
                AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_self_end_record_tip));
        textSceneKeyStringMap.put(TextSceneKey.LEAVE_OR_END_CONF_POPUP_WINDOW_TEXT_SCENE,
                AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_lang_native_leave_or_end_conf));
        textSceneKeyStringMap.put(TextSceneKey.CLOUD_RECORD_MENU_TITLE_TEXT_SCENE,
                AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_lang_native_cloudrecord_title));
        textSceneKeyStringMap.put(TextSceneKey.MAIN_WINDOW_CLOUD_RECORD_DES_TEXT_SCENE,
                AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_record_tip));

        textSceneKeyStringMap.put(TextSceneKey.CUSTOM_LIVE_TYPE_TEXT_SCENE, "");
        textSceneKeyStringMap.put(TextSceneKey.CUSTOM_LIVE_TOAST_TEXT_SCENE, "");

        // A null key, or one not in the map, gets null from HashMap.get and so becomes "" here.
        return textSceneKeyStringMap.get(key) == null ? "" : textSceneKeyStringMap.get(key);
    }
}
