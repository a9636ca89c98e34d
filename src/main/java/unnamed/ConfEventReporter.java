package unnamed;

/**
 * Reports each message of EventDispatcher (a screen and what it shows) as an action event.
 */
public class ConfEventReporter implements PushListener {
    private final ConfReportListener reporter;

    public ConfEventReporter(ConfReportListener reporter) {
        this.reporter = reporter;
    }

    @Override
    public void onPush(String messageType, String message) {
        reporter.reportArrayEvent(messageType, message);
    }
}
