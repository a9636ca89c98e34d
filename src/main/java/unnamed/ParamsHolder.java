/*
 * Callback interface that joins VoidCallback and ConfStateCallback and adds one method taking a
 * HashMap result.
 */
package unnamed;

import java.util.HashMap;

public interface ParamsHolder extends VoidCallback, ConfStateCallback {
    void onResult(HashMap result);
}
