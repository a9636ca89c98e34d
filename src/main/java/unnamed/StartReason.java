/*
 * Lists the four reasons a start or restart can be triggered.
 */
package unnamed;

public enum StartReason {
    START_BY_CLICK, START_BY_CAST_RES_CHANGE, START_BY_ANNOTATION_TO_CAST, RESTART_BY_EXCEPTION_RECOVERED
}
