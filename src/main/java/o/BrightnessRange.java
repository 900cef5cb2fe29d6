package o;

/**
 * The range for which {@link Brightness} gives its values; nothing reads members of it.
 */
public interface BrightnessRange {
}
