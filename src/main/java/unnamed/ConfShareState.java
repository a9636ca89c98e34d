package unnamed;

/**
 * Posted on the event bus when the data conference is joined again while a share was pending.
 */
public class ConfShareState {
}
