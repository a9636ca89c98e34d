/*
 * Declares three boolean state queries, ready, active and paused, for implementers.
 */
package unnamed;

public interface ShareStateFlags {
  boolean isReady();

  boolean isActive();

  boolean isPaused();
}
