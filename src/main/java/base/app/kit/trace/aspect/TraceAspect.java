package base.app.kit.trace.aspect;

import org.aspectj.lang.ProceedingJoinPoint;

import unnamed.ErrorLogHelper;

/**
 * Around advice of the traced lifecycle and click methods: logs the method it runs, then proceeds
 * into its body.
 */
public class TraceAspect {
    private static final String TAG = "TraceAspect";

    private static final TraceAspect INSTANCE = new TraceAspect();

    public static TraceAspect aspectOf() {
        return INSTANCE;
    }

    public Object aroundOnCreate(ProceedingJoinPoint joinPoint) throws Throwable {
        return trace(joinPoint);
    }

    public Object aroundOnDestroy(ProceedingJoinPoint joinPoint) throws Throwable {
        return trace(joinPoint);
    }

    public Object aroundOnClick(ProceedingJoinPoint joinPoint) throws Throwable {
        return trace(joinPoint);
    }

    private Object trace(ProceedingJoinPoint joinPoint) throws Throwable {
        ErrorLogHelper.logInfo(TAG, joinPoint.getSignature().toShortString());
        return joinPoint.proceed();
    }
}
