package o;

import com.bp.mobile.bpme.mbasslibrary.cardinal.Payload;
import com.bp.mobile.bpme.mbasslibrary.cardinal.Payment;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;

/**
 * Reads and writes a Payload as a JSON object. The injected helpers handle field names, and the
 * shared Gson supplies the nested Payment adapter.
 */
public final class SurveyInteractionLauncher extends setStationExternalId implements AdobeUtils$$ExternalSyntheticLambda0 {
    private Gson write;
    private FieldNameReader read;
    private final AdobeUtils$$ExternalSyntheticLambda1 adapterLambda;

    public SurveyInteractionLauncher(Gson gson, FieldNameReader fieldNameReader, AdobeUtils$$ExternalSyntheticLambda1 adapterLambda) {
        this.write = gson;
        this.read = fieldNameReader;
        this.adapterLambda = adapterLambda;
    }

    /**
     * Writes all five fields on every call, nulls included, in this fixed order. A null Payload
     * produces a single writer call and no object.
     */
    @Override
    public final void write(getTel jsonWriter, Object obj) throws IOException {
        if (obj == null) {
            jsonWriter.MediaBrowserCompat$MediaItem();
            return;
        }
        Payload value = (Payload) obj;
        Gson gson = this.write;
        AdobeUtils$$ExternalSyntheticLambda1 lambda = this.adapterLambda;
        jsonWriter.write();
        String actionCode = value.actionCode;

        // The ids passed while writing are not the ids matched in read. A new field needs its own
        // entry on each side.
        lambda.write(jsonWriter, 291);
        jsonWriter.IconCompatParcelizer(value.actionCode);
        String errorDescription = value.errorDescription;

        lambda.write(jsonWriter, 328);
        jsonWriter.IconCompatParcelizer(value.errorDescription);

        lambda.write(jsonWriter, 233);
        jsonWriter.MediaBrowserCompat$CustomActionResultReceiver(Integer.valueOf(value.errorNumber));
        Payment payment = value.payment;

        lambda.write(jsonWriter, 298);
        // Payment is delegated to an adapter obtained through the shared Gson, so that adapter
        // decides the nested object's shape.
        AdapterLookup.forClass(gson, Payment.class, value.payment).write(jsonWriter, value.payment);
        String validated = value.validated;

        lambda.write(jsonWriter, 246);
        jsonWriter.IconCompatParcelizer(value.validated);
        jsonWriter.MediaBrowserCompat$CustomActionResultReceiver();
    }

    /**
     * A JSON null yields null. Ids that match no field go to the same call used for that null. A
     * repeated key overwrites the earlier value.
     */
    @Override
    public final Object read(setWed jsonReader) throws IOException {
        if (jsonReader.MediaMetadataCompat() == setCcode.NULL) {
            jsonReader.MediaSessionCompat$ResultReceiverWrapper();
            return null;
        }
        Payload payload = new Payload();
        Gson gson = this.write;
        FieldNameReader fieldReader = this.read;
        jsonReader.IconCompatParcelizer();
        while (jsonReader.MediaDescriptionCompat()) {
            int fieldId = fieldReader.readFieldId(jsonReader);
            boolean hasValue = jsonReader.MediaMetadataCompat() != setCcode.NULL;
            if (fieldId != 123) {
                if (fieldId != 153) {
                    if (fieldId != 257) {
                        if (fieldId != 279) {
                            if (fieldId != 309) {
                                jsonReader.MediaSessionCompat$ResultReceiverWrapper();
                            } else if (hasValue) {
                                // A boolean token is stored as the string "true" or "false"
                                // instead of failing.
                                payload.actionCode = jsonReader.MediaMetadataCompat() != setCcode.BOOLEAN ? jsonReader.RatingCompat$1() : Boolean.toString(jsonReader.MediaBrowserCompat$MediaItem());
                            } else {
                                payload.actionCode = null;
                                jsonReader.RatingCompat();
                            }
                        } else if (hasValue) {
                            payload.payment = (Payment) gson.getAdapter(TypeToken.get(Payment.class)).read(jsonReader);
                        } else {
                            payload.payment = null;
                            jsonReader.RatingCompat();
                        }
                    } else if (hasValue) {
                        payload.validated = jsonReader.MediaMetadataCompat() != setCcode.BOOLEAN ? jsonReader.RatingCompat$1() : Boolean.toString(jsonReader.MediaBrowserCompat$MediaItem());
                    } else {
                        payload.validated = null;
                        jsonReader.RatingCompat();
                    }
                } else if (hasValue) {
                    payload.errorDescription = jsonReader.MediaMetadataCompat() != setCcode.BOOLEAN ? jsonReader.RatingCompat$1() : Boolean.toString(jsonReader.MediaBrowserCompat$MediaItem());
                } else {
                    payload.errorDescription = null;
                    jsonReader.RatingCompat();
                }
            } else if (hasValue) {
                // A number that does not fit the field is rethrown as JsonSyntaxException, so
                // callers see a single parse error type.
                try {
                    payload.errorNumber = jsonReader.MediaBrowserCompat$MediaItem$1();
                } catch (NumberFormatException e) {
                    throw new JsonSyntaxException((Throwable) e);
                }
            } else {
                // Unlike the string fields, a null here leaves errorNumber at its construction
                // value.
                jsonReader.RatingCompat();
            }
        }
        jsonReader.read();
        return payload;
    }
}
