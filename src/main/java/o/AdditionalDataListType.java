package o;

import com.bp.mobile.bpme.commonlibrary.api.model.AdditionalData;
import com.google.gson.reflect.TypeToken;

import java.util.List;

// Gson type token for a list of AdditionalData.
public final class AdditionalDataListType extends TypeToken<List<AdditionalData>> {}
