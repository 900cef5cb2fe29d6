package o;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import internal.AdapterLookup;
import internal.BaseTypeAdapter;
import internal.FieldNameReader;
import internal.FieldNameWriter;
import internal.GeneratedTypeAdapter;

import com.bp.mobile.bpme.commonlibrary.api.model.LdPumpUnlockResponse;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;

/**
 * LdPumpUnlockResponse has two properties, and both are written on every call without an identity
 * check.
 */
public final class LdPumpUnlockResponseTypeAdapter extends BaseTypeAdapter implements GeneratedTypeAdapter {
    
    private Gson gson;
    private FieldNameReader indexResolver;
    private FieldNameWriter nameWriter;
    
    public LdPumpUnlockResponseTypeAdapter(Gson gson, FieldNameReader indexResolver, FieldNameWriter nameWriter) {
        this.gson = gson;
        this.indexResolver = indexResolver;
        this.nameWriter = nameWriter;    
    }
    
    @Override
    public final void write( JsonWriter out, Object value) throws IOException {
        if (value == null) {
            out.nullValue();
            return;
        }
        
        LdPumpUnlockResponse instance = (LdPumpUnlockResponse) value;
        Gson gson = this.gson;
        FieldNameWriter fieldNameWriter = nameWriter;

        out.beginObject(); // after this call we're within the object
        fieldNameWriter.writeFieldName(out, 216);
        // isLockingEnabled is a Boolean, and a null one reaches out.value as null.
        out.value(instance.isLockingEnabled);
        fieldNameWriter.writeFieldName(out, 340);
        // maxAttempts is handed to the adapter that AdapterLookup.forValue picks for
        // Integer and this value.
        AdapterLookup.forValue( gson, Integer.class, instance.maxAttempts).write( out, instance.maxAttempts);
        out.endObject(); // end of the current record

    }
    
    @Override
    public final Object read(JsonReader in) throws IOException {
        // a JSON null reads as null
        if (in.peek() == JsonToken.NULL) {
            in.skipValue();
            return null;
        }
        
        LdPumpUnlockResponse instance = new LdPumpUnlockResponse();
    
        Gson gson = this.gson;
        FieldNameReader fieldIndexResolver = this.indexResolver;
        
        in.beginObject(); // after this call we're within the object
            while(in.hasNext()) { // while is within an object
                // the resolver maps the property name to a numeric index
                int ordinal = fieldIndexResolver.readFieldIndex(in);
                boolean hasNext = in.peek() != JsonToken.NULL;
        
                switch (ordinal) {
                    case 82:
                
                        if (hasNext) {
                            // A null leaves isLockingEnabled unchanged, while a null maxAttempts
                            // below is set to null explicitly.
                            instance.isLockingEnabled = (Boolean) gson.getAdapter(TypeToken.get(Boolean.class)).read(in);
                        }
                        break;
                    case 32:
                
                        if (hasNext) {
                            // Gson's Integer adapter rejects a non-integral number such as 2.5
                            // with JsonSyntaxException.
                            instance.maxAttempts = (Integer) gson.getAdapter(TypeToken.get(Integer.class)).read(in);
                        } else {
                            instance.maxAttempts = null;    
                        }
                        break;
                    default:
                        // An unknown property is skipped whole, and continue avoids reading its
                        // null a second time.
                        in.skipValue();
                        continue;
                }
                // The null for a known field is still pending here and must be consumed before the
                // next name.
                if (!hasNext) {
                    in.nextNull(); // skip if there is no value
                }
            }
        in.endObject(); // end of the current record
        
        return instance;
    }
    
    
}
