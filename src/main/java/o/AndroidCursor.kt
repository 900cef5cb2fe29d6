/*
 * Writes an AbstractHitSchema as a name-then-value sequence using the built-in types: locale, tag,
 * preview, appVersion, and then alreadyViewedList when it is set. Reading is refused.
 */
package o

import java.io.IOException

object AndroidCursor : Type<AbstractHitSchema> {
    @Throws(IOException::class)
    override fun write(criteria: InteractionClauseCriteria, context: TypeContext, value: AbstractHitSchema) {
        criteria.write("locale")
        BuiltInTypes.StringType.write(criteria, context, value.locale)
        criteria.write("tag")
        BuiltInTypes.StringType.write(criteria, context, value.tag)
        criteria.write("preview")
        BuiltInTypes.BooleanType.write(criteria, context, value.preview)
        criteria.write("appVersion")
        BuiltInTypes.IntType.write(criteria, context, value.appVersion)
        val alreadyViewedList = value.alreadyViewedList
        // Only a value that is present gets written; an absent one leaves the field out.
        if (alreadyViewedList is OptionalValue.Present<*>) {
            criteria.write("alreadyViewedList")
            // The item type is wrapped in list, then nullable, then present, so the whole
            // OptionalValue.Present wrapper is passed in rather than its unwrapped contents.
            BuiltInTypes.present(BuiltInTypes.nullable(BuiltInTypes.list(BuiltInTypes.ListItemType)))
                    .write(criteria, context, alreadyViewedList)
        }
    }

    /**
     * Always throws, so this type can only be used to write values.
     */
    override fun read(reader: ValueReader, context: TypeContext): AbstractHitSchema {
        throw IllegalStateException("Input type used in output position")
    }
}
