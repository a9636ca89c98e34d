/*
 * Adapts a ValueTransform into a CancelHandler: a cancellation cause is passed to the wrapped
 * transform. invoke lets the handler itself be called as a function, and it returns
 * VoidValue.INSTANCE.
 */
package unnamed;

final class FunctionCancelHandler extends CancelHandler {
    private final ValueTransform handler;

    public FunctionCancelHandler(ValueTransform handler) {
        this.handler = handler;
    }

    @Override
    public void onCancel(Throwable cause) {
        this.handler.invoke(cause);
    }

    @Override
    public Object invoke(Object obj) {
        // The argument must be a Throwable or null; anything else throws ClassCastException.
        onCancel((Throwable) obj);
        return VoidValue.INSTANCE;
    }

    @Override
    public String toString() {
        // The debug text joins the wrapped handler's simple class name with this object's hex
        // address.
        return "InvokeOnCancel[" + DebugUtils.getClassSimpleName(this.handler) + '@' + DebugUtils.getHexAddress(this) + ']';
    }
}
