/*
 * Gson TypeToken subclass that keeps List<TenderType> available at runtime for deserialization.
 */
package o;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class TenderTypeListToken extends TypeToken<List<com.bp.mobile.bpme.mbasslibrary.model.TenderType>> {
}
