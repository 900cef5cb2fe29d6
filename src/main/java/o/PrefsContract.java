package o;

/**
 * The preference store contract; {@link PrefsStore} is one (it adds no member).
 */
public interface PrefsContract {
}
