/*
 * Static wrappers that read configuration values, each forwarding its arguments unchanged to
 * ConfigReader or ConfigSource and returning the result with no logic of its own. The int and long
 * readers take a key, a default and a min and max bound; the WithKey variants also pass a mask and
 * a marker through.
 */
package unnamed;

public abstract class ConfigValuesKt {
    /**
     * Takes no key and returns ConfigSource's default int.
     */
    public static final int readDefaultInt() {
        return ConfigSource.getDefaultInt();
    }

    public static final boolean readBoolConfig(String key, boolean defaultValue) {
        return ConfigReader.readBool(key, defaultValue);
    }

    public static final int readIntConfig(String key, int def, int min, int max) {
        return ConfigReader.readInt(key, def, min, max);
    }

    public static int readIntConfigWithKey(String key, int def, int min, int max, int mask, Object marker) {
        return ConfigReader.readIntDefault(key, def, min, max, mask, marker);
    }

    public static final long readLongConfig(String key, long def, long min, long max) {
        return ConfigReader.readLong(key, def, min, max);
    }

    public static long readLongConfigWithKey(String key, long def, long min, long max, int mask, Object marker) {
        return ConfigReader.readLongDefault(key, def, min, max, mask, marker);
    }

    public static final String readStringConfig(String key) {
        return ConfigSource.getString(key);
    }
}
