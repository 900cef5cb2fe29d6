/*
 * Keeps this Material text field append-only at the end. Each constructor installs
 * DisabledActionModeCallback for selection and insertion and turns off long press. Selection
 * changes are forced back to the end, paste menu items and cut, copy and paste keys are swallowed,
 * and suggestions are off.
 */
package com.bp.mobile.bpme.walletlibrary.views

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import com.google.android.material.textfield.TextInputEditText
import app.DisabledActionModeCallback

/** Text field that keeps the cursor at the end and blocks cut, copy, paste and suggestions. */
class BPSecureTextInputEditText : TextInputEditText {

    /**
     * All three constructors repeat the same setup, so a change to it belongs in each of them.
     */
    constructor(context: Context) : super(context) {
        setCustomSelectionActionModeCallback(DisabledActionModeCallback())
        setCustomInsertionActionModeCallback(DisabledActionModeCallback())
        isLongClickable = false
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        setCustomSelectionActionModeCallback(DisabledActionModeCallback())
        setCustomInsertionActionModeCallback(DisabledActionModeCallback())
        isLongClickable = false
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
        super(context, attrs, defStyleAttr) {
        setCustomSelectionActionModeCallback(DisabledActionModeCallback())
        setCustomInsertionActionModeCallback(DisabledActionModeCallback())
        isLongClickable = false
    }

    /**
     * A tap putting the caret at 2 in "abcd" becomes (4, 4); that setSelection call re-enters here
     * with matching values and then reaches super.
     */
    override fun onSelectionChanged(selStart: Int, selEnd: Int) {
        text?.let {
            if (selStart != it.length || selEnd != it.length) {
                setSelection(it.length, it.length)
                return
            }
        }
        super.onSelectionChanged(selStart, selEnd)
    }

    override fun onTextContextMenuItem(id: Int): Boolean {
        return when (id) {
            // Returning false reports paste as unhandled, so nothing is inserted; other items such
            // as cut or copy still reach super.
            android.R.id.paste, android.R.id.pasteAsPlainText -> false
            else -> super.onTextContextMenuItem(id)
        }
    }

    override fun isSuggestionsEnabled(): Boolean {
        return false
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return when (keyCode) {
            // Returning true consumes these keys so super never sees them.
            KeyEvent.KEYCODE_CUT, KeyEvent.KEYCODE_COPY, KeyEvent.KEYCODE_PASTE -> true
            else -> super.onKeyDown(keyCode, event)
        }
    }
}
