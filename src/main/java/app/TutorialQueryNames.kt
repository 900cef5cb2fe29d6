/*
 * Adapts Apollo Kotlin 3's Query and Adapter to the member names the CMS query code implements:
 * the interfaces' default methods forward each Apollo call to the matching renamed method. The
 * field builders wrap CompiledField.Builder so that alias, arguments and selections are set as
 * properties before building. The objects at the end each hold a schema type value that the
 * compiled selections reference, made once when the object is first used.
 */
package app

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledListType
import com.apollographql.apollo3.api.CompiledNotNullType
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledType
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.CustomScalarType
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

// Apollo Kotlin 3 under the names that the CMS query files of package app give it
// (TutorialContainerQuery, TutorialQuerySelections, QuerySelections, QueryVariablesAdapter).

typealias TutorialContainerVariablesAdapter = QueryVariablesAdapter
typealias CodePointTotal = o.`Field$code_point$invokes$total`

/** Apollo's Query, with its members under the names TutorialContainerQuery implements. */
interface Queryable<D : Queryable.Payload> : Query<D> {
    interface Payload : Query.Data

    /**
     * rootField() calls this on every call, so a new DeviceBrand is built each time unless the
     * implementer returns one it keeps.
     */
    fun build(): DeviceBrand

    /**
     * Apollo's writer and scalar adapters arrive here as criteria and deviceLocale, in that order.
     */
    fun fetch(criteria: JsonWriter, deviceLocale: CustomScalarAdapters)

    fun query(): String

    fun resultType(): Adapter<D>

    fun containerName(): String

    fun hash(): String

    override fun rootField(): CompiledField = build().field

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) =
        fetch(writer, customScalarAdapters)

    override fun document(): String = query()

    override fun adapter(): Adapter<D> = resultType()

    override fun name(): String = containerName()

    /**
     * Apollo's operation id is hash() passed on unchanged.
     */
    override fun id(): String = hash()
}

/** Apollo's Adapter as QueryVariablesAdapter implements it: read and write. */
interface Serializer<T> : Adapter<T> {
    fun read(decoder: JsonReader, decoderContext: CustomScalarAdapters): T

    fun write(writer: JsonWriter, decoderContext: CustomScalarAdapters, value: T)

    /**
     * Apollo reads and writes only through fromJson and toJson; these defaults hand the same
     * arguments, in the same order, to read and write.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): T =
        read(reader, customScalarAdapters)

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: T) =
        write(writer, customScalarAdapters, value)
}

/** Apollo's built-in scalar adapters. */
object Serializers {
    val string: Adapter<String> = StringAdapter
    val boolean: Adapter<Boolean> = BooleanAdapter
}

/** CompiledField.Builder with alias, arguments and selections set as properties. */
open class FieldBuilder(private val name: String, private val type: CompiledType) {
    /**
     * Null leaves the field under its own name in the response.
     */
    var alias: String? = null
    var arguments: List<CompiledArgument> = emptyList()
    /**
     * Both lists start empty, so a field compiled without setting them has no arguments and no
     * sub-selections.
     */
    var selections: List<CompiledSelection> = emptyList()

    /**
     * The properties are read only here, so they must be set before build; each call makes a new
     * CompiledField from their values at that moment.
     */
    protected fun compile(): CompiledField =
        CompiledField.Builder(name, type).alias(alias).arguments(arguments).selections(selections).build()
}

object QueryField {
    class Builder(name: String, type: CompiledType) : FieldBuilder(name, type) {
        fun build(): CompiledField = compile()
    }
}

/** The query's root field. */
class DeviceBrand(val field: CompiledField) {
    class Read(name: String, type: CompiledType) : FieldBuilder(name, type) {
        /**
         * Wraps the compiled field so that Queryable.rootField can return it as DeviceBrand.field.
         */
        fun build(): DeviceBrand = DeviceBrand(compile())
    }
}

object FieldTypes {
    /**
     * These wrappers nest: notNull(list(notNull(StringType.type))) describes the GraphQL type
     * [String!]!.
     */
    fun list(type: CompiledType): CompiledListType = type.list()

    fun notNull(type: CompiledType): CompiledNotNullType = type.notNull()
}

object TutorialContainerSelections {
    /**
     * The shared selection list is returned as it is, without a copy.
     */
    fun root(): List<CompiledSelection> = TutorialQuerySelections.root
}

object TutorialContainerAdapters {
    val DataAdapter get() = o.AndroidDisplayInformation.DataAdapter
}

// The schema's types that the selections name (GraphQL scalars and the CMS's content types).

object StringType {
    /**
     * GraphQL's String scalar, mapped to kotlin.String; VersionType maps Int to kotlin.Int in the
     * same way.
     */
    val type = CustomScalarType("String", "kotlin.String")

    fun type(): CustomScalarType = type
}

object VersionType {
    val type = CustomScalarType("Int", "kotlin.Int")
}

object QueryRootType {
    /**
     * Fetched once, on first use of QueryRootType, and returned by every later type() call.
     */
    private val type = o.CreateOneLinkHttpTask.ResponseListener.queryField()

    fun type(): ObjectType = type
}

object ImageAsset {
    /**
     * Built from the type name alone, as are the AppScreens types below.
     */
    val type = ObjectType.Builder("Asset").build()
}

object TutorialPage {
    val type = o.PurchaseHandler.PurchaseValidationCallback.voucherExpiryWarning
}

object TutorialPageCollection {
    val type = o.TutorialsContainerPages.answer()
}

object TutorialContainer {
    val type = o.TutorialsContainerHolder.tutorialsContainer
}

object TutorialContainerCollection {
    val type = o.TutorialsContainerCollectionHolder.tutorialsContainerCollection
}

object AppScreensContainerCollectionType {
    private val type = ObjectType.Builder("AppScreensContainerCollection").build()

    fun type(): ObjectType = type
}

object AppScreenType {
    private val type = ObjectType.Builder("AppScreensContainer").build()

    fun type(): ObjectType = type
}

object ListCollectionType {
    /**
     * Unlike its neighbours, this type comes from AppScreensContainerFields.listCollectionField(),
     * called once on first use.
     */
    private val type = AppScreensContainerFields.listCollectionField()

    fun type(): ObjectType = type
}

object ListItemType {
    private val type = ObjectType.Builder("AppScreen").build()

    fun type(): ObjectType = type
}
