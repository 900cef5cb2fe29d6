/*
 * Gson type adapter for Payload, following the same pattern as the ServerJwt adapter. write emits
 * actionCode, errorDescription, errorNumber, payment and validated under names the FieldNameWriter
 * produces from indices. read maps each name through the FieldNameReader to an index and fills a
 * new Payload. String fields accept booleans as text, the int errorNumber is parsed strictly, and
 * payment is delegated to the adapter for Payment.
 */
package o;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import internal.AdapterLookup;
import internal.BaseTypeAdapter;
import internal.FieldNameReader;
import internal.FieldNameWriter;
import internal.GeneratedTypeAdapter;

import com.bp.mobile.bpme.mbasslibrary.cardinal.Payload;
import com.bp.mobile.bpme.mbasslibrary.cardinal.Payment;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;

public final class SurveyInteractionLauncher extends BaseTypeAdapter implements GeneratedTypeAdapter {
    private Gson write;
    private FieldNameReader read;
    private final FieldNameWriter adapterLambda;

    public SurveyInteractionLauncher(Gson gson, FieldNameReader fieldNameReader, FieldNameWriter adapterLambda) {
        this.write = gson;
        this.read = fieldNameReader;
        this.adapterLambda = adapterLambda;
    }

    @Override
    public final void write(JsonWriter jsonWriter, Object obj) throws IOException {
        // A null Payload is written as JSON null.
        if (obj == null) {
            jsonWriter.nullValue();
            return;
        }
        Payload value = (Payload) obj;
        Gson gson = this.write;
        FieldNameWriter lambda = this.adapterLambda;
        jsonWriter.beginObject();
        String actionCode = value.actionCode;

        lambda.writeFieldName(jsonWriter, 291);
        // A null string here produces null, or drops the name when the writer does not serialize
        // nulls.
        jsonWriter.value(value.actionCode);
        String errorDescription = value.errorDescription;

        lambda.writeFieldName(jsonWriter, 328);
        jsonWriter.value(value.errorDescription);

        lambda.writeFieldName(jsonWriter, 233);
        // errorNumber is an int, so it is boxed to go through value(Number) and is always written
        // as a number, never null.
        jsonWriter.value(Integer.valueOf(value.errorNumber));
        Payment payment = value.payment;

        lambda.writeFieldName(jsonWriter, 298);
        // The nested payment is written by the adapter AdapterLookup returns for Payment.class and
        // this value.
        AdapterLookup.forValue(gson, Payment.class, value.payment).write(jsonWriter, value.payment);
        String validated = value.validated;

        lambda.writeFieldName(jsonWriter, 246);
        jsonWriter.value(value.validated);
        jsonWriter.endObject();
    }

    @Override
    public final Object read(JsonReader jsonReader) throws IOException {
        // A top-level null is consumed and yields null rather than an empty Payload.
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.skipValue();
            return null;
        }
        Payload payload = new Payload();
        Gson gson = this.write;
        FieldNameReader fieldReader = this.read;
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            int fieldId = fieldReader.readFieldIndex(jsonReader);
            boolean hasValue = jsonReader.peek() != JsonToken.NULL;
            // Indices 123, 153, 257, 279 and 309 select errorNumber, errorDescription, validated,
            // payment and actionCode. Any other index has its value skipped.
            if (fieldId != 123) {
                if (fieldId != 153) {
                    if (fieldId != 257) {
                        if (fieldId != 279) {
                            if (fieldId != 309) {
                                jsonReader.skipValue();
                            } else if (hasValue) {
                                // A boolean token is stored as text, so false becomes "false",
                                // instead of making nextString fail.
                                payload.actionCode = jsonReader.peek() != JsonToken.BOOLEAN ? jsonReader.nextString() : Boolean.toString(jsonReader.nextBoolean());
                            } else {
                                payload.actionCode = null;
                                jsonReader.nextNull();
                            }
                        } else if (hasValue) {
                            // The nested object is parsed by the adapter Gson holds for Payment.
                            payload.payment = (Payment) gson.getAdapter(TypeToken.get(Payment.class)).read(jsonReader);
                        } else {
                            payload.payment = null;
                            jsonReader.nextNull();
                        }
                    } else if (hasValue) {
                        payload.validated = jsonReader.peek() != JsonToken.BOOLEAN ? jsonReader.nextString() : Boolean.toString(jsonReader.nextBoolean());
                    } else {
                        payload.validated = null;
                        jsonReader.nextNull();
                    }
                } else if (hasValue) {
                    payload.errorDescription = jsonReader.peek() != JsonToken.BOOLEAN ? jsonReader.nextString() : Boolean.toString(jsonReader.nextBoolean());
                } else {
                    payload.errorDescription = null;
                    jsonReader.nextNull();
                }
            } else if (hasValue) {
                try {
                    // nextInt also parses quoted numbers, so 42 and "42" both give 42. Values such
                    // as 1.5 or "abc" raise NumberFormatException, which is rethrown as
                    // JsonSyntaxException so callers see a Gson parse error.
                    payload.errorNumber = jsonReader.nextInt();
                } catch (NumberFormatException e) {
                    throw new JsonSyntaxException((Throwable) e);
                }
            } else {
                // A null only consumes the token. Because an int cannot hold null, errorNumber
                // keeps the value the new Payload was constructed with.
                jsonReader.nextNull();
            }
        }
        jsonReader.endObject();
        return payload;
    }
}
