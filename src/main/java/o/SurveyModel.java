package o;

import com.bp.mobile.bpme.mbasslibrary.model.StatusDetail;
import com.google.gson.Gson;

import java.io.IOException;

/**
 * Reads and writes a StatusDetail, which has only the statusCode field.
 */
public final class SurveyModel extends setStationExternalId implements AdobeUtils$$ExternalSyntheticLambda0 {
    private Gson gson;
    private FieldNameReader id;
    private final AdobeUtils$$ExternalSyntheticLambda1 adapterLambda;

    public SurveyModel(Gson gson, FieldNameReader id, AdobeUtils$$ExternalSyntheticLambda1 adapterLambda) {
        this.gson = gson;
        this.id = id;
        this.adapterLambda = adapterLambda;
    }

    /**
     * The object always contains the statusCode entry, even when its value is null. A null
     * StatusDetail produces a single writer call and no object.
     */
    @Override
    public final void write(getTel jsonWriter, Object obj) throws IOException {
        if (obj == null) {
            jsonWriter.MediaBrowserCompat$MediaItem();
            return;
        }
        StatusDetail value = (StatusDetail) obj;
        AdobeUtils$$ExternalSyntheticLambda1 lambda = this.adapterLambda;
        jsonWriter.write();
        String statusCode = value.statusCode;

        lambda.write(jsonWriter, 84);
        jsonWriter.IconCompatParcelizer(value.statusCode);
        jsonWriter.MediaBrowserCompat$CustomActionResultReceiver();
    }

    /**
     * Only id 29 is mapped. Every other field goes to the fallback call, so extra fields in the
     * input do not stop the parse.
     */
    @Override
    public final Object read(setWed jsonReader) throws IOException {
        if (jsonReader.MediaMetadataCompat() == setCcode.NULL) {
            jsonReader.MediaSessionCompat$ResultReceiverWrapper();
            return null;
        }
        StatusDetail statusDetail = new StatusDetail();
        FieldNameReader fieldReader = this.id;
        jsonReader.IconCompatParcelizer();
        while (jsonReader.MediaDescriptionCompat()) {
            int fieldId = fieldReader.readFieldId(jsonReader);
            boolean hasValue = jsonReader.MediaMetadataCompat() != setCcode.NULL;
            if (fieldId != 29) {
                jsonReader.MediaSessionCompat$ResultReceiverWrapper();
            } else if (hasValue) {
                // A boolean statusCode is stored as "true" or "false".
                statusDetail.statusCode = jsonReader.MediaMetadataCompat() != setCcode.BOOLEAN ? jsonReader.RatingCompat$1() : Boolean.toString(jsonReader.MediaBrowserCompat$MediaItem());
            } else {
                statusDetail.statusCode = null;
                jsonReader.RatingCompat();
            }
        }
        jsonReader.read();
        return statusDetail;
    }
}
