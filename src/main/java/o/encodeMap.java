package o;

/**
 * The type that {@link JsonStore} extends; it declares no members.
 */
public interface encodeMap {
}
