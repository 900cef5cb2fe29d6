/*
 * Callback that reads every remaining row of a Cursor and adds one setUrls entry per row to the
 * getPicture it was built with.
 */
package o;

import android.database.Cursor;

public final class setGivenName implements getPicture.Callback {
    private getPicture picture;

    public setGivenName(getPicture picture) {
        this.picture = picture;
    }

    @Override // o.getPicture.Callback
    public final Object apply(Object obj) {
        getPicture picture = this.picture;
        Cursor cursor = (Cursor) obj;
        // Column 1 is read as a string and column 0 as an int, and every entry is given the
        // MAX_RETRIES_REACHED status; apply always returns null.
        while (cursor.moveToNext()) {
            picture.addEntry(new setUrls(cursor.getString(1), withUserEmail.Status.MAX_RETRIES_REACHED, cursor.getInt(0)));
        }
        return null;
    }
}
