/*
 * Declares float getters and setters for one object's numeric properties, plus long, boolean and
 * onHiddenChanged setters. Implementers must supply all of the abstract members.
 */
package o;

public interface isAdded extends smoothScrollBy {
    float IconCompatParcelizer();

    void IconCompatParcelizer(float value);

    /**
     * The default does nothing, so implementers that ignore long values need not override it.
     */
    default void IconCompatParcelizer(long value) {
    }

    void MediaBrowserCompat$CustomActionResultReceiver(float value);

    void MediaBrowserCompat$CustomActionResultReceiver(long value);

    void MediaBrowserCompat$CustomActionResultReceiver(onHiddenChanged value);

    float MediaBrowserCompat$ItemReceiver();

    void MediaBrowserCompat$ItemReceiver(float value);

    float MediaBrowserCompat$MediaItem();

    void MediaBrowserCompat$MediaItem(float value);

    float MediaBrowserCompat$MediaItem$1();

    void MediaBrowserCompat$MediaItem$1(float value);

    float MediaBrowserCompat$SearchResultReceiver();

    void MediaBrowserCompat$SearchResultReceiver(float value);

    /**
     * Unlike the other getters, this returns a long, while its setter takes a float.
     */
    long MediaDescriptionCompat();

    void MediaDescriptionCompat(float value);

    float MediaMetadataCompat();

    void MediaMetadataCompat$1(float value);

    void RatingCompat(float value);

    /**
     * The default ignores the argument.
     */
    default void RemoteActionCompatParcelizer(onDestroyOptionsMenu value) {
    }

    float read();

    void read(float value);

    /**
     * The default does nothing.
     */
    default void read(long value) {
    }

    float write();

    void write(boolean value);
}
