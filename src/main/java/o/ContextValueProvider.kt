/*
 * Supplies the string StringLookup returns for its default key.
 */
package o

import android.content.Context

class ContextValueProvider(private val context: Context) : ValueProvider {
    override fun provide(): String = StringLookup.lookup(
        context, StringLookup.defaultKey
    )

}
