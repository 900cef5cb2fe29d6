/*
 * Supplies a JsonTypeAdapter for the type that a given Gson instance requests.
 */
package o;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

public interface GsonTypeAdapterFactory {
    <T> JsonTypeAdapter<T> create(Gson gson, TypeToken<T> typeToken);
}
