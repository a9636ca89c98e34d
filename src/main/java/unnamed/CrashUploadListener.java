package unnamed;

/**
 * Told when a crash log has been uploaded: the zip's name and the app version that crashed.
 */
public interface CrashUploadListener {
    void onCrashLogUploaded(String zipName, String crashVersion);
}
