package app

import com.bp.mobile.bpme.aus.R

/** The app's own view attribute sets, as the custom views read them. */
object ResourceIds {
    object StyleableIds {
        /** BpTextInputLayout: the view shown under the field with helper text, and whether the field's background changes. */
        @JvmField
        val textInputLayout: IntArray = R.styleable.BpTextInputLayout

        @JvmField
        val textInputLayoutLayout: Int = R.styleable.BpTextInputLayout_additionalLayout

        @JvmField
        val textInputLayoutBoolean: Int = R.styleable.BpTextInputLayout_changeBackground

        /** CustomDisclaimer: its icon, text and text appearance. */
        @JvmField
        val disclaimer: IntArray = R.styleable.CustomDisclaimer

        @JvmField
        val disclaimerIcon: Int = R.styleable.CustomDisclaimer_disclaimerIcon

        @JvmField
        val disclaimerText: Int = R.styleable.CustomDisclaimer_disclaimerText

        @JvmField
        val disclaimerTextAppearance: Int = R.styleable.CustomDisclaimer_disclaimerTextAppearance
    }
}
