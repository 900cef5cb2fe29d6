package o;

import java.io.InputStream;

/**
 * Loads {@link getSurname} models as {@link InputStream InputStreams}, optionally looking them up
 * in a cache first.
 */
public final class HttpGlideUrlLoader implements setCvvCode {
    /**
     * Timeout option, 2500 unless the options give another value.
     */
    private static appendFileToStream<Integer> TIMEOUT =
            appendFileToStream.MediaBrowserCompat$CustomActionResultReceiver("com.bumptech.glide.load.model.stream.HttpGlideUrlLoader.Timeout",
                    2500);

    private final setSurname<getSurname, getSurname> modelCache;

    /**
     * Factory whose loaders all share one cache.
     */
    public static final class Factory implements setPlasticCardNumber<getSurname, InputStream> {
        /**
         * A cache of 500 is created once per factory, so every loader this factory builds shares
         * it.
         */
        private final setSurname<getSurname, getSurname> modelCache = new setSurname<>(500L);

        @Override
        public final setCvvCode<getSurname, InputStream> write(getImageUrl multiFactory) {
            return new HttpGlideUrlLoader(modelCache);
        }
    }

    /**
     * @param modelCache An optional cache that may or may not contain a hit for a given model.
     */
    public HttpGlideUrlLoader(setSurname<getSurname, getSurname> modelCache) {
        // Null is allowed and turns off the cache lookup, so the given model is used as is.
        this.modelCache = modelCache;
    }

    public HttpGlideUrlLoader() {
        this(null);
    }

    @Override
    public final setCvvCode.CustomActionResultReceiver RemoteActionCompatParcelizer(Object model, int width, int height,
                                                                          table options) {
        getSurname url = (getSurname) model;
        // On a miss, the url is stored as its own value, so later equal urls resolve to that first
        // instance.
        if (modelCache != null) {
            getSurname cached = modelCache.RemoteActionCompatParcelizer(url);
            if (cached == null) {
                // The key uses 0 by 0 rather than the requested size, so one entry covers a url at
                // every size.
                setSurname.RemoteActionCompatParcelizer key = setSurname.RemoteActionCompatParcelizer.read(url, 0, 0);
                modelCache.MediaBrowserCompat$CustomActionResultReceiver.MediaBrowserCompat$CustomActionResultReceiver(key,
                        url);
            } else {
                url = cached;
            }
        }
        appendFileToStream timeoutOption = TIMEOUT;
        // Uses the timeout from options when the key is present, otherwise the option's default of
        // 2500.
        int timeout = ((Integer) (options.RemoteActionCompatParcelizer.containsKey(timeoutOption)
                ? options.RemoteActionCompatParcelizer.get(timeoutOption) : timeoutOption.write)).intValue();
        return new setCvvCode.CustomActionResultReceiver<>(url, new setWithError(url, timeout));
    }

    @Override
    public final boolean MediaBrowserCompat$CustomActionResultReceiver(Object model) {
        // Every model is accepted, so this loader never declines a model.
        return true;
    }
}
