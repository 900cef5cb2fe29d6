/*
 * Keyed store contract; observe registers a per-key change callback and returns an Observer.
 */
package o;

import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function0;

public interface SharedStore {
  Object get(String key);

  Map<String, List<Object>> getAll();

  Observer observe(String key, Function0<?> observer);

  boolean matches(Object other);

  public interface Observer {
    void onChanged();
  }
}
