/*
 * Lazily builds one NetworkFetcher and one NetworkCache and shares them through volatile fields
 * with double-checked locking. getNetworkFetcher builds the cache first, then the fetcher from
 * that cache and either fetcherDelegate or a new ConditionalOperator. The cache takes its
 * directory from cacheDirProvider, or else from a provider that returns "lottie_network_cache"
 * inside the app cache directory. Once built, both instances are returned as they are, even if the
 * delegate or provider fields change later.
 */
package o;

import android.content.Context;

import java.io.File;

public final class PayloadResponse {
    public static int counter = 0;

    private static volatile NetworkFetcher networkFetcher = null;
    private static volatile NetworkCache networkCache = null;

    public static NetworkFetcher getNetworkFetcher(Context context) {
        if (networkFetcher == null) {
            // The NetworkFetcher.class lock is held while getNetworkCache may take the
            // NetworkCache.class lock, so locks are always taken in that order.
            synchronized (NetworkFetcher.class) {
                if (networkFetcher == null) {
                    networkFetcher = new NetworkFetcher(
                            getNetworkCache(context),
                            fetcherDelegate != null ? fetcherDelegate : new ConditionalOperator()
                    );
                }
            }
        }
        return networkFetcher;
    }

    private static FetcherDelegate fetcherDelegate;
    private static CacheDirProvider cacheDirProvider;

    private static NetworkCache getNetworkCache(final Context context) {
        // The anonymous provider stored in the long-lived cache captures the application context
        // rather than the caller's context, which may be shorter-lived.
        final Context appContext = context.getApplicationContext();

        // synchronized so that only one cache instance is created
        if (networkCache == null) {
            synchronized (NetworkCache.class) {
                if (networkCache == null) {
                    networkCache = new NetworkCache(cacheDirProvider != null ? cacheDirProvider : new CacheDirProvider() {
                        @Override
                        public final File getCacheDir() {
                            // The cache directory is looked up each time getCacheDir is called,
                            // not once when the provider is created.
                            File cacheDir = appContext.getCacheDir();
                            return new File(cacheDir, "lottie_network_cache");
                        }
                    });
                }
            }
        }
        return networkCache;
    }

}
