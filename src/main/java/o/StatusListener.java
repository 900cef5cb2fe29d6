/*
 * Callback that reports an error message or a progress value given as a long.
 */
package o;

interface StatusListener {
    void onError(String str);

    void onProgress(long j);
}
