/*
 * Callback that receives a raw list together with a key string and a value string.
 */
package unnamed;

import java.util.List;

public interface ListConsumer {
    void accept(List list, String key, String value);
}
