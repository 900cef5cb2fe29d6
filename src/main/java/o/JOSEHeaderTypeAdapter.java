/*
 * Converts JOSEHeader objects with three string properties, alg, kid and typ, to and from JSON
 * objects. write writes each property as an index through the FieldNameWriter, plus its value;
 * read maps each incoming name to an index with the FieldNameReader and assigns the matching
 * field.
 */
package o;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import internal.BaseTypeAdapter;
import internal.FieldNameReader;
import internal.FieldNameWriter;
import internal.GeneratedTypeAdapter;

import com.bp.mobile.bpme.commonlibrary.api.model.JOSEHeader;
import com.google.gson.Gson;

import java.io.IOException;

public final class JOSEHeaderTypeAdapter extends BaseTypeAdapter implements GeneratedTypeAdapter {
    
    private Gson gson;
    private FieldNameReader indexResolver;
    private FieldNameWriter nameWriter;
    
    public JOSEHeaderTypeAdapter(Gson gson, FieldNameReader indexResolver, FieldNameWriter nameWriter) {
        this.gson = gson;
        this.indexResolver = indexResolver;
        this.nameWriter = nameWriter;    
    }
    
    /**
     * A null header becomes a JSON null; otherwise the cast runs before beginObject, so a wrong
     * type writes nothing.
     */
    @Override
    public final void write( JsonWriter out, Object value) throws IOException {
        if (value == null) {
            out.nullValue();
            return;
        }
        
        JOSEHeader instance = (JOSEHeader) value;
        FieldNameWriter fieldNameWriter = nameWriter;

        out.beginObject(); // after this call we're within the object
        // the instance is never identical to one of its fields, so every field is written
        if ((Object) instance != instance.alg) {
            // The indices here are not those that read matches; alg is written with 274 but read
            // under 171.
            fieldNameWriter.writeFieldName(out, 274);
            out.value(instance.alg);
        }
        if ((Object) instance != instance.kid) {
            fieldNameWriter.writeFieldName(out, 120);
            out.value(instance.kid);
        }
        if ((Object) instance != instance.typ) {
            fieldNameWriter.writeFieldName(out, 135);
            out.value(instance.typ);
        }
        out.endObject(); // end of the current record

    }
    
    /**
     * Returns a fresh JOSEHeader; missing properties stay as the constructor leaves them, and
     * unknown ones are skipped.
     */
    @Override
    public final Object read(JsonReader in) throws IOException {
        // a JSON null reads as null
        if (in.peek() == JsonToken.NULL) {
            in.skipValue();
            return null;
        }
        
        JOSEHeader instance = new JOSEHeader();
    
        // Only the resolver is copied out, as every property is parsed straight from the reader.
        FieldNameReader fieldIndexResolver = this.indexResolver;
        
        in.beginObject(); // after this call we're within the object
            while(in.hasNext()) { // while is within an object
                // the resolver maps the property name to a numeric index
                int ordinal = fieldIndexResolver.readFieldIndex(in);
                // False only for a JSON null value, whose token is then consumed after the switch.
                boolean hasNext = in.peek() != JsonToken.NULL;
        
                switch (ordinal) {
                    case 171:
                
                        if (hasNext) {
                            // A boolean token is stored as "true" or "false" and a number as its
                            // text; an object or array throws IllegalStateException.
                            instance.alg = (in.peek() != JsonToken.BOOLEAN)?in.nextString():Boolean.toString(in.nextBoolean());
                        } else {
                            instance.alg = null;    
                        }
                        break;
                    case 47:
                
                        if (hasNext) {
                            instance.kid = (in.peek() != JsonToken.BOOLEAN)?in.nextString():Boolean.toString(in.nextBoolean());
                        } else {
                            instance.kid = null;    
                        }
                        break;
                    case 280:
                
                        if (hasNext) {
                            instance.typ = (in.peek() != JsonToken.BOOLEAN)?in.nextString():Boolean.toString(in.nextBoolean());
                        } else {
                            instance.typ = null;    
                        }
                        break;
                    default:
                        in.skipValue();
                        // Skips the later nextNull, as skipValue has already consumed the value,
                        // null or not.
                        continue;
                }
                // Consumes the null for a matched property that was just set to null.
                if (!hasNext) {
                    in.nextNull(); // skip if there is no value
                }
            }
        in.endObject(); // end of the current record
        
        return instance;
    }
    
    
}
