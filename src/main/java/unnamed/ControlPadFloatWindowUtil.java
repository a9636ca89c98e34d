package unnamed;

import android.content.Context;
import android.content.Intent;

import com.huawei.cloudlink.harmony.ControlPadActivity;

/**
 * What a tap on the control pad's float window does.
 */
public final class ControlPadFloatWindowUtil {
    private ControlPadFloatWindowUtil() {
    }

    /**
     * Brings the control pad page back to the front.
     */
    public static void handleControlPadClick(Context context) {
        Intent intent = new Intent(context, ControlPadActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        context.startActivity(intent);
    }
}
