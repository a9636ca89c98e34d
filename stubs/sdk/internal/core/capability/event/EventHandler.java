// Stand-in for the car kit's handler of its lifecycle events: started, stopped and app callbacks
// (the obfuscated names are those the app's service overrides).
package sdk.internal.core.capability.event;

import android.os.Bundle;

public interface EventHandler {
    /** The car kit started. */
    void a(Bundle bundle);

    /** The car kit stopped. */
    void f(Bundle bundle);

    void callBackApp(Bundle bundle);

    boolean isKeepConnect();
}
