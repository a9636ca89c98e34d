/*
 * Declares no members beyond those it inherits from BaseListener.
 */
package unnamed;

public interface ExtendedConfListener extends BaseListener {
}
