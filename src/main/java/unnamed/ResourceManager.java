/*
 * Holds a lazily created process-wide instance with the first caller's context and a one-thread
 * executor; execute hands runnables to it. Nested task classes store a request name, an optional
 * weak context reference, a link to a next task and their constructor parameters.
 */
package unnamed;

import android.content.Context;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ResourceManager {
    private final HashMap cache = new HashMap();
    /**
     * One core and one maximum thread over an unbounded queue run tasks one at a time in
     * submission order. The keep-alive only affects threads above the core size.
     */
    private ThreadPoolExecutor executor;
    private final ArrayList listeners = new ArrayList();
    private Context context;
    /**
     * Volatile so double-checked locking in getInstance publishes a fully built instance.
     */
    private static volatile ResourceManager instance;

    private CacheEntry lookup(String str) {
        NullCast.checkIsNull(cache.get(str));
        synchronized (cache) {
            throw null;
        }
    }



    /**
     * run is final, so subclasses cannot replace it. It returns at once unless a context reference
     * is set and still holds a live context.
     */
    public abstract static class RunnableTask implements Runnable {
        private WeakReference contextRef;
        private RunnableTask next;
        private Random random = new Random();
        private int attempts;
        private String name;

        /**
         * Attempts start at zero for each new task.
         */
        public RunnableTask(String str) {
            this.attempts = 0;
            this.name = str;
        }

        public void setNext(RunnableTask next) {
            this.next = next;
        }

        public final void run() {
            Reference reference = contextRef;
            if (reference == null) {
                return;
            }
            
            Context ctx = (Context) reference.get();
            if (ctx != null) {
                ctx.getFilesDir();
                
            }
        }
    }

    /**
     * Keeps a label and argument array; the array is protected so subclasses can read it.
     */
    public static class SimpleTask extends RunnableTask {
        private String label;
        protected String[] arguments;

        public SimpleTask(String requestName, String label, String[] arguments) {
            super(requestName);
            this.label = label;
            this.arguments = arguments;
        }


    }



    /**
     * Stores its constructor values as given: title becomes suffix and disposition becomes limit;
     * the pending list starts empty.
     */
    public abstract static class BaseTask extends RunnableTask {
        private List pending = new ArrayList();
        private List names;
        private String group;
        private String[] options;
        private String root;
        private String prefix;
        private String suffix;
        private int limit;

        public BaseTask(String requestName, List<String> names, String group, String[] options, String root, String prefix, String title, int disposition) {
            super(requestName);
            this.names = names;
            this.group = group;
            this.options = options;
            this.root = root;
            this.prefix = prefix;
            this.suffix = title;
            this.limit = disposition;
        }

    }



    private ResourceManager(Context ctx) {
        this.context = ctx;
        executor = new ThreadPoolExecutor(1, 1, 15, TimeUnit.SECONDS, new LinkedBlockingQueue());
    }

    /**
     * Only the first call's context is kept; later contexts are ignored.
     */
    public static ResourceManager getInstance(Context ctx) {
        if (instance == null) {
            synchronized (ResourceManager.class) {
                if (instance == null) {
                    instance = new ResourceManager(ctx);
                }
            }
        }
        return instance;
    }

    public String load(String str) {
        lookup(str);
        throw null;
    }

    /**
     * Throws IllegalStateException when no task is given.
     */
    public void verifyInitialized(RunnableTask task) {
        if (task == null) {
            throw new IllegalStateException("should exec init method first!");
        }
    }

    /**
     * After shutdown the runnable is dropped without running or an error.
     */
    public void execute(Runnable r) {
        if (!executor.isShutdown()) {
            executor.execute(r);
        }
    }
}
