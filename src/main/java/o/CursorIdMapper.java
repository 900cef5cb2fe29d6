/*
 * Maps a query Cursor to a LongPair made of the long in column 0 of the next row and the id fixed
 * at construction.
 */
package o;

import android.database.Cursor;

public final class CursorIdMapper implements QueryHelper.Mapper {
    private long id;
    @Override
    public final Object apply(Object obj) {
        long id = this.id;
        Cursor cursor = (Cursor) obj;
        // The cursor must have a next row, because the result of moveToNext is not checked before
        // column 0 is read.
        cursor.moveToNext();
        long value = cursor.getLong(0);
        LongPair.Builder builder = new LongPair.Builder();
        builder.first = value;
        builder.second = id;
        return new LongPair(builder.first, builder.second);
    }
    public CursorIdMapper(long id) {
        this.id = id;
    }
}
