/*
 * Turns a FontResource's resource id into a Typeface through the Context's resources.
 */
package o

import android.content.Context
import android.graphics.Typeface

internal object FontLoader {
    @JvmStatic
    fun loadFont(context: Context, resource: FontResource): Typeface = context.resources.getFont(resource.resId)
}
