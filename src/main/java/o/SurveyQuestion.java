package o;

import com.bp.mobile.bpme.mbasslibrary.model.Status;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.List;

/**
 * Reads and writes a Status, whose only field is the statusDetails list. The list adapter comes
 * from Gson through the SurveyViewModelUtilsKt type token.
 */
public final class SurveyQuestion extends setStationExternalId implements AdobeUtils$$ExternalSyntheticLambda0 {
    private Gson gson;
    private FieldNameReader id;
    private final AdobeUtils$$ExternalSyntheticLambda1 write;

    public SurveyQuestion(Gson gson, FieldNameReader fieldNameReader, AdobeUtils$$ExternalSyntheticLambda1 write) {
        this.gson = gson;
        this.id = fieldNameReader;
        this.write = write;
    }

    /**
     * Writes statusDetails under id 90 inside an object. A null Status produces a single writer
     * call and no object.
     */
    @Override
    public final void write(getTel jsonWriter, Object obj) throws IOException {
        if (obj == null) {
            jsonWriter.MediaBrowserCompat$MediaItem();
            return;
        }
        Status value = (Status) obj;
        Gson gson = this.gson;
        AdobeUtils$$ExternalSyntheticLambda1 lambda = this.write;
        jsonWriter.write();
        if (value != value.statusDetails) {
            lambda.write(jsonWriter, 90);
            AdapterLookup.forTypeToken(gson, new SurveyViewModelUtilsKt(), value.statusDetails).write(jsonWriter, value.statusDetails);
        }
        jsonWriter.MediaBrowserCompat$CustomActionResultReceiver();
    }

    /**
     * Only id 165 fills statusDetails. A JSON null sets the list to null, not to an empty list,
     * and all other ids go to the fallback call.
     */
    @Override
    public final Object read(setWed jsonReader) throws IOException {
        if (jsonReader.MediaMetadataCompat() == setCcode.NULL) {
            jsonReader.MediaSessionCompat$ResultReceiverWrapper();
            return null;
        }
        Status status = new Status();
        Gson gson = this.gson;
        FieldNameReader fieldReader = this.id;
        jsonReader.IconCompatParcelizer();
        while (jsonReader.MediaDescriptionCompat()) {
            int fieldId = fieldReader.readFieldId(jsonReader);
            boolean hasValue = jsonReader.MediaMetadataCompat() != setCcode.NULL;
            if (fieldId != 165) {
                jsonReader.MediaSessionCompat$ResultReceiverWrapper();
            } else if (hasValue) {
                status.statusDetails = (List) gson.getAdapter(new SurveyViewModelUtilsKt()).read(jsonReader);
            } else {
                status.statusDetails = null;
                jsonReader.RatingCompat();
            }
        }
        jsonReader.read();
        return status;
    }
}
