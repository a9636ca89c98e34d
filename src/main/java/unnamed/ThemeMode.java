package unnamed;

/**
 * Only two explicit modes exist; there is no follow-system value.
 */
public enum ThemeMode {
    LIGHT,//浅色
    DARK//深色
}
