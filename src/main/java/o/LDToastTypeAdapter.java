/*
 * Converts LDToast objects to and from JSON objects. write emits four properties on every call,
 * dismissable, dismissed, message and type, each as an index passed to FieldNameWriter.writeName
 * followed by the value. read resolves each incoming name with FieldIndexResolver.resolveIndex and
 * assigns the matching field, reading the first two through gson's Boolean adapter and the rest as
 * strings.
 */
package o;

import com.bp.mobile.bpme.commonlibrary.api.model.LDToast;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;

public final class LDToastTypeAdapter extends TypeAdapter implements AdapterDelegate {
    
    private Gson gson;
    private FieldIndexResolver indexResolver;
    private FieldNameWriter nameWriter;
    
    public LDToastTypeAdapter(Gson gson, FieldIndexResolver indexResolver, FieldNameWriter nameWriter) {
        this.gson = gson;
        this.indexResolver = indexResolver;
        this.nameWriter = nameWriter;    
    }
    
    /**
     * A null toast becomes a JSON null; otherwise every field is written with no identity check.
     */
    @Override
    public final void write( JsonWriter out, Object value) throws IOException {
        if (value == null) {
            out.nullValue();
            return;
        }
        
        LDToast instance = (LDToast) value;
        FieldNameWriter fieldNameWriter = nameWriter;

        out.beginObject(); // after this call we're within the object
        fieldNameWriter.writeName( out, 235);
        out.value(instance.dismissable);
        fieldNameWriter.writeName( out, 48);
        out.value(instance.dismissed);
        fieldNameWriter.writeName( out, 257);
        out.value(instance.message);
        fieldNameWriter.writeName( out, 77);
        out.value(instance.type);
        out.endObject(); // end of the current record

    }
    
    /**
     * Builds a new LDToast; absent or unknown properties leave constructor values, and a repeated
     * property keeps its last value.
     */
    @Override
    public final Object read(JsonReader in) throws IOException {
        // a JSON null reads as null
        if (in.peek() == JsonToken.NULL) {
            in.skipValue();
            return null;
        }
        
        LDToast instance = new LDToast();
    
        Gson gson = this.gson;
        FieldIndexResolver fieldIndexResolver = this.indexResolver;
        
        in.beginObject(); // after this call we're within the object
            while(in.hasNext()) { // while is within an object
                // the resolver maps the property name to a numeric index
                int ordinal = fieldIndexResolver.resolveIndex(in);
                // Computed before the switch reads the value, so a null is consumed once, after
                // the switch.
                boolean hasNext = in.peek() != JsonToken.NULL;
        
                switch (ordinal) {
                    case 107:
                
                        if (hasNext) {
                            // No else branch: a JSON null leaves dismissable unchanged rather than
                            // null.
                            instance.dismissable = (Boolean) gson.getAdapter(TypeToken.get(Boolean.class)).read(in);
                        }
                        break;
                    case 194:
                
                        if (hasNext) {
                            instance.dismissed = (Boolean) gson.getAdapter(TypeToken.get(Boolean.class)).read(in);
                        }
                        break;
                    case 112:
                
                        if (hasNext) {
                            // Numbers become their text and booleans "true" or "false"; objects or
                            // arrays make nextString throw IllegalStateException.
                            instance.message = (in.peek() != JsonToken.BOOLEAN)?in.nextString():Boolean.toString(in.nextBoolean());
                        } else {
                            instance.message = null;    
                        }
                        break;
                    case 116:
                
                        if (hasNext) {
                            instance.type = (in.peek() != JsonToken.BOOLEAN)?in.nextString():Boolean.toString(in.nextBoolean());
                        } else {
                            instance.type = null;    
                        }
                        break;
                    default:
                        in.skipValue();
                        // continue skips nextNull, since skipValue has already consumed the value.
                        continue;
                }
                // Without this, a matched null would stay unread and the next resolveIndex call
                // would meet it instead of a name.
                if (!hasNext) {
                    in.nextNull(); // skip if there is no value
                }
            }
        in.endObject(); // end of the current record
        
        return instance;
    }
    
    
}
