package o;

import androidx.viewbinding.ViewBinding;

/**
 * A view binding ({@link ComposeViewBinding}): AndroidX's {@code ViewBinding} under the name its callers use.
 */
public interface BindingRoot extends ViewBinding {
}
