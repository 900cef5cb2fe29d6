/*
 * Gson adapter that writes and reads TicketRTMD as a JSON object with the two fields
 * fuelTicketDetail and subTotal. Field names are not spelled out here. Writing passes numeric ids
 * to a FieldNameWriter (283 for fuelTicketDetail, 40 for subTotal), and reading maps each name to
 * an id through a FieldNameReader (45 for fuelTicketDetail, 220 for subTotal). Nested values go
 * through adapters obtained from the Gson instance, and a JSON null in place of the whole object
 * maps to null.
 */
package o;

import internal.AdapterLookup;
import internal.BaseTypeAdapter;
import internal.FieldNameReader;
import internal.FieldNameWriter;
import internal.GeneratedTypeAdapter;

import com.bp.mobile.bpme.mbasslibrary.model.FuelTicketDetailRTMD;
import com.bp.mobile.bpme.mbasslibrary.model.TicketRTMD;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class TicketRTMDTypeAdapter extends BaseTypeAdapter implements GeneratedTypeAdapter {
    private Gson gson;
    private FieldNameWriter writer;
    private FieldNameReader reader;

    public TicketRTMDTypeAdapter(Gson gson, FieldNameReader reader, FieldNameWriter writer) {
        this.gson = gson;
        this.reader = reader;
        this.writer = writer;
    }

    @Override
    public final void write(JsonWriter jsonWriter, Object obj) throws IOException {
        // A null ticket is written as JSON null instead of an empty object.
        if (obj == null) {
            jsonWriter.nullValue();
            return;
        }
        TicketRTMD ticketRTMD = (TicketRTMD) obj;
        Gson gson2 = this.gson;
        FieldNameWriter fieldNameWriter = this.writer;
        jsonWriter.beginObject();
        FuelTicketDetailRTMD fuelTicketDetailRTMD = ticketRTMD.fuelTicketDetail;
        fieldNameWriter.writeFieldName(jsonWriter, 283);
        FuelTicketDetailRTMD fuelTicketDetailRTMD2 = ticketRTMD.fuelTicketDetail;
        // AdapterLookup chooses an adapter from the declared class together with the runtime
        // value, which may be null.
        TypeAdapter adapterFor = AdapterLookup.forValue(gson2, FuelTicketDetailRTMD.class, fuelTicketDetailRTMD2);
        adapterFor.write(jsonWriter, fuelTicketDetailRTMD2);
        fieldNameWriter.writeFieldName(jsonWriter, 40);
        Double valueOf = ticketRTMD.subTotal;
        // Double.TYPE selects the primitive double adapter for the subTotal value.
        TypeAdapter adapterFor2 = AdapterLookup.forValue(gson2, Double.TYPE, valueOf);
        adapterFor2.write(jsonWriter, valueOf);
        jsonWriter.endObject();
    }

    @Override
    public final Object read(JsonReader jsonReader) throws IOException {
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.skipValue();
            return null;
        }
        // Fields absent from the JSON keep whatever the TicketRTMD constructor set.
        TicketRTMD ticketRTMD = new TicketRTMD();
        Gson gson2 = this.gson;
        FieldNameReader fieldNameReader = this.reader;
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            // Ids other than 45 and 220 have their values skipped, so extra JSON fields are
            // tolerated.
            int readField = fieldNameReader.readFieldIndex(jsonReader);
            // Null is peeked before dispatch so that each known field consumes a JSON null
            // explicitly instead of passing it to an adapter.
            boolean z = jsonReader.peek() != JsonToken.NULL;
            if (readField != 45) {
                if (readField != 220) {
                    jsonReader.skipValue();
                } else if (z) {
                    // Reads through the boxed Double adapter and then unboxes. A JSON null for
                    // subTotal is consumed and leaves the field unchanged.
                    ticketRTMD.subTotal = ((Double) gson2.getAdapter(TypeToken.get(Double.class)).read(jsonReader)).doubleValue();
                } else {
                    jsonReader.nextNull();
                }
            } else if (z) {
                ticketRTMD.fuelTicketDetail = (FuelTicketDetailRTMD) gson2.getAdapter(TypeToken.get(FuelTicketDetailRTMD.class)).read(jsonReader);
            } else {
                // A JSON null sets fuelTicketDetail to null explicitly, unlike subTotal, which is
                // left unchanged.
                ticketRTMD.fuelTicketDetail = null;
                jsonReader.nextNull();
            }
        }
        jsonReader.endObject();
        return ticketRTMD;
    }
}
