package unnamed;

/**
 * Posted (sticky) once a changed server configuration has been applied.
 */
public class ConfigChangeEvent {
}
