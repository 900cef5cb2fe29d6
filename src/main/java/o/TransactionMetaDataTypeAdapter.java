/*
 * Converts transaction metadata to and from a JSON object with two fields: an acceptance location
 * and a list of supported payment tenders. Field names never appear here: write asks fieldWriter
 * to emit each name by a numeric id, and read asks indexReader to turn each incoming name into a
 * numeric id that the switch dispatches on. Nested values go through adapters obtained from the
 * shared Gson instance. On reading, a JSON null on either field sets that field to null, and
 * unknown names are skipped.
 */
package o;

import com.bp.mobile.bpme.mbasslibrary.model.AcceptanceLocationRTMD;
import com.bp.mobile.bpme.mbasslibrary.model.SupportedPaymentTendersRTMD;
import com.bp.mobile.bpme.mbasslibrary.model.TransactionMetaDataRTMD;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.util.List;

public final class TransactionMetaDataTypeAdapter extends JsonTypeAdapter implements AdapterMarker {
  private Gson gson;
  private FieldIndexReader indexReader;
  private FieldWriter fieldWriter;

  public TransactionMetaDataTypeAdapter(Gson injectedGson, FieldIndexReader indexReader, FieldWriter fieldWriter) {
    this.gson = injectedGson;
    this.indexReader = indexReader;
    this.fieldWriter = fieldWriter;
  }

  @Override public final void write(JsonWriter writer, Object value) throws IOException {
    // A null object becomes a JSON null rather than an empty object.
    if (value == null) {
      writer.nullValue();
      return;
    }
    TransactionMetaDataRTMD valueRTMD = (TransactionMetaDataRTMD)value;
    Gson gson = this.gson;
    FieldWriter fieldWriter = this.fieldWriter;
writer.beginObject();
    // Emits the location field's name; the id is resolved by fieldWriter.
    fieldWriter.write(writer, 113);
AcceptanceLocationRTMD acceptanceLocationRTMD = valueRTMD.acceptanceLocation;

AdapterUtils.getAdapter(gson, AcceptanceLocationRTMD.class, valueRTMD.acceptanceLocation).write(
        writer,
        valueRTMD.acceptanceLocation
);
    // The object is never its own list, so the tenders are always written
    if (valueRTMD != valueRTMD.supportedPaymentTenders) {
      fieldWriter.write(writer, 350);
SupportedPaymentTendersTypeToken supportedPaymentTendersTypeToken=new SupportedPaymentTendersTypeToken();
List<SupportedPaymentTendersRTMD> supportedPaymentTendersRTMD=valueRTMD.supportedPaymentTenders;

AdapterUtils.getAdapter(gson, supportedPaymentTendersTypeToken, supportedPaymentTendersRTMD).write(
        writer,
        supportedPaymentTendersRTMD
);
    }

    writer.endObject();
  }

  @Override public final Object read(JsonReader reader) throws IOException {
    // A JSON null for the whole object is consumed and yields null.
    if (reader.peek() == JsonToken.NULL) {
      reader.skipValue();
      return null;
    }
    final TransactionMetaDataRTMD valueRTMD = new TransactionMetaDataRTMD();
    Gson gson = this.gson;
    FieldIndexReader indexedReader = this.indexReader;
reader.beginObject();
    while (reader.hasNext()) {
      // Ids 40 and 172 select the location and tender fields; any other id is unknown.
      int ord = indexedReader.readFieldIndex(reader);
      // Peeked before the switch so that a JSON null value assigns null and is consumed after the
      // switch.
      boolean readNext = reader.peek() != JsonToken.NULL;
      switch (ord) {
        case(40): {

          if (readNext) {
            valueRTMD.acceptanceLocation = (AcceptanceLocationRTMD) gson.getAdapter(TypeToken.get(AcceptanceLocationRTMD.class)).read(reader);
            // continue skips the trailing nextNull, since the nested adapter already consumed the
            // value.
            continue;
          }
          valueRTMD.acceptanceLocation = null;
          break;
        }
        case(172): {

          if (readNext) {
            SupportedPaymentTendersTypeToken supportedPaymentTendersTypeToken=new SupportedPaymentTendersTypeToken();
valueRTMD.supportedPaymentTenders = (List) gson.getAdapter(supportedPaymentTendersTypeToken).read(reader);
            continue;
          }
          valueRTMD.supportedPaymentTenders = null;
          break;
        }
        default: {
          // Skipping the unknown field's value keeps the reader positioned on the next name.
          reader.skipValue();
          continue;
        }
      }
      // consume the JSON null of a field that was set to null
      reader.nextNull();
    }
reader.endObject();
    return valueRTMD;
  }
}
