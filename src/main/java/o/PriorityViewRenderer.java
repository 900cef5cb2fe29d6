package o;

import androidx.fragment.app.Fragment;

/** Renders one section of a transaction's screen for its data, or null when the section does not apply. */
public interface PriorityViewRenderer {
    MessageCenterActivity$$ExternalSyntheticLambda10 render(addObservers$lambda_4 message, Object data, Fragment ctx);
}
