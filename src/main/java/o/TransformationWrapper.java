/*
 * Wraps an optional TransformationMethod and, when the global TransformSettings are in mode 1,
 * post-processes its output. Focus changes go straight to the wrapped method, and in edit mode the
 * text is returned untouched.
 */
package o;

import android.graphics.Rect;
import android.text.method.TransformationMethod;
import android.view.View;

final class TransformationWrapper implements TransformationMethod
{
    final TransformationMethod delegate;
    
    TransformationWrapper(final TransformationMethod delegate) {
        this.delegate = delegate;
    }
    
    @Override
    public final CharSequence getTransformation(final CharSequence charSequence, final View view) {
        CharSequence charSequence2 = charSequence;
        // In edit mode the input comes back as is, skipping both the delegate and the settings
        // transform.
        if (view.isInEditMode()) {
            return charSequence;
        }
        if (delegate != null) {
            charSequence2 = delegate.getTransformation(charSequence, view);
        }
        // A null result from the delegate stays null; only mode 1 applies the extra transform, so
        // for example mode 0 returns the delegate's text unchanged.
        if (charSequence2 != null && TransformSettings.getSettings().getMode() == 1) {
            charSequence2 = TransformSettings.getSettings().transform(charSequence2);
        }
        return charSequence2;
    }
    
    @Override
    public final void onFocusChanged(final View view, final CharSequence charSequence, final boolean b, final int n, final Rect rect) {
        if (delegate != null) {
            delegate.onFocusChanged(view, charSequence, b, n, rect);
        }
    }
}
