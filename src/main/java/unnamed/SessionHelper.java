/*
 * Static entry points that forward coroutine work to CoroutineLauncher. createJob and
 * createJobWithDefaults start a job in the given scope with a context and start mode. awaitResult
 * runs a block in a context from suspending code and passes the caller's Continuation along. None
 * of the methods adds logic of its own, so their behaviour is that of the matching
 * CoroutineLauncher call.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

import org.jetbrains.annotations.NotNull;
import kotlin.coroutines.Continuation;

/**
 * 异步任务辅助类
 */
public abstract class SessionHelper {

    /**
     * 开启一个异步任务
     *
     * @param scope   异步任务的作用域
     * @param context 异步任务执行的上下文
     * @param start   异步任务开始标记
     * @param block   异步任务
     * @return 异步任务作业
     */
    public static final CoroutineJob createJob(CoroutineScopeOwner scope,
                                               CoroutineContext context,
                                               CoroutineStart start,
                                               BinaryInvoker block) {
        return CoroutineLauncher.startCoroutine(scope, context, start, block);
    }

    @NotNull
    public static CoroutineJob createJobWithDefaults(@NotNull CoroutineScopeOwner scope, CoroutineContext context, CoroutineStart start,
                                                     @NotNull BinaryInvoker block,
                                                     int dummy, Object dummy1) {
        // dummy and dummy1 are passed unchanged to startCoroutineWithDefaults, and this method
        // does not read them.
        return CoroutineLauncher.startCoroutineWithDefaults(scope, context, start, block,dummy,dummy1);
    }

    /**
     * 执行耗时任务，用于同时启动耗时任务及等待执行结果
     *
     * @param context 异步任务执行的上下文
     * @param block   异步任务
     * @return 异步任务的执行结果
     */
    public static final Object awaitResult(CoroutineContext context,
                                           BinaryInvoker block,
                                           Continuation continuation) {
        // The launcher's result is returned as an untyped Object with no cast, so callers must
        // know the type the block produces.
        return CoroutineLauncher.runSuspendBlock(context, block, continuation);
    }

}
