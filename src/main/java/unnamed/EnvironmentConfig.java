/*
 * Derives an integer environment type from a build-time name at class load. Callers can read or
 * override it and test it.
 */
package unnamed;

public abstract class EnvironmentConfig {

    public static final String environmentName = BuildFlags.ONEBOX_ENABLED ? "ONEBOX" : "@SHIP.TO.2A2FE0D7@";

    public static boolean debugEnabled = false;
    private static int environmentType;

    static {
        // Case-insensitive match: SANDBOX gives 2, ONEBOX gives 3, anything else 1; with
        // ONEBOX_ENABLED the type starts at 3.
        if (environmentName.equalsIgnoreCase("SANDBOX")) {
            environmentType = 2;
        } else if (environmentName.equalsIgnoreCase("ONEBOX")) {
            environmentType = 3;
        } else {
            environmentType = 1;
        }
    }

    public static int getEnvironmentType() {
        return environmentType;
    }

    /**
     * The override persists, and isSandbox and isOnebox follow it.
     */
    public static void setEnvironmentType(int environmentType) {
        EnvironmentConfig.environmentType = environmentType;
    }

    public static boolean isSandbox() {
        return environmentType == 2;
    }

    public static boolean isOnebox() {
        return environmentType == 3;
    }
}
