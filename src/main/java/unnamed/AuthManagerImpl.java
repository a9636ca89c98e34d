package unnamed;

import android.content.Context;

import java.util.List;

/**
 * The app's share items for a meeting invitation: SMS where the site and device allow it, e-mail
 * and copy-link, all with the invitation text of the scene.
 */
public class AuthManagerImpl implements PluginProvider {
    @Override
    public List createPlugins(Context context, SlideMenuHost info, ShareScene scene) {
        return ConfUiManager.buildShareItems(context, info, scene);
    }
}
