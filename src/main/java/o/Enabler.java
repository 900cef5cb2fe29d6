package o;

/**
 * The two flags are queried separately; neither result is derived from the other here.
 */
public interface Enabler {
    boolean isDownTimeEnabled();

    boolean isEnabled();
}
