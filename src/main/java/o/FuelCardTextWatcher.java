package o;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/** Tells its {@link Listener} which of the fuel card form's fields changed, once the change is made. */
public final class FuelCardTextWatcher implements TextWatcher {
    private final View field;
    private final Listener listener;

    public FuelCardTextWatcher(View field, Listener listener) {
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
        listener.onTextChanged(field, editable);
    }

    /** The fuel card form. */
    public interface Listener {
        void onTextChanged(View view, Editable editable);
    }
}
