/*
 * Declares one callback that turns an Activity into an int result.
 */
package unnamed;

import android.app.Activity;

public interface ActivityResolver {

    int resolve(Activity activity);

}
