package o;

/**
 * Base of {@link CarWash}; nothing reads members of it.
 */
public class CatalogItem {
}
