/*
 * Builds a new, empty Android ResourcesLoader on each call; that class requires API level 30.
 */
package unnamed;

import android.content.res.loader.ResourcesLoader;

/**
 * 资源加载器
 *
 */
public abstract class ResourcesLoaderFactory {
    /**
     * 创建资源加载器
     *
     * @return ResourcesLoader
     */
    public static ResourcesLoader createLoader() {
        return new ResourcesLoader();
    }
}
