/*
 * Models the CMS dialog list answer as nested data classes and supplies Apollo JSON adapters to
 * read and write it. The local Adapter interface forwards Apollo's fromJson and toJson to read and
 * write, so an implementation needs only those two methods. Adapters.wrap turns any Apollo adapter
 * into this interface. The scalar, nullable, list and object helpers each build an Apollo adapter
 * and wrap it, so their results can be nested inside one another.
 */
package app

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

/** A dialog list answer of the CMS (messages, new-feature dialogs): data { result { items [...] } }. */
object MessagesResponse {
    /**
     * result is nullable, so an answer with a null result still reads.
     */
    data class Result(val result: Items?) : Query.Data

    /**
     * Entries may be null, so a reader of items must skip them.
     */
    data class Items(val items: List<Message?>)

    data class Message(
        val name: String?,
        val image: Url?,
        val title: String?,
        val body: String?,
        val textColor: String?,
        val textGravity: String?,
        val hyperlink: String?,
        val button: TextStyle?,
        val closeButtonColor: String?,
        val minVersion: Int?,
        val maxVersion: Int?
    )

    data class Url(val url: String?)

    data class TextStyle(val text: String?, val textColor: String?, val backgroundColor: String?)
}

/** An Apollo adapter whose fromJson/toJson are read/write. */
interface Adapter<T> : com.apollographql.apollo3.api.Adapter<T> {
    fun read(reader: JsonReader, options: CustomScalarAdapters): T

    fun write(writer: JsonWriter, options: CustomScalarAdapters, value: T)

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): T = read(reader, customScalarAdapters)

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: T) =
        write(writer, customScalarAdapters, value)
}

object Adapters {
    @JvmField
    val STRING: Adapter<String?> = wrap(NullableStringAdapter)

    @JvmField
    val INT: Adapter<Int?> = wrap(NullableIntAdapter)

    /**
     * Apollo's nullable() reads a JSON null as null and passes any other value to the given
     * adapter.
     */
    @JvmStatic
    fun <T : Any> nullable(adapter: Adapter<T>): Adapter<T?> = wrap(adapter.nullable())

    /** An object's adapter that also reads its braces. */
    @JvmStatic
    fun <T> lenient(adapter: Adapter<T>): Adapter<T> = wrap(adapter.obj())

    /**
     * Each element of a JSON array is read through the given adapter.
     */
    @JvmStatic
    fun <T> list(adapter: Adapter<T>): Adapter<List<T>> = wrap(adapter.list())

    /**
     * Both calls go unchanged to the held Apollo adapter.
     */
    @JvmStatic
    fun <T> wrap(adapter: com.apollographql.apollo3.api.Adapter<T>): Adapter<T> = object : Adapter<T> {
        override fun read(reader: JsonReader, options: CustomScalarAdapters): T = adapter.fromJson(reader, options)

        override fun write(writer: JsonWriter, options: CustomScalarAdapters, value: T) = adapter.toJson(writer, options, value)
    }
}

/**
 * Calls read with the type fixed to List<T>.
 */
fun <T> Adapter<List<T>>.readList(reader: JsonReader, options: CustomScalarAdapters): List<T> = read(reader, options)

fun <T> Adapter<List<T>>.writeList(writer: JsonWriter, options: CustomScalarAdapters, value: List<T>) = write(writer, options, value)
