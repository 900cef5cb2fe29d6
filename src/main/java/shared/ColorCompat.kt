package shared

import android.content.Context
import androidx.core.content.ContextCompat

/** A colour of the app's resources (AndroidX ContextCompat). */
object ColorCompat {
    @JvmStatic
    fun getColor(context: Context, resId: Int): Int = ContextCompat.getColor(context, resId)
}
