/*
 * Contract for a host that reports width, height and orientation and attaches to a Context.
 */
package unnamed;

import android.content.Context;

public interface PlayerHost {
    int getHeight();

    int getOrientation();

    int getWidth();

    void attach(Context context);
}
