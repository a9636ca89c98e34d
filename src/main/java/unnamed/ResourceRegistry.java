/*
 * Keeps LoadJob entries in two maps chosen by a flag: true selects secondaryMap, false primaryMap;
 * put2 and remove choose by the job's isCacheOnly.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

final class ResourceRegistry {
    private final Map primaryMap = new HashMap();
    private final Map secondaryMap = new HashMap();

    private Map selectMap(boolean isPrimary) {
        return isPrimary ? secondaryMap : primaryMap;
    }

    LoadJob get2(Key2 key, boolean isPrimary) {
        return (LoadJob) selectMap(isPrimary).get(key);
    }

    void put2(Key2 key, LoadJob resource) {
        selectMap(resource.isCacheOnly()).put(key, resource);
    }

    void remove(Key2 key, LoadJob resource) {
        Map targetMap = selectMap(resource.isCacheOnly());
        Object currentValue = targetMap.get(key);
        // Removes only when the stored job equals this one, so a newer job under the key survives.
        if (resource.equals(currentValue)) {
            targetMap.remove(key);
        }
    }
}
