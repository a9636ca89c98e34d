/*
 * Monitoring event categories, each with a string event id. Several categories share the same id.
 */
package unnamed;

public enum MonitorEventType {
    ACTION_COUNTER("9"),
    BIZ_API("1"),
    OPEN_API("1"),
    UI("2"),
    FUNTION_INTERRUPT("2");

    private String eventId;

    MonitorEventType(String eventId) {
        this.eventId = eventId;
    }

    public String getEventId() {
        return eventId;
    }
}
