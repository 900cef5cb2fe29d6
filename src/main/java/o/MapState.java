package o;

/**
 * A map's state; {@link MapLoadedListener} marks it loaded.
 */
public class MapState {
    public boolean isMapLoaded;
}
