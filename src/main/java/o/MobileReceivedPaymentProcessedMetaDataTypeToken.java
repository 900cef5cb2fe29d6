/*
 * Captures List of MobileReceivedPaymentProcessedMetaData as a Gson type, keeping the element type
 * a raw List loses.
 */
package o;

import com.bp.mobile.bpme.mbasslibrary.model.MobileReceivedPaymentProcessedMetaData;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class MobileReceivedPaymentProcessedMetaDataTypeToken
  extends TypeToken<List<MobileReceivedPaymentProcessedMetaData>> {}
