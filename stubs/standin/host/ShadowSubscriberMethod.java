package standin.host;

import java.lang.reflect.Method;

import org.greenrobot.eventbus.SubscriberMethod;
import org.greenrobot.eventbus.ThreadMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * Stand-in for what a phone's runtime allows and the JVM under Robolectric does not: on the phone, EventBus
 * calls a public subscriber method of a class that is not public (the app's anonymous subscribers); the JVM
 * refuses that call with IllegalAccessException. Each subscriber method that EventBus finds is made
 * callable, as on the phone. Named in src/test/resources/robolectric.properties.
 */
@Implements(SubscriberMethod.class)
public class ShadowSubscriberMethod {
    @RealObject
    private SubscriberMethod real;

    @Implementation
    protected void __constructor__(Method method, Class<?> eventType, ThreadMode threadMode, int priority,
            boolean sticky) {
        method.setAccessible(true);
        Shadow.invokeConstructor(SubscriberMethod.class, real, ClassParameter.from(Method.class, method),
                ClassParameter.from(Class.class, eventType), ClassParameter.from(ThreadMode.class, threadMode),
                ClassParameter.from(int.class, priority), ClassParameter.from(boolean.class, sticky));
    }
}
