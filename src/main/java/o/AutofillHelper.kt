/*
 * Stateless pass-throughs to the platform autofill API: the setters give a ViewStructure an
 * autofill id, type and hints, and the predicates and getter inspect an AutofillValue.
 */
package o

import android.view.ViewStructure
import android.view.autofill.AutofillId
import android.view.autofill.AutofillValue

object AutofillHelper {

    fun getAutofillId(structure: ViewStructure): AutofillId? {
        return structure.autofillId
    }

    fun setAutofillId(structure: ViewStructure, parentId: AutofillId, virtualId: Int) {
        structure.setAutofillId(parentId, virtualId)
    }

    fun setAutofillType(structure: ViewStructure, type: Int) {
        structure.setAutofillType(type)
    }

    fun setAutofillHints(structure: ViewStructure, hints: Array<String>) {
        structure.setAutofillHints(hints)
    }

    fun isText(value: AutofillValue): Boolean {
        return value.isText()
    }

    fun isDate(value: AutofillValue): Boolean {
        return value.isDate()
    }

    fun isList(value: AutofillValue): Boolean {
        return value.isList()
    }

    fun isToggle(value: AutofillValue): Boolean {
        return value.isToggle()
    }

    /**
     * Call only after isText returns true, because the platform getter throws for values of any
     * other kind.
     */
    fun getTextValue(value: AutofillValue): CharSequence {
        return value.getTextValue()
    }
}
