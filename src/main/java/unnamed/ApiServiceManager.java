/*
 * Creates one object per service class through that class's constructor taking an Application, and
 * returns the same stored object on later requests. getApiInstance passes the shared concurrent
 * map to createInstanceCached, which looks the class name up and calls createInstance only when
 * nothing is stored yet. With the singleton flag, a newly created object is wrapped in a dynamic
 * proxy before it is stored. The one manager is built in the static initializer and returned by
 * getInstance.
 */
package unnamed;

import android.app.Application;

import java.lang.reflect.Constructor;
import java.lang.reflect.Proxy;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ApiServiceManager {
    private static final String TAG = "sz6";
    /**
     * Keyed by fully qualified class name; holds either the raw instance or its proxy, whichever
     * was stored first.
     */
    private Map instanceCache;
    private static ApiServiceManager INSTANCE;

    private ApiServiceManager() {
        this.instanceCache = new ConcurrentHashMap();
    }

    private synchronized Object createInstanceCached(Class serviceName, Application application, boolean singleton, Map cache) {
        String key = serviceName.getName();
        Object value = cache.get(key);
        if (value == null) {
            value = this.createInstance(serviceName, application);
            if (value == null) {
                ErrorLogHelper.logWarning(TAG, "[getApiInstance] service is null");
                return null;
            }
            // The flag only counts on the first successful request for a class; a later call with
            // a different flag gets whatever is already cached. A proxy can be cast only to the
            // instance's interfaces, not to its concrete class.
            if (singleton) {
                // Wrap the instance in a dynamic proxy over all of its interfaces
                value = Proxy.newProxyInstance(value.getClass().getClassLoader(), value.getClass().getInterfaces(), new ApiInvocationHandler(value));
            }
            cache.put(key, value);
        }
        return value;
    }

    public static ApiServiceManager getInstance() {
        return INSTANCE;
    }

    private synchronized Object createInstance(Class serviceName, Application application) {
        Object instance = null;
        if (application != null) {
            try {
                Constructor constructor = serviceName.getDeclaredConstructor(Application.class);
                constructor.setAccessible(true);
                instance = constructor.newInstance(application);
            }
            catch (Exception e) {
                ErrorLogHelper.logWarning(TAG, " Failed to create api instance serviceName = " + serviceName.getName() + ", " + e.toString());
                // Any reflective failure, such as no matching constructor or a constructor that
                // throws, is logged and rethrown, so this path never returns null.
                throw new IllegalArgumentException("can not create uisdk instance from application : " + application);
            }
        }
        // With a null application no constructor runs and the cast yields null; the caller then
        // logs and returns null without caching, so a later call with an Application can still
        // create the instance.
        return serviceName.cast(instance);
    }

    public synchronized Object getApiInstance(Class serviceName, Application application, boolean singleton) {
        return this.createInstanceCached(serviceName, application, singleton, this.instanceCache);
    }

    static {
        INSTANCE = new ApiServiceManager();
    }
}
