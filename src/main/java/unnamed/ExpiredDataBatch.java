package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Payload of a Notify request telling the agent which data items expired.
 */
public class ExpiredDataBatch {
    public List<Integer> ids = new ArrayList<>();
}
