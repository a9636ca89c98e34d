/*
 * Waiting-room chat counts as enabled only when CallConfig2.isHardwareAccelerationEnabled() is
 * true and the UsgConfigCache switch config reports getDisableWaitingRoomChat() as 0. The cache is
 * not read when the first check fails.
 */
package unnamed;

public class WaitingRoomChatHelper {
    public static boolean isWaitingRoomChatEnabled() {
        return CallConfig2.isHardwareAccelerationEnabled() && UsgConfigCache.getInstance(AppContext.getApplication())
                .getUsgSwitchConfig().getDisableWaitingRoomChat() == 0;
    }
}
