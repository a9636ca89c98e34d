/*
 * Returns the recording-state icon config for an image scene key, and sizes every icon to wrap its
 * content.
 */
package unnamed;

import android.view.ViewGroup;

import java.util.HashMap;
import java.util.Map;

public class CloudRecordIconProvider implements RecordImageConfigProvider {
    @Override
    public RecordImageConfig getImageConfig(ImageSceneKey key) {
        // The map and both configs are rebuilt on every call. Only the cloud-record-icon scene and
        // the main-window scene are filled, so any other key, or null, yields null from the
        // lookup.
        Map<ImageSceneKey, RecordImageConfig> map = new HashMap<>();

        RecordImageConfig cloudConfig = new RecordImageConfig();
        cloudConfig.setImageRes(DrawableResources.hwmconf_cloud_recording_state)
                .setWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        map.put(ImageSceneKey.CLOUD_RECORD_ICON_IMAGE_SCENE, cloudConfig);


        RecordImageConfig mainConfig = new RecordImageConfig();
        mainConfig.setImageRes(DrawableResources.hwmconf_cloud_recording_state_tips)
                .setWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        map.put(ImageSceneKey.MAIN_WINDOW_CLOUD_RECORD_ICON_SCENE, mainConfig);

        return map.get(key);
    }
}
