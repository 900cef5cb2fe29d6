package o;

/**
 * The elevation that {@link CardView#elevationAt(int)} gives; nothing reads members of it.
 */
public interface CardElevation {
}
