/*
 * Checks once, when the class loads, whether java.sql types can be loaded, and publishes the
 * answer together with Gson support objects for those types. When they can, the class holds two
 * date-type descriptors that turn a parsed java.util.Date into a java.sql.Date or a Timestamp,
 * plus Gson's SQL date, time and timestamp adapter factories. Otherwise all five of those fields
 * are null, so callers must check sqlTypesSupported before using any of them.
 */
package o;

import com.google.gson.internal.bind.DefaultDateTypeAdapter;
import com.google.gson.internal.sql.SqlDateTypeAdapter;
import com.google.gson.internal.sql.SqlTimeTypeAdapter;
import com.google.gson.internal.sql.SqlTimestampTypeAdapter;

import java.sql.Date;
import java.sql.Timestamp;

public final class SqlTypeAdapters {
    public static final boolean sqlTypesSupported;

    public static DefaultDateTypeAdapter.DateType<? extends java.util.Date> sqlDateType;

    public static DefaultDateTypeAdapter.DateType<? extends java.util.Date> sqlTimestampType;

    public static AdapterFactory dateFactory;

    public static AdapterFactory timeFactory;

    public static AdapterFactory timestampFactory;

    static {
        boolean supported = false;

        // java.sql is not available on every platform.
        try {
            // Looking the class up by name avoids linking to java.sql directly. A
            // ClassNotFoundException leaves supported false.
            Class.forName("java.sql.Date");
            supported = true;
        } catch (ClassNotFoundException e) {
        }

        sqlTypesSupported = supported;
        if (supported) {
            // Both descriptors keep the same epoch milliseconds and change only the type. For
            // example, a date at 1000 ms becomes a java.sql.Date at 1000 ms.
            sqlDateType = new DefaultDateTypeAdapter.DateType(Date.class) {
                @Override
                public final java.util.Date deserialize(java.util.Date date) {
                    return new Date(date.getTime());
                }
            };
            sqlTimestampType = new DefaultDateTypeAdapter.DateType(Timestamp.class) {
                @Override
                public final java.util.Date deserialize(java.util.Date date) {
                    return new Timestamp(date.getTime());
                }
            };
            dateFactory = SqlDateTypeAdapter.FACTORY;
            timeFactory = SqlTimeTypeAdapter.FACTORY;
            timestampFactory = SqlTimestampTypeAdapter.FACTORY;
        } else {
            sqlDateType = null;
            sqlTimestampType = null;
            dateFactory = null;
            timeFactory = null;
            timestampFactory = null;
        }
    }
}
