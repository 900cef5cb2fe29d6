/*
 * Converts RewardsSectionDowntime objects to and from JSON through a stream writer and reader,
 * turning a JSON null into a null object in both directions. Property names are written and read
 * as numeric ids through FieldNameWriter and FieldIdReader. Gson is consulted only on read, and
 * only for the Boolean property.
 */
package o;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;

public final class MessageViewHolder extends JsonValueAdapter implements GeneratedJsonAdapter {
    private Gson gson;
    private FieldIdReader fieldIdReader;
    private FieldNameWriter fieldNameWriter;

    public MessageViewHolder(Gson gson, FieldIdReader fieldIdReader, FieldNameWriter fieldNameWriter) {
        this.gson = gson;
        this.fieldIdReader = fieldIdReader;
        this.fieldNameWriter = fieldNameWriter;
    }

    @Override
    public final void write(JsonStreamWriter out, Object value) throws IOException {
        // A null value becomes a JSON null rather than an empty object, and read() turns that back
        // into null.
        if (value == null) {
            out.nullValue();
            return;
        }
        // Any value that is not a RewardsSectionDowntime throws ClassCastException here.
        com.bp.mobile.bpme.commonlibrary.model.RewardsSectionDowntime downtime = (com.bp.mobile.bpme.commonlibrary.model.RewardsSectionDowntime) value;
        FieldNameWriter fnw = this.fieldNameWriter;
        // Writes the five properties in a fixed order: description, enableDownTime,
        // moreSectionMessage, payForFuelMessage, title.
        out.beginObject();
        String description = downtime.description;
        fnw.writeFieldName(out, 338);
        out.stringValue(downtime.description);
        fnw.writeFieldName(out, 205);
        out.booleanValue(downtime.enableDownTime);
        String moreSectionMessage = downtime.moreSectionMessage;
        fnw.writeFieldName(out, 336);
        out.stringValue(downtime.moreSectionMessage);
        String payForFuelMessage = downtime.payForFuelMessage;
        fnw.writeFieldName(out, 325);
        out.stringValue(downtime.payForFuelMessage);
        String title = downtime.title;
        fnw.writeFieldName(out, 106);
        out.stringValue(downtime.title);
        out.endObject();
    }

    @Override
    public final Object read(JsonStreamReader in) throws IOException {
        // A JSON null at the top level is consumed and yields null instead of a new instance.
        if (in.peek() == JsonTokenKind.NULL) {
            in.skipValue();
            return null;
        }
        // Properties absent from the JSON keep whatever values the no-argument constructor gives
        // them.
        com.bp.mobile.bpme.commonlibrary.model.RewardsSectionDowntime instance = new com.bp.mobile.bpme.commonlibrary.model.RewardsSectionDowntime();
        Gson gson = this.gson;
        FieldIdReader fir = this.fieldIdReader;
        in.beginObject();
        while (in.hasNext()) {
            // readFieldId consumes the property name and maps it to an int id; ids with no case
            // fall to default, so unknown properties are tolerated.
            int fieldId = fir.readFieldId(in);
            // Checked before the switch so that each case can tell a JSON null from a real value
            // without consuming it.
            boolean isNonNullElement = in.peek() != JsonTokenKind.NULL;
            switch (fieldId) {
                case 2:
                    if (isNonNullElement) {
                        // String properties also accept a JSON boolean and store its text, so a
                        // true value becomes the string "true"; every other token goes to
                        // nextString.
                        instance.payForFuelMessage = in.peek() != JsonTokenKind.BOOLEAN ? in.nextString() : Boolean.toString(in.nextBoolean());
                        // continue skips the trailing nextNull, because this value has already
                        // been consumed.
                        continue;
                    }
                    instance.payForFuelMessage = null;
                    break;
                case 85:
                    if (isNonNullElement) {
                        // Unlike the string properties, this one goes through Gson's Boolean
                        // adapter, and a JSON null leaves enableDownTime unchanged rather than
                        // clearing it.
                        instance.enableDownTime = (Boolean) gson.getAdapter(TypeToken.get(Boolean.class)).read(in);
                        continue;
                    }
                    break;
                case 98:
                    if (isNonNullElement) {
                        instance.description = in.peek() != JsonTokenKind.BOOLEAN ? in.nextString() : Boolean.toString(in.nextBoolean());
                        continue;
                    }
                    instance.description = null;
                    break;
                case 106:
                    if (isNonNullElement) {
                        instance.title = in.peek() != JsonTokenKind.BOOLEAN ? in.nextString() : Boolean.toString(in.nextBoolean());
                        continue;
                    }
                    instance.title = null;
                    break;
                case 291:
                    if (isNonNullElement) {
                        instance.moreSectionMessage = in.peek() != JsonTokenKind.BOOLEAN ? in.nextString() : Boolean.toString(in.nextBoolean());
                        continue;
                    }
                    instance.moreSectionMessage = null;
                    break;
                default:
                    // Unknown properties consume their own value and continue, so they never reach
                    // the nextNull below.
                    in.skipValue();
                    continue;
            }
            // the null value of a known field is still to be consumed
            in.nextNull();
        }
        in.endObject();
        return instance;
    }
}
