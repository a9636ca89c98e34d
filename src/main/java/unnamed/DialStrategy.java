/*
 * Declares a strategy that builds an EventListener from an EventBus and says whether it is
 * enabled.
 */
package unnamed;

import org.greenrobot.eventbus.EventBus;

public interface DialStrategy {
    EventListener resolve(EventBus bus);
    boolean isEnabled();
}
