// Stand-in for the car kit's exception when its own service does not run.
package sdk.internal.core.exception;

public class RemoteServiceNotRunningException extends Exception {
}
