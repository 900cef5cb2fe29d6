/*
 * Gson type adapter for GlobalAppPilotSites, whose only mapped field is the globalAppSiteIds list
 * of strings. Both write and read hand the list to another Gson adapter chosen with a new
 * MessageViewData as the type token. The injected FieldNameWriter and FieldNameReader turn
 * property names into integers and back; the list is written under index 36 but read at index 83.
 */
package o;

import internal.AdapterLookup;
import internal.BaseTypeAdapter;
import internal.FieldNameReader;
import internal.FieldNameWriter;
import internal.GeneratedTypeAdapter;

import com.bp.mobile.bpme.commonlibrary.model.GlobalAppPilotSites;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

public final class GlobalAppPilotSitesTypeAdapter extends BaseTypeAdapter implements GeneratedTypeAdapter {
    private Gson gson;
    private FieldNameReader fieldNameIndex;
    private FieldNameWriter fieldNameWriter;

    public GlobalAppPilotSitesTypeAdapter(Gson gson, FieldNameReader id, FieldNameWriter lambda) {
        this.gson = gson;
        fieldNameIndex = id;
        fieldNameWriter = lambda;
    }

    @Override
    public final void write(JsonWriter out, Object value) throws IOException {
        if (value == null) {
            out.nullValue();
            return;
        }
        GlobalAppPilotSites sites = (GlobalAppPilotSites) value;
        Gson gson = this.gson;
        FieldNameWriter lambda = fieldNameWriter;
        out.beginObject();
        List<String> list;
        MessageViewData typeToken;
        TypeAdapter adapter;
        // true in practice, so the list is written even when it is null
        if ((Object) sites != sites.globalAppSiteIds) {
            lambda.writeFieldName(out, 36);
            typeToken = new MessageViewData();
            list = sites.globalAppSiteIds;
            adapter = AdapterLookup.forValue(gson, typeToken, list);
            adapter.write(out, list);
        }
        out.endObject();
    }

    @Override
    public final Object read(JsonReader in) throws IOException {
        // JSON null input yields a null object, not an empty one.
        if (in.peek() == JsonToken.NULL) {
            in.skipValue();
            return null;
        }
        GlobalAppPilotSites sites = new GlobalAppPilotSites();
        Gson gson = this.gson;
        FieldNameReader id = fieldNameIndex;
        in.beginObject();
        while (in.hasNext()) {
            int i = id.readFieldIndex(in);
            boolean notNull = in.peek() != JsonToken.NULL;
            // Every other property is skipped whole.
            if (i != 83) {
                in.skipValue();
            } else if (notNull) {
                // notNull was checked first, so a JSON null never reaches the list adapter.
                sites.globalAppSiteIds = (List) gson.getAdapter(new MessageViewData()).read(in);
            } else {
                sites.globalAppSiteIds = null;
                // The null token must still be consumed to keep the reader positioned at the next
                // name.
                in.nextNull();
            }
        }
        in.endObject();
        return sites;
    }

}
