/*
 * Writes a ScreenData as four named fields in a fixed order: locale, tag, preview and screenName.
 * Each field is written as its name followed by its value, using the built-in string or boolean
 * types.
 */
package o

import java.io.IOException

object AndroidCompressedFileService : Type<ScreenData> {
    @Throws(IOException::class)
    override fun write(writer: InteractionClauseCriteria, context: TypeContext, value: ScreenData) {
        writer.write("locale")
        BuiltInTypes.StringType.write(writer, context, value.locale)
        writer.write("tag")
        BuiltInTypes.StringType.write(writer, context, value.tag)
        writer.write("preview")
        BuiltInTypes.BooleanType.write(writer, context, value.preview)
        writer.write("screenName")
        BuiltInTypes.StringType.write(writer, context, value.screenName)
    }

    /**
     * Reading always throws, so this type can only be used to write values, never to read them.
     */
    override fun read(reader: ValueReader, context: TypeContext): ScreenData {
        throw IllegalStateException("Input type used in output position")
    }
}
