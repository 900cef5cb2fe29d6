/*
 * Gson adapter that writes and reads a FromToSpan as one JSON object with string fields from and
 * to, naming them by integer index through the FieldNameWriter and FieldNameReader passed in. A
 * null span is written as JSON null, and a JSON null reads back as a null span.
 */
package internal;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class FromToSpanTypeAdapter extends BaseTypeAdapter implements GeneratedTypeAdapter {
	private Gson gson;
	private FieldNameReader fieldNameReader;
	private FieldNameWriter fieldNameWriter;

	public FromToSpanTypeAdapter(Gson gson, FieldNameReader fieldNameReader,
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
		FromToSpan span = (FromToSpan) obj;
		FieldNameWriter nameWriter = fieldNameWriter;
		writer.beginObject();
		if ((Object) span != span.from) {
			nameWriter.writeFieldName(writer, 189);
			writer.value(span.from);
		}
		if ((Object) span != span.to) {
			nameWriter.writeFieldName(writer, 125);
			writer.value(span.to);
		}
		writer.endObject();
	}

	@Override
	public final Object read(JsonReader reader) throws IOException {
		// Consumes the null token and returns no span.
		if (reader.peek() == JsonToken.NULL) {
			reader.skipValue();
			return null;
		}
		FromToSpan span = new FromToSpan();
		FieldNameReader nameReader = fieldNameReader;
		reader.beginObject();
		while (reader.hasNext()) {
			// Unrecognised indices fall to skipValue, so unknown names and their values are
			// ignored.
			int fieldIndex = nameReader.readFieldIndex(reader);
			boolean hasValue = reader.peek() != JsonToken.NULL;
			if (fieldIndex != 62) {
				if (fieldIndex != 259) {
					reader.skipValue();
					continue;
				} else if (hasValue) {
					// A boolean token becomes "true" or "false"; strings and numbers are read as
					// text by nextString.
					span.from = (reader.peek() == JsonToken.BOOLEAN ? Boolean.toString(reader.nextBoolean()) : reader.nextString());
					continue;
				} else {
					// A JSON null leaves the field null and reaches nextNull below, which steps
					// over the null before the next name.
					span.from = null;
				}
			} else if (hasValue) {
				span.to = (reader.peek() == JsonToken.BOOLEAN ? Boolean.toString(reader.nextBoolean()) : reader.nextString());
				continue;
			} else {
				span.to = null;
			}
			reader.nextNull();
		}
		reader.endObject();
		return span;
	}
}
