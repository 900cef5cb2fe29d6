package o;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/** Tells its {@link Listener} which field's text changed, once the change is made. */
public class FieldTextWatcher implements TextWatcher {
    private final View field;
    private final Listener listener;

    public FieldTextWatcher(View field, Listener listener) {
        this.field = field;
        this.listener = listener;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        listener.afterFieldChanged(field, editable);
        listener.onFieldTextChanged(field, editable);
        listener.onTextChanged(field, editable);
    }

    /** A screen's form; each screen takes the call it uses. */
    public interface Listener {
        default void afterFieldChanged(View view, Editable editable) {
        }

        default void onFieldTextChanged(View view, Editable editable) {
        }

        default void onTextChanged(View view, Editable editable) {
        }
    }
}
