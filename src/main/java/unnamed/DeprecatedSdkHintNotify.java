package unnamed;

/**
 * Posted (sticky) when the deprecated-SDK hint may have changed, so the meeting screen checks it again.
 */
public class DeprecatedSdkHintNotify {
}
