/*
 * Copies text to the system clipboard as a plain-text clip labelled "Label", doing nothing when
 * the context or the clipboard service is null.
 */
package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

public class ClipboardUtils {
    public static final String LOG_TAG = "de0";

    public static void copyToClipboard(String text, Context context) {
        if (context == null) {
            return;
        }

        ClipboardManager service = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (service == null) {
            return;
        }

        ClipData data = ClipData.newPlainText("Label", text);
        // A SecurityException here is logged as a warning and not rethrown, so the copy is simply
        // dropped.
        try {
            service.setPrimaryClip(data);
        } catch (SecurityException e) {
            ErrorLogHelper.logWarning(LOG_TAG, "set primary clip failed since read clipboard is restricted");
        }
    }
}
