/*
 * Captures the generic type ArrayList of CarWashInfo at run time so Gson can rebuild the stored
 * list with its element type.
 */
package o;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

final class isPolling$1 extends TypeToken<ArrayList<CarWashInfo>> {
    private isPolling context;

    isPolling$1(isPolling polling) {
        this.context = polling;
    }
}
