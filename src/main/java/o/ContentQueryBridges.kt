/*
 * Adapts the app's CMS queries to Apollo Kotlin 3's Query and Adapter interfaces. CmsOperation,
 * CmsQuery and CmsTypeAdapter forward Apollo's calls to methods under the app's own names, and the
 * small objects supply compiled types and adapters. FieldMapAdapter is the base of the answer
 * adapters: fromJson reads an object's fields into a map and hands it to fromMap, and toJson
 * writes the map from toMap.
 */
package o

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledNamedType
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

// Apollo Kotlin 3 under the names o/ScreenData.kt (getImageBanner), o/ImageBannerVariablesAdapter.kt and
// o/TilesContainerQuery.kt (getTilesContainer) use; those files import these under their own spellings.

/** A query read through execute/responseType/variables/operationName/operationId (ScreenData's Operation). */
interface CmsOperation<D : Query.Data> : Query<D> {
    interface Data : Query.Data

    fun execute(cpus: JsonWriter, deviceInfo: CustomScalarAdapters)

    fun responseType(): Adapter<D>

    fun variables(): CompiledRoot

    fun operationName(): String

    fun operationId(): String

    /**
     * Each Query member below only forwards to the matching method above, so implementers supply
     * those five methods and need not override these.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) = execute(writer, customScalarAdapters)

    override fun adapter(): Adapter<D> = responseType()

    /**
     * Calls variables() again on every rootField() call and returns the field wrapped by that
     * root.
     */
    override fun rootField(): CompiledField = variables().field

    override fun name(): String = operationName()

    override fun id(): String = operationId()
}

/** A query whose variables are written by serialize (TilesContainerQuery's Query). */
interface CmsQuery<D : Query.Data> : Query<D> {
    interface Data : Query.Data

    fun serialize(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters)

    /**
     * Only serializeVariables is forwarded. adapter, rootField, name and id stay with the
     * implementer.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) = serialize(writer, customScalarAdapters)
}

/** A query's root field ("data" with its selections), built by Entry (ScreenData's Variables). */
class CompiledRoot(val field: CompiledField) {
    /**
     * Set cpus before build(), because build reads its current value and an unset list gives a
     * field with no selections.
     */
    class Entry(val name: String, val type: CompiledNamedType) {
        var cpus: List<CompiledSelection> = emptyList()

        /**
         * Each call builds a new field, so reassigning cpus later does not change roots already
         * built.
         */
        fun build(): CompiledRoot = CompiledRoot(CompiledField.Builder(name, type).selections(cpus).build())
    }
}

/** An Apollo adapter whose fromJson/toJson are read/write (ImageBannerVariablesAdapter's TypeAdapter). */
interface CmsTypeAdapter<T> : Adapter<T> {
    fun read(reader: JsonReader, adapters: CustomScalarAdapters): T

    fun write(writer: JsonWriter, adapters: CustomScalarAdapters, value: T)

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): T = read(reader, customScalarAdapters)

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: T) = write(writer, customScalarAdapters, value)
}

object BuiltInAdapters {
    @JvmField
    val stringAdapter: CmsTypeAdapter<String> = typeAdapter(StringAdapter)

    @JvmField
    val booleanAdapter: CmsTypeAdapter<Boolean> = typeAdapter(BooleanAdapter)

    /**
     * read and write call the wrapped adapter's fromJson and toJson with the same arguments.
     */
    private fun <T> typeAdapter(adapter: Adapter<T>): CmsTypeAdapter<T> = object : CmsTypeAdapter<T> {
        override fun read(reader: JsonReader, adapters: CustomScalarAdapters): T = adapter.fromJson(reader, adapters)

        override fun write(writer: JsonWriter, adapters: CustomScalarAdapters, value: T) = adapter.toJson(writer, adapters, value)
    }
}

object QueryExecutor {
    @JvmStatic
    fun execute(writer: JsonWriter, adapters: CustomScalarAdapters, value: ScreenData) =
        ImageBannerVariablesAdapter.write(writer, adapters, value)
}

object ServerInfo {
    @JvmStatic
    fun deviceInfo(): ObjectType = QueryType.type
}

object ResponseFieldReaders {
    @JvmStatic
    fun rootType(): ObjectType = QueryType.type
}

fun ImageBannerQuery.cpus(): List<CompiledSelection> = write()

/** The query's ImageBannerCollection type: Apollo's compiled type of app/ImageBannerCollection.kt. */
object ImageBannerCollectionType {
    // The cast throws ClassCastException on first use of this object if the compiled type is not
    // an ObjectType.
    @JvmField
    val type: ObjectType = app.ImageBannerCollection.type().compiled() as ObjectType
}

object ImageBannerType {
    @JvmField
    val type: ObjectType = ObjectType.Builder("ImageBanner").build()
}

object GreetingMessagesListCollectionType {
    @JvmField
    val type: ObjectType = ObjectType.Builder("GreetingMessagesListCollection").build()
}

object GreetingMessageType {
    @JvmField
    val type: ObjectType = CreateOneLinkHttpTask.greetingMessageField()
}

/**
 * An object's adapter that reads its fields into a map (Apollo's AnyAdapter reads each value) and builds the
 * model from it; writing goes the other way. Used inside obj(), which reads and writes the braces.
 */
abstract class FieldMapAdapter<T> : Adapter<T> {
    abstract fun fromMap(fields: Map<String, Any?>): T

    abstract fun toMap(value: T): Map<String, Any?>

    /**
     * Never calls beginObject or endObject, so the reader must already be inside the object and
     * the caller closes it. A repeated name keeps its first position but takes the later value.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): T {
        val fields = LinkedHashMap<String, Any?>()
        while (reader.hasNext()) fields[reader.nextName()] = AnyAdapter.fromJson(reader, customScalarAdapters)
        return fromMap(fields)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: T) {
        for ((name, field) in toMap(value)) {
            writer.name(name)
            // Null values are written as JSON null, so optional fields appear as null instead of
            // being left out.
            if (field == null) writer.nullValue() else AnyAdapter.toJson(writer, customScalarAdapters, field)
        }
    }

    companion object {
        /**
         * Unchecked casts: null passes through, and a value of another type throws
         * ClassCastException. int() accepts any Number and truncates it, so 7.9 gives 7.
         */
        @Suppress("UNCHECKED_CAST")
        fun obj(value: Any?): Map<String, Any?>? = value as Map<String, Any?>?

        fun list(value: Any?): List<Any?>? = value as List<Any?>?

        fun string(value: Any?): String? = value as String?

        fun int(value: Any?): Int? = (value as Number?)?.toInt()
    }
}
