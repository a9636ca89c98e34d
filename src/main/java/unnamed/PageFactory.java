/*
 * Maps a method name to a cached UriNavigator, creating each one on first request and reusing it
 * afterwards. The switch lower-cases the name with Locale.ROOT, but the cache key is the name as
 * given, so "JoinConfByLink" and "joinconfbylink" get separate instances of the same type. Three
 * names map to specific navigators, and any other name, including an empty one, gets a
 * NickNameChecker.
 */
package unnamed;

import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 全局页面单例工厂类
 *
 */

public final class PageFactory {
    public static final PageFactory instance = new PageFactory();

    private final static Map<String, UriNavigator> pageCache = new ConcurrentHashMap<>();

    private PageFactory() {
    }

    /**
     * 获取缓存的页面实例通过执行Page执行页面逻辑工厂类
     *
     * @param method page
     * @return 具体执行页面逻辑的实例
     */
    public synchronized UriNavigator getPage(String method) {
        // The synchronized modifier serialises callers, so the check-then-put below cannot create
        // two navigators for one name.
        return getCachedPage(method);
    }

    /**
     * 获取缓存的页面实例
     *
     * @param method page
     * @return 具体执行页面逻辑的实例
     */
    private UriNavigator getCachedPage(String method) {
        // A null method throws NullPointerException here, because ConcurrentHashMap rejects null
        // keys.
        UriNavigator pageAction = pageCache.get(method);
        if (pageAction == null) {
            pageAction = createPage(method);
            pageCache.put(method, pageAction);
        }
        return pageAction;
    }

    /**
     * 创建单个页面
     *
     * @param method 页面实例标识
     * @return 方法调用者
     */
    private UriNavigator createPage(String method) {
        String lowerCase = method.toLowerCase(Locale.ROOT);
        switch (lowerCase) {
            case "joinconfbywecom":
                return new WeWorkSsoLoginFragment();
            case "loginandjoinconf":
                return new NonceJoinConf();
            case "joinconfbylink":
                return new JoinConfPageAction();
            default:
                return new NickNameChecker();
        }
    }
}
