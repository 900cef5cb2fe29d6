/*
 * Abstract typeface source holding an optional provider that supplies both a value and a typeface.
 */
package o

import android.graphics.Typeface

abstract class ChildAdapterPosition : TypefaceSource {
    @JvmField
    var provider: Provider? = null

    interface Provider {
        fun value(): Any?
        fun typeface(): Typeface
    }
}
