/*
 * Creates a new, unconfigured ShortcutInfo builder for the given context and shortcut id.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ShortcutInfo;

public abstract class ShortcutHelper
{
    public static ShortcutInfo.Builder createShortcutBuilder(Context context, String id)
    {
        return new ShortcutInfo.Builder(context, id);
    }
}
