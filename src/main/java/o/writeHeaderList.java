package o;

/**
 * The view type that {@link FileKeyView} combines with BaseView; it declares no members.
 */
public interface writeHeaderList {
}
