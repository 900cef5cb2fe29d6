/*
 * On a tap, moves the PinEditText cursor to the end of its text, then passes the click on to the
 * field's read listener when one is set.
 */
package o;

import android.view.View;

import com.bp.mobile.bpme.walletlibrary.views.PinEditText;

public final class PinEditClickListener implements View.OnClickListener {
    private PinEditText pinEditText;

    public PinEditClickListener(PinEditText pinEditText) {
        this.pinEditText = pinEditText;
    }

    @Override
    public final void onClick(View view) {
        PinEditText pinEditText = this.pinEditText;
        pinEditText.setSelection(pinEditText.getText().length());
        View.OnClickListener onClickListener = pinEditText.read;
        if (onClickListener != null) {
            onClickListener.onClick(view);
        }
    }
}
