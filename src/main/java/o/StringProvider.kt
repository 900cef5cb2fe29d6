package o

import android.content.Context
import com.bp.mobile.bpme.aus.R

/** The consent statement the terms screens show beside their checkboxes. */
object StringProvider {
    fun getStringValue(context: Context): String = context.getString(R.string.terms_consent_statement)
}
