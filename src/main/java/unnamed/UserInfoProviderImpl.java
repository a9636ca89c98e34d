package unnamed;

/**
 * The app's attendee menu items: the UI SDK's own set.
 */
public class UserInfoProviderImpl extends ModuleProvider {
}
