package hybrid.applet.bridge.event;

/**
 * Event: a mini program has answered the request of that number (applet.response).
 */
public class AppletResponseEvent {
    private final int sno;

    private final String result;

    public AppletResponseEvent(int sno, String result) {
        this.sno = sno;
        this.result = result;
    }
}
