package unnamed;

/**
 * Posted to close the satisfaction survey that is showing.
 */
public class SurveyCloseEvent {
}
