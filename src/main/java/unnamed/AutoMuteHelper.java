/*
 * Reads the cached switch config and returns true when its auto-mute value is zero.
 */
package unnamed;

public class AutoMuteHelper {

    public static boolean isAutoMuteDisabled() {
        return UsgConfigCache.getInstance(AppContextUtils.getApplication()).getUsgSwitchConfig().getDisableAutoMute() == 0;
    }

}
