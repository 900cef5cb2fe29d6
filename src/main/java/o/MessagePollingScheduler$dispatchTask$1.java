/*
 * Appends one car wash to the purchased list stored under pref_purchased_car_washes when call()
 * runs. It reads the JSON list from the chosen preferences, parses it with Gson, adds the item
 * unless an equal one is already present, and writes the whole list back through
 * CarWashStorage.saveList. The constructor only stores the repository and item, so the
 * read-modify-write happens entirely inside call().
 */
package o;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.reactivex.Completable;

import java.io.StringReader;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class MessagePollingScheduler$dispatchTask$1 implements Callable<Object> {
    private CarWashInfo $carWash;
    private CarWashRepository pollingScheduler;

    @Override
    public final Object call() {
        CarWashRepository repository = this.pollingScheduler;
        CarWashInfo carWash = this.$carWash;
        Context context = repository.context;
        Type typeToken = new CarWashListTypeToken(repository).getType();
        Gson gson = new Gson();
        String prefsName = CarWashStorage.PREFS_NAME;
        // The encrypted preferences are used when the plain ones carry the marker key
        SharedPreferences prefs = context.getSharedPreferences(prefsName, 0).contains("611e75838396") ? CarWashStorage.getEncryptedPrefs(context) : context.getSharedPreferences(prefsName, 0);
        String key = "pref_purchased_car_washes";
        String json = prefs.getString(key, null);
        TypeToken typeToken2 = TypeToken.get(typeToken);
        // A missing key gives a null json here, so list is null and the next step replaces it with
        // an empty list; the first purchase therefore produces a one-item list.
        List list = json != null ? (List) gson.fromJson(new StringReader(json), typeToken2) : null;
        if (list == null) {
            list = new ArrayList();
        }
        // List.contains compares with CarWashInfo equality, so saving the same car wash twice
        // leaves a single entry, and the list is saved even when nothing was added.
        if (!list.contains(carWash)) {
            list.add(carWash);
        }
        CarWashStorage.saveList(repository.context, key, list);
        return Completable.MediaBrowserCompat$CustomActionResultReceiver();
    }

    public MessagePollingScheduler$dispatchTask$1(CarWashRepository repository, CarWashInfo carWash) {
        this.pollingScheduler = repository;
        this.$carWash = carWash;
    }
}
