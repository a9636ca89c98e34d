/*
 * Extends BaseListener and declares no members of its own.
 */
package unnamed;

public interface ExtendedCallback2 extends BaseListener {
}
