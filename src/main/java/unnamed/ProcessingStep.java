/*
 * Comparable, serializable step that attaches to and detaches from an Encoder; either call may
 * throw EncodingException.
 */
package unnamed;

import java.io.Serializable;

public interface ProcessingStep extends Serializable, Comparable {
    public void register(Encoder encoder) throws EncodingException;

    public void unregister(Encoder encoder) throws EncodingException;
}
