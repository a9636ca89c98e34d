/*
 * Checks at run time whether Android parts are present, so callers can choose Android behaviour
 * only when those parts exist. hasAndroidComponents and createAndroidComponents touch
 * AndroidComponentsImpl directly, so a missing class shows up as NoClassDefFoundError.
 * hasMainLooper reaches android.os.Looper only through reflection, so it needs no compile-time
 * link to that class.
 */
package unnamed;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.greenrobot.eventbus.android.AndroidComponentsImpl;

public class AndroidSupport {

    public static boolean hasAndroidComponents() {
        boolean isFound = true;
        try {
            // Reading the static field forces AndroidComponentsImpl to load; if the class is
            // absent, the NoClassDefFoundError is caught and false is returned.
            int index = AndroidComponentsImpl.d;
            if (isFound) {
                return isFound;
            } else {
                throw new ClassNotFoundException();
            }
        } catch (ClassNotFoundException | NoClassDefFoundError e) {
            isFound = false;
            return isFound;
        }
    }

    public static LoggerRegistry createAndroidComponents() {
        LoggerRegistry greenFactory = null;
        try {
            int index = AndroidComponentsImpl.d;
            Class loggerFactory = AndroidComponentsImpl.class;
            Constructor constructor = loggerFactory.getConstructor();
            // Builds the instance through the public no-argument constructor; any failure,
            // including a missing class or a result that is not a LoggerRegistry, leaves null as
            // the result.
            greenFactory = (LoggerRegistry)constructor.newInstance();
        } catch (Throwable e) {
            // not available, fall back to null
        }
        return greenFactory;
    }

    public static boolean hasMainLooper() {
        boolean isFound = true;
        try {
            Class looperClz = Class.forName("android.os.Looper");
            Method getMethod = looperClz.getDeclaredMethod("getMainLooper", new Class[0]);
            // getMainLooper is static, so the receiver is null; the result is true only when a
            // main looper exists, and a null looper is sent into the catch as not found.
            if (getMethod.invoke(null, new Object[0]) != null) {
                return isFound;
            } else {
                throw new ClassNotFoundException();
            }
        } catch (ClassNotFoundException | NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
            isFound = false;
            return isFound;
        }
    }
}
