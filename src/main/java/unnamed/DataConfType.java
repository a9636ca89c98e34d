package unnamed;

/**
 * Which data conference a share belongs to: the main one (DATA) or the auxiliary stream (AUX).
 */
public enum DataConfType {
    DATA,
    AUX
}
