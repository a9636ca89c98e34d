/*
 * Builds the plugin list for a slide-menu host in a given share scene.
 */
package unnamed;

import android.content.Context;

import java.util.List;

public interface PluginProvider {
    List createPlugins(Context context, SlideMenuHost info2, ShareScene scene);
}
