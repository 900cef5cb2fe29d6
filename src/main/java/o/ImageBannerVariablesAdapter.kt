/*
 * Serializes a ScreenData value as the four query variables locale, tag, preview and screenName,
 * and rejects any attempt to read one back.
 */
package o

import com.apollographql.apollo3.api.CustomScalarAdapters as AdapterContext
import com.apollographql.apollo3.api.json.JsonReader as ValueReader
import com.apollographql.apollo3.api.json.JsonWriter as ValueWriter
import o.CmsTypeAdapter as TypeAdapter
import o.ScreenData as ImageBannerVariables

object ImageBannerVariablesAdapter : TypeAdapter<ImageBannerVariables> {
    // Query variables are only ever serialized, never parsed back
    override fun read(reader: ValueReader, adapters: AdapterContext): ImageBannerVariables {
        throw IllegalStateException("Input type used in output position")
    }

    /**
     * Emits only name/value pairs, in the fixed order locale, tag, preview, screenName. The caller
     * must already have begun the enclosing JSON object and must end it afterwards. Preview goes
     * through the boolean adapter and the other three go through the string adapter.
     */
    override fun write(writer: ValueWriter, adapters: AdapterContext, value: ImageBannerVariables) {
        writer.name("locale")
        BuiltInAdapters.stringAdapter.write(writer, adapters, value.locale)
        writer.name("tag")
        BuiltInAdapters.stringAdapter.write(writer, adapters, value.tag)
        writer.name("preview")
        BuiltInAdapters.booleanAdapter.write(writer, adapters, value.preview)
        writer.name("screenName")
        BuiltInAdapters.stringAdapter.write(writer, adapters, value.screenName)
    }
}
