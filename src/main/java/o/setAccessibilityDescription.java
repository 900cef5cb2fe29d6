package o;

import com.bp.mobile.bpme.mbasslibrary.model.store.CustomStoreAttributes;
import com.google.gson.Gson;

import java.io.IOException;

public final class setAccessibilityDescription extends setStationExternalId implements AdobeUtils$$ExternalSyntheticLambda0 {

    private Gson gson;
    private sendAdobeExperienceEventWithSiteId nameIndex;
    private AdobeUtils$$ExternalSyntheticLambda1 writer;

    public setAccessibilityDescription(Gson gson, sendAdobeExperienceEventWithSiteId filter, AdobeUtils$$ExternalSyntheticLambda1 writer) {
        this.gson = gson;
        this.nameIndex = filter;
        this.writer = writer;
    }

    /**
     * A null object is written with one call and no fields. Otherwise key is written before value,
     * each preceded by a writer call with its own number.
     */
    @Override
    public final void write(getTel out, Object object) throws IOException {
        if (object == null) {
            out.MediaBrowserCompat$MediaItem();
            return;
        }

        CustomStoreAttributes value = (CustomStoreAttributes) object;
        AdobeUtils$$ExternalSyntheticLambda1 writer = this.writer;
        out.write();
        writer.write(out, 74);
        out.IconCompatParcelizer(value.key);
        writer.write(out, 231);
        out.IconCompatParcelizer(value.value);
        out.MediaBrowserCompat$CustomActionResultReceiver();
    }

    @Override
    public final Object read(setWed in)
            throws IOException {
        setCcode token = in.MediaMetadataCompat();
        if (token == setCcode.NULL) {
            in.MediaSessionCompat$ResultReceiverWrapper();
            return null;
        }

        CustomStoreAttributes customAttributes = new CustomStoreAttributes();
        sendAdobeExperienceEventWithSiteId nameFilter = nameIndex;
        in.IconCompatParcelizer();

        // Names may arrive in any order. A repeated name overwrites the earlier value, and absent
        // names leave the new object's defaults.
        while (in.MediaDescriptionCompat()) {
            int index = nameFilter.MediaBrowserCompat$CustomActionResultReceiver(in);
            boolean isNotNull = in.MediaMetadataCompat() != setCcode.NULL;

            switch (index) {
                case 92:
                    if (isNotNull) {
                        // A boolean token is stored as its text, "true" or "false". Other tokens
                        // go through RatingCompat$1.
                        customAttributes.value = in.MediaMetadataCompat() != setCcode.BOOLEAN ? in.RatingCompat$1() : Boolean.toString(in.MediaBrowserCompat$MediaItem());
                        break;
                    }
                    // The null token is still consumed so the reader moves past it.
                    customAttributes.value = null;
                    in.RatingCompat();
                    break;
                case 103:
                    if (isNotNull) {
                        customAttributes.key = in.MediaMetadataCompat() != setCcode.BOOLEAN ? in.RatingCompat$1() : Boolean.toString(in.MediaBrowserCompat$MediaItem());
                        break;
                    }
                    customAttributes.key = null;
                    in.RatingCompat();
                    break;
                default:
                    // Values under unrecognized names are skipped rather than failing the read.
                    in.MediaSessionCompat$ResultReceiverWrapper();
                    break;
            }
        }

        // Runs once after the loop, matching the single call made before it.
        in.read();
        return customAttributes;
    }
}
