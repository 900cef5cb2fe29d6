/*
 * Keeps the purchased car washes as one JSON list in shared preferences and exposes it through
 * RxJava types. read picks a preferences source, parses the stored string with Gson using the list
 * type captured by isPolling$1, and emits the list in a single Observable. The write methods only
 * build Completables around helper objects that receive this instance and the data, so storing
 * waits until the Completable is subscribed. The Context passed in is kept for both the read and
 * write paths.
 */
package o;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.io.StringReader;
import java.lang.reflect.Type;
import java.util.List;

public final class isPolling implements setCustomData {
    final Context context;

    public isPolling(Context context) {
        this.context = context;
    }

    @Override // o.setCustomData
    public final Completable write(CarWashInfo carWashInfo) {
        // The helper gets this instance and the item; nothing reaches storage until the returned
        // Completable runs.
        return Completable.read(new MessagePollingScheduler$dispatchTask$1(this, carWashInfo));
    }

    @Override // o.setCustomData
    public final Observable<List<CarWashInfo>> read() {
        Context context = this.context;
        Type type = new isPolling$1(this).getType();
        Gson gson = new Gson();
        // When the PREFS_NAME file contains the empty-string key, the preferences returned by
        // getHesConversationToken.getPreferences are read instead of that file; the key read is
        // the same either way.
        String json = (context.getSharedPreferences(getHasConversationToken.PREFS_NAME, 0).contains("")
                ? getHasConversationToken.getPreferences(context)
                : context.getSharedPreferences(getHasConversationToken.PREFS_NAME, 0))
                .getString("pref_purchased_car_washes", null);
        TypeToken token = TypeToken.get(type);
        // A missing key gives null without parsing, so an absent value and a stored empty list
        // both take the same branch below.
        List list = (List) (json != null ? gson.fromJson(new StringReader(json), token) : null);
        // A non-empty list is emitted as one item, the whole list; null or empty falls to the
        // other Observable factory.
        return (list == null || list.isEmpty()) ? Observable.MediaBrowserCompat$CustomActionResultReceiver() : Observable.read(list);
    }

    @Override // o.setCustomData
    public final Completable writeAll(List<CarWashInfo> list) {
        return Completable.read(new MessagePollingSchedulerKt(this, list));
    }
}
