package o;

/**
 * A component built on the app's context, as {@link CardContextHolder}.
 */
public interface ContextComponent {
}
