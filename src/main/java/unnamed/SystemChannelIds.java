/*
 * Holds one int constant, set once statically; no instances allowed.
 */
package unnamed;

public final class SystemChannelIds {

    private SystemChannelIds() { }

    public static final int system_default_channel;

    static {
        system_default_channel = 2131824490;
    }
}
