/*
 * Gson adapter for a station Now object with three Integer fields (driveDist, driveTime, lineDist)
 * and a Boolean open flag, written and read as one JSON object. Names pass through the
 * FieldNameWriter and FieldNameReader as integer indices. The Integer and Boolean values are
 * delegated to Gson's own adapters, while open is written directly with JsonWriter.value. A JSON
 * null for the whole value stands for a null object in both directions.
 */
package internal;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;

public final class NowTypeAdapter extends BaseTypeAdapter implements GeneratedTypeAdapter {
	private Gson gson;
	private FieldNameReader fieldNameReader;
	private FieldNameWriter fieldNameWriter;

	public NowTypeAdapter(Gson gson, FieldNameReader fieldNameReader,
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
		com.bp.mobile.bpme.commonlibrary.model.station.Now now = (com.bp.mobile.bpme.commonlibrary.model.station.Now) obj;
		Gson gson = this.gson;
		FieldNameWriter nameWriter = fieldNameWriter;
		writer.beginObject();
		if ((Object) now != now.driveDist) {
			nameWriter.writeFieldName(writer, 20);
			// AdapterLookup picks the adapter from Gson using the declared Integer type and the
			// current value, which it passes on as is, null included.
			AdapterLookup.forValue(gson, Integer.class, now.driveDist).write(writer, now.driveDist);
		}
		if ((Object) now != now.driveTime) {
			nameWriter.writeFieldName(writer, 46);
			AdapterLookup.forValue(gson, Integer.class, now.driveTime).write(writer, now.driveTime);
		}
		if ((Object) now != now.lineDist) {
			nameWriter.writeFieldName(writer, 261);
			AdapterLookup.forValue(gson, Integer.class, now.lineDist).write(writer, now.lineDist);
		}
		if ((Object) now != now.open) {
			nameWriter.writeFieldName(writer, 139);
			// JsonWriter.value(Boolean) writes JSON null when open is null.
			writer.value(now.open);
		}
		writer.endObject();
	}

	@Override
	public final Object read(JsonReader reader) throws IOException {
		if (reader.peek() == JsonToken.NULL) {
			reader.skipValue();
			return null;
		}
		com.bp.mobile.bpme.commonlibrary.model.station.Now now = new com.bp.mobile.bpme.commonlibrary.model.station.Now();
		Gson gson = this.gson;
		FieldNameReader nameReader = fieldNameReader;
		reader.beginObject();
		while (reader.hasNext()) {
			int fieldIndex = nameReader.readFieldIndex(reader);
			boolean hasValue = reader.peek() != JsonToken.NULL;
			// Dispatches on four indices: 48 sets lineDist, 115 open, 147 driveDist and 260
			// driveTime; the value under any other name is skipped.
			if (fieldIndex != 48) {
				if (fieldIndex != 115) {
					if (fieldIndex != 147) {
						if (fieldIndex != 260) {
							reader.skipValue();
							continue;
						}
						if (hasValue) {
							// The Integer adapter is looked up from Gson for each field read; Gson
							// caches adapters by type.
							now.driveTime = (Integer) gson.getAdapter(TypeToken.get(Integer.class)).read(reader);
							continue;
						}
						// A JSON null clears the field and drops through to nextNull below.
						now.driveTime = null;
					} else {
						if (hasValue) {
							now.driveDist = (Integer) gson.getAdapter(TypeToken.get(Integer.class)).read(reader);
							continue;
						}
						now.driveDist = null;
					}
				} else {
					if (hasValue) {
						now.open = (Boolean) gson.getAdapter(TypeToken.get(Boolean.class)).read(reader);
						continue;
					}
					now.open = null;
				}
			} else {
				if (hasValue) {
					now.lineDist = (Integer) gson.getAdapter(TypeToken.get(Integer.class)).read(reader);
					continue;
				}
				now.lineDist = null;
			}
			// Consumes the null value left by any of the four null branches; without it the next
			// readFieldIndex would meet a value instead of a name.
			reader.nextNull();
		}
		reader.endObject();
		return now;
	}
}
