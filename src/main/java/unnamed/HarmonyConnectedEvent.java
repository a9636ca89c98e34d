package unnamed;

/**
 * Posted when the peer-OS side has connected to AndroidLocalToHarmonyLocalService and handed over
 * its signal proxy.
 */
public class HarmonyConnectedEvent {
}
