// Stand-in for the car kit's result of a registration.
package sdk.internal.core.callback.result;

public class CallbackResult {
}
