/*
 * Gson type token that captures the generic type List of AdditionalData, so Gson can deserialize
 * it.
 */
package o;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class AdditionalDataTypeToken extends TypeToken<List<com.bp.mobile.bpme.mbasslibrary.model.AdditionalData>> {
}
