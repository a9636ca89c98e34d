/*
 * Contract for starting a Runnable and returning a Callable to the caller.
 */
package unnamed;

import java.util.concurrent.Callable;

public interface TaskStarter {
    Callable start(Runnable runnable);
}
