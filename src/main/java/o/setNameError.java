package o;

/**
 * The name error that {@link SiteService#submit} takes; the service reads no member of it.
 */
public interface setNameError {
}
