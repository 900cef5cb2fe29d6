package o;

import com.bp.mobile.bpme.mbasslibrary.cardinal.Payload;
import com.bp.mobile.bpme.mbasslibrary.cardinal.ServerJwt;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;

/**
 * Reads and writes a ServerJwt as a JSON object. The nested payload goes through the Payload
 * adapter taken from the shared Gson.
 */
public final class SurveyInteractionLauncher$launchInteraction$1 extends setStationExternalId implements AdobeUtils$$ExternalSyntheticLambda0 {
    private Gson gson;
    private FieldNameReader id;
    private final AdobeUtils$$ExternalSyntheticLambda1 adapterLambda;

    public SurveyInteractionLauncher$launchInteraction$1(Gson gson, FieldNameReader fieldNameReader, AdobeUtils$$ExternalSyntheticLambda1 adapterLambda) {
        this.gson = gson;
        this.id = fieldNameReader;
        this.adapterLambda = adapterLambda;
    }

    /**
     * Writes all six fields in a fixed order, nulls included. The five string fields come first,
     * then the payload as a nested object.
     */
    @Override
    public final void write(getTel jsonWriter, Object obj) throws IOException {
        if (obj == null) {
            jsonWriter.MediaBrowserCompat$MediaItem();
            return;
        }
        ServerJwt value = (ServerJwt) obj;
        Gson gson = this.gson;
        AdobeUtils$$ExternalSyntheticLambda1 lambda = this.adapterLambda;
        jsonWriter.write();
        String consumerSessionId = value.consumerSessionId;

        // Write ids differ from the ids matched in read, so adding a field means extending both
        // lists.
        lambda.write(jsonWriter, 197);
        jsonWriter.IconCompatParcelizer(value.consumerSessionId);
        String exp = value.exp;

        lambda.write(jsonWriter, 260);
        jsonWriter.IconCompatParcelizer(value.exp);
        String iat = value.iat;

        lambda.write(jsonWriter, 165);
        jsonWriter.IconCompatParcelizer(value.iat);
        String iss = value.iss;

        lambda.write(jsonWriter, 267);
        jsonWriter.IconCompatParcelizer(value.iss);
        String jti = value.jti;

        lambda.write(jsonWriter, 97);
        jsonWriter.IconCompatParcelizer(value.jti);
        Payload payload = value.payload;

        lambda.write(jsonWriter, 175);
        // Field order and null handling inside the payload come from the delegated adapter, not
        // from this class.
        AdapterLookup.forClass(gson, Payload.class, value.payload).write(jsonWriter, value.payload);
        jsonWriter.MediaBrowserCompat$CustomActionResultReceiver();
    }

    /**
     * A JSON null yields null. Every field is optional: absent ones keep their construction value,
     * and a repeated key overwrites the earlier value.
     */
    @Override
    public final Object read(setWed jsonReader) throws IOException {
        if (jsonReader.MediaMetadataCompat() == setCcode.NULL) {
            jsonReader.MediaSessionCompat$ResultReceiverWrapper();
            return null;
        }
        ServerJwt serverJwt = new ServerJwt();
        Gson gson = this.gson;
        FieldNameReader fieldReader = this.id;
        jsonReader.IconCompatParcelizer();
        while (jsonReader.MediaDescriptionCompat()) {
            int fieldId = fieldReader.readFieldId(jsonReader);
            boolean hasValue = jsonReader.MediaMetadataCompat() != setCcode.NULL;
            if (fieldId != 57) {
                if (fieldId != 87) {
                    if (fieldId != 182) {
                        if (fieldId != 294) {
                            if (fieldId != 316) {
                                if (fieldId != 337) {
                                    // Any id not matched above goes to the same reader call used
                                    // for a top-level null.
                                    jsonReader.MediaSessionCompat$ResultReceiverWrapper();
                                } else if (hasValue) {
                                    // Boolean tokens in any of the string fields are kept as
                                    // "true" or "false".
                                    serverJwt.iat = jsonReader.MediaMetadataCompat() != setCcode.BOOLEAN ? jsonReader.RatingCompat$1() : Boolean.toString(jsonReader.MediaBrowserCompat$MediaItem());
                                } else {
                                    serverJwt.iat = null;
                                    jsonReader.RatingCompat();
                                }
                            } else if (hasValue) {
                                serverJwt.iss = jsonReader.MediaMetadataCompat() != setCcode.BOOLEAN ? jsonReader.RatingCompat$1() : Boolean.toString(jsonReader.MediaBrowserCompat$MediaItem());
                            } else {
                                serverJwt.iss = null;
                                jsonReader.RatingCompat();
                            }
                        } else if (hasValue) {
                            serverJwt.exp = jsonReader.MediaMetadataCompat() != setCcode.BOOLEAN ? jsonReader.RatingCompat$1() : Boolean.toString(jsonReader.MediaBrowserCompat$MediaItem());
                        } else {
                            serverJwt.exp = null;
                            jsonReader.RatingCompat();
                        }
                    } else if (hasValue) {
                        serverJwt.consumerSessionId = jsonReader.MediaMetadataCompat() != setCcode.BOOLEAN ? jsonReader.RatingCompat$1() : Boolean.toString(jsonReader.MediaBrowserCompat$MediaItem());
                    } else {
                        serverJwt.consumerSessionId = null;
                        jsonReader.RatingCompat();
                    }
                } else if (hasValue) {
                    serverJwt.jti = jsonReader.MediaMetadataCompat() != setCcode.BOOLEAN ? jsonReader.RatingCompat$1() : Boolean.toString(jsonReader.MediaBrowserCompat$MediaItem());
                } else {
                    serverJwt.jti = null;
                    jsonReader.RatingCompat();
                }
            } else if (hasValue) {
                // A null payload is set to null explicitly, and the null branch makes its own
                // reader call before the loop moves on.
                serverJwt.payload = (Payload) gson.getAdapter(TypeToken.get(Payload.class)).read(jsonReader);
            } else {
                serverJwt.payload = null;
                jsonReader.RatingCompat();
            }
        }
        jsonReader.read();
        return serverJwt;
    }
}
