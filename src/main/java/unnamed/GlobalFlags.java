/*
 * One process-wide boolean, false until set, with static access and no synchronization.
 */
package unnamed;

public final class GlobalFlags {
    private static boolean flag;

    private GlobalFlags() {
    }

    public static boolean getFlag() {
        return flag;
    }

    public static void setFlag(boolean flag) {
        GlobalFlags.flag = flag;
    }
}
