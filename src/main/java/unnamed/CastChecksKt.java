/*
 * Throws ClassCastException for failed casts, with the frames of this class removed from the stack
 * trace, and checks list and function casts before handing back the same object. Function casts
 * rely on getFunctionArity, which maps marker interfaces to an arity. Mutable-list casts reject
 * objects that carry only KMappedMarker.
 */
package unnamed;

import kotlin.jvm.internal.markers.KMappedMarker;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public class CastChecksKt {
    private static Throwable stripStackTrace(Throwable th) {
        return Intrinsics.sanitizeStackTrace(th, CastChecksKt.class.getName());
    }

    /**
     * Never returns normally. The return type lets callers write throw
     * throwClassCastException(...) so the compiler treats that branch as ending.
     */
    public static ClassCastException throwClassCastException(ClassCastException classCastException) {
        throw ((ClassCastException) stripStackTrace(classCastException));
    }

    public static void throwCannotCast(Object obj, String str) {
        // A null object gives "null cannot be cast to ...". A String checked against Function2
        // gives "java.lang.String cannot be cast to kotlin.jvm.functions.Function2".
        throwCannotCastMessage((obj == null ? "null" : obj.getClass().getName()) + " cannot be cast to " + str);
    }

    public static void throwCannotCastMessage(String str) {
        throw throwClassCastException(new ClassCastException(str));
    }

    public static List castToList(Object obj) {
        try {
            // A null obj casts fine and comes back as null.
            return (List) obj;
        } catch (ClassCastException e) {
            throw throwClassCastException(e);
        }
    }

    public static List castToMutableList(Object obj) {
        // Read-only collections are rejected unless they are also marked as mutable
        if ((obj instanceof KMappedMarker) && !(obj instanceof EmptyMarkerInterface)) {
            throwCannotCast(obj, "kotlin.collections.MutableList");
        }
        return castToList(obj);
    }

    public static int getFunctionArity(Object obj) {
        // This check runs first, so an object's own reported arity wins over the fixed values
        // below. Any other type yields -1.
        if (obj instanceof FunctionWithArity) {
            return ((FunctionWithArity) obj).getArity();
        }
        if (obj instanceof ValueSupplier) {
            return 0;
        }
        if (obj instanceof ValueTransform) {
            return 1;
        }
        if (obj instanceof BinaryInvoker) {
            return 2;
        }
        return obj instanceof QuadFunction ? 4 : -1;
    }

    public static boolean isFunctionOfArity(Object obj, int i) {
        return (obj instanceof BaseListener) && getFunctionArity(obj) == i;
    }

    public static Object castToFunction(Object obj, int i) {
        // Null skips the check and is returned as null.
        if (obj != null && !isFunctionOfArity(obj, i)) {
            throwCannotCast(obj, "kotlin.jvm.functions.Function" + i);
        }
        return obj;
    }
}
