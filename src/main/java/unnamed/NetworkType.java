package unnamed;

/**
 * The kind of the active network. access names the connection as the usage reports give it, and
 * accessSubtype the kind within it.
 */
public enum NetworkType {
    NETWORK_ETHERNET("Wired Ethernet", "WIRED ETHERNET"),
    NETWORK_WIFI("WIFI", "WIFI"),
    NETWORK_5G("Cellular Data", "5G"),
    NETWORK_4G("Cellular Data", "4G"),
    NETWORK_3G("Cellular Data", "3G"),
    NETWORK_2G("Cellular Data", "2G"),
    NETWORK_UNKNOWN("Unknown", "UNKNOWN"),
    NETWORK_NO("No Connection", "No Connection");

    private final String access;

    private final String accessSubtype;

    NetworkType(String access, String accessSubtype) {
        this.access = access;
        this.accessSubtype = accessSubtype;
    }

    public String getAccess() {
        return access;
    }

    public String getAccessSubtype() {
        return accessSubtype;
    }
}
