package o

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import internal.AdapterLookup
import internal.FieldNameReader
import internal.FieldNameWriter

// Names that the Kotlin generated adapters (`o/IdTitleAdapter.kt`, `o/PayloadAdapter.kt`) use for Gson's and internal/'s classes.

typealias GeneratedAdapter = internal.GeneratedTypeAdapter

/** The name reader's `readFieldIndex`. */
fun FieldNameReader.read(reader: JsonReader): Int = readFieldIndex(reader)

/** The name writer's `writeFieldName`. */
fun FieldNameWriter.write(writer: JsonWriter, index: Int) = writeFieldName(writer, index)

/** The token of a pre-order payload's actions list. */
class GsonMap : TypeToken<List<IdTitle>>()

/** The adapter of a list field's value (internal/AdapterLookup). */
object ActionListAdapter {
    @Suppress("UNCHECKED_CAST")
    fun create(gson: Gson, token: TypeToken<*>, value: Any?): TypeAdapter<Any?> =
        AdapterLookup.forValue(gson, token, value) as TypeAdapter<Any?>
}
