/*
 * Joins ResultObserver and Subscribable into one type with no members of its own.
 */
package unnamed;

public interface CombinedRecordCallback extends ResultObserver, Subscribable {
}
