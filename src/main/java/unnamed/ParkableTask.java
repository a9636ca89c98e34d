/*
 * Event-loop base whose owner thread is supplied by subclasses; it can wake that thread from
 * another thread and defer callbacks to the shared FallbackExecutor.
 */
package unnamed;

import java.util.concurrent.locks.LockSupport;

public abstract class ParkableTask extends EventLoopBase {

    protected void scheduleCallback(long time, ThreadOwner.AnnotationHandler annotationHandler) {
        FallbackExecutor.INSTANCE.schedule(time, annotationHandler);
    }

    protected final void unparkThread() {
        Thread owner = getThread();
        if (Thread.currentThread() != owner) {//只在非所属线程上唤醒
            ThreadParker parker = ThreadParkers.current();//获取线程唤醒器
            // apply records whether the parker handled the wake-up; it stays null only when
            // ThreadParkers.current() gave no parker, which selects the LockSupport path below.
            VoidValue apply = null;
            if (parker != null) {
                parker.unpark(owner);//非空就唤醒线程
                apply = VoidValue.INSTANCE;
            }

            if (apply == null) {//没有唤醒器时直接唤醒线程
                LockSupport.unpark(owner);
            }
        }
    }

    protected abstract Thread getThread();
}
