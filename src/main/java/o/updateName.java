package o;

/**
 * The name update that {@link SiteService#submit} takes; the service reads no member of it.
 */
public interface updateName {
}
