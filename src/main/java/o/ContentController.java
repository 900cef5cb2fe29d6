/*
 * Declares activation, cache, progress, reporting and content-display operations that implementers
 * provide on top of LongSerializer.
 */
package o;

public interface ContentController extends LongSerializer {
    void activate();

    void clearCache();

    boolean isActive();

    void onStart();

    void report(int n, String string, String string2);

    void resetState();

    void setProgress(int n);

    void showContent();
}
