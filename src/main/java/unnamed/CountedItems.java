/*
 * Holds a count and an optional string list; items stays null with the one-argument constructor.
 */
package unnamed;

import java.util.List;

public class CountedItems {
    private int count;
    private List items;

    public CountedItems(int count) {
        this.count = count;
    }

    public CountedItems(int count, List<String> items) {
        this.count = count;
        this.items = items;
    }
}
