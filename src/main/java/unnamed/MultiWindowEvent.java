package unnamed;

/**
 * Posted by the home page when it resumes in multi-window mode.
 */
public class MultiWindowEvent {
}
