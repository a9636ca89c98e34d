package unnamed;

/**
 * The upload progress of a violation report, in percent, posted on the event bus.
 */
public class ReportProgressEvent {
    private final int progress;

    public ReportProgressEvent(int progress) {
        this.progress = progress;
    }

    public int getProgress() {
        return progress;
    }
}
