package unnamed;

/**
 * The UI builder handed to UtReporter.init when the app brings none; the reporter keeps no
 * builder, so it has no members.
 */
public class DefaultUiBuilder {
}
