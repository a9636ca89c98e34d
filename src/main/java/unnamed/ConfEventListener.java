/*
 * A BaseListener subtype with no members of its own, giving conference event listeners a distinct
 * type.
 */
package unnamed;

public interface ConfEventListener extends BaseListener {}
