package unnamed;

import android.content.Intent;

/**
 * Stand-in for the EShare cast SDK's helper, which no served package provides. No EShare device
 * can be reached here: results are ignored and no cast is started.
 */
public final class EShareUtil {
    private EShareUtil() {
    }

    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public static boolean startCast(int requestCode, int resultCode, Intent data) {
        return false;
    }
}
