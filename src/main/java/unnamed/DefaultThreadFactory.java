/*
 * Creates threads named glide-active-resources whose body is wrapped in PriorityRunnable.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;

class DefaultThreadFactory implements ThreadFactory {
    @Override
    public Thread newThread(Runnable r) {
        return new Thread(new PriorityRunnable(this, r), "glide-active-resources");
    }
}
