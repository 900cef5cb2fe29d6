/*
 * Callback interface that reports a start, a list of getCallback results and a finish;
 * SiteService.setCallback accepts it.
 */
package o;

import java.util.List;

public interface StringTable {
    void onStart();

    void onResult(List<? extends getCallback> items);

    void onFinish();
}
