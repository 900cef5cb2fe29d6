/*
 * Routes an EditText's key listener, input connection and filter enabled state through the impl of
 * an InputFilterHelper built for that same EditText. applyAttributes reads the TextFilter_enabled
 * style attribute, defaulting to true when absent, and passes it to setFilterEnabled.
 */
package o;

import android.content.res.TypedArray;
import android.text.method.KeyListener;
import android.text.method.NumberKeyListener;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;

public class EditTextHelper {
    private final InputFilterHelper delegate;
    private final EditText editText;

    public EditTextHelper(EditText editText) {
        this.editText = editText;
        this.delegate = new InputFilterHelper(editText);
    }

    public void applyAttributes(AttributeSet attrs, int defStyleAttr) {
        TypedArray attributes = this.editText.getContext().obtainStyledAttributes(attrs, AppResources.Styleable.TextFilter, defStyleAttr, 0);

        boolean enabled = true;

        try {
            if (attributes.hasValue(AppResources.Styleable.TextFilter_enabled)) {
                enabled = attributes.getBoolean(AppResources.Styleable.TextFilter_enabled, true);
            }
        } finally {
            // Recycling in finally releases the TypedArray even when reading throws, and the
            // enabled value is applied only after that.
            attributes.recycle();
        }

        this.setFilterEnabled(enabled);
    }

    public boolean isAcceptable(KeyListener keyListener) {
        // Number key listeners pass through wrapKeyListener unwrapped. Any other listener,
        // including null, counts as acceptable.
        return !(keyListener instanceof NumberKeyListener);
    }

    public void setFilterEnabled(boolean enabled) {
        this.delegate.impl.setEnabled(enabled);
    }

    public boolean isEnabled() {
        InputFilterHelper delegate = this.delegate;
        return delegate.impl.isEnabled();
    }

    public KeyListener wrapKeyListener(KeyListener keyListener) {
        return this.isAcceptable(keyListener) ? this.delegate.impl.getKeyListener(keyListener) : keyListener;
    }

    public InputConnection onCreateInputConnection(InputConnection connection, EditorInfo editorInfo) {
        InputFilterHelper delegate = this.delegate;
        // A null connection yields null without consulting impl.
        return connection == null ? null : delegate.impl.onCreateInputConnection(connection, editorInfo);
    }
}
