/*
 * Holds one ActiveStateSource in a public final field set once at construction.
 */
package unnamed;

final class ActiveStateSourceHolder {
    public final ActiveStateSource delegate;

    public ActiveStateSourceHolder(ActiveStateSource activeStateSource) {
        this.delegate = activeStateSource;
    }

}
