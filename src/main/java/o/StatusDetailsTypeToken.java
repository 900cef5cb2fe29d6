/*
 * Captures List of StatusDetail as a Gson type for typed list conversion.
 */
package o;

import com.bp.mobile.bpme.mbasslibrary.model.StatusDetail;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class StatusDetailsTypeToken
  extends TypeToken<List<StatusDetail>> {}
