/*
 * Runs a raw SQL query and maps the resulting cursor into a FuelCard. The constructor captures the
 * database wrapper, query, column map and callback. apply casts its argument to SQLiteDatabase, so
 * it must be passed one.
 */
package o;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.Map;

public final class CardQuery implements CardDatabase.Function {
    private String query;
    private Map columnMap;
    private FuelCard.Callback callback;
    private CardDatabase cardDatabase;

    public CardQuery(CardDatabase cardDatabase, String query, Map map, FuelCard.Callback callback) {
        this.cardDatabase = cardDatabase;
        this.query = query;
        this.columnMap = map;
        this.callback = callback;
    }

    @Override
    public final Object apply(Object db) {
        CardDatabase cardDatabase = this.cardDatabase;
        String query = this.query;
        Map map = this.columnMap;
        FuelCard.Callback callback = this.callback;
        // No bind arguments are passed, so any values must already be in the query text.
        Cursor rawQuery = ((SQLiteDatabase) db).rawQuery(query, new String[0]);
        FuelCardMapper mapper = new FuelCardMapper(cardDatabase, map, callback);
        return (FuelCard) CardDatabase.mapCursor(rawQuery, mapper);
    }
}
