package app

import android.content.Context
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityManager
import android.widget.EditText
import com.google.android.material.textfield.TextInputLayout

/**
 * The two helpers of [TextFieldUtils], written from its calls: the delayed announcement of a field's error (posted
 * when the user hovers over the field) and the focus listener that announces the error when focus leaves the field.
 */

/** Announces [message] to the accessibility services, if one is on (a field's error, one second after hovering). */
class ConfirmationRunnable(private val context: Context, private val message: CharSequence) : Runnable {
    override fun run() {
        val manager = context.getSystemService(Context.ACCESSIBILITY_SERVICE) as? AccessibilityManager ?: return
        if (!manager.isEnabled) return
        val event = AccessibilityEvent.obtain(AccessibilityEvent.TYPE_ANNOUNCEMENT)
        event.text.add(message)
        manager.sendAccessibilityEvent(event)
    }
}

/** On a focus change of [text], announces [layout]'s error once focus leaves it ([TextFieldUtils.announceError]). */
class FocusChangeListener(
    private val layout: TextInputLayout?,
    private val context: Context?,
    private val text: EditText
) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        TextFieldUtils.announceError(layout, context, text, hasFocus)
    }
}
