/*
 * Callback that takes a raw HashMap and also carries the void and conference-state callback
 * contracts.
 */
package unnamed;

import java.util.HashMap;

public interface MapCallback2 extends VoidCallback, ConfStateCallback {
    abstract public void accept(HashMap item);
}
