/*
 * Gson adapter that writes and reads a FromToRange as one JSON object with two string fields, from
 * and to. Field names pass as integer indices through the FieldNameWriter and FieldNameReader
 * given to the constructor. A JSON null for the whole value maps to a null range in both
 * directions.
 */
package internal;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class FromToRangeTypeAdapter extends BaseTypeAdapter implements GeneratedTypeAdapter {
	private Gson gson;
	private FieldNameReader fieldNameReader;
	private FieldNameWriter fieldNameWriter;

	public FromToRangeTypeAdapter(Gson gson, FieldNameReader fieldNameReader,
	                              FieldNameWriter fieldNameWriter) {
		this.gson = gson;
		this.fieldNameReader = fieldNameReader;
		this.fieldNameWriter = fieldNameWriter;
	}

	@Override
	public final void write(JsonWriter writer, Object obj) throws IOException {
		if (obj == null) {
			writer.nullValue();
			return;
		}
		FromToRange range = (FromToRange) obj;
		FieldNameWriter nameWriter = fieldNameWriter;
		writer.beginObject();
		if ((Object) range != range.from) {
			nameWriter.writeFieldName(writer, 189);
			writer.value(range.from);
		}
		if ((Object) range != range.to) {
			nameWriter.writeFieldName(writer, 125);
			writer.value(range.to);
		}
		writer.endObject();
	}

	@Override
	public final Object read(JsonReader reader) throws IOException {
		// The null token is consumed so the reader ends up past this value.
		if (reader.peek() == JsonToken.NULL) {
			reader.skipValue();
			return null;
		}
		FromToRange range = new FromToRange();
		FieldNameReader nameReader = fieldNameReader;
		reader.beginObject();
		while (reader.hasNext()) {
			// Each name becomes an integer index; names under neither index checked below are
			// skipped along with their value.
			int fieldIndex = nameReader.readFieldIndex(reader);
			boolean hasValue = reader.peek() != JsonToken.NULL;
			if (fieldIndex != 62) {
				if (fieldIndex != 259) {
					reader.skipValue();
					continue;
				} else if (hasValue) {
					// A JSON boolean is stored as its text, so true becomes "true"; other tokens
					// go through nextString, which also accepts numbers as text.
					range.from = (reader.peek() == JsonToken.BOOLEAN ? Boolean.toString(reader.nextBoolean()) : reader.nextString());
					continue;
				} else {
					// Clears the field and falls through to nextNull below, which consumes the
					// null so the next name can be read.
					range.from = null;
				}
			} else if (hasValue) {
				range.to = (reader.peek() == JsonToken.BOOLEAN ? Boolean.toString(reader.nextBoolean()) : reader.nextString());
				continue;
			} else {
				range.to = null;
			}
			reader.nextNull();
		}
		reader.endObject();
		return range;
	}
}
