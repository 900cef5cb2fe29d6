/*
 * Pairs a SQL string with optional positional arguments; bindTo walks the arguments in order and
 * binds each by its Java type, widening floats to doubles and integral types and booleans to
 * longs, and rejects any other type.
 */
package o;

import androidx.sqlite.db.SupportSQLiteQuery;

public final class SerialExecutorQueue implements SupportSQLiteQuery {
    private final Object[] bindArgs;
    private final String sql;

    /**
     * A query with no arguments; bindTo binds nothing for it.
     */
    public SerialExecutorQueue(String str) {
        this(str, null);
    }

    /**
     * The array is stored without copying, so changes made to it before bindTo runs are what get
     * bound.
     */
    public SerialExecutorQueue(String str, Object[] args) {
        this.sql = str;
        this.bindArgs = args;
    }

    public final String getSql() {
        return this.sql;
    }

    public final void bindTo(SqlArgumentBinder program) {
        Object[] args = this.bindArgs;
        // A null array means there are no arguments, so nothing is bound.
        if (args != null) {
            for (int i = 0; i < args.length; i++) {
                Object obj = args[i];
                // Bind indices are 1-based.
                int index = i + 1;
                // Null is tested first because instanceof is false for null, so a null would
                // otherwise reach the exception branch.
                if (obj == null) {
                    program.bindNull(index);
                } else if (obj instanceof byte[]) {
                    program.bindBlob(index, (byte[]) obj);
                } else if (obj instanceof Float) {
                    // A Float is widened to double, so 1.5f binds as 1.5.
                    program.bindDouble(index, ((Float) obj).floatValue());
                } else if (obj instanceof Double) {
                    program.bindDouble(index, ((Double) obj).doubleValue());
                } else if (obj instanceof Long) {
                    program.bindLong(index, ((Long) obj).longValue());
                } else if (obj instanceof Integer) {
                    // Integer, Short and Byte all widen to long; for example, -3 binds as -3L.
                    program.bindLong(index, ((Integer) obj).intValue());
                } else if (obj instanceof Short) {
                    program.bindLong(index, ((Short) obj).shortValue());
                } else if (obj instanceof Byte) {
                    program.bindLong(index, ((Byte) obj).byteValue());
                } else if (obj instanceof String) {
                    program.bindString(index, (String) obj);
                } else if (obj instanceof Boolean) {
                    // A boolean becomes 1 or 0; for example, true binds as 1L.
                    program.bindLong(index, ((Boolean) obj).booleanValue() ? 1L : 0L);
                } else {
                    // Any other type, such as a Character, stops binding with an exception, and
                    // the arguments at earlier indices stay bound.
                    StringBuilder stringBuilder = new StringBuilder("Cannot bind ");
                    stringBuilder.append(obj);
                    stringBuilder.append(" at index ");
                    stringBuilder.append(index);
                    stringBuilder.append(" Supported types: null, byte[], float, double, long, int, short, byte, string");
                    throw new IllegalArgumentException(stringBuilder.toString());
                }
            }
        }
    }
}
