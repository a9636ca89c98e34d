package unnamed;

/**
 * What a kind of device offers: a normal phone or tablet (DefaultPolicy) or a box
 * (BoxDeviceAdapter). DeviceAdapterFactory picks one by the system tag.
 */
public interface DeviceAdapter {
    /** Whether sending the log by e-mail is offered. */
    boolean isAvailable();

    /** Whether scanning a code to join is offered. */
    boolean isAllowed();

    /** Whether the call type setting is shown. */
    boolean isVisible();
}
