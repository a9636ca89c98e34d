package unnamed;

/**
 * Gives the image shown for a recording scene; a host app may set its own through the UI config.
 */
public interface RecordImageConfigProvider {
    RecordImageConfig getImageConfig(ImageSceneKey key);
}
