package unnamed;

import kotlin.coroutines.Continuation;

/**
 * Data listener.<br>
 */
public interface DataListener extends Continuation {

    /**
     * On data received.
     *
     * @param tInfo Data object.
     */
    void onDataReceived(ValueTransform tInfo);
}
