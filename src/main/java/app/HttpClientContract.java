/*
 * Marker interface that adds nothing to SynchronousHttpClient and gives the app its own type for
 * it.
 */
package app;

import o.SynchronousHttpClient;

public interface HttpClientContract extends SynchronousHttpClient {
}
