package unnamed;

/**
 * One data conference notification as ConferenceClient receives it: the event id and its two
 * values (the notification's flags and time stamp).
 */
public class ConfEvent {
    private final int eventId;
    private final int value1;
    private final long value2;

    public ConfEvent(int eventId, int value1, long value2) {
        this.eventId = eventId;
        this.value1 = value1;
        this.value2 = value2;
    }

    public int getEventId() {
        return eventId;
    }

    public int getValue1() {
        return value1;
    }

    public long getValue2() {
        return value2;
    }

    @Override
    public String toString() {
        return "ConfEvent{eventId=" + eventId + ", value1=" + value1 + ", value2=" + value2 + "}";
    }
}
