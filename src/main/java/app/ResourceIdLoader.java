/*
 * Loads Android resources by integer id: each id becomes an android.resource Uri of the form
 * package/type/entry, which is passed to a Uri-based loader. The factories differ only in the
 * inner loader they supply. The stream, asset file descriptor and parcel file descriptor factories
 * ask the registry for a Uri loader of their own data type, while the Uri factory wraps the
 * pass-through loader. An id that the resources cannot name yields no load.
 */
package app;

import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.InputStream;

public final class ResourceIdLoader<Data> implements ModelDataLoader {
    private final Resources resources;
    private final ModelDataLoader<Uri, Data> urlLoader;

    @Override
    public final boolean handles(Object obj) {
        // This claims every model; the cast throws ClassCastException if the model is not an
        // Integer.
        Integer num = (Integer) obj;
        return true;
    }

    @Override
    public final ModelDataLoader.LoadResult buildLoad(Object obj, int i, int j, LoadOptions options) {
        Uri uri = toResourceUri((Integer) obj);
        // An id unknown to the resources gives a null result here instead of an exception.
        if (uri == null) {
            return null;
        }
        return this.urlLoader.buildLoad(uri, i, j, options);
    }

    public ResourceIdLoader(Resources resources, ModelDataLoader<Uri, Data> loader) {
        this.resources = resources;
        this.urlLoader = loader;
    }

    // Builds an android.resource:// Uri for the id, or null if no such resource exists.
    private Uri toResourceUri(Integer num) {
        try {
            return Uri.parse("android.resource://" + this.resources.getResourcePackageName(num.intValue()) + '/' + this.resources.getResourceTypeName(num.intValue()) + '/' + this.resources.getResourceEntryName(num.intValue()));
        } catch (Resources.NotFoundException unused) {
            return null;
        }
    }

    public static final class StreamFactory implements ModelDataLoaderFactory<Integer, InputStream> {
        private final Resources resources;

        public StreamFactory(Resources resources) {
            this.resources = resources;
        }

        @Override
        public final ModelDataLoader<Integer, InputStream> build(ModelDataLoaderRegistry registry) {
            // This calls back into the registry while the registry is building this factory's
            // entry. That entry is marked as in use, so it is skipped and the call cannot recurse
            // into itself.
            return new ResourceIdLoader(this.resources, registry.build(Uri.class, InputStream.class));
        }
    }

    public static final class AssetFileDescriptorFactory implements ModelDataLoaderFactory<Integer, AssetFileDescriptor> {
        private final Resources resources;

        public AssetFileDescriptorFactory(Resources resources) {
            this.resources = resources;
        }

        @Override
        public final ModelDataLoader<Integer, AssetFileDescriptor> build(ModelDataLoaderRegistry registry) {
            return new ResourceIdLoader(this.resources, registry.build(Uri.class, AssetFileDescriptor.class));
        }
    }

    public static final class FileDescriptorFactory implements ModelDataLoaderFactory<Integer, ParcelFileDescriptor> {
        private final Resources resources;

        public FileDescriptorFactory(Resources resources) {
            this.resources = resources;
        }

        @Override
        public final ModelDataLoader<Integer, ParcelFileDescriptor> build(ModelDataLoaderRegistry registry) {
            // This is the same as the stream factory, except that it asks the registry for a
            // ParcelFileDescriptor loader.
            return new ResourceIdLoader(this.resources, registry.build(Uri.class, ParcelFileDescriptor.class));
        }
    }

    public static final class UriFactory implements ModelDataLoaderFactory<Integer, Uri> {
        private final Resources resources;

        public UriFactory(Resources resources) {
            this.resources = resources;
        }

        @Override
        public final ModelDataLoader<Integer, Uri> build(ModelDataLoaderRegistry registry) {
            // The Uri factory uses the pass-through loader instead of the registry, so no lookup
            // happens during its build.
            return new ResourceIdLoader(this.resources, PassThroughLoader.getInstance());
        }
    }
}
