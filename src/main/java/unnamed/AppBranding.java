package unnamed;

/**
 * The launcher icon and app name the app shows as its brand.
 */
public interface AppBranding {
    int getIconResId();

    int getAppNameResId();
}
