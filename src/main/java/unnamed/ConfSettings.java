/*
 * Holds one static annotation default, which is true until setAnnotationEnabled changes it.
 */
package unnamed;

/**
 * Meeting defaults the settings screen starts from.
 */
public final class ConfSettings {
    /**
     * Volatile, so other threads read the latest value that was set.
     */
    private static volatile boolean annotationEnabled = true;

    private ConfSettings() {
    }

    public static void setAnnotationEnabled(boolean enabled) {
        annotationEnabled = enabled;
    }

    public static boolean isAnnotationEnabledByDefault() {
        return annotationEnabled;
    }
}
