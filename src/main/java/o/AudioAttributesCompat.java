/*
 * Supplies three lookups over an animateRemoveImpl for Observer, passing null as the superclass's
 * second constructor argument. One returns the map held by the impl's measurement result and fails
 * if there is none yet. Another asks the impl for an int tied to a given key. The third converts a
 * position by optionally transforming it and adding the impl's stored offset, then returns both
 * coordinates packed into one long.
 */
package o;

import java.util.Map;

public final class AudioAttributesCompat extends Observer {
    public AudioAttributesCompat(onActivityPostResumed onactivitypostresumed) {
        super(onactivitypostresumed, null);
        AnalyticsDatabase_Impl.write(onactivitypostresumed, "");
    }

    @Override // o.Observer
    protected final Map<onFragmentViewDestroyed, Integer> read(animateRemoveImpl animateremoveimpl) {
        AnalyticsDatabase_Impl.write(animateremoveimpl, "");
        onActivityStopped onactivitystopped = animateremoveimpl.MediaBrowserCompat$MediaItem$1;
        // A null result means the impl was never measured; the code treats this as a caller error
        // and throws rather than returning an empty map.
        if (onactivitystopped != null) {
            return onactivitystopped.read();
        }
        throw new IllegalStateException("Asking for measurement result of unmeasured layout modifier".toString());
    }

    @Override // o.Observer
    protected final int read(animateRemoveImpl animateremoveimpl, onFragmentViewDestroyed onfragmentviewdestroyed) {
        AnalyticsDatabase_Impl.write(animateremoveimpl, "");
        AnalyticsDatabase_Impl.write(onfragmentviewdestroyed, "");
        return animateremoveimpl.IconCompatParcelizer(onfragmentviewdestroyed);
    }

    @Override // o.Observer
    protected final long MediaBrowserCompat$CustomActionResultReceiver(animateRemoveImpl animateremoveimpl, long j) {
        AnalyticsDatabase_Impl.write(animateremoveimpl, "");
        resetAnimation resetanimation = animateremoveimpl.MediaDescriptionCompat$1;
        // The position goes through resetanimation.write with false only when the impl holds one;
        // otherwise it is used as given.
        if (resetanimation != null) {
            j = resetanimation.write(j, false);
        }
        long j2 = animateremoveimpl.MediaControllerCompat$MediaControllerImplApi21$ExtraBinderRequestResultReceiver;
        // Each axis is added separately, e.g. a position of (3, 4) with an offset of (10, 20)
        // gives (13, 24).
        float x = getAnimatingAway.MediaBrowserCompat$SearchResultReceiver(j) + stopScroll.write(j2);
        float y = getAnimatingAway.MediaDescriptionCompat(j) + stopScroll.MediaBrowserCompat$ItemReceiver(j2);
        long xBits = Float.floatToIntBits(x);
        // x goes into the high 32 bits, y into the low 32 bits
        return getAnimatingAway.RemoteActionCompatParcelizer(Float.floatToIntBits(y) & 0xffffffffL | xBits << 32);
    }
}
