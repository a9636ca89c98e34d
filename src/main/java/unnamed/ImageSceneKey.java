package unnamed;

/**
 * The places whose recording image a host app may replace.
 */
public enum ImageSceneKey {
    CLOUD_RECORD_ICON_IMAGE_SCENE,
    MAIN_WINDOW_CLOUD_RECORD_ICON_SCENE,
    MAIN_WINDOW_CLOUD_RECORD_LOGO_SCENE,
    CUSTOM_ATTENDEE_LIST_AUDIO_RECORD_ICON_SCENE
}
