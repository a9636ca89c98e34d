package unnamed;

/**
 * Options handed to a pooled action when it is set up (BaseAction.initialize); the callers pass
 * none of their own yet.
 */
public class ActionArgs {
}
