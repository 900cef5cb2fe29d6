package o;

/**
 * The host that a {@link BaseListBinder} binds for; nothing calls a member of it.
 */
public interface BindingHost {
}
