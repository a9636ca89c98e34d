package unnamed;

/**
 * The host app's log settings for the rooms UI SDK. The rooms UI SDK stand-in keeps it only.
 */
public interface LogConfig {
}
