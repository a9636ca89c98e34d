package unnamed;

/**
 * The host app's server environment for the rooms UI SDK. The rooms UI SDK stand-in keeps it only.
 */
public interface ServerEnvironment {
}
