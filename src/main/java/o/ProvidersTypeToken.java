/*
 * Captures List of Providers for Gson; StoreResponseTypeAdapter uses it for providers.
 */
package o;

import com.bp.mobile.bpme.mbasslibrary.model.store.Providers;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class ProvidersTypeToken
  extends TypeToken<List<Providers>> {}
