/*
 * Captures List of PaymentResultRTMD as a Gson type for typed list conversion.
 */
package o;

import com.bp.mobile.bpme.mbasslibrary.model.PaymentResultRTMD;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class PaymentResultsTypeToken
  extends TypeToken<List<PaymentResultRTMD>> {}
