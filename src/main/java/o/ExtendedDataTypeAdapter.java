/*
 * Gson type adapter that writes an ExtendedData as a JSON object of ten string fields and reads it
 * back. Property names go through the injected FieldNameWriter and FieldNameReader by integer
 * index, so no name strings appear here. The index a field is written under is not the number it
 * is read under: cavv is written as 333 but read at case 318. Writing uses one fixed field order,
 * while reading accepts fields in any order and skips names it does not know.
 */
package o;

import internal.BaseTypeAdapter;
import internal.FieldNameReader;
import internal.FieldNameWriter;
import internal.GeneratedTypeAdapter;

import com.bp.mobile.bpme.mbasslibrary.cardinal.ExtendedData;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class ExtendedDataTypeAdapter extends BaseTypeAdapter implements GeneratedTypeAdapter {
    private Gson gson;
    private FieldNameReader fieldNameIndex;
    private FieldNameWriter fieldNameWriter;

    /**
     * id turns a read property name into a case number, and lambda writes the property name for an
     * index.
     */
    public ExtendedDataTypeAdapter(Gson gson, FieldNameReader id, FieldNameWriter lambda) {
        this.gson = gson;
        fieldNameIndex = id;
        fieldNameWriter = lambda;
    }

    @Override
    public final void write(JsonWriter out, Object value) throws IOException {
        // A null ExtendedData becomes a JSON null rather than an empty object.
        if (value == null) {
            out.nullValue();
            return;
        }
        ExtendedData data = (ExtendedData) value;
        FieldNameWriter lambda = fieldNameWriter;
        // All ten fields are written in this fixed order, including null ones, which out.value
        // receives as null and JsonWriter handles as a null value.
        out.beginObject();
        String propertyName;
        propertyName = data.cavv;
        // The number selects the property name written before the value that follows.
        lambda.writeFieldName(out, 333);
        out.value(data.cavv);
        propertyName = data.eciFlag;
        lambda.writeFieldName(out, 227);
        out.value(data.eciFlag);
        propertyName = data.enrolled;
        lambda.writeFieldName(out, 182);
        out.value(data.enrolled);
        propertyName = data.pAResStatus;
        lambda.writeFieldName(out, 49);
        out.value(data.pAResStatus);
        propertyName = data.paresStatus;
        lambda.writeFieldName(out, 100);
        out.value(data.paresStatus);
        propertyName = data.signatureVerification;
        lambda.writeFieldName(out, 284);
        out.value(data.signatureVerification);
        propertyName = data.statusReason;
        lambda.writeFieldName(out, 94);
        out.value(data.statusReason);
        propertyName = data.threeDsVersion;
        lambda.writeFieldName(out, 23);
        out.value(data.threeDsVersion);
        propertyName = data.ucafIndicator;
        lambda.writeFieldName(out, 187);
        out.value(data.ucafIndicator);
        propertyName = data.xid;
        lambda.writeFieldName(out, 306);
        out.value(data.xid);
        out.endObject();
    }

    @Override
    public final Object read(JsonReader in) throws IOException {
        // A JSON null input is consumed so the reader stays in step, and the result is null.
        if (in.peek() == JsonToken.NULL) {
            in.skipValue();
            return null;
        }
        // Fields absent from the input keep the defaults of a new ExtendedData.
        ExtendedData data = new ExtendedData();
        FieldNameReader id = fieldNameIndex;
        in.beginObject();
        while (in.hasNext()) {
            // Reads the property name and maps it to a case number; names with no case fall to
            // default.
            int i = id.readFieldIndex(in);
            // Taken before the switch so each known field can tell a JSON null from a value
            // without consuming anything yet.
            boolean notNull = in.peek() != JsonToken.NULL;
            switch (i) {
                // Each case reads its one field the same way; case 59 fills ucafIndicator.
                case 59:
                    if (notNull) {
                        JsonToken peek = in.peek();
                        JsonToken bool = JsonToken.BOOLEAN;
                        // A JSON boolean is stored as its text, so true becomes "true"; other
                        // tokens go through nextString, which returns a number in its string form
                        // and throws for an object or array.
                        String nextString = peek != bool ? in.nextString() : Boolean.toString(in.nextBoolean());
                        data.ucafIndicator = nextString;
                        // continue skips the nextNull after the switch, because the value has
                        // already been consumed.
                        continue;
                    }
                    // A JSON null clears the field, and break leads to the nextNull that consumes
                    // it.
                    data.ucafIndicator = null;
                    break;
                case 162:
                    if (notNull) {
                        JsonToken peek2 = in.peek();
                        JsonToken bool2 = JsonToken.BOOLEAN;
                        String nextString2 = peek2 != bool2 ? in.nextString() : Boolean.toString(in.nextBoolean());
                        data.statusReason = nextString2;
                        continue;
                    }
                    data.statusReason = null;
                    break;
                case 178:
                    if (notNull) {
                        JsonToken peek3 = in.peek();
                        JsonToken bool3 = JsonToken.BOOLEAN;
                        String nextString3 = peek3 != bool3 ? in.nextString() : Boolean.toString(in.nextBoolean());
                        data.threeDsVersion = nextString3;
                        continue;
                    }
                    data.threeDsVersion = null;
                    break;
                case 201:
                    if (notNull) {
                        JsonToken peek4 = in.peek();
                        JsonToken bool4 = JsonToken.BOOLEAN;
                        String nextString4 = peek4 != bool4 ? in.nextString() : Boolean.toString(in.nextBoolean());
                        data.enrolled = nextString4;
                        continue;
                    }
                    data.enrolled = null;
                    break;
                case 256:
                    if (notNull) {
                        JsonToken peek5 = in.peek();
                        JsonToken bool5 = JsonToken.BOOLEAN;
                        String nextString5 = peek5 != bool5 ? in.nextString() : Boolean.toString(in.nextBoolean());
                        data.pAResStatus = nextString5;
                        continue;
                    }
                    data.pAResStatus = null;
                    break;
                case 267:
                    if (notNull) {
                        JsonToken peek6 = in.peek();
                        JsonToken bool6 = JsonToken.BOOLEAN;
                        String nextString6 = peek6 != bool6 ? in.nextString() : Boolean.toString(in.nextBoolean());
                        data.paresStatus = nextString6;
                        continue;
                    }
                    data.paresStatus = null;
                    break;
                case 318:
                    if (notNull) {
                        JsonToken peek7 = in.peek();
                        JsonToken bool7 = JsonToken.BOOLEAN;
                        String nextString7 = peek7 != bool7 ? in.nextString() : Boolean.toString(in.nextBoolean());
                        data.cavv = nextString7;
                        continue;
                    }
                    data.cavv = null;
                    break;
                case 323:
                    if (notNull) {
                        JsonToken peek8 = in.peek();
                        JsonToken bool8 = JsonToken.BOOLEAN;
                        String nextString8 = peek8 != bool8 ? in.nextString() : Boolean.toString(in.nextBoolean());
                        data.xid = nextString8;
                        continue;
                    }
                    data.xid = null;
                    break;
                case 327:
                    if (notNull) {
                        JsonToken peek9 = in.peek();
                        JsonToken bool9 = JsonToken.BOOLEAN;
                        String nextString9 = peek9 != bool9 ? in.nextString() : Boolean.toString(in.nextBoolean());
                        data.eciFlag = nextString9;
                        continue;
                    }
                    data.eciFlag = null;
                    break;
                case 330:
                    if (notNull) {
                        JsonToken peek10 = in.peek();
                        JsonToken bool10 = JsonToken.BOOLEAN;
                        String nextString10 = peek10 != bool10 ? in.nextString() : Boolean.toString(in.nextBoolean());
                        data.signatureVerification = nextString10;
                        continue;
                    }
                    data.signatureVerification = null;
                    break;
                // Unknown properties are skipped whole, nested objects included, and continue
                // avoids the nextNull below.
                default:
                    in.skipValue();
                    continue;
            }
            // a known field holding JSON null: consume the null
            in.nextNull();
        }
        // Consumes the closing brace before returning the filled object.
        in.endObject();
        return data;
    }

}
