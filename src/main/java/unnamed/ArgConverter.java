/*
 * Turns typed payloads into the flat string lists the agent reads, throwing ServiceException when
 * a payload is missing.
 */
package unnamed;

import java.util.ArrayList;

/**
 * Flattens InteractionArg payloads into the string list sent to the 5G kit agent.
 */
public final class ArgConverter {
    private ArgConverter() {
    }

    public static ArrayList<String> convertCacheThreshold(IntTriplet triplet) throws ServiceException {
        if (triplet == null) {
            throw new ServiceException("cache threshold is null");
        }
        // The three values keep their order: a triplet of 5, 10, 20 gives ["5", "10", "20"].
        ArrayList<String> list = new ArrayList<>();
        list.add(String.valueOf(triplet.getFirst()));
        list.add(String.valueOf(triplet.getSecond()));
        list.add(String.valueOf(triplet.getThird()));
        return list;
    }

    public static ArrayList<String> convertExpiredData(ExpiredDataBatch batch) throws ServiceException {
        // A batch whose id list is null fails just as a null batch does, while an empty list gives
        // ["0"].
        if (batch == null || batch.ids == null) {
            throw new ServiceException("expired data is null");
        }
        ArrayList<String> list = new ArrayList<>();
        // The count comes first, then each id: ids [4, 9] give ["2", "4", "9"].
        list.add(String.valueOf(batch.ids.size()));
        for (Integer id : batch.ids) {
            list.add(String.valueOf(id));
        }
        return list;
    }
}
