/*
 * Reports whether reflective access to a member is allowed for a given target by delegating to one
 * AccessChecker, chosen once when the nested class initialises. If PlatformCheck says canAccess is
 * supported and AccessibleObject declares it, that checker invokes the method reflectively.
 * Otherwise the checker answers true for every query. The static canAccess only forwards to that
 * shared instance.
 */
package unnamed;

import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.List;

public class AccessibilityChecks
{
  private static abstract class AccessChecker
  {
    /**
     * Assigned exactly once in the static block below and shared by every call; it is non-null
     * after class initialisation because both branches produce a checker.
     */
    public static final AccessChecker checker;

    static
    {
      AccessChecker reflectiveChecker;
      if (PlatformCheck.supportsCanAccess())
      {
        try
        {
          // Because the method is looked up by name, its absence surfaces as
          // NoSuchMethodException, which selects the fallback checker.
          final Method canAccessMethod = AccessibleObject.class.getDeclaredMethod("canAccess", Object.class);
          reflectiveChecker = new AccessChecker()
          {
            @Override
            public boolean canAccess(AccessibleObject object, Object target)
            {
              try
              {
                // Any failure from the invocation is rethrown unchecked rather than reported as
                // false, including an exception thrown inside canAccess itself.
                return ((Boolean) canAccessMethod.invoke(object, target)).booleanValue();
              }
              catch (Exception e)
              {
                throw new RuntimeException("Failed invoking canAccess", e);
              }
            }
          };
        }
        catch (NoSuchMethodException e)
        {
          reflectiveChecker = null;
        }
      }
      else
      {
        reflectiveChecker = null;
      }
      // Without canAccess every object is treated as accessible
      checker = reflectiveChecker == null ?
              new AccessChecker()
              {
                @Override
                public boolean canAccess(AccessibleObject object, Object target) { return true; }
              }
              : reflectiveChecker;
    }

    public abstract boolean canAccess(AccessibleObject accessibleObject, Object target);

  }

  public static boolean canAccess(AccessibleObject object, Object target)
  {
    return AccessChecker.checker.canAccess(object, target);
  }

  public static FilterVerdict checkClasses(List parameters, Class returnType)
  {
    Iterator iterator = parameters.iterator();
    if (iterator.hasNext())
    {
      NullCast.checkIsNull(iterator.next());
      throw null;
    }
    return FilterVerdict.ALLOW;
  }

  private AccessibilityChecks()
  {
  }
}
