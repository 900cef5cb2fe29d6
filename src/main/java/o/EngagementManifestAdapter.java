/*
 * Converts an EngagementManifest to and from a JSON object through the streaming writer and reader
 * types, using Gson adapters for the long and Boolean fields. write emits each field after a
 * numeric identifier handed to the FieldIdWriter. read asks the FieldIdReader to turn each key
 * into an int and dispatches on it in a switch. A null manifest is handled on both sides without a
 * model being built.
 */
package o;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;

public final class EngagementManifestAdapter extends setStationExternalId
        implements ManifestAdapterFactory {
    /**
     * Source of the adapters used for the long and Boolean fields.
     */
    private Gson gson;
    /**
     * Turns each incoming key into the int that the read switch dispatches on.
     */
    private FieldIdReader idReader;
    /**
     * Writes the key for a numeric identifier before each value in write.
     */
    private FieldIdWriter idWriter;

    public EngagementManifestAdapter(Gson gson, FieldIdReader fieldIdReader,
                                     FieldIdWriter fieldIdWriter) {
        this.gson = gson;
        idReader = fieldIdReader;
        idWriter = fieldIdWriter;
    }

    @Override
    public final void write(getTel jsonWriter, Object objectModel) throws IOException {
        // A null model gets a single writer call, and no object is opened.
        if (objectModel == null) {
            jsonWriter.MediaBrowserCompat$MediaItem();
            return;
        }
        EngagementManifest model = (EngagementManifest) objectModel;
        Gson localGson = gson;
        FieldIdWriter fieldIdWriter = idWriter;
        // Opens the object, which the call at the end of this method closes; every field is
        // written between the two.
        jsonWriter.write();
        if ((Object) model != model.firstString) {
            fieldIdWriter.write(jsonWriter, 137);
            jsonWriter.IconCompatParcelizer(model.firstString);
        }
        fieldIdWriter.write(jsonWriter, 103);
        // Both long fields go through the adapter that GsonAdapters picks for long.class and the
        // current value.
        GsonAdapters.getAdapter(localGson, long.class, model.firstLong).write(jsonWriter, model.firstLong);
        fieldIdWriter.write(jsonWriter, 17);
        GsonAdapters.getAdapter(localGson, long.class, model.secondLong).write(jsonWriter, model.secondLong);
        fieldIdWriter.write(jsonWriter, 178);
        // The flag is written by the writer directly, with no Gson adapter.
        jsonWriter.read(model.flag);
        if ((Object) model != model.secondString) {
            fieldIdWriter.write(jsonWriter, 276);
            jsonWriter.IconCompatParcelizer(model.secondString);
        }
        jsonWriter.MediaBrowserCompat$CustomActionResultReceiver();
    }

    @Override
    public final Object read(setWed jsonReader) throws IOException {
        // A null token is consumed and yields null instead of an empty manifest.
        if (jsonReader.MediaMetadataCompat() == setCcode.NULL) {
            jsonReader.MediaSessionCompat$ResultReceiverWrapper();
            return null;
        }
        EngagementManifest model = new EngagementManifest();
        Gson localGson = gson;
        FieldIdReader fieldIdReader = idReader;
        jsonReader.IconCompatParcelizer();
        while (jsonReader.MediaDescriptionCompat()) {
            // Keys the reader does not map to a listed case land in default, and their value is
            // skipped.
            int fieldId = fieldIdReader.readId(jsonReader);
            // Despite its name, isNext is true when the value is not JSON null; on null the value
            // is consumed and the long and Boolean fields keep their current values.
            boolean isNext = jsonReader.MediaMetadataCompat() != setCcode.NULL;
            switch (fieldId) {
                case 54: {
                    if (isNext) {
                        model.flag = localGson.getAdapter(TypeToken.get(Boolean.class)).read(jsonReader);
                    } else {
                        jsonReader.RatingCompat();
                    }
                    break;
                }
                case 331: {
                    if (isNext) {
                        model.secondLong = localGson.getAdapter(TypeToken.get(Long.class)).read(jsonReader);
                    } else {
                        jsonReader.RatingCompat();
                    }
                    break;
                }
                case 81: {
                    if (isNext) {
                        model.firstLong = localGson.getAdapter(TypeToken.get(Long.class)).read(jsonReader);
                    } else {
                        jsonReader.RatingCompat();
                    }
                    break;
                }
                case 234: {
                    if (isNext) {
                        // A Boolean token is accepted as a string, so true is stored as "true";
                        // any other token is read as a string.
                        model.secondString = jsonReader.MediaMetadataCompat() != setCcode.BOOLEAN ? jsonReader.RatingCompat$1() : Boolean.toString(jsonReader.MediaBrowserCompat$MediaItem());
                    } else {
                        // String fields are set to null explicitly, unlike the numeric and Boolean
                        // ones.
                        model.secondString = null;
                        jsonReader.RatingCompat();
                    }
                    break;
                }
                case 65: {
                    if (isNext) {
                        model.firstString = jsonReader.MediaMetadataCompat() != setCcode.BOOLEAN ? jsonReader.RatingCompat$1() : Boolean.toString(jsonReader.MediaBrowserCompat$MediaItem());
                    } else {
                        model.firstString = null;
                        jsonReader.RatingCompat();
                    }
                    break;
                }
                default: {
                    jsonReader.MediaSessionCompat$ResultReceiverWrapper();
                    break;
                }
            }
        }
        // Closes the object opened before the loop; only the fields that were present have been
        // set.
        jsonReader.read();
        return model;
    }
}
