/*
 * Declares three getters, each returning a raw, untyped List.
 */
package unnamed;

import java.util.List;

public interface ConferenceListProvider {
    List getPrimaryList();
    List getSecondaryList();
    List getAllList();
}
