/*
 * Converts VerifyOTPResponse to and from JSON on Gson's streaming API, with its six properties all
 * read as strings and named by integers. On write, a number goes to fieldWriter before each value;
 * on read, indexReader maps each incoming name to a number, and the code dispatches on it. Each
 * read starts from a new instance, and position state lives only in the stream passed in.
 */
package o

import com.bp.mobile.bpme.commonlibrary.api.model.VerifyOTPResponse
import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

class VerifyOtpResponseAdapter(
    private val gson: Gson,
    private val indexReader: FieldIndexReader,
    private val fieldWriter: FieldWriter,
) : TypeAdapter<Any> (), ValueWriter {
    /**
     * Writes correlationId, errorDescription, errorStatus, sessionId, suggestedAction and
     * transactionId in that fixed order, each number immediately followed by its value, with no
     * property left out.
     */
    override fun write(tel: JsonWriter, objectVal: Any?) {
        run {
            // A null argument becomes a bare JSON null; a value that is not a VerifyOTPResponse
            // fails the cast with ClassCastException before beginObject.
            if (objectVal == null) {
                tel.nullValue()
                return
            }
            objectVal as VerifyOTPResponse
            val fieldWriter = fieldWriter
            tel.beginObject()

            // field names are written by their index
            val fieldValue0 = objectVal.correlationId
            fieldWriter.write(tel, 240)
            with(tel) {
                value(objectVal.correlationId)
            }

            val fieldValue1 = objectVal.errorDescription
            fieldWriter.write(tel, 19)
            with(tel) {
                value(objectVal.errorDescription)
            }

            val fieldValue2 = objectVal.errorStatus
            fieldWriter.write(tel, 239)
            with(tel) {
                value(objectVal.errorStatus)
            }

            val fieldValue3 = objectVal.sessionId
            fieldWriter.write(tel, 345)
            with(tel) {
                value(objectVal.sessionId)
            }

            val fieldValue4 = objectVal.suggestedAction
            // The numbers differ by direction: suggestedAction is written as 0 here but matched as
            // 349 on read, so neither side's numbers can be used for the other.
            fieldWriter.write(tel, 0)
            with(tel) {
                value(objectVal.suggestedAction)
            }

            val fieldValue5 = objectVal.transactionId
            fieldWriter.write(tel, 278)
            with(tel) {
                value(objectVal.transactionId)
            }

            // Closes the object so the writer is not left inside an unfinished one.
            tel.endObject()
        }
    }

    /**
     * Builds a VerifyOTPResponse from one JSON object in any property order. Absent properties
     * keep the no-argument constructor's values, and a repeated property keeps its last
     * occurrence.
     */
    override fun read(wed: JsonReader): Any? {
        run {
            // A JSON null is consumed and yields null, so beginObject is never called on it.
            if (wed.peek() === JsonToken.NULL) {
                wed.skipValue()
                return null
            }
            // A fresh instance is made on each call, so nothing carries over between reads.
            val instance = VerifyOTPResponse()
            val indexReader = indexReader
            wed.beginObject()
            while (wed.hasNext()) {
                // Both -1 and every unlisted number skip the whole value, nested structures
                // included, so unknown names never shift the reader's position.
                when (val fieldIndex = indexReader.readIndex(wed)) {
                    -1 -> wed.skipValue()
                    3 -> {
                        // Every property follows this pattern: a JSON null stores null, a boolean
                        // is stored as "true" or "false", and anything else goes through
                        // nextString. So the number 500 becomes "500", and an object or array
                        // throws IllegalStateException.
                        instance.transactionId = if (wed.peek() !== JsonToken.NULL) {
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

                    101 -> {
                        instance.sessionId = if (wed.peek() !== JsonToken.NULL) {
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

                    130 -> {
                        instance.correlationId = if (wed.peek() !== JsonToken.NULL) {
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

                    140 -> {
                        instance.errorDescription = if (wed.peek() !== JsonToken.NULL) {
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

                    151 -> {
                        instance.errorStatus = if (wed.peek() !== JsonToken.NULL) {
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

                    349 -> {
                        instance.suggestedAction = if (wed.peek() !== JsonToken.NULL) {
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
            // Consumes the closing brace; hasNext turned false only because the object ended, and
            // the caller's reader continues after it.
            wed.endObject()
            return instance
        }
    }
}
