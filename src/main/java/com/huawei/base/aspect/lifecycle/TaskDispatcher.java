package com.huawei.base.aspect.lifecycle;

import org.aspectj.lang.ProceedingJoinPoint;

/**
 * The aspect that screens' lifecycle methods run through (woven into them at build time): it runs
 * the method.
 */
public final class TaskDispatcher {
    private static final TaskDispatcher INSTANCE = new TaskDispatcher();

    private TaskDispatcher() {
    }

    public static TaskDispatcher aspectOf() {
        return INSTANCE;
    }

    public Object aroundDestroy(ProceedingJoinPoint joinPoint) throws Throwable {
        return joinPoint.proceed();
    }
}
