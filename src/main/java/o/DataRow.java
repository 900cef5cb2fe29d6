/*
 * Holds one shared instance, reached through getInstance, with a package-visible array of cells.
 */
package o;

public final class DataRow {
    private static final DataRow INSTANCE = new DataRow();
    Cell[] cells;

    private DataRow() {
    }

    public static DataRow getInstance() {
        return INSTANCE;
    }
}
