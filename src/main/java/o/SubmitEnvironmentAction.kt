/*
 * Submit handler for the number-and-code screen: reads the number and prefix fields as raw text
 * and asks the screen's presenter to request a verification code over SMS.
 */
package o

import com.bp.mobile.bpme.aus.R
import com.google.android.material.textfield.TextInputEditText

internal class SubmitEnvironmentAction(private val type: EdgeEnvironmentType) : Function0<Unit> {

    override fun invoke() {
        type.entity().submit(
                type
                        .findViewById<TextInputEditText>(R.id.number_edit_text)
                        .text.toString(),
                type
                        .findViewById<TextInputEditText>(R.id.prefix_edit_text)
                        .text.toString(),
                EdgeEventHandle.SMS)
    }

}
