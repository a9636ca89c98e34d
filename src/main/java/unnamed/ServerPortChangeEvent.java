package unnamed;

/**
 * The port of the server that the login reported, posted sticky on the event bus.
 */
public class ServerPortChangeEvent {
    private final int serverPort;

    public ServerPortChangeEvent(int serverPort) {
        this.serverPort = serverPort;
    }

    public int getServerPort() {
        return serverPort;
    }
}
