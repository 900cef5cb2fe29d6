package o

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

// Apollo Kotlin 3's adapter API under the names of the generated response adapters in package o
// (o/AndroidDisplayInformation.kt).

/** Apollo's Adapter: reads an object from JSON and writes it back. */
interface `Field$Type`<T> : Adapter<T> {
    fun read(`in`: JsonReader, decoder: CustomScalarAdapters): T

    fun read(out: JsonWriter, encoder: CustomScalarAdapters, value: T)

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): T = read(reader, customScalarAdapters)

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: T) =
        read(writer, customScalarAdapters, value)
}

/** Apollo's Adapters: the object, nullable and list wrappers and the nullable scalars. */
object `Field$code_point$invokes$total` {
    fun <T> obj(adapter: Adapter<T>): Adapter<T> = adapter.obj()

    fun <T : Any> nullable(adapter: Adapter<T>): Adapter<T?> = adapter.nullable()

    fun <T> list(adapter: Adapter<T>): Adapter<List<T>> = adapter.list()

    val nullableString: Adapter<String?> = NullableStringAdapter

    val nullableInt: Adapter<Int?> = NullableIntAdapter
}
