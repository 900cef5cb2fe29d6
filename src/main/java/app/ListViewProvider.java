/*
 * Contract for exposing a ListView, reporting readiness, refreshing the list and resetting it.
 */
package app;

import android.widget.ListView;

public interface ListViewProvider {
    ListView getListView();

    boolean isReady();

    void refreshList();

    void reset();
}
