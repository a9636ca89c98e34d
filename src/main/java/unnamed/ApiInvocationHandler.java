/*
 * Dynamic-proxy handler that runs each interface call on a wrapped target and traces it. Unless
 * the method carries HookDisable, it builds an Api record and reports it. It then replaces a
 * trailing callback argument with an ApiCallbackWrapper bound to that record and invokes the
 * target. When the result is an Observable built from an ObservableOnSubscribe, that source is
 * read out by reflection and rebuilt through ApiObservable with the same record.
 */
package unnamed;

import com.huawei.hwmfoundation.hook.annotation.HookDisable;
import com.huawei.hwmfoundation.hook.model.Api;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ApiInvocationHandler implements InvocationHandler {
    private static final String TAG = "hv2";

    Object target;

    public ApiInvocationHandler(Object target) {
        this.target = target;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        // A target of class Foo called through method bar gives "Foo_bar"; a null target fails
        // here with a NullPointerException.
        String apiName = target.getClass().getSimpleName() + "_" + method.getName();

        // Methods marked with HookDisable are passed through untouched
        if (method.getAnnotation(HookDisable.class) != null) {
            try {
                return method.invoke(target, args);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
        }
        // The call is reported before the target runs, so it is reported even if the target then
        // throws.
        Api api = new Api(apiName, args);
        ApiReporter.report(api);

        // A proxy passes null args for methods without parameters.
        if (args != null && args.length > 0) {
            // Wrap a trailing callback argument
            if (args[args.length - 1] instanceof FailureCallback) {
                args[args.length - 1] = new ApiCallbackWrapper(api, (FailureCallback) args[args.length - 1]);
            } else if (args[args.length - 1] instanceof CancelCallback) {
                args[args.length - 1] = new ApiCallbackWrapper(api, (FailureCallback) args[args.length - 1]);
            } else if (args[args.length - 1] instanceof ProjectionCallback) {
                args[args.length - 1] = new ApiCallbackWrapper(api, (ProjectionCallback) args[args.length - 1]);
            }
        }

        Object result;
        try {
            result = method.invoke(target, args);
        } catch (InvocationTargetException e) {
            // The target's own exception reaches the caller, not its reflection wrapper.
            throw e.getCause();
        }
        // getDeclaredField searches only the Observable's concrete class. If the field holds
        // anything other than an ObservableOnSubscribe, the original result is returned.
        if (result instanceof Observable) {
            Observable source = (Observable) result;
            try {
                Field f = source.getClass().getDeclaredField("source");
                f.setAccessible(true);
                Object objSource = f.get(source);
                if (objSource instanceof ObservableOnSubscribe<?>) {
                    return ApiObservable.create(api, (ObservableOnSubscribe<?>) objSource);
                }
            } catch (NoSuchFieldException e) {
                // When the field is absent, the untouched result is returned below.
                ErrorLogHelper.logWarning(TAG, "[invoke]: " + e.toString());
            }
        }
        return result;
    }
}
