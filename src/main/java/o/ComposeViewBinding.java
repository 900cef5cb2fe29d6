/*
 * Wraps an inflated ComposeView as a ViewBinding. inflate builds the view and returns a binding
 * whose root and composeView are the same instance.
 */
package o;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import java.util.Objects;

public final class ComposeViewBinding implements ViewBinding {

    private final ComposeView rootView;

    public final ComposeView composeView;

    private ComposeViewBinding(ComposeView rootView, ComposeView composeView) {
        this.rootView = rootView;
        this.composeView = composeView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static ComposeViewBinding inflate(

        LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {

        // Inflating with false and then adding the view by hand lets attachToParent decide
        // attachment, while parent still supplies layout params. The cast below throws if the
        // inflated root is not a ComposeView.
        View root = inflater.inflate(2131558634, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        Objects.requireNonNull(root, "rootView");
        ComposeView owner = (ComposeView) root;

        return new ComposeViewBinding(owner, owner);
    }

}
