/*
 * Callback taking a result map and an integer code.
 */
package unnamed;

import java.util.Map;

public interface MapCallback {
    void onResult(Map result, int code);
}
