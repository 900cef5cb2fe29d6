package o;

/**
 * Base of {@link CarWashDescription} and {@link CarWashLocation}; nothing reads members of it.
 */
public class ConsentVersion {
}
