/*
 * Serializes an ExternalEvent as a JSON object holding its additionalData list and its
 * externalEventType, and parses such objects back. Nested values are not encoded here: each
 * field's adapter comes from the shared Gson, through AdapterResolver on write and through
 * gson.IconCompatParcelizer on read, so the list and enum formats follow whatever Gson has
 * registered. Field names travel as numeric ids through nameWriter and idReader.
 */
package o;

import com.bp.mobile.bpme.mbasslibrary.model.ExternalEvent;
import com.bp.mobile.bpme.mbasslibrary.model.ExternalEventType;
import com.bp.mobile.bpme.mbasslibrary.model.transactions.AdditionalData;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.util.List;

public final class RangeQuestion extends JsonTypeAdapter implements AdobeUtils$$ExternalSyntheticLambda0 {
    private Gson gson;
    private FieldIdReader idReader;
    private AdobeUtils$$ExternalSyntheticLambda1 nameWriter;

    public RangeQuestion(Gson gson, FieldIdReader idReader, AdobeUtils$$ExternalSyntheticLambda1 nameWriter) {
        this.gson = gson;
        this.idReader = idReader;
        this.nameWriter = nameWriter;
    }

    @Override
    public final void write(JsonStreamWriter writer, Object value) throws IOException {
        if (value == null) {
            writer.nullValue();
            return;
        }
        ExternalEvent event = (ExternalEvent) value;
        Gson gson = this.gson;
        AdobeUtils$$ExternalSyntheticLambda1 nameWriter = this.nameWriter;

        writer.beginObject();
        // additionalData is written only when this test passes, while externalEventType below is
        // written on every call.
        if (event != event.additionalData) {
            nameWriter.write(writer, 344);
            AdapterResolver.adapterForType(
                    gson, new MultiChoiceQuestion$AnswerChoiceConfiguration(), event.additionalData)
                    .write(writer, event.additionalData);
        }

        nameWriter.write(writer, 300);
        // The enum goes out under id 300 even when externalEventType is null, and the looked-up
        // adapter writes whatever the field holds.
        AdapterResolver.adapterForClass(
                gson, ExternalEventType.class, event.externalEventType)
                .write(writer, event.externalEventType);

        writer.endObject();
    }

    @Override
    public final Object read(JsonStreamReader reader) throws IOException {
        if (reader.peek() == JsonTokenKind.NULL) {
            reader.skipValue();
            return null;
        }

        ExternalEvent event = new ExternalEvent();
        Gson gson = this.gson;
        FieldIdReader idReader = this.idReader;

        reader.beginObject();
        while (reader.hasNext()) {
            // Field names are mapped to ids: 73 is additionalData, 218 is externalEventType
            int id = idReader.readFieldId(reader);
            // Non-null values are read by the nested adapter and then skip the trailing nextNull
            // with continue, while null values fall through to it.
            boolean isNotNull = reader.peek() != JsonTokenKind.NULL;

            // Ids other than 73 and 218 have their whole value skipped.
            if (id != 73) {
                if (id == 218) {
                    if (isNotNull) {
                        event.externalEventType = (ExternalEventType) gson.IconCompatParcelizer(TypeToken.get(ExternalEventType.class)).read(reader);
                        continue;
                    } else {
                        // A JSON null clears the field, and the null token itself is consumed by
                        // the nextNull after the branches.
                        event.externalEventType = null;
                    }
                } else {
                    reader.skipValue();
                    continue;
                }
            } else {
                if (isNotNull) {
                    event.additionalData = (List<AdditionalData>) gson.IconCompatParcelizer(new MultiChoiceQuestion$AnswerChoiceConfiguration()).read(reader);
                    continue;
                } else {
                    event.additionalData = null;
                }
            }
            // This is reached only in the two null cases, so exactly one value token is consumed
            // per field.
            reader.nextNull();
        }
        reader.endObject();
        return event;
    }
}
