/*
 * Abstract node tied to a Job. Disposing it removes the node from that job, and it always reports
 * itself as active with a null event source.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public abstract class DisposableJobNode extends ThrowableHandler implements Disposable2, ActiveStateSource {
    public Job job;

    @Override
    public ChildList getEventSource() {
        return null;
    }

    @Override
    public void dispose() {
        getJob().removeNode(this);
    }

    @Override
    public boolean isActive() {
        return true;
    }

    /**
     * setJob must run before dispose or toString. Otherwise the Kotlin intrinsic throws an
     * uninitialized-property exception, and the trailing return null is never reached.
     */
    public final Job getJob() {
        Job job = this.job;
        if (job != null) {
            return job;
        }
        Intrinsics.throwUninitializedPropertyAccessException("job");
        return null;
    }

    public final void setJob(Job job) {
        this.job = job;
    }

    @Override
    public String toString() {
        return DebugUtils.getClassSimpleName(this) + '@' + DebugUtils.getHexAddress(this) + "[job@" + DebugUtils.getHexAddress(getJob()) + ']';
    }
}
