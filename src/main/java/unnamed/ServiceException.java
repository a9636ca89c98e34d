package unnamed;

/**
 * Thrown when an InteractionArg payload cannot be converted for the 5G kit agent.
 */
public class ServiceException extends Exception {
    public ServiceException(String message) {
        super(message);
    }
}
