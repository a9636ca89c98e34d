/*
 * Callback whose single method receives a ConfLeaveRequest result.
 */
package unnamed;

public interface ConfExitListener {
    void onResult(ConfLeaveRequest callback);
}
