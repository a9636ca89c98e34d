/*
 * Passes a Throwable, whether given to invoke or to onError, on to the ValueTransform held since
 * construction.
 */
package unnamed;

/**
 * 异常处理适配器
 *
 */
final class ExceptionHandlerAdapter extends DisposableJobNode {

    private final ValueTransform handler;

    public ExceptionHandlerAdapter(ValueTransform handler) {
        this.handler = handler;
    }

    @Override
    public Object invoke(Object arg) {
        // The argument must be a Throwable, otherwise the cast throws ClassCastException.
        onError((Throwable) arg);
        // The handler's own return value is discarded. Callers always get VoidValue.INSTANCE.
        return VoidValue.INSTANCE;
    }

    @Override
    public void onError(Throwable exception) {
        this.handler.invoke(exception);
    }
}
