/*
 * Gson-style type adapter that writes and reads an UnlockingPumpResponse.CheckoutToken as a JSON
 * object with one string field. Field names are not spelled out here. On write, a numeric code is
 * passed to nameWriter. On read, indexReader returns a numeric code for each field, and only the
 * field mapped to 278 is kept.
 */
package o;

import com.bp.mobile.bpme.mbasslibrary.model.transactions.UnlockingPumpResponse;
import com.google.gson.Gson;

import java.io.IOException;

public final class CheckoutTokenAdapter extends setStationExternalId implements AdapterBinding {
    private Gson gson;
    private FieldIndexReader indexReader;
    private FieldNameWriter nameWriter;

    public CheckoutTokenAdapter(Gson gson, FieldIndexReader fieldIndexReader,
            FieldNameWriter fieldNameWriter) {
        this.gson = gson;
        this.indexReader = fieldIndexReader;
        this.nameWriter = fieldNameWriter;
    }

    @Override
    public final void write(getTel jsonWriter, Object obj) throws IOException {
        // A null object is written with a single writer call, and no object is opened.
        if (obj == null) {
            jsonWriter.MediaBrowserCompat$MediaItem();
            return;
        }
        UnlockingPumpResponse.CheckoutToken checkoutToken = (UnlockingPumpResponse.CheckoutToken) obj;
        FieldNameWriter fieldNameWriter = this.nameWriter;
        // These jsonWriter calls surround the single field, which is written under code 293 and
        // followed by the token value. They must stay in this order.
        jsonWriter.write();
        fieldNameWriter.write(jsonWriter, 293);
        jsonWriter.IconCompatParcelizer(checkoutToken.checkoutTokenValue);
        jsonWriter.MediaBrowserCompat$CustomActionResultReceiver();
    }

    @Override
    public final Object read(setWed jsonReader) throws IOException {
        // A NULL token where the object should be is passed over, and null is returned instead of
        // an empty token.
        if (jsonReader.MediaMetadataCompat() == setCcode.NULL) {
            jsonReader.MediaSessionCompat$ResultReceiverWrapper();
            return null;
        }
        UnlockingPumpResponse.CheckoutToken checkoutToken = new UnlockingPumpResponse.CheckoutToken();
        FieldIndexReader fieldIndexReader = this.indexReader;
        jsonReader.IconCompatParcelizer();
        // Each pass handles one field. indexReader supplies its code, and any code other than 278
        // has its value skipped, so unknown fields are tolerated.
        while (jsonReader.MediaDescriptionCompat()) {
            int read = fieldIndexReader.read(jsonReader);
            boolean notNull = jsonReader.MediaMetadataCompat() != setCcode.NULL;
            if (read != 278) {
                jsonReader.MediaSessionCompat$ResultReceiverWrapper();
            } else if (notNull) {
                // A boolean value is stored as the text true or false. Any other non-null token is
                // read as a string.
                checkoutToken.checkoutTokenValue = jsonReader.MediaMetadataCompat() != setCcode.BOOLEAN ? jsonReader.RatingCompat$1() : Boolean.toString(jsonReader.MediaBrowserCompat$MediaItem());
            } else {
                // An explicit JSON null clears the field and consumes the null token.
                checkoutToken.checkoutTokenValue = null;
                jsonReader.RatingCompat();
            }
        }
        // Ends the object after the last field. The new token is returned even when no field
        // matched, with checkoutTokenValue left at its default.
        jsonReader.read();
        return checkoutToken;
    }
}
