package o;

import com.bp.mobile.bpme.mbasslibrary.model.store.CustomStoreAttributes;
import com.bp.mobile.bpme.mbasslibrary.model.store.Providers;
import com.bp.mobile.bpme.mbasslibrary.model.store.Services;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.util.List;

public final class ProvidersTypeAdapter extends setStationExternalId implements AdapterContract {
    private Gson gson;
    private NameSelector selector;

    private NameWriter nameWriter;

    public ProvidersTypeAdapter(Gson gson, NameSelector nameSelector, NameWriter nameWriter) {
        this.gson = gson;
        this.selector = nameSelector;
        this.nameWriter = nameWriter;
    }

    @Override
    public final void write(getTel jsonWriter, Object obj) throws IOException {
        // A null value writes a single token and nothing else.
        if (obj == null) {
            jsonWriter.MediaBrowserCompat$MediaItem();
            return;
        }
        Providers Providers = (Providers) obj;
        Gson gson = this.gson;
        NameWriter nameWriter = this.nameWriter;
        jsonWriter.write();
        if (Providers != Providers.customAttributes) {
            nameWriter.write(jsonWriter, 248);
            CustomAttributesTypeToken resolve = new CustomAttributesTypeToken();
            List<CustomStoreAttributes> customAttributes = Providers.customAttributes;
            TypeAdapterResolver.resolve(gson, resolve, customAttributes).write(jsonWriter, customAttributes);
        }
        Services services = Providers.services;
        nameWriter.write(jsonWriter, 273);
        // The services field is written on every pass, even when it holds null.
        TypeAdapterResolver.resolve(gson, Services.class, Providers.services).write(jsonWriter, Providers.services);
        jsonWriter.MediaBrowserCompat$CustomActionResultReceiver();
    }

    @Override
    public final Object read(setWed jsonReader) throws IOException {
        // When the next token is setCcode.NULL, one reader call is made and null is returned
        // without building an object.
        if (jsonReader.MediaMetadataCompat() == setCcode.NULL) {
            jsonReader.MediaSessionCompat$ResultReceiverWrapper();
            return null;
        }
        Providers Providers = new Providers();
        Gson gson = this.gson;
        NameSelector nameSelector = this.selector;
        jsonReader.IconCompatParcelizer();
        while (jsonReader.MediaDescriptionCompat()) {
            // Numeric ids from the selector pick the field: 93 is services, 209 is
            // customAttributes, anything else is skipped.
            int select = nameSelector.select(jsonReader);
            // Checked before any read, because the adapters are only used for non-null values.
            boolean z = jsonReader.MediaMetadataCompat() != setCcode.NULL;
            switch (select) {
                case 93:
                    if (z) {
                        Providers.services = (Services) gson.getAdapter(TypeToken.get(Services.class)).read(jsonReader);
                        continue;
                    }
                    // The break leads to jsonReader.RatingCompat(), which is the only handling of
                    // the null value here.
                    Providers.services = null;
                    break;
                case 209:
                    if (z) {
                        Providers.customAttributes = (List) gson.getAdapter(new CustomAttributesTypeToken()).read(jsonReader);
                        continue;
                    }
                    Providers.customAttributes = null;
                    break;
                default:
                    // Unknown names are handled by this call and then the loop continues.
                    jsonReader.MediaSessionCompat$ResultReceiverWrapper();
                    continue;
            }
            jsonReader.RatingCompat();
        }
        jsonReader.read();
        return Providers;
    }
}
