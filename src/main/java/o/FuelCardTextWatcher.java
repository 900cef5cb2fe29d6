package o;

import android.text.Editable;
import android.view.View;

/** The fuel card form's name for {@link FieldTextWatcher}: its listener takes the change as onTextChanged. */
public final class FuelCardTextWatcher extends FieldTextWatcher {
    public FuelCardTextWatcher(View field, Listener listener) {
        super(field, listener);
    }

    /** The fuel card form. */
    public interface Listener extends FieldTextWatcher.Listener {
        @Override
        void onTextChanged(View view, Editable editable);
    }
}
