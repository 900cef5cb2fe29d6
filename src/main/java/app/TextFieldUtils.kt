/*
 * Holds helpers for EditText fields. One forwards each completed edit to a callback as a String.
 * The other helpers make screen readers speak a TextInputLayout's error text: bindAccessibility
 * schedules an announcement one second after a hover and installs a FocusChangeListener, and
 * announceError speaks the error when a field loses focus.
 */
package app

import android.content.Context
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.widget.EditText
import com.google.android.material.textfield.TextInputLayout

object TextFieldUtils {
    fun EditText.bindTextWatcher(onChange: (String) -> Unit) {
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // Do nothing
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Do nothing
            }

            // Only this callback forwards, so the listener receives the full text once per edit
            // rather than the change ranges.
            override fun afterTextChanged(s: Editable?) {
                onChange(s.toString())
            }
        })
    }

    fun EditText.bindAccessibility(
        context: Context?,
        layout: TextInputLayout?
    ) {
        accessibilityDelegate = object : View.AccessibilityDelegate() {
            override fun onPopulateAccessibilityEvent(host: View, event: AccessibilityEvent) {
                // Default population is skipped for selection and text-change events, so those
                // events carry no default text from the host; hover-enter is handled below.
                if (event.eventType !in arrayOf(
                        AccessibilityEvent.TYPE_VIEW_TEXT_SELECTION_CHANGED,
                        AccessibilityEvent.TYPE_VIEW_TEXT_CHANGED,
                        AccessibilityEvent.TYPE_VIEW_HOVER_ENTER
                    )
                ) {
                    super.onPopulateAccessibilityEvent(host, event)
                }

                if (event.eventType == AccessibilityEvent.TYPE_VIEW_HOVER_ENTER) {
                    super.onPopulateAccessibilityEvent(host, event)
                    val errorMessage = layout?.error
                    if (errorMessage != null && context != null) {
                        // Posts to the calling thread's looper, so the error text is handed to
                        // ConfirmationRunnable about 1000 ms after the hover.
                        Handler().postDelayed(
                            ConfirmationRunnable(context, errorMessage),
                            1000L
                        )
                    }
                }
            }
        }
        // Plain assignment replaces any focus listener that was set on this field before.
        onFocusChangeListener = FocusChangeListener(layout, context, this)
    }

    fun announceError(
        layout: TextInputLayout?, context: Context?, text: EditText,
        hasFocus: Boolean
    ) {
        // Speaks only on focus loss, and only when a layout and a context are given and the layout
        // currently shows an error.
        if (!hasFocus && layout != null) {
            val errorMessage = layout.error
            if (errorMessage != null && context != null) {
                text.announceForAccessibility(errorMessage)
            }
        }
    }
}
