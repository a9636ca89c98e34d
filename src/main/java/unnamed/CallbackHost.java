package unnamed;

/**
 * A gallery page, told when its video presenters are ready so that it asks for its streams.
 */
public interface CallbackHost {
    void onPresenterReady();

    void startMultiStreamScan();
}
