/*
 * Converts a LaunchDarkly DataModel.Flag to and from a JSON object through JsonOutput and
 * JsonInput. Field names never appear as literal strings. On write, FieldNameWriter emits each
 * name from a numeric id, and on read, FieldNameReader turns each incoming name into a numeric
 * index that selects a branch. Boxed and object fields go through adapters taken from the shared
 * Gson instance, while key, the flag booleans and version are written straight to the writer.
 */
package o;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.launchdarkly.sdk.EvaluationReason;
import com.launchdarkly.sdk.LDValue;
import com.launchdarkly.sdk.android.DataModel;

import java.io.IOException;

public final class FlagTypeAdapter extends JsonTypeAdapter implements GeneratedAdapter {
    private FieldNameWriter adapter;
    private Gson gson;
    private FieldNameReader idAdapter;

    /**
     * The reader is used only by read and the writer only by write, and both are kept for the
     * adapter's lifetime.
     */
    public FlagTypeAdapter(Gson gson, FieldNameReader fieldNameReader, FieldNameWriter fieldNameWriter) {
        this.gson = gson;
        this.idAdapter = fieldNameReader;
        this.adapter = fieldNameWriter;
    }

    @Override
    public final void write(JsonOutput writer, Object obj) throws IOException {
        // A null flag is written as JSON null instead of as an empty object.
        if (obj == null) {
            writer.nullValue();
            return;
        }
        DataModel.Flag flag = (DataModel.Flag) obj;
        Gson gson = this.gson;
        FieldNameWriter nameWriter = this.adapter;
        writer.beginObject();
        nameWriter.writeName(writer, 65);
        // Boxed and object fields are written through an adapter that RuntimeAdapters.forValue
        // chooses from gson, the declared class and the value itself.
        RuntimeAdapters.forValue(gson, Long.class, flag.debugEventsUntilDate).write(writer, flag.debugEventsUntilDate);
        nameWriter.writeName(writer, 63);
        // deleted, key, trackEvents and trackReason go straight to writer.value without a Gson
        // adapter.
        writer.value(flag.deleted);
        nameWriter.writeName(writer, 326);
        RuntimeAdapters.forValue(gson, Integer.class, flag.flagVersion).write(writer, flag.flagVersion);
        nameWriter.writeName(writer, 74);
        writer.value(flag.key);
        nameWriter.writeName(writer, 327);
        RuntimeAdapters.forValue(gson, EvaluationReason.class, flag.reason).write(writer, flag.reason);
        nameWriter.writeName(writer, 143);
        writer.value(flag.trackEvents);
        nameWriter.writeName(writer, 123);
        writer.value(flag.trackReason);
        // Identity check of the flag against its own value field; never equal
        if ((Object) flag != flag.value) {
            nameWriter.writeName(writer, 231);
            RuntimeAdapters.forValue(gson, LDValue.class, flag.value).write(writer, flag.value);
        }
        nameWriter.writeName(writer, 22);
        RuntimeAdapters.forValue(gson, Integer.class, flag.variation).write(writer, flag.variation);
        nameWriter.writeName(writer, 256);
        // version is a primitive int, so it is boxed here and written on every call.
        writer.value(Integer.valueOf(flag.version));
        writer.endObject();
    }

    @Override
    public final Object read(JsonInput reader) throws IOException {
        // A top-level JSON null is consumed and produces a null flag, which mirrors the null case
        // in write.
        if (reader.peek() == JsonTokenType.NULL) {
            reader.skipValue();
            return null;
        }
        // Any field missing from the JSON keeps the value that DataModel.Flag's constructor gives
        // it.
        DataModel.Flag flag = new DataModel.Flag();
        Gson gson = this.gson;
        FieldNameReader nameReader = this.idAdapter;
        reader.beginObject();
        while (reader.hasNext()) {
            // Field names are mapped to numeric indices by the name reader
            int fieldIndex = nameReader.readFieldIndex(reader);
            // z is true when the next value is not null. Each branch reads the value when z is
            // true, and otherwise assigns null and falls through to nextNull below, which consumes
            // the null token.
            boolean z = reader.peek() != JsonTokenType.NULL;
            if (fieldIndex == 38) {
                if (z) {
                    flag.debugEventsUntilDate = (Long) gson.getAdapter(TypeToken.get(Long.class)).read(reader);
                    continue;
                }
                flag.debugEventsUntilDate = null;
            } else if (fieldIndex == 53) {
                if (z) {
                    flag.reason = (EvaluationReason) gson.getAdapter(TypeToken.get(EvaluationReason.class)).read(reader);
                    continue;
                }
                flag.reason = null;
            } else if (fieldIndex == 56) {
                if (z) {
                    flag.trackEvents = (Boolean) gson.getAdapter(TypeToken.get(Boolean.class)).read(reader);
                    continue;
                }
                flag.trackEvents = null;
            } else if (fieldIndex == 92) {
                if (z) {
                    flag.value = (LDValue) gson.getAdapter(TypeToken.get(LDValue.class)).read(reader);
                    continue;
                }
                flag.value = null;
            } else if (fieldIndex == 96) {
                if (z) {
                    flag.trackReason = (Boolean) gson.getAdapter(TypeToken.get(Boolean.class)).read(reader);
                    continue;
                }
                flag.trackReason = null;
            } else if (fieldIndex == 103) {
                if (z) {
                    // A JSON boolean key is kept as text, so true becomes "true", and any other
                    // token is read with nextString.
                    if (reader.peek() != JsonTokenType.BOOLEAN) {
                        flag.key = reader.nextString();
                    } else {
                        flag.key = Boolean.toString(reader.nextBoolean());
                    }
                    continue;
                }
                flag.key = null;
            } else if (fieldIndex == 150) {
                if (z) {
                    flag.flagVersion = (Integer) gson.getAdapter(TypeToken.get(Integer.class)).read(reader);
                    continue;
                }
                flag.flagVersion = null;
            } else if (fieldIndex == 210) {
                // When version is JSON null, nothing is assigned, so the field keeps its existing
                // int value and the null token is consumed by nextNull.
                if (z) {
                    // A value that nextInt cannot parse, such as "abc", is rethrown as Gson's
                    // JsonSyntaxException instead of NumberFormatException.
                    try {
                        flag.version = reader.nextInt();
                        continue;
                    } catch (NumberFormatException e) {
                        throw new JsonSyntaxException(e);
                    }
                }
            } else if (fieldIndex == 334) {
                if (z) {
                    flag.deleted = (Boolean) gson.getAdapter(TypeToken.get(Boolean.class)).read(reader);
                    continue;
                }
                flag.deleted = null;
            } else if (fieldIndex == 346) {
                if (z) {
                    flag.variation = (Integer) gson.getAdapter(TypeToken.get(Integer.class)).read(reader);
                    continue;
                }
                flag.variation = null;
            } else {
                // An unrecognised index has its whole value skipped, including any nested object
                // or array, so extra fields are tolerated.
                reader.skipValue();
                continue;
            }
            // Reached only for a null value of a known field, and consuming the null here lets the
            // loop move on to the next name.
            reader.nextNull();
        }
        reader.endObject();
        return flag;
    }
}
