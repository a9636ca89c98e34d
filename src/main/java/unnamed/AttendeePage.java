/*
 * Pairs a list of attendee entities with a separate total count; the list is stored and returned
 * as the same reference passed in.
 */
package unnamed;

import java.util.List;

public class AttendeePage {
    private List items;

    private int total;

    public AttendeePage(List<AttendeeEntity> items, int total) {
        this.items = items;
        this.total = total;
    }

    public List getItems() {
        return items;
    }

    public int getTotal() {
        return total;
    }
}
