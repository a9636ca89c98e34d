package unnamed;

import android.content.Context;
import android.text.TextUtils;

/**
 * Builds the Registrable for a push channel by parsing its plugin info and instantiating the named
 * class from its class path through ClassLoaderUtil. Missing info or an empty class name or path
 * gives null.
 */
public abstract class PluginLoader {
    public static Registrable createInstance(Context context, PushChannel pushchannel) {
        return loadInstance(context, pushchannel);
    }

    private static Registrable loadInstance(Context context, PushChannel pushchannel) {
        PluginInfoParser.PluginInfo pluginInfo = PluginInfoParser.parse(pushchannel);
        if (pluginInfo != null && !TextUtils.isEmpty(pluginInfo.className) && !TextUtils.isEmpty(pluginInfo.classPath)) {
            return (Registrable)ClassLoaderUtil.newInstance(pluginInfo.className, pluginInfo.classPath, context);
        }
        return null;
    }
}
