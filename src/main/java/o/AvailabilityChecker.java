/*
 * Declares query methods, most taking a Context, that return an identifier, plain booleans or
 * boxed Booleans, plus one RxJava Single for an asynchronous support check.
 */
package o;

import android.content.Context;

import io.reactivex.Single;

public interface AvailabilityChecker {
   boolean matches(String first, String second);

   String getId();

   String getId(Context context);

   boolean isEnabled(Context context);

   Boolean isSupported(Context context);

   Single<Boolean> isSupportedAsync();

   boolean isActive();

   boolean isActive(Context context);

   boolean isActive(String value);

   Boolean isRegistered(Context context);

   boolean update(boolean first, boolean second);
}
