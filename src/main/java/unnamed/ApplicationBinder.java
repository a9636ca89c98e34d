/*
 * Holds one application-wide context in a single shared instance that init fills in.
 */
package unnamed;

import android.content.Context;

/**
 * Keeps the application context for the 5G kit client.
 */
public final class ApplicationBinder {
    private static final ApplicationBinder INSTANCE = new ApplicationBinder();

    private Context context;

    public static ApplicationBinder getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        // Falls back to the given context when it has no application context; a null context
        // throws a NullPointerException.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }
}
