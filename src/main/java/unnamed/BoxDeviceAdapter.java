package unnamed;

/**
 * A box device (system tag "android_box"): no camera to scan with, no phone calls and no mail
 * client, so none of these features is offered.
 */
public class BoxDeviceAdapter implements DeviceAdapter {
    @Override
    public boolean isAvailable() {
        return false;
    }

    @Override
    public boolean isAllowed() {
        return false;
    }

    @Override
    public boolean isVisible() {
        return false;
    }
}
