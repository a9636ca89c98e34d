/*
 * Creates a BooleanResultApi from a Context and a result listener.
 */
package unnamed;

import android.content.Context;

public interface ContextFactory {
    BooleanResultApi create(Context context, BooleanResultApi.BooleanResultListener listener);
}
