/*
 * Lets a caller fetch a ChildList event source and ask whether that source is active.
 */
package unnamed;

public interface ActiveStateSource {
    ChildList getEventSource();

    boolean isActive();
}
