package unnamed;

import com.huawei.hwmsdk.enums.ForbiddenScreenShotsEnableType;

/**
 * Tells the meeting screens whether screenshots, sharing and recording are forbidden, and hears
 * when sharing starts and stops.
 */
public interface ForbiddenScreenShotCallback {
    void onConfForbiddenScreenShotsEnableChanged(ForbiddenScreenShotsEnableType enableType);

    boolean isForbidden();

    void onShareStop();

    boolean isShareForbidden();

    boolean isRecordForbidden();

    void onShareStart();

    /**
     * Whether the integrating app controls screenshots itself, so the meeting's own screenshot
     * setting is not applied. Off unless an implementation says so.
     */
    default boolean isThirdPartyControlScreenshot() {
        return false;
    }
}
