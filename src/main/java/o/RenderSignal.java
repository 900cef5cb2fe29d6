package o;

/** Where a view generator reports that it is done (ViewRenderCallable, ViewRegisterObserver). */
public interface RenderSignal {
    void emit(Object value);
}
