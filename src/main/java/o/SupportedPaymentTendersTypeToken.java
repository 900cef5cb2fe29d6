/*
 * Captures List of SupportedPaymentTendersRTMD as a Gson type for typed list conversion.
 */
package o;

import com.bp.mobile.bpme.mbasslibrary.model.SupportedPaymentTendersRTMD;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class SupportedPaymentTendersTypeToken
  extends TypeToken<List<SupportedPaymentTendersRTMD>> {}
