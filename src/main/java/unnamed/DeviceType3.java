package unnamed;

/**
 * The kinds of room device that the app activates and shows privacy statements for.
 */
public enum DeviceType3 {
    IDEAHUB,
    SMARTROOMS
}
