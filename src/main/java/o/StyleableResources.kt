package o

import com.bp.mobile.bpme.aus.R

/** The phone number field's attributes (BpPhoneNumberField). */
object StyleableResources {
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
    }
}

/** The context helpers (drawables, main executor) as the custom views name them. */
typealias `RecyclerView$ViewHolder` = androidx.core.content.ContextCompat
