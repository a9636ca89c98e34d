package unnamed;

/**
 * Posted on the event bus when the user changes the app's language, so shown texts are rebuilt.
 */
public class LanguageChangeEvent {
}
