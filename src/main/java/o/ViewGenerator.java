package o;

import androidx.fragment.app.Fragment;

/** A renderer registered with ViewGeneratorManager (the manager keeps each generator once). */
public final class ViewGenerator implements PriorityViewRenderer {
    private final PriorityViewRenderer renderer;

    public ViewGenerator(PriorityViewRenderer renderer) {
        this.renderer = renderer;
    }

    @Override
    public MessageCenterActivity$$ExternalSyntheticLambda10 render(addObservers$lambda_4 message, Object data, Fragment ctx) {
        return renderer.render(message, data, ctx);
    }
}
