package unnamed;

import android.app.Application;
import android.content.Context;

import com.huawei.hwmfoundation.hook.api.ClearableApi;

import java.lang.reflect.Constructor;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Holds one instance of each service, cache and API implementation, keyed by its class. The
 * instance is made on first use with the class's (Application) or (Context) constructor, private
 * ones included, else its no-argument constructor, and is kept until it is released (at logout).
 */
public final class ServiceLocator2 {
    private static final String TAG = "ServiceLocator2";

    private static final ServiceLocator2 INSTANCE = new ServiceLocator2();

    private final Map<Class<?>, Object> services = new ConcurrentHashMap<>();

    private ServiceLocator2() {
    }

    public static ServiceLocator2 getInstance() {
        return INSTANCE;
    }

    public Object getService(Class<?> cls, Context context) {
        return getService(cls, context, false);
    }

    /**
     * For a class whose constructor takes no application.
     */
    public Object getService(Class<?> cls, boolean hooked) {
        return getService(cls, null, hooked);
    }

    /**
     * @param hooked whether the caller asked for the instance to be wrapped for hooks; no hooks
     *               are installed in this app, so every caller gets the instance itself
     */
    public synchronized Object getService(Class<?> cls, Context context, boolean hooked) {
        Object service = services.get(cls);
        if (service == null) {
            service = create(cls, context);
            services.put(cls, service);
        }
        return service;
    }

    /**
     * Ends the session's services before logout closes the databases: each kept ClearableApi
     * drops its data (onClear) and is forgotten, so the next lookup makes a new one. The
     * unclearable ones stay.
     */
    public synchronized void stop() {
        clearServices();
        ErrorLogHelper.logError(TAG, "stop, services kept: " + services.size());
    }

    /**
     * Starts the next session once logout has finished: the clearable services made while logging
     * out belong to no session, so they are cleared the same way.
     */
    public synchronized void start() {
        clearServices();
        ErrorLogHelper.logError(TAG, "start, services kept: " + services.size());
    }

    private void clearServices() {
        Iterator<Map.Entry<Class<?>, Object>> iterator = services.entrySet().iterator();
        while (iterator.hasNext()) {
            Object service = iterator.next().getValue();
            if (service instanceof ClearableApi) {
                ((ClearableApi) service).onClear();
                iterator.remove();
            }
        }
    }

    /**
     * Forgets the instance of this class, or of every class that implements this interface, so the
     * next lookup makes a new one.
     */
    public synchronized void release(Class<?> cls) {
        Iterator<Map.Entry<Class<?>, Object>> iterator = services.entrySet().iterator();
        while (iterator.hasNext()) {
            if (cls.isAssignableFrom(iterator.next().getKey())) {
                iterator.remove();
            }
        }
    }

    private static Object create(Class<?> cls, Context context) {
        Application application = context == null ? null
            : context instanceof Application ? (Application) context : (Application) context.getApplicationContext();
        try {
            for (Constructor<?> constructor : cls.getDeclaredConstructors()) {
                Class<?>[] types = constructor.getParameterTypes();
                if (types.length == 1 && types[0].isAssignableFrom(Application.class)) {
                    constructor.setAccessible(true);
                    return constructor.newInstance(types[0] == Context.class && context != null ? context : application);
                }
            }
            Constructor<?> constructor = cls.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            ErrorLogHelper.logError(TAG, "create " + cls.getName() + " failed: " + e);
            throw new IllegalStateException("cannot create " + cls.getName(), e);
        }
    }
}
