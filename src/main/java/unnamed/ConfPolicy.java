package unnamed;

/**
 * The host app's rules for meetings; the builder takes it, nothing calls it yet.
 */
public interface ConfPolicy {
}
