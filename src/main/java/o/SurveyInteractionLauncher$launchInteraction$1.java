/*
 * Gson type adapter that turns a ServerJwt into a JSON object and back. The caller supplies the
 * Gson instance, a FieldNameReader and a FieldNameWriter. write emits each property under a name
 * that the writer produces from an integer index. read asks the reader for an index for each
 * incoming name and branches on it. The nested payload is handed to the adapter obtained for
 * Payload, so the ServerJwt output embeds whatever that adapter produces.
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
import com.bp.mobile.bpme.mbasslibrary.cardinal.ServerJwt;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;

public final class SurveyInteractionLauncher$launchInteraction$1 extends BaseTypeAdapter implements GeneratedTypeAdapter {
    private Gson gson;
    /**
     * Maps each incoming property name to the index that read branches on. Only 57, 87, 182, 294,
     * 316 and 337 are handled; any other index is skipped.
     */
    private FieldNameReader id;
    /**
     * Writes the property name for a given index before each value in write.
     */
    private final FieldNameWriter adapterLambda;

    public SurveyInteractionLauncher$launchInteraction$1(Gson gson, FieldNameReader fieldNameReader, FieldNameWriter adapterLambda) {
        this.gson = gson;
        this.id = fieldNameReader;
        this.adapterLambda = adapterLambda;
    }

    @Override
    public final void write(JsonWriter jsonWriter, Object obj) throws IOException {
        // A null ServerJwt becomes a JSON null rather than an empty object.
        if (obj == null) {
            jsonWriter.nullValue();
            return;
        }
        ServerJwt value = (ServerJwt) obj;
        Gson gson = this.gson;
        FieldNameWriter lambda = this.adapterLambda;
        jsonWriter.beginObject();
        String consumerSessionId = value.consumerSessionId;

        // Every property is written, even when its value is null. JsonWriter.value(String) with
        // null emits null, or drops the pending name when the writer does not serialize nulls.
        lambda.writeFieldName(jsonWriter, 197);
        jsonWriter.value(value.consumerSessionId);
        String exp = value.exp;

        lambda.writeFieldName(jsonWriter, 260);
        jsonWriter.value(value.exp);
        String iat = value.iat;

        lambda.writeFieldName(jsonWriter, 165);
        jsonWriter.value(value.iat);
        String iss = value.iss;

        lambda.writeFieldName(jsonWriter, 267);
        jsonWriter.value(value.iss);
        String jti = value.jti;

        lambda.writeFieldName(jsonWriter, 97);
        jsonWriter.value(value.jti);
        Payload payload = value.payload;

        lambda.writeFieldName(jsonWriter, 175);
        // The payload goes through the adapter AdapterLookup resolves for Payload.class and this
        // value, so its JSON shape is decided by that adapter and not here.
        AdapterLookup.forValue(gson, Payload.class, value.payload).write(jsonWriter, value.payload);
        jsonWriter.endObject();
    }

    @Override
    public final Object read(JsonReader jsonReader) throws IOException {
        // The null token is consumed so the reader moves past it, and null is returned instead of
        // an empty ServerJwt.
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.skipValue();
            return null;
        }
        ServerJwt serverJwt = new ServerJwt();
        Gson gson = this.gson;
        FieldNameReader fieldReader = this.id;
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            int fieldId = fieldReader.readFieldIndex(jsonReader);
            // This has to be read after the name is consumed, so peek reports the value's token.
            // An explicit null clears the field and is consumed with nextNull.
            boolean hasValue = jsonReader.peek() != JsonToken.NULL;
            if (fieldId != 57) {
                if (fieldId != 87) {
                    if (fieldId != 182) {
                        if (fieldId != 294) {
                            if (fieldId != 316) {
                                if (fieldId != 337) {
                                    // Unknown properties are skipped whole, nested objects and
                                    // arrays included, so extra fields do not break parsing.
                                    jsonReader.skipValue();
                                } else if (hasValue) {
                                    // Booleans are accepted for string fields and stored as text,
                                    // so true becomes "true". Numbers come back from nextString as
                                    // their literal text. An object or array here throws
                                    // IllegalStateException.
                                    serverJwt.iat = jsonReader.peek() != JsonToken.BOOLEAN ? jsonReader.nextString() : Boolean.toString(jsonReader.nextBoolean());
                                } else {
                                    serverJwt.iat = null;
                                    jsonReader.nextNull();
                                }
                            } else if (hasValue) {
                                serverJwt.iss = jsonReader.peek() != JsonToken.BOOLEAN ? jsonReader.nextString() : Boolean.toString(jsonReader.nextBoolean());
                            } else {
                                serverJwt.iss = null;
                                jsonReader.nextNull();
                            }
                        } else if (hasValue) {
                            serverJwt.exp = jsonReader.peek() != JsonToken.BOOLEAN ? jsonReader.nextString() : Boolean.toString(jsonReader.nextBoolean());
                        } else {
                            serverJwt.exp = null;
                            jsonReader.nextNull();
                        }
                    } else if (hasValue) {
                        serverJwt.consumerSessionId = jsonReader.peek() != JsonToken.BOOLEAN ? jsonReader.nextString() : Boolean.toString(jsonReader.nextBoolean());
                    } else {
                        serverJwt.consumerSessionId = null;
                        jsonReader.nextNull();
                    }
                } else if (hasValue) {
                    serverJwt.jti = jsonReader.peek() != JsonToken.BOOLEAN ? jsonReader.nextString() : Boolean.toString(jsonReader.nextBoolean());
                } else {
                    serverJwt.jti = null;
                    jsonReader.nextNull();
                }
            } else if (hasValue) {
                // The nested object is parsed by the adapter Gson holds for Payload.
                serverJwt.payload = (Payload) gson.getAdapter(TypeToken.get(Payload.class)).read(jsonReader);
            } else {
                serverJwt.payload = null;
                jsonReader.nextNull();
            }
        }
        // endObject needs the closing brace next, so every branch above must consume its value,
        // nulls included.
        jsonReader.endObject();
        return serverJwt;
    }
}
