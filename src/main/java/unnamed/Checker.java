package unnamed;

/**
 * checker interface
 *
 */
public interface Checker {
    /**
     * check is satisfied
     *
     * @return whether the check is satisfied
     */
    boolean isSatisfied();
}
