/*
 * Initializes the 5G kit with a context and releases it again.
 */
package unnamed;

import android.content.Context;

public interface Hms5GKitHandler {
    void initHms5GKit(Context context);
    void releaseHms5GKit();
}
