package internal;

import com.google.gson.TypeAdapter;

/**
 * Gson's TypeAdapter of untyped values: the base of the generated adapters in this package, which
 * read and write their fields by the numeric ids of {@link FieldNameReader} and {@link FieldNameWriter}.
 */
public abstract class BaseTypeAdapter extends TypeAdapter<Object> {
}
