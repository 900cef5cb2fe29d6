/*
 * Gives the phone number fields' styleable array and attribute indexes as @JvmField constants.
 * Java code reads them as plain static fields of the nested object. Each Int is an index into its
 * own IntArray.
 */
package o

import com.bp.mobile.bpme.aus.R

/** The phone number field's attributes (BpPhoneNumberField). */
object StyleableResources {
    /**
     * Each index is valid only against its own array. The first five go with
     * phoneNumberFieldAttrs.
     */
    object PhoneFieldAttrs {
        @JvmField
        val phoneNumberFieldAttrs: IntArray = R.styleable.BpPhoneNumberField

        @JvmField
        val phoneLength: Int = R.styleable.BpPhoneNumberField_phoneLength

        @JvmField
        val prefixHint: Int = R.styleable.BpPhoneNumberField_prefixHint

        @JvmField
        val phoneHint: Int = R.styleable.BpPhoneNumberField_phoneHint

        @JvmField
        val prefixLength: Int = R.styleable.BpPhoneNumberField_prefixLength

        @JvmField
        val prefixEditable: Int = R.styleable.BpPhoneNumberField_prefixEditable

        /** The older phone field's attributes (commonlibrary/ui/custom/BpOldStylePhoneNumberField.kt). */
        @JvmField
        val oldStylePhoneNumberFieldAttrs: IntArray = R.styleable.BpOldStylePhoneNumberField

        /**
         * From here on, the indexes go with oldStylePhoneNumberFieldAttrs. Using them on the newer
         * field's array would read the wrong attribute.
         */
        @JvmField
        val prefixMaxLength: Int = R.styleable.BpOldStylePhoneNumberField_prefixMaxLength

        @JvmField
        val phoneMaxLength: Int = R.styleable.BpOldStylePhoneNumberField_phoneMaxLength

        @JvmField
        val prefixError: Int = R.styleable.BpOldStylePhoneNumberField_prefixError

        @JvmField
        val phoneError: Int = R.styleable.BpOldStylePhoneNumberField_phoneError
    }
}
