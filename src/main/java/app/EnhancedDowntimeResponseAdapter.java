/*
 * Converts EnhancedDowntimeResponse objects to and from a JSON token stream, one object per call.
 * write emits the four fields in a fixed order and names each one through FieldNameWriter. read
 * walks the object, turns each name into an int id through FieldNameReader and dispatches on that
 * id. Gson is used only to decode the boolean field.
 */
package app;

import com.bp.mobile.bpme.commonlibrary.api.model.EnhancedDowntimeResponse;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;

public final class EnhancedDowntimeResponseAdapter extends BaseTypeAdapter implements JsonCodec {
    private Gson gson;
    private FieldNameReader fieldNameReader;
    private FieldNameWriter fieldNameWriter;

    public EnhancedDowntimeResponseAdapter(final Gson gson, final FieldNameReader fieldNameReader, final FieldNameWriter fieldNameWriter) {
        this.gson = gson;
        this.fieldNameReader = fieldNameReader;
        this.fieldNameWriter = fieldNameWriter;
    }

    // Field names are written and read through numeric ids.
    @Override
    public final void write(final JsonOut writer, final Object value) throws IOException {
        // A null response is written as JSON null rather than as an empty object.
        if (value == null) {
            writer.nullValue();
            return;
        }
        final EnhancedDowntimeResponse enhancedDowntimeResponse = (EnhancedDowntimeResponse)value;
        final FieldNameWriter fieldNameWriter = this.fieldNameWriter;
        writer.beginObject();
        fieldNameWriter.writeName(writer, 72);
        writer.writeBoolean(enhancedDowntimeResponse.maintenanceMode);
        fieldNameWriter.writeName(writer, 257);
        writer.writeString(enhancedDowntimeResponse.message);
        fieldNameWriter.writeName(writer, 140);
        writer.writeString(enhancedDowntimeResponse.subtitle);
        fieldNameWriter.writeName(writer, 106);
        writer.writeString(enhancedDowntimeResponse.title);
        writer.endObject();
    }
    
    @Override
    public final Object read(final JsonIn reader) throws IOException {
        // A null token is consumed and yields null, so the stream is left positioned after the
        // value.
        if (reader.peek() == TokenKind.NULL) {
            reader.skipValue();
            return null;
        }
        final EnhancedDowntimeResponse enhancedDowntimeResponse = new EnhancedDowntimeResponse();
        final Gson gson = this.gson;
        final FieldNameReader fieldNameReader = this.fieldNameReader;
        reader.beginObject();
        while (reader.hasNext()) {
            final int fieldId = fieldNameReader.readFieldId(reader);
            // This is checked before dispatch, and a null value is consumed later by the nextNull
            // at the end of the loop body.
            final boolean hasValue = reader.peek() != TokenKind.NULL;
            if (fieldId == 106) {
                if (hasValue) {
                    String text;
                    // String fields also accept a boolean token and store its text, so true
                    // becomes "true".
                    if (reader.peek() != TokenKind.BOOLEAN) {
                        text = reader.nextString();
                    }
                    else {
                        text = Boolean.toString(reader.nextBoolean());
                    }
                    enhancedDowntimeResponse.title = text;
                    continue;
                }
                else {
                    // A null value clears title, then control falls to the shared nextNull, which
                    // consumes the token.
                    enhancedDowntimeResponse.title = null;
                }
            }
            else {
                // This labeled block handles ids 112, 261 and 341. Breaking out of it or falling
                // out of it reaches the nextNull below, while any other id has its whole value
                // skipped.
                fieldSwitch: {
                    if (fieldId != 112) {
                        if (fieldId != 261) {
                            if (fieldId != 341) {
                                reader.skipValue();
                                continue;
                            }
                            if (hasValue) {
                                String text;
                                if (reader.peek() != TokenKind.BOOLEAN) {
                                    text = reader.nextString();
                                }
                                else {
                                    text = Boolean.toString(reader.nextBoolean());
                                }
                                enhancedDowntimeResponse.subtitle = text;
                                continue;
                            }
                            enhancedDowntimeResponse.subtitle = null;
                            break fieldSwitch;
                        }
                        else if (hasValue) {
                            enhancedDowntimeResponse.maintenanceMode = (Boolean)gson.getAdapter(TypeToken.get(Boolean.class)).read(reader);
                            continue;
                        }
                    }
                    else {
                        if (hasValue) {
                            String text;
                            if (reader.peek() != TokenKind.BOOLEAN) {
                                text = reader.nextString();
                            }
                            else {
                                text = Boolean.toString(reader.nextBoolean());
                            }
                            enhancedDowntimeResponse.message = text;
                            continue;
                        }
                        enhancedDowntimeResponse.message = null;
                    }
                }
            }
            // Reached only for null values of the handled ids, since each branch that reads a real
            // value continues the loop first.
            reader.nextNull();
        }
        // Fields absent from the input keep whatever the new instance held after construction.
        reader.endObject();
        return enhancedDowntimeResponse;
    }
}
