package unnamed;

/**
 * Asks the casting service to connect to the room device that shows this code.
 */
public class PinCodeEvent {
    private final String pinCode;

    public PinCodeEvent(String pinCode) {
        this.pinCode = pinCode;
    }

    public String getPinCode() {
        return pinCode;
    }
}
