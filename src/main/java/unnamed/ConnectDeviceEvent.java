package unnamed;

/**
 * Asks for a connection to the room device at this address (or with this cast code).
 */
public class ConnectDeviceEvent {
    private final String address;

    public ConnectDeviceEvent(String address) {
        this.address = address;
    }
}
