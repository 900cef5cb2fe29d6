package o;

import com.bp.mobile.bpme.mbasslibrary.model.AdditionalEnrollmentData;
import com.google.gson.Gson;

import java.io.IOException;

/**
 * JSON adapter for AdditionalEnrollmentData, an object with string key and value fields.
 */
public final class MultiChoiceQuestionKt extends setStationExternalId implements AdobeUtils$$ExternalSyntheticLambda0 {
    private Gson gson;
    private sendAdobeExperienceEventWithSiteId nameAdapter;
    private AdobeUtils$$ExternalSyntheticLambda1 nameWriter;

    public MultiChoiceQuestionKt(Gson gson, sendAdobeExperienceEventWithSiteId nameAdapter, AdobeUtils$$ExternalSyntheticLambda1 nameWriter) {
        this.gson = gson;
        this.nameAdapter = nameAdapter;
        this.nameWriter = nameWriter;
    }

    @Override
    public final void write(getTel writer, Object obj) throws IOException {
        // A null object writes a single null marker and no fields.
        if (obj == null) {
            writer.MediaBrowserCompat$MediaItem();
            return;
        }
        AdditionalEnrollmentData additionalEnrollmentData = (AdditionalEnrollmentData) obj;
        AdobeUtils$$ExternalSyntheticLambda1 names = this.nameWriter;
        writer.write();
        // The key is written before the value. Field names come from nameWriter by numeric id.
        names.write(writer, 74);
        writer.IconCompatParcelizer(additionalEnrollmentData.key);
        names.write(writer, 231);
        writer.IconCompatParcelizer(additionalEnrollmentData.value);
        writer.MediaBrowserCompat$CustomActionResultReceiver();
    }

    @Override
    public final Object read(setWed reader) throws IOException {
        // A null token is consumed and yields a null result, not an empty object.
        if (reader.MediaMetadataCompat() == setCcode.NULL) {
            reader.MediaSessionCompat$ResultReceiverWrapper();
            return null;
        }
        AdditionalEnrollmentData additionalEnrollmentData = new AdditionalEnrollmentData();
        sendAdobeExperienceEventWithSiteId names = this.nameAdapter;
        reader.IconCompatParcelizer();
        while (reader.MediaDescriptionCompat()) {
            // Field names map to numeric ids: 92 fills value and 103 fills key.
            int fieldId = names.MediaBrowserCompat$CustomActionResultReceiver(reader);
            // Checked before the switch so that both known fields handle null the same way.
            boolean hasValue = reader.MediaMetadataCompat() != setCcode.NULL;
            switch (fieldId) {
                case 92:
                    if (hasValue) {
                        String value;
                        // A boolean token is stored as "true" or "false", so the field stays a
                        // string.
                        if (reader.MediaMetadataCompat() == setCcode.BOOLEAN) {
                            value = Boolean.toString(reader.MediaBrowserCompat$MediaItem());
                        } else {
                            value = reader.RatingCompat$1();
                        }
                        additionalEnrollmentData.value = value;
                        continue;
                    }
                    additionalEnrollmentData.value = null;
                    break;
                case 103:
                    if (hasValue) {
                        String key;
                        if (reader.MediaMetadataCompat() == setCcode.BOOLEAN) {
                            key = Boolean.toString(reader.MediaBrowserCompat$MediaItem());
                        } else {
                            key = reader.RatingCompat$1();
                        }
                        additionalEnrollmentData.key = key;
                        continue;
                    }
                    additionalEnrollmentData.key = null;
                    break;
                default:
                    // Unknown fields are skipped rather than rejected.
                    reader.MediaSessionCompat$ResultReceiverWrapper();
                    continue;
            }
            // consumes the JSON null of a known field
            reader.RatingCompat();
        }
        reader.read();
        return additionalEnrollmentData;
    }
}
