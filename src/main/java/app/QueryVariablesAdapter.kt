/*
 * Writes TutorialContainerQuery's variables to JSON as name and value pairs; read always throws
 * IllegalStateException.
 */
package app

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.TutorialContainerQuery as Variables

object QueryVariablesAdapter : Serializer<Variables> {
    // Variables are only ever written, never read back.
    override fun read(decoder: JsonReader, decoderContext: CustomScalarAdapters): Variables {
        throw IllegalStateException("Input type used in output position")
    }

    /**
     * Writes locale, tag, preview and screenName in this fixed order, each name just before its
     * value; the three strings use the string adapter and preview uses the boolean adapter.
     */
    override fun write(writer: JsonWriter, decoderContext: CustomScalarAdapters, value: Variables) {
        writer.name("locale")
        Serializers.string.toJson(writer, decoderContext, value.locale)
        writer.name("tag")
        Serializers.string.toJson(writer, decoderContext, value.tag)
        writer.name("preview")
        Serializers.boolean.toJson(writer, decoderContext, value.preview)
        writer.name("screenName")
        Serializers.string.toJson(writer, decoderContext, value.screenName)
    }
}
