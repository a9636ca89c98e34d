/*
 * Holds one shared ThrowableUtil, created eagerly as an ApiLevelAwareProvider.
 */
package unnamed;

public abstract class DefaultHolder {
    public static final ThrowableUtil defaultImpl = new ApiLevelAwareProvider();
}
