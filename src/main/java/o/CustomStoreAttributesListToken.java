/*
 * Gson type token that carries the full generic type List<CustomStoreAttributes>, so that
 * deserializing a list keeps its element type.
 */
package o;

import com.bp.mobile.bpme.mbasslibrary.model.store.CustomStoreAttributes;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class CustomStoreAttributesListToken extends TypeToken<List<CustomStoreAttributes>> {
}
