/*
 * Declares no members beyond those inherited from BaseListener.
 */
package unnamed;

public interface ViewStateListener extends BaseListener {
}
