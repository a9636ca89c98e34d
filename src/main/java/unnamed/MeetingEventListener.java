/*
 * Listener interface that adds to BaseEventListener one callback receiving a MeetingEvent.
 */
package unnamed;

public interface MeetingEventListener extends BaseEventListener {
  void onEvent(MeetingEvent event);
}
