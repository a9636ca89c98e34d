/*
 * Holds one lazily created process-wide instance that stores a PushService. It is built under
 * double-checked locking on a volatile field, so threads see a fully built holder. getConfig
 * returns null until setConfig is called.
 */
package unnamed;

public class SessionHolder {
    private static volatile SessionHolder instance = null;
    private PushService config;

    public static SessionHolder getInstance() {
        if (instance == null) {
            synchronized (SessionHolder.class) {
                if (instance == null) {
                    instance = new SessionHolder();
                }
            }
        }
        return instance;
    }

    public PushService getConfig() {
        return this.config;
    }

    public void setConfig(PushService config) {
        this.config = config;
    }
}
