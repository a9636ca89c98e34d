/*
 * Holds settings for a service with built-in defaults: five feature flags start true, three start
 * false, and the executor is a cached thread pool shared by every instance. The two getters fall
 * back to shared defaults when no value was set.
 */
package unnamed;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ServiceLocator {

    private static final ExecutorService DEFAULT_EXECUTOR = Executors.newCachedThreadPool();

    boolean optionalFeatureEnabled;

    boolean strictModeEnabled;

    boolean debugEnabled;
    Logger2 configuration;
    DialStrategy service;
    boolean cacheEnabled = true;
    boolean retryEnabled = true;
    boolean verifyEnabled = true;
    boolean sslEnabled = true;
    boolean metricsEnabled = true;
    ExecutorService executor = DEFAULT_EXECUTOR;
    List pending;

    ServiceLocator() {
    }

    Logger2 getConfiguration() {
        Logger2 logger2 = this.configuration;
        // With no logger set, the factory default is returned each time, and nothing is stored.
        return logger2 != null ? logger2 : Logger2.LoggerFactory.getLogger();
    }

    DialStrategy getService() {
        DialStrategy dialStrategy = this.service;
        if (dialStrategy != null) {
            return dialStrategy;
        }
        // When no service was set and the registry is not initialized, null is returned, so
        // callers must handle it.
        if (LoggerRegistry.isInitialized()) {
            return LoggerRegistry.getInstance().dialStrategy;
        }
        return null;
    }
}
