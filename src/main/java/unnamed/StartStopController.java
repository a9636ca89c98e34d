/*
 * Carries one START or STOP action, fixed at construction and read through getAction.
 */
package unnamed;

public class StartStopController
{
    private ControllerAction action;

    public StartStopController(ControllerAction action)
    {
        this.action = action;
    }

    public ControllerAction getAction()
    {
        return action;
    }

    public static enum ControllerAction
    {
        START,
        STOP
    }
}
