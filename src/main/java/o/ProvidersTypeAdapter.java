/*
 * Converts Providers objects to and from JSON through Gson's streaming API. Field names are
 * written and matched as numeric indices through the FieldNameWriter and FieldNameReader given at
 * construction. Each nested value is delegated to another Gson adapter: a list adapter built from
 * CustomStoreAttributesListToken for customAttributes, and a Services adapter for services.
 * Reading and writing share only the Gson instance, and each call expects the reader or writer to
 * be positioned at a value.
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

import com.bp.mobile.bpme.mbasslibrary.model.store.CustomStoreAttributes;
import com.bp.mobile.bpme.mbasslibrary.model.store.Providers;
import com.bp.mobile.bpme.mbasslibrary.model.store.Services;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.util.List;

public final class ProvidersTypeAdapter extends BaseTypeAdapter implements GeneratedTypeAdapter {
    private Gson gson;
    private FieldNameReader selector;

    private FieldNameWriter nameWriter;

    public ProvidersTypeAdapter(Gson gson, FieldNameReader nameSelector, FieldNameWriter nameWriter) {
        this.gson = gson;
        this.selector = nameSelector;
        this.nameWriter = nameWriter;
    }

    @Override
    public final void write(JsonWriter jsonWriter, Object obj) throws IOException {
        // A null Providers becomes a JSON null rather than an empty object.
        if (obj == null) {
            jsonWriter.nullValue();
            return;
        }
        Providers Providers = (Providers) obj;
        Gson gson = this.gson;
        FieldNameWriter nameWriter = this.nameWriter;
        jsonWriter.beginObject();
        if ((Object) Providers != Providers.customAttributes) {
            nameWriter.writeFieldName(jsonWriter, 248);
            CustomStoreAttributesListToken resolve = new CustomStoreAttributesListToken();
            List<CustomStoreAttributes> customAttributes = Providers.customAttributes;
            AdapterLookup.forValue(gson, resolve, customAttributes).write(jsonWriter, customAttributes);
        }
        Services services = Providers.services;
        // services is written on every call with a non-null Providers, whatever its value.
        nameWriter.writeFieldName(jsonWriter, 273);
        AdapterLookup.forValue(gson, Services.class, Providers.services).write(jsonWriter, Providers.services);
        jsonWriter.endObject();
    }

    @Override
    public final Object read(JsonReader jsonReader) throws IOException {
        // When the next token is JsonToken.NULL, one reader call is made and null is returned
        // without building an object.
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.skipValue();
            return null;
        }
        Providers Providers = new Providers();
        Gson gson = this.gson;
        FieldNameReader nameSelector = this.selector;
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            // The key is turned into an index before its value is peeked, so z describes the value
            // belonging to that key.
            int select = nameSelector.readFieldIndex(jsonReader);
            boolean z = jsonReader.peek() != JsonToken.NULL;
            switch (select) {
                case 93:
                    if (z) {
                        // The adapter consumes the non-null value, and continue skips the nextNull
                        // call after the switch.
                        Providers.services = (Services) gson.getAdapter(TypeToken.get(Services.class)).read(jsonReader);
                        continue;
                    }
                    // The break leads to jsonReader.nextNull(), which is the only handling of
                    // the null value here.
                    Providers.services = null;
                    break;
                case 209:
                    if (z) {
                        Providers.customAttributes = (List) gson.getAdapter(new CustomStoreAttributesListToken()).read(jsonReader);
                        continue;
                    }
                    Providers.customAttributes = null;
                    break;
                default:
                    // Unknown keys have their value skipped whole, nested content included, so
                    // reading stays aligned on the next key.
                    jsonReader.skipValue();
                    continue;
            }
            jsonReader.nextNull();
        }
        // Fields missing from the JSON keep the values that new Providers() gave them.
        jsonReader.endObject();
        return Providers;
    }
}
