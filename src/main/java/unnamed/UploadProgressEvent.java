package unnamed;

/**
 * Progress of a feedback upload in percent, 100 when it is done.
 */
public class UploadProgressEvent {
    private final int progress;

    public UploadProgressEvent(int progress) {
        this.progress = progress;
    }

    public int getProgress() {
        return progress;
    }
}
