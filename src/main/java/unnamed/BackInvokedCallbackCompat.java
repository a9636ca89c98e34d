/*
 * Casts an arbitrary object to OnBackInvokedCallback; a non-matching object throws
 * ClassCastException.
 */
package unnamed;

import android.window.OnBackInvokedCallback;

public abstract class BackInvokedCallbackCompat {
    public static OnBackInvokedCallback asBackInvokedCallback(Object object) {
        return (OnBackInvokedCallback) object;
    }

}
