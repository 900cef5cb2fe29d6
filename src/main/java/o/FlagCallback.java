package o;

/**
 * The callback that {@link FlagListener#onFlag} hands a flag's value with; nothing calls members of it.
 */
public interface FlagCallback {
}
