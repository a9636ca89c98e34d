/*
 * Two configuration kinds, each carrying a string value equal to its constant's name.
 */
package unnamed;

public enum ConfigType {
    CLOUD_TYPE_CONF("CLOUD_TYPE_CONF"),
    CASCADING_TYPE_CONF("CASCADING_TYPE_CONF");

    private String value;

    ConfigType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

}
