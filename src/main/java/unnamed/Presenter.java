package unnamed;

/**
 * The host app's client information handed to the UI SDK config; nothing calls it yet.
 */
public interface Presenter {
}
