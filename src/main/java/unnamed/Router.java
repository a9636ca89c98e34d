/*
 * Process-wide router that maps URL keys to the names resolved for them. init runs once per start.
 * After a version change it rebuilds the table by scanning classes and calling each one's bind(),
 * then stores the table as JSON in preferences. Otherwise it reloads the stored JSON.
 * getActivityPackageName then matches a URL against the keys by prefix, with special handling for
 * keys that carry a hasBoardPage parameter. The table lives in the static routerMap, so lookups
 * made before init see an empty map and return null.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

// 传送门表要保存本地一份，下次启动先直接从本地获取
public class Router {
    private static final String TAG = "la6";

    /**
     * Static and shared by every caller. It starts empty and is replaced wholesale by init. If
     * bindRouters fails, it becomes null and every lookup returns null.
     */
    static Map routerMap = new HashMap();

    private Context context;

    /**
     * Holder idiom: the instance is created when getInstance first touches this class, and class
     * initialisation makes that creation happen once.
     */
    private static class SingletonHolder {
        public static Router instance = new Router();
    }

    private Map bindRouters(Application application) {
        try {
            // Each scanned class needs a public no-argument constructor and a public bind(). The
            // catch sits outside the loop, so one failing class abandons the whole scan. Maps are
            // merged with putAll, so a later class overwrites a duplicate key, and a bind() result
            // that is not a HashMap is skipped.
            final Set<String> routers = (Set<String>) DexClassScanner.scanClassNames(application);
            Map result = new HashMap();
            for (String router : routers) {
                Class<?> clazz = Class.forName(router);
                Method method = clazz.getMethod("bind");
                final Object hashMap = method.invoke(clazz.newInstance());
                if (hashMap instanceof HashMap) {
                    result.putAll((HashMap) hashMap);
                }
            }
            return result;
        } catch (ClassNotFoundException | PackageManager.NameNotFoundException |
                IOException | InterruptedException | NoSuchMethodException |
                IllegalAccessException | InstantiationException | InvocationTargetException e) {
            UtReporter.getInstance().info(TAG, " bind failed: " + e.toString());
        }
        return null;
    }

    public static Router getInstance() {
        return SingletonHolder.instance;
    }

    public void init(Application application) {
        this.context = application;
        // An empty or null result is not saved, but saveVersion still runs. The next start then
        // takes the else branch and loads whatever map was saved earlier, or an empty one.
        if (VersionChecker.hasVersionChanged(application)) {
            ErrorLogHelper.logError(TAG, "init router from dex");
            routerMap = bindRouters(application);
            if (routerMap != null && !routerMap.isEmpty()) {
                saveRouterMap(application, routerMap);
            }
            VersionChecker.saveVersion(application);
        } else {
            ErrorLogHelper.logError(TAG, "init router from shareprefrence");
            routerMap = loadRouterMap(application);
        }

        // Logs every key and its value so the loaded table can be inspected.
        if (routerMap != null) {
            Iterator it = routerMap.keySet().iterator();
            while (it.hasNext()) {
                String key = (String) it.next();
                UtReporter.getInstance().info(TAG, "key : " + key + "; value: " + (String) routerMap.get(key));
            }
        }
    }

    public String getActivityPackageName(String url) {
        if (routerMap != null) {
            // The empty-URL check is reached only when routerMap is non-null. Otherwise the method
            // falls through to return null.
            if (TextUtils.isEmpty(url)) {
                ErrorLogHelper.logWarning(TAG, "getActivityPackageName error. url is empty");
                return null;
            }
            for (String urlFromMap : (Set<String>) routerMap.keySet()) {
                ErrorLogHelper.logError(TAG, "urlFromMap:" + urlFromMap);
                String newUrl = "";
                if (!TextUtils.isEmpty(urlFromMap) && urlFromMap.contains("hasBoardPage")) {
                    if (urlFromMap.charAt(urlFromMap.indexOf("hasBoardPage") - 1) == '?') {
                        newUrl = urlFromMap.substring(0, urlFromMap.indexOf(("hasBoardPage")) - 1);
                    } else if (urlFromMap.charAt(urlFromMap.indexOf("hasBoardPage") - 1) == '&') {
                        newUrl = urlFromMap.substring(0, urlFromMap.indexOf(("hasBoardPage")) - 1);
                    }
                    ErrorLogHelper.logError(TAG, "newUrl:" + newUrl);
                }
                // Matches against the trimmed key when there is one, and against the original key
                // otherwise.
                if (matchUrl(url, TextUtils.isEmpty(newUrl) ? urlFromMap : newUrl)) {
                    if (!TextUtils.isEmpty(newUrl)) {
                        // For a trimmed key, when the DisplayUtils device check passes and the key
                        // has the expected prefix, the lookup goes to a board variant built with
                        // String.replace, which rewrites every occurrence. That key may be absent,
                        // in which case the result is null. Otherwise the value of the original,
                        // untrimmed key is returned.
                        if (DisplayUtils.isIdeaHub(context) && newUrl.startsWith("cloudlink")) {
                            ErrorLogHelper.logError(TAG, "redirect to board page");
                            String newUrlFromMap = newUrl.replace("cloudlink", "cloudlinkBoard");
                            return (String) routerMap.get(newUrlFromMap);
                        } else {
                            return (String) routerMap.get(urlFromMap);
                        }
                    } else {
                        return (String) routerMap.get(urlFromMap);
                    }
                }
            }
        }
        return null;
    }

    private boolean matchUrl(String url, String putInMap) {
        if (putInMap.startsWith(url) || url.startsWith(putInMap)) {
            return true;
        }

        return false;
    }

    /**
     * Stores the whole table as a one-element JSONArray holding a single object. An entry that
     * fails to go in is logged and skipped, and the rest are still saved.
     */
    private void saveRouterMap(Context context, Map routerMap) {
        JSONArray array = new JSONArray();
        Iterator iterator = routerMap.entrySet().iterator();
        JSONObject value = new JSONObject();
        while (iterator.hasNext()) {
            Map.Entry el = (Map.Entry) iterator.next();
            try {
                value.put((String) el.getKey(), el.getValue());
            } catch (JSONException e) {
                ErrorLogHelper.logWarning(TAG, "putHashMapData failed");
            }
        }
        array.put(value);

        PreferenceUtil.putString("SP_VERSION", "ROUTER_MAP_KEY", array.toString(),
                context);
    }

    /**
     * If nothing is stored or the JSON cannot be parsed, the exception is logged and the entries
     * read so far are returned, possibly none. Entries from all objects in the array are merged,
     * and later ones overwrite earlier ones.
     */
    private Map loadRouterMap(Context context) {
        String hashMapString = PreferenceUtil.getString("SP_VERSION",
                "ROUTER_MAP_KEY", "", context);
        Map routerMap = new HashMap();
        try {
            // 将json字符串转换成JSONArray
            JSONArray array = new JSONArray(hashMapString);

            for (int i = 0; i < array.length(); i++) {
                JSONObject jsonObject = array.getJSONObject(i);
                // Returns an array containing the string names in this object.
                JSONArray keys = jsonObject.names();
                if (keys != null) {
                    for (int j = 0; j < keys.length(); j++) {
                        String key = keys.getString(j);
                        routerMap.put(key, jsonObject.getString(key));
                    }
                }
            }
        } catch (JSONException e) {
            ErrorLogHelper.logWarning(TAG, "getHashMapData failed");
        }
        return routerMap;
    }
}
