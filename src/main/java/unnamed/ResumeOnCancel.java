/*
 * Completion handler that, when invoked, cancels its CancellableTask with the cause the task
 * derives for this handler's job, and then returns VoidValue.INSTANCE.
 */
package unnamed;

public final class ResumeOnCancel extends CompletionHandlerBase {
    public final CancellableTask continuation;

    public ResumeOnCancel(CancellableTask continuation) {
        this.continuation = continuation;
    }

    @Override
    public Object invoke(Object obj) {
        // The argument must be a Throwable or null; any other type fails the cast.
        onCancel((Throwable) obj);
        return VoidValue.INSTANCE;
    }

    @Override
    public void onCancel(Throwable cause) {
        CancellableTask task = this.continuation;
        // The cause passed to onCancel is not used; the cause comes from the task's
        // getCancellationCause for getJob().
        task.cancelByParent(task.getCancellationCause(getJob()));
    }
}
