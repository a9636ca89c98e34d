package unnamed;

import android.content.Context;

/**
 * Finds a library class by name through ClassLoaderHelper and, once per process, calls its
 * InitEntry(Context) method by reflection.
 */
abstract class MdidLoader {
    private static volatile boolean initialized;

    private static void initLibrary(Class clazz, Context context) {
        if (!initialized) {
            try {
                // The flag is set before the call, so a failing InitEntry is only logged and is
                // not retried.
                initialized = true;
                clazz.getDeclaredMethod("InitEntry", Context.class).invoke(clazz, context);
            } catch (Throwable e) {
                ErrorLogHelper.logError("MdidLoader", "mdid:load lib error " + e);
            }

        }
    }

    /**
     * Returns true whenever the class is found, even if initialization failed. Any error during
     * lookup is logged and gives false.
     */
    public static boolean tryLoadLibrary(Context context) {
        boolean ret = false;

        try {
            Class clazz = ClassLoaderHelper.loadClass(context, "com.bun.miitmdid.core.JLibrary");
            if (clazz != null) {
                ret = true;
                initLibrary(clazz, context);
            }
        } catch (Throwable e) {
            ErrorLogHelper.logError("MdidLoader", "mdid:check error " + e);
        }

        return ret;
    }
}
