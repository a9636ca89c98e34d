/*
 * Turns a resource name and a package into string text through the application context's
 * Resources.
 */
package unnamed;

import android.text.TextUtils;

/**
 * 资源工具类
 *
 */
public class ResourceUtils {

    /**
     * 根据资源名字获取字符串资源，获取不到时返回空字符串。
     *
     * @param resourceName 字符串资源名字
     * @param packageName 资源所在包名
     * @return 返回字符串
     */
    public static String getStringResourceByName(String resourceName, String packageName) {
        // An empty or null name returns before any resource lookup.
        if (TextUtils.isEmpty(resourceName)) {
            return "";
        }

        int id = AppContextUtils.getContext().getResources().
                getIdentifier(resourceName, "string", packageName);
        // getIdentifier yields 0 when nothing matches, so only a positive id is resolved.
        if (id > 0) {
            return AppContextUtils.getContext().getString(id);
        }
        return "";
    }
}
