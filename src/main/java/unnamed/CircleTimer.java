package unnamed;

import java.util.Timer;

/**
 * A named timer whose thread does not keep the process alive; tasks run on that thread.
 */
public class CircleTimer extends Timer {
    public CircleTimer(String name) {
        super(name, true);
    }
}
