/*
 * Converts RetrieveMobileTransactionMetadataRequest to and from JSON for Gson. Property names are
 * identified by integer ids: keyIndex turns a read name into an id and keyWriter writes a name
 * from an id. Nested objects, the event list and the status are delegated to adapters looked up on
 * the shared gson. Reading and writing use different ids for the same field (metaData is 58 on
 * read, 174 on write), so the two id sets must be changed together.
 */
package app;

import com.bp.mobile.bpme.mbasslibrary.model.ExternalEvent;
import com.bp.mobile.bpme.mbasslibrary.model.MetaData;
import com.bp.mobile.bpme.mbasslibrary.model.RetrieveMobileTransactionMetadataRequest;
import com.bp.mobile.bpme.mbasslibrary.model.TransactionDetailRTMD;
import com.bp.mobile.bpme.mbasslibrary.model.TransactionMetaDataRTMD;
import com.bp.mobile.bpme.mbasslibrary.model.TransactionStatus;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.util.List;

public final class MetadataRequestAdapter extends BaseTypeAdapter implements GeneratedAdapter {
    private Gson gson;
    private JsonKeyIndex keyIndex;
    private JsonKeyWriter keyWriter;

    public MetadataRequestAdapter(Gson gson, JsonKeyIndex keyIndex, JsonKeyWriter keyWriter) {
        this.gson = gson;
        this.keyIndex = keyIndex;
        this.keyWriter = keyWriter;
    }

    // Field names are matched by numeric ids.
    @Override // app.BaseTypeAdapter
    public final Object read(JsonInput reader) throws IOException {
        // A JSON null consumes the token and yields null rather than an empty request.
        if (reader.peek() == JsonInputToken.NULL) {
            reader.skipValue();
            return null;
        }
        // Properties absent from the input keep whatever the no-argument constructor leaves in
        // them.
        RetrieveMobileTransactionMetadataRequest retrieveMobileTransactionMetadataRequest = new RetrieveMobileTransactionMetadataRequest();
        Gson gson = this.gson;
        JsonKeyIndex keyIndex = this.keyIndex;
        reader.beginObject();
        while (reader.hasNext()) {
            // Ids map as follows: 58 to metaData, 99 to transactionDetail, 119 to
            // paydiantReferenceId, 175 to externalEvents, 246 to transactionMetaData and 262 to
            // transactionStatus. Any other id is skipped.
            int nameIndex = keyIndex.readNameIndex(reader);
            // This check is taken before dispatch, so an explicit JSON null sets the matched field
            // to null and is consumed with nextNull instead of reaching a nested adapter.
            boolean hasValue = reader.peek() != JsonInputToken.NULL;
            if (nameIndex != 58) {
                if (nameIndex != 99) {
                    if (nameIndex != 119) {
                        if (nameIndex != 175) {
                            if (nameIndex != 246) {
                                if (nameIndex != 262) {
                                    // Skipping unknown properties means extra fields in the input
                                    // do not stop parsing.
                                    reader.skipValue();
                                } else if (hasValue) {
                                    retrieveMobileTransactionMetadataRequest.transactionStatus = (TransactionStatus) gson.getAdapter(TypeToken.get(TransactionStatus.class)).read(reader);
                                } else {
                                    retrieveMobileTransactionMetadataRequest.transactionStatus = null;
                                    reader.nextNull();
                                }
                            } else if (hasValue) {
                                retrieveMobileTransactionMetadataRequest.transactionMetaData = (TransactionMetaDataRTMD) gson.getAdapter(TypeToken.get(TransactionMetaDataRTMD.class)).read(reader);
                            } else {
                                retrieveMobileTransactionMetadataRequest.transactionMetaData = null;
                                reader.nextNull();
                            }
                        } else if (hasValue) {
                            // ExternalEventListType carries the generic list type, so Gson returns
                            // an adapter for a list of ExternalEvent rather than a raw list.
                            retrieveMobileTransactionMetadataRequest.externalEvents = (List) gson.getAdapter(new ExternalEventListType()).read(reader);
                        } else {
                            retrieveMobileTransactionMetadataRequest.externalEvents = null;
                            reader.nextNull();
                        }
                    } else if (hasValue) {
                        // A boolean token is accepted and stored as the string "true" or "false".
                        // Any other token is read with nextString.
                        retrieveMobileTransactionMetadataRequest.paydiantReferenceId = reader.peek() != JsonInputToken.BOOLEAN ? reader.nextString() : Boolean.toString(reader.nextBoolean());
                    } else {
                        retrieveMobileTransactionMetadataRequest.paydiantReferenceId = null;
                        reader.nextNull();
                    }
                } else if (hasValue) {
                    retrieveMobileTransactionMetadataRequest.transactionDetail = (TransactionDetailRTMD) gson.getAdapter(TypeToken.get(TransactionDetailRTMD.class)).read(reader);
                } else {
                    retrieveMobileTransactionMetadataRequest.transactionDetail = null;
                    reader.nextNull();
                }
            } else if (hasValue) {
                retrieveMobileTransactionMetadataRequest.metaData = (MetaData) gson.getAdapter(TypeToken.get(MetaData.class)).read(reader);
            } else {
                retrieveMobileTransactionMetadataRequest.metaData = null;
                reader.nextNull();
            }
        }
        reader.endObject();
        return retrieveMobileTransactionMetadataRequest;
    }

    @Override // app.BaseTypeAdapter
    public final void write(JsonOutput writer, Object obj) throws IOException {
        // A null request is written as a JSON null.
        if (obj == null) {
            writer.nullValue();
            return;
        }
        RetrieveMobileTransactionMetadataRequest retrieveMobileTransactionMetadataRequest = (RetrieveMobileTransactionMetadataRequest) obj;
        Gson gson = this.gson;
        JsonKeyWriter keyWriter = this.keyWriter;
        writer.beginObject();
        if (retrieveMobileTransactionMetadataRequest != retrieveMobileTransactionMetadataRequest.externalEvents) {
            keyWriter.write(writer, 224);
            ExternalEventListType listType = new ExternalEventListType();
            List<ExternalEvent> list = retrieveMobileTransactionMetadataRequest.externalEvents;
            RuntimeAdapters.forValue(gson, listType, list).write(writer, list);
        }
        MetaData metaData = retrieveMobileTransactionMetadataRequest.metaData;
        // Keys are written in a fixed order: externalEvents, metaData, paydiantReferenceId,
        // transactionDetail, transactionMetaData, transactionStatus. From metaData on, the name is
        // written even when the field is null.
        keyWriter.write(writer, 174);
        RuntimeAdapters.forValue(gson, MetaData.class, retrieveMobileTransactionMetadataRequest.metaData).write(writer, retrieveMobileTransactionMetadataRequest.metaData);
        String paydiantReferenceId = retrieveMobileTransactionMetadataRequest.paydiantReferenceId;
        keyWriter.write(writer, 268);
        // The reference id is always written as a string value, so a boolean read earlier comes
        // back out as a string.
        writer.value(retrieveMobileTransactionMetadataRequest.paydiantReferenceId);
        TransactionDetailRTMD transactionDetailRTMD = retrieveMobileTransactionMetadataRequest.transactionDetail;
        keyWriter.write(writer, 166);
        RuntimeAdapters.forValue(gson, TransactionDetailRTMD.class, retrieveMobileTransactionMetadataRequest.transactionDetail).write(writer, retrieveMobileTransactionMetadataRequest.transactionDetail);
        TransactionMetaDataRTMD transactionMetaDataRTMD = retrieveMobileTransactionMetadataRequest.transactionMetaData;
        // TransactionMetaData uses write id 30 but read id 246, which shows the two separate id
        // tables.
        keyWriter.write(writer, 30);
        RuntimeAdapters.forValue(gson, TransactionMetaDataRTMD.class, retrieveMobileTransactionMetadataRequest.transactionMetaData).write(writer, retrieveMobileTransactionMetadataRequest.transactionMetaData);
        TransactionStatus transactionStatus = retrieveMobileTransactionMetadataRequest.transactionStatus;
        keyWriter.write(writer, 309);
        RuntimeAdapters.forValue(gson, TransactionStatus.class, retrieveMobileTransactionMetadataRequest.transactionStatus).write(writer, retrieveMobileTransactionMetadataRequest.transactionStatus);
        writer.endObject();
    }
}
