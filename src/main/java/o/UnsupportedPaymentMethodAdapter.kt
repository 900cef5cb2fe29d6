/*
 * Converts UnsupportedPaymentMethod to and from JSON on Gson's streaming API, naming properties by
 * integers through the internal FieldNameWriter and FieldNameReader. Write emits global, siteIDs
 * and unsupportedPaymentMethodType in that order, and read fills a fresh instance from whichever
 * properties arrive, in any order.
 */
package o

import com.bp.mobile.bpme.commonlibrary.api.model.UnsupportedPaymentMethod
import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

class UnsupportedPaymentMethodAdapter(
    private val gson: Gson,
    private val indexReader: internal.FieldNameReader,
    private val fieldWriter: internal.FieldNameWriter,
) : TypeAdapter<Any>(), internal.GeneratedTypeAdapter {
    override fun write(tel: JsonWriter, objectVal: Any?) {
        run {
            // A null argument writes a bare JSON null; any value that is not an
            // UnsupportedPaymentMethod fails the cast below with ClassCastException before
            // beginObject.
            if (objectVal == null) {
                tel.nullValue()
                return
            }
            objectVal as UnsupportedPaymentMethod
            val gson = gson
            val fieldWriter = fieldWriter
            tel.beginObject()

            // field names are written by their index
            val fieldValue0 = objectVal.global
            // The numbers differ by direction: global is written as 144 but matched as 20 when
            // read.
            fieldWriter.write(tel, 144)
            with(tel) {
                value(objectVal.global)
            }
            // a field that refers back to the object itself is not written
            if ((objectVal as Any) !== objectVal.siteIDs) {
                fieldWriter.write(tel, 36)
                val fieldValue1 = objectVal.siteIDs
                // The list is written with the adapter AdapterLookup returns for the
                // List<String> token and this value.
                internal.AdapterLookup.forValue(gson, StringListTypeToken(), fieldValue1).write(tel, fieldValue1)
            }

            val fieldValue2 = objectVal.unsupportedPaymentMethodType
            fieldWriter.write(tel, 73)
            with(tel) {
                value(objectVal.unsupportedPaymentMethodType)
            }

            tel.endObject()
        }
    }

    override fun read(wed: JsonReader): Any? {
        run {
            // A JSON null is consumed and yields null instead of an instance.
            if (wed.peek() === JsonToken.NULL) {
                wed.skipValue()
                return null
            }
            val instance = UnsupportedPaymentMethod()
            val gson = gson
            val indexReader = indexReader
            wed.beginObject()
            while (wed.hasNext()) {
                // Both -1 and any unlisted number skip the whole value, nested arrays and objects
                // included, so unknown properties are ignored. A repeated property keeps its last
                // value, and a missing one keeps its constructor default.
                when (val fieldIndex = indexReader.readFieldIndex(wed)) {
                    -1 -> wed.skipValue()
                    20 -> {
                        // Here a JSON null stores null in global rather than leaving the default.
                        instance.global = if (wed.peek() !== JsonToken.NULL) {
                            val value = gson.getAdapter(TypeToken.get(Boolean::class.javaObjectType)).read(wed)
                            value
                        } else {
                            wed.nextNull()
                            null
                        }
                    }

                    83 -> {
                        instance.siteIDs = if (wed.peek() !== JsonToken.NULL) {
                            val value = gson.getAdapter(StringListTypeToken()).read(wed)
                            value
                        } else {
                            wed.nextNull()
                            null
                        }
                    }

                    304 -> {
                        instance.unsupportedPaymentMethodType = if (wed.peek() !== JsonToken.NULL) {
                            // Booleans arrive as "true" or "false" text, and numbers come through
                            // nextString as their digits, so 7 becomes "7"; objects or arrays
                            // throw IllegalStateException.
                            if (wed.peek() != JsonToken.BOOLEAN) {
                                val value = with(wed) { nextString() }
                                value
                            } else {
                                val value = with(wed) { nextBoolean().toString() }
                                value
                            }
                        } else {
                            wed.nextNull()
                            null
                        }
                    }

                    else -> {
                        wed.skipValue()
                    }
                }
            }
            // Consumes the closing brace so the reader resumes after this object.
            wed.endObject()
            return instance
        }
    }
}
