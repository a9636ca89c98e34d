package unnamed;

/**
 * What a cast screen hears of the cast's progress.
 */
public interface CastStateCallback {
    void onCastStartClicked();

    void onCastStopClicked();

    void onPinFailed();

    void onNetworkFailed();

    void onHubNotSupport();

    void onServerFailed();

    void onDeviceCasting();

    void onDeviceConnected();

    void onDeviceDisconnected();

    void onCastStateChanged(boolean isCasting);
}
