/*
 * Named, prioritized factory that builds a DispatcherFactory from addins and may throw reflection
 * exceptions.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.util.List;

public interface ModelCreator {
    String getName();

    int getPriority();

    DispatcherFactory createInstance(List addins) throws IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException;
}
