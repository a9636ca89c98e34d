package unnamed;

/**
 * The app's client information for the UI SDK config.
 */
public class ClientInfoImpl implements Presenter {
}
