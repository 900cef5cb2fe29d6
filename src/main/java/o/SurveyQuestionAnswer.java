/*
 * Gson type adapter for TransactionAmountSummaryRTMD, whose one property is totalAmountPaid. write
 * emits the amount under the name the FieldNameWriter gives for its index, using the adapter
 * AdapterLookup resolves for the primitive double type. read builds a new object and assigns the
 * amount only from the property the FieldNameReader maps to index 339.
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

import com.bp.mobile.bpme.mbasslibrary.model.TransactionAmountSummaryRTMD;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;

public final class SurveyQuestionAnswer extends BaseTypeAdapter implements GeneratedTypeAdapter {
    private Gson gson;
    private FieldNameReader id;
    private final FieldNameWriter adapterLambda;

    public SurveyQuestionAnswer(Gson gson, FieldNameReader fieldNameReader, FieldNameWriter adapterLambda) {
        this.gson = gson;
        this.id = fieldNameReader;
        this.adapterLambda = adapterLambda;
    }

    @Override
    public final void write(JsonWriter jsonWriter, Object obj) throws IOException {
        // A null summary is written as JSON null.
        if (obj == null) {
            jsonWriter.nullValue();
            return;
        }
        TransactionAmountSummaryRTMD value = (TransactionAmountSummaryRTMD) obj;
        Gson gson = this.gson;
        FieldNameWriter lambda = this.adapterLambda;
        jsonWriter.beginObject();
        Double totalAmountPaid = value.totalAmountPaid;

        lambda.writeFieldName(jsonWriter, 18);
        // The amount is passed as a boxed Double to the adapter resolved for double.class.
        AdapterLookup.forValue(gson, Double.TYPE, totalAmountPaid).write(jsonWriter, totalAmountPaid);
        jsonWriter.endObject();
    }

    @Override
    public final Object read(JsonReader jsonReader) throws IOException {
        // A top-level null is consumed and yields null instead of an empty summary.
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.skipValue();
            return null;
        }
        TransactionAmountSummaryRTMD transactionAmountSummaryRTMD = new TransactionAmountSummaryRTMD();
        Gson gson = this.gson;
        FieldNameReader fieldReader = this.id;
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            int fieldId = fieldReader.readFieldIndex(jsonReader);
            boolean hasValue = jsonReader.peek() != JsonToken.NULL;
            // Every property other than index 339 is skipped, nested values included.
            if (fieldId != 339) {
                jsonReader.skipValue();
            } else if (hasValue) {
                // The value is parsed through Gson's Double adapter and then unboxed with
                // doubleValue. With the default adapter, 12.5 and "12.5" both give 12.5.
                transactionAmountSummaryRTMD.totalAmountPaid = ((Double) gson.getAdapter(TypeToken.get(Double.class)).read(jsonReader)).doubleValue();
            } else {
                // A null amount is consumed but not assigned, so the field keeps the value the new
                // object was constructed with.
                jsonReader.nextNull();
            }
        }
        // Each value is consumed in the loop, so the closing brace is next when endObject runs.
        jsonReader.endObject();
        return transactionAmountSummaryRTMD;
    }
}
