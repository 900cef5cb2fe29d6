/*
 * Captures the generic type List of ExternalEvent so Gson can handle typed lists.
 */
package o;

import com.bp.mobile.bpme.mbasslibrary.model.ExternalEvent;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class ExternalEventsTypeToken
  extends TypeToken<List<ExternalEvent>> {}
