/*
 * Wraps two Gson instances that differ only in whether null fields are written: gson omits them
 * and gsonWithNulls writes them. Both register the same enum-to-int adapter factory. Every parse
 * goes through gsonWithNulls, and parse errors are logged under TAG and turned into a null return
 * instead of an exception. On output, nulls are written by default, and the caller can pass false
 * to leave them out.
 */
package unnamed;

import java.io.Reader;
import java.lang.reflect.Type;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonIOException;

public class GsonUtils {
    /**
     * Leaves out null fields when serializing; it is used only by toJson when serializeNulls is
     * false.
     */
    private static final Gson gson = createGson(false);

    private static final String TAG = "xi2";
    private static final Gson gsonWithNulls = createGson(true);

    /**
     * Throws, so the class cannot be instantiated, even through reflection.
     */
    private GsonUtils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    private static Gson createGson(boolean serializeNulls) {
        GsonBuilder builder = new GsonBuilder();
        // Only the instance built with serializeNulls true serializes nulls, and that instance is
        // stored as gsonWithNulls.
        if (serializeNulls) {
            builder.serializeNulls();
        }
        // Both instances use this factory, so an enum converts the same way whichever instance is
        // used.
        builder.registerTypeAdapterFactory(EnumIntTypeAdapter.FACTORY);
        return builder.create();
    }

    /**
     * Returns null on malformed JSON or a reader I/O failure, so a null result cannot be told
     * apart from JSON that holds a null.
     */
    public static <T> T fromJson(Reader reader, Class<T> cls) {
        try {
            return gsonWithNulls.fromJson(reader, cls);
        } catch (JsonSyntaxException e) {
            ErrorLogHelper.logWarning(TAG, " fromJson jsonSyntaxException: " + e.toString());
            return null;
        } catch (JsonIOException e) {
            ErrorLogHelper.logWarning(TAG, " fromJson jsonIOException: " + e.toString());
            return null;
        }
    }

    public static <T> T fromJson(Reader reader, Type type) {
        try {
            return gsonWithNulls.fromJson(reader, type);
        } catch (JsonSyntaxException e) {
            ErrorLogHelper.logWarning(TAG, " fromJson jsonSyntaxException: " + e.toString());
            return null;
        } catch (JsonIOException e) {
            ErrorLogHelper.logWarning(TAG, " fromJson jsonIOException: " + e.toString());
            return null;
        }
    }

    /**
     * Only JsonSyntaxException is caught here, because no reader is involved. Any other runtime
     * exception from Gson still reaches the caller.
     */
    public static <T> T fromJson(String json, Class<T> cls) {
        try {
            return gsonWithNulls.fromJson(json, cls);
        } catch (JsonSyntaxException e) {
            ErrorLogHelper.logWarning(TAG, " fromJson jsonSyntaxException: " + e.toString());
            return null;
        }
    }

    public static <T> T fromJson(String json, Type type) {
        try {
            return gsonWithNulls.fromJson(json, type);
        } catch (JsonSyntaxException e) {
            ErrorLogHelper.logWarning(TAG, " fromJson jsonSyntaxException: " + e.toString());
            return null;
        }
    }

    /**
     * For example, an object whose name field is null serializes as {"name":null} here, but as {}
     * through toJson(obj, false).
     */
    public static String toJson(Object obj) {
        return toJson(obj, true);
    }

    public static String toJson(Object obj, boolean serializeNulls) {
        return (serializeNulls ? gsonWithNulls : gson).toJson(obj);
    }
}
