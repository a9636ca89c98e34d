package unnamed;

/**
 * Posted when a push token has been cached.
 */
public class PushStateEvent {
}
