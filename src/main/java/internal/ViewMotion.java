package internal;

import androidx.core.view.ViewCompat;

/** AndroidX's ViewCompat (a view's translation and its property animator), under the name the snackbar code uses. */
public final class ViewMotion extends ViewCompat {
    private ViewMotion() {
    }
}
