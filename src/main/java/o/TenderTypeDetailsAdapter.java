package o;

import com.bp.mobile.bpme.mbasslibrary.model.TenderTypeDetails;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;

/**
 * Streams TenderTypeDetails field by field; gson is used only for the boolean field.
 */
public final class TenderTypeDetailsAdapter extends setStationExternalId implements AdapterFactory {

    private Gson gson;
    private FieldIdReader fieldIdReader;
    private FieldIdWriter fieldIdWriter;

    public TenderTypeDetailsAdapter(Gson gson, FieldIdReader fieldIdReader,
                                    FieldIdWriter fieldIdWriter) {
        this.gson = gson;
        this.fieldIdReader = fieldIdReader;
        this.fieldIdWriter = fieldIdWriter;
    }

    @Override
    public void write(getTel out, Object object) throws IOException {
        // A null object writes no fields, only out.MediaBrowserCompat$MediaItem().
        if (object == null) {
            out.MediaBrowserCompat$MediaItem();
            return;
        }
        TenderTypeDetails value = (TenderTypeDetails) object;
        FieldIdWriter fieldReflectionAdapter = this.fieldIdWriter;
        out.write();
        // field ids written here differ from the ids resolved when reading
        fieldReflectionAdapter.write(out, 281);
        out.IconCompatParcelizer(value.accountTypeName);
        fieldReflectionAdapter.write(out, 67);
        out.IconCompatParcelizer(value.accountTypeUri);
        fieldReflectionAdapter.write(out, 34);
        out.IconCompatParcelizer(value.networkTypeName);
        fieldReflectionAdapter.write(out, 112);
        out.IconCompatParcelizer(value.networkTypeUri);
        fieldReflectionAdapter.write(out, 131);
        out.read(value.splitPaymentEnabled);
        out.MediaBrowserCompat$CustomActionResultReceiver();
    }

    @Override
    public Object read(setWed in) throws IOException {
        // A null token is consumed and yields null, not an empty instance.
        if (in.MediaMetadataCompat() == setCcode.NULL) {
            in.MediaSessionCompat$ResultReceiverWrapper();
            return null;
        }

        // Fields absent from the input keep the no-arg constructor's defaults.
        TenderTypeDetails instance = new TenderTypeDetails();

        Gson context = this.gson;
        FieldIdReader reflectionAdapter = this.fieldIdReader;

        in.IconCompatParcelizer();
        while (in.MediaDescriptionCompat()) {
            int fieldId = reflectionAdapter.readId(in);
            boolean isNull = in.MediaMetadataCompat() == setCcode.NULL;
            switch (fieldId) {
                case 105:
                    if (!isNull) {
                        // A boolean token is stored as text, so true becomes "true".
                        instance.networkTypeName = (in.MediaMetadataCompat() != setCcode.BOOLEAN) ? in.RatingCompat$1() : Boolean.toString(in.MediaBrowserCompat$MediaItem());
                        // The break skips RatingCompat(), which runs only on the null path.
                        break;
                    } else {
                        instance.networkTypeName = null;
                    }
                    in.RatingCompat();
                    break;

                case 297:
                    if (!isNull) {
                        instance.networkTypeUri = (in.MediaMetadataCompat() != setCcode.BOOLEAN) ? in.RatingCompat$1() : Boolean.toString(in.MediaBrowserCompat$MediaItem());
                        break;
                    } else {
                        instance.networkTypeUri = null;
                    }
                    in.RatingCompat();
                    break;


                case 191:
                    if (!isNull) {
                        instance.accountTypeName = (in.MediaMetadataCompat() != setCcode.BOOLEAN) ? in.RatingCompat$1() : Boolean.toString(in.MediaBrowserCompat$MediaItem());
                        break;
                    } else {
                        instance.accountTypeName = null;
                    }
                    in.RatingCompat();
                    break;

                case 143:
                    if (!isNull) {
                        instance.accountTypeUri = (in.MediaMetadataCompat() != setCcode.BOOLEAN) ? in.RatingCompat$1() : Boolean.toString(in.MediaBrowserCompat$MediaItem());
                        break;
                    } else {
                        instance.accountTypeUri = null;
                    }
                    in.RatingCompat();
                    break;

                // A null value leaves splitPaymentEnabled unchanged instead of setting it to null.
                case 204:
                    if (!isNull) {
                        // The Boolean adapter is looked up from gson each time this field appears.
                        instance.splitPaymentEnabled = (Boolean) context.getAdapter(TypeToken.get(Boolean.class)).read(in);
                        break;
                    }
                    in.RatingCompat();
                    break;
                default:
                    // Unknown ids go through the same call used for a top-level null.
                    in.MediaSessionCompat$ResultReceiverWrapper();
                    break;
            }
        }
        in.read();
        return instance;
    }

}
