package o;

import com.bp.mobile.bpme.mbasslibrary.model.TransactionAmountSummaryRTMD;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;

/**
 * Reads and writes TransactionAmountSummaryRTMD, which has the single field totalAmountPaid.
 */
public final class SurveyQuestionAnswer extends setStationExternalId implements AdobeUtils$$ExternalSyntheticLambda0 {
    private Gson gson;
    private FieldNameReader id;
    private final AdobeUtils$$ExternalSyntheticLambda1 adapterLambda;

    public SurveyQuestionAnswer(Gson gson, FieldNameReader fieldNameReader, AdobeUtils$$ExternalSyntheticLambda1 adapterLambda) {
        this.gson = gson;
        this.id = fieldNameReader;
        this.adapterLambda = adapterLambda;
    }

    @Override
    public final void write(getTel jsonWriter, Object obj) throws IOException {
        if (obj == null) {
            jsonWriter.MediaBrowserCompat$MediaItem();
            return;
        }
        TransactionAmountSummaryRTMD value = (TransactionAmountSummaryRTMD) obj;
        Gson gson = this.gson;
        AdobeUtils$$ExternalSyntheticLambda1 lambda = this.adapterLambda;
        jsonWriter.write();
        Double totalAmountPaid = value.totalAmountPaid;

        // The write side looks up its adapter with Double.TYPE, while read uses Double.class.
        lambda.write(jsonWriter, 18);
        AdapterLookup.forClass(gson, Double.TYPE, totalAmountPaid).write(jsonWriter, totalAmountPaid);
        jsonWriter.MediaBrowserCompat$CustomActionResultReceiver();
    }

    /**
     * Only id 339 is mapped. Any other field goes to the fallback call.
     */
    @Override
    public final Object read(setWed jsonReader) throws IOException {
        if (jsonReader.MediaMetadataCompat() == setCcode.NULL) {
            jsonReader.MediaSessionCompat$ResultReceiverWrapper();
            return null;
        }
        TransactionAmountSummaryRTMD transactionAmountSummaryRTMD = new TransactionAmountSummaryRTMD();
        Gson gson = this.gson;
        FieldNameReader fieldReader = this.id;
        jsonReader.IconCompatParcelizer();
        while (jsonReader.MediaDescriptionCompat()) {
            int fieldId = fieldReader.readFieldId(jsonReader);
            boolean hasValue = jsonReader.MediaMetadataCompat() != setCcode.NULL;
            if (fieldId != 339) {
                jsonReader.MediaSessionCompat$ResultReceiverWrapper();
            } else if (hasValue) {
                // The boxed result is unboxed into the field. This branch runs only when the token
                // is not null.
                transactionAmountSummaryRTMD.totalAmountPaid = ((Double) gson.getAdapter(TypeToken.get(Double.class)).read(jsonReader)).doubleValue();
            } else {
                // Unlike the string adapters, a JSON null leaves totalAmountPaid at its
                // construction value instead of assigning it.
                jsonReader.RatingCompat();
            }
        }
        jsonReader.read();
        return transactionAmountSummaryRTMD;
    }
}
