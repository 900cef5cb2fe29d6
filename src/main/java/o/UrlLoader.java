/*
 * Loads an InputStream for a java.net.URL by wrapping it in a RemoteUrl and handing the work to a
 * loader for RemoteUrl. The nested Factory looks up that loader in the registry.
 */
package o;

import java.io.InputStream;
import java.net.URL;

public final class UrlLoader  implements ResourceLoader<URL, InputStream> {
    private final ResourceLoader<RemoteUrl, InputStream> delegate;
    @Override
    public final boolean canHandle(URL url) {
        return true;
    }

    @Override
    public final ResourceLoader.Load<InputStream> buildLoad(URL url, int i, int i2,
                                                            LoadOptions options) {
        // The two int arguments and the options are passed through unchanged.
        return delegate.buildLoad(new RemoteUrl(url), i, i2, options);
    }
    public UrlLoader(ResourceLoader<RemoteUrl, InputStream> loader) {
        this.delegate = loader;
    }

    public static final class Factory implements ResourceLoaderFactory<URL, InputStream> {
        @Override
        public final ResourceLoader<URL, InputStream> create(LoaderRegistry registry) {
            return new UrlLoader(registry.loaderFor(RemoteUrl.class, InputStream.class));
        }
    }
}
