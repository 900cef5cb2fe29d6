package app

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

/** Text field helpers the screens import. */
object EditTextExtensions {

    /** Calls [onChanged] with the field's whole text after each change. */
    fun EditText.onTextChanged(onChanged: (String) -> Unit) {
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                onChanged(s?.toString().orEmpty())
            }
        })
    }
}
