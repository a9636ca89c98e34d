/*
 * Detects at class load whether java.sql.Date can be loaded and, if so, fills the shared date
 * adapters and Gson factories for the SQL date types. When it cannot be loaded, the flag is false
 * and every adapter and factory field is null, so callers must test sqlDatesSupported before using
 * any of them.
 */
package unnamed;

import java.sql.Date;
import java.sql.Timestamp;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.internal.sql.SqlTimeTypeAdapter;

public final class SqlTypeAdapters {

    /**
     * Final, so it is set exactly once in the static block; the other fields are non-final public
     * statics.
     */
    public static final boolean sqlDatesSupported;

    public static DateTypeAdapterBase.DateType dateAdapter;

    public static DateTypeAdapterBase.DateType timestampAdapter;

    public static TypeAdapterFactory sqlDateFactory;
    public static TypeAdapterFactory sqlTimeFactory;
    public static TypeAdapterFactory sqlTimestampFactory;

    static {
        boolean temp = false;
        try {
            // Loading by name, rather than referencing the class directly here, turns a missing
            // java.sql module into a caught ClassNotFoundException instead of a failure of the
            // whole class.
            Class.forName("java.sql.Date");
            temp = true;
        } catch (ClassNotFoundException e) {
            // Do nothing
        }
        sqlDatesSupported = temp;
        if (sqlDatesSupported) {
            // The cast goes through raw Class because Class<java.sql.Date> is not a
            // Class<java.util.Date> under Java's invariant generics, even though the subclass
            // relation holds.
            dateAdapter = new DateTypeAdapterBase.DateType((Class<java.util.Date>) (Class) Date.class) {
                @Override
                protected Date createDate(java.util.Date date) {
                    // The conversion keeps only the millisecond instant; for example, 86400000 ms
                    // becomes a java.sql.Date one day after the epoch.
                    return new Date(date.getTime());
                }
            };
            timestampAdapter = new DateTypeAdapterBase.DateType((Class<java.util.Date>) (Class) Timestamp.class) {
                @Override
                protected Timestamp createDate(java.util.Date date) {
                    // A Timestamp built from milliseconds carries only millisecond precision in
                    // its nanosecond field.
                    return new Timestamp(date.getTime());
                }
            };
            sqlDateFactory = SqlDateTypeAdapter.FACTORY;
            sqlTimeFactory = SqlTimeTypeAdapter.FACTORY;
            sqlTimestampFactory = TimestampTypeAdapter.FACTORY;
        } else {
            dateAdapter = null;
            timestampAdapter = null;
            sqlDateFactory = null;
            sqlTimeFactory = null;
            sqlTimestampFactory = null;
        }
    }

    private SqlTypeAdapters() {
    }
}
