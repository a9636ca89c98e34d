package unnamed;

/**
 * The kind of device the host app reports itself as.
 */
public enum CustomClientType {
    CLIENT_TYPE_MOBILE,
    CLIENT_TYPE_PAD
}
