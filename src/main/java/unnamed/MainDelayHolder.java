/*
 * Picks, once per class load, the delay implementation used for main-thread scheduling. It uses
 * the main dispatcher only when a configuration flag enables this and the dispatcher is present
 * and supports delays.
 */
package unnamed;

public abstract class MainDelayHolder {

    /**
     * Must stay declared above mainDelay. Static initializers run in textual order, so
     * createMainDelay would otherwise read this flag as its default false.
     */
    private static final boolean delayEnabled = ConfigValuesKt.readBoolConfig("kotlinx.coroutines.main.delay", false);
    private static final DelaySupport mainDelay = createMainDelay();

    public static final DelaySupport getMainDelay() {
        return mainDelay;
    }

    // Uses the main dispatcher only when it is present and supports delays
    private static final DelaySupport createMainDelay() {
        if (!delayEnabled) {
            return DefaultDelayExecutor.INSTANCE;
        }
        DispatcherFactory dispatcher = DispatcherProvider.getMainDispatcher();
        return !ServiceResolver.isMissing(dispatcher) && (dispatcher instanceof DelaySupport)
                ? (DelaySupport) dispatcher : DefaultDelayExecutor.INSTANCE;
    }
}
