package unnamed;

/**
 * A video source outside the app that pushes camera frames into the meeting (see
 * IBizOpenApi.pushExternalVideoFrame).
 */
public interface ExternalVideoCapture {
    void stop();
}
