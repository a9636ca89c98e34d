/*
 * Extends BaseListener and declares no further methods of its own.
 */
package unnamed;

public interface ExtraCallback extends BaseListener {
}
