/*
 * Adds a suppressed exception by calling Throwable.addSuppressed through reflection. The method is
 * looked up once, when the nested MethodCache class is first used, and the call does nothing if no
 * such method is found. Failures from the reflective call are rethrown unchecked through
 * sneakyThrow, and newStrategy returns a new DefaultProvider.
 */
package unnamed;

import java.lang.reflect.Method;

public class ThrowableUtil {
  public void addSuppressed(Throwable throwable, Throwable cause) {
    try {
      Method method = MethodCache.addSuppressedMethod;
      if (method != null) {
        method.invoke(throwable, new Object[]{cause});
      }
    } catch (Throwable thrown) {
      // invoke wraps an exception from addSuppressed in InvocationTargetException, which is
      // rethrown as is, not unwrapped.
      throw sneakyThrow(thrown);
    }
  }

  public Provider newStrategy() {
    return new DefaultProvider();
  }

  // Rethrows any throwable without declaring it
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast to T is erased at runtime, so a checked throwable passes through without being
    // declared. The RuntimeException return type lets callers write throw in front of the call.
    throw (T) thrown;
  }

  private static final class MethodCache {
    public static final MethodCache INSTANCE = new MethodCache();
    public static final Method addSuppressedMethod;
    public static final Method getSuppressedMethod;

    static {
      Method[] methods = Throwable.class.getMethods();
      int length = methods.length;
      int i = 0;
      Method found;
      Method candidate;
      // Scans the public methods for addSuppressed whose parameter types, passed through
      // ArrayHelper.singleOrNull, equal Throwable. On a match the loop breaks with candidate set;
      // otherwise candidate ends null.
      while (true) {
        found = null;
        if (i >= length) {
          candidate = null;
          break;
        }
        candidate = methods[i];
        if ("addSuppressed".equals(candidate.getName())) {
          Class[] parameterTypes = candidate.getParameterTypes();
          if (Throwable.class.equals(ArrayHelper.singleOrNull(parameterTypes))) {
            break;
          }
        }
        i++;
      }
      addSuppressedMethod = candidate;
      // getSuppressed is matched by name only; found stays null when none exists, because the loop
      // above resets it on each pass.
      for (Method method : methods) {
        if ("getSuppressed".equals(method.getName())) {
          found = method;
          break;
        }
      }
      getSuppressedMethod = found;
    }
  }
}
