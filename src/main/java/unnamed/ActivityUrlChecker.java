/*
 * Callback that checks an activity against a parameter string and returns a boolean result.
 */
package unnamed;

import android.app.Activity;

public interface ActivityUrlChecker {
    boolean check(Activity activity, String paramsStr);
}
