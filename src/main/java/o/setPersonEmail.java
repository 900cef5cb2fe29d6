package o;

/**
 * The person's e-mail that {@link EmailProvider#getPersonEmail} gives; nothing reads a member of it.
 */
public interface setPersonEmail {
}
