/*
 * Converts PaymentInstrumentsDetails to and from JSON on Gson's streaming reader and writer,
 * naming each property by an integer instead of text. On write, a number goes to fieldWriter
 * before each value; on read, indexReader turns each incoming name into a number, and the code
 * dispatches on that number. Nested values (the balance object, the additional-data list and the
 * two dates) go through adapters taken from the shared gson, while the string properties are
 * handled directly on the stream. The adapter keeps only its three constructor references, and all
 * position state lives in the JsonReader or JsonWriter passed to each call.
 */
package o

import com.bp.mobile.bpme.commonlibrary.api.model.AccountBalanceObject
import com.bp.mobile.bpme.commonlibrary.api.model.PaymentInstrumentsDetails
import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

/**
 * The numbers differ by direction: accountBalance is written as 316 but matched as 9 on read, so
 * each number has meaning only to the object that takes or returns it.
 */
class PaymentInstrumentsDetailsAdapter(
    private val gson: Gson,
    private val indexReader: FieldIndexReader,
    private val fieldWriter: FieldWriter,
) : TypeAdapter<Any>(), ValueWriter {
    /**
     * Writes the properties in one fixed order, each fieldWriter number directly followed by its
     * value; additionalData is the only property that can be left out.
     */
    override fun write(tel: JsonWriter, objectVal: Any?) {
        run {
            // A null argument becomes a bare JSON null with no object around it.
            if (objectVal == null) {
                tel.nullValue()
                return
            }
            // Any other type fails here with ClassCastException before anything is written.
            objectVal as PaymentInstrumentsDetails
            val gson = gson
            val fieldWriter = fieldWriter
            tel.beginObject()

            // field names are written by their index
            val fieldValue0 = objectVal.accountBalance
            fieldWriter.write(tel, 316)
            // The adapter is resolved on each call from gson, the declared AccountBalanceObject
            // class and the actual value, and it is handed the value even when that value is null.
            TypeAdapterResolver.adapterFor(gson, AccountBalanceObject::class.java, fieldValue0).write(tel, fieldValue0)

            val fieldValue1 = objectVal.accountUri
            fieldWriter.write(tel, 142)
            with(tel) {
                value(objectVal.accountUri)
            }
            // a field that refers back to the object itself is not written
            if ((objectVal as Any) !== objectVal.additionalData) {
                fieldWriter.write(tel, 344)
                val fieldValue2 = objectVal.additionalData
                TypeAdapterResolver.adapterFor(gson, AdditionalDataListTypeToken(), fieldValue2).write(tel, fieldValue2)
            }

            fieldWriter.write(tel, 237)
            with(tel) {
                value(objectVal.balanceUpdates)
            }

            fieldWriter.write(tel, 31)
            val fieldValue4 = objectVal.createDate
            // createDate is written through the adapter resolved for the primitive long type,
            // while read uses the boxed Long adapter.
            TypeAdapterResolver.adapterFor(gson, java.lang.Long.TYPE, fieldValue4).write(tel, fieldValue4)

            fieldWriter.write(tel, 321)
            with(tel) {
                value(objectVal.displayWarning)
            }

            fieldWriter.write(tel, 38)
            val fieldValue6 = objectVal.modifiedDate
            TypeAdapterResolver.adapterFor(gson, java.lang.Long.TYPE, fieldValue6).write(tel, fieldValue6)

            val fieldValue7 = objectVal.paymentAccountState
            fieldWriter.write(tel, 95)
            with(tel) {
                value(objectVal.paymentAccountState)
            }

            val fieldValue8 = objectVal.paymentAccountTypeUri
            fieldWriter.write(tel, 180)
            with(tel) {
                value(objectVal.paymentAccountTypeUri)
            }

            val fieldValue9 = objectVal.paymentNetworkTypeUri
            fieldWriter.write(tel, 244)
            with(tel) {
                value(objectVal.paymentNetworkTypeUri)
            }

            val fieldValue10 = objectVal.verificationStatus
            fieldWriter.write(tel, 99)
            with(tel) {
                value(objectVal.verificationStatus)
            }

            // Closes the object opened by beginObject; without it the writer is left inside an
            // unfinished object.
            tel.endObject()
        }
    }

    /**
     * Builds a PaymentInstrumentsDetails from one JSON object, accepting properties in any order.
     * An absent property keeps the value the no-argument constructor gave it, and a property
     * repeated in the input keeps its last occurrence.
     */
    override fun read(wed: JsonReader): Any? {
        run {
            // A JSON null is consumed and returns null, which leaves the reader after it instead
            // of failing in beginObject.
            if (wed.peek() === JsonToken.NULL) {
                wed.skipValue()
                return null
            }
            val instance = PaymentInstrumentsDetails()
            val gson = gson
            val indexReader = indexReader
            wed.beginObject()
            while (wed.hasNext()) {
                // Both -1 and any number not listed send the value to skipValue, which consumes a
                // whole nested object or array, so unknown properties are ignored without losing
                // position.
                when (val fieldIndex = indexReader.readIndex(wed)) {
                    -1 -> wed.skipValue()
                    9 -> {
                        // For accountBalance, additionalData and the string properties, a JSON
                        // null is consumed with nextNull and stored as null.
                        instance.accountBalance = if (wed.peek() !== JsonToken.NULL) {
                            val value = gson.getAdapter(TypeToken.get(AccountBalanceObject::class.java)).read(wed)
                            value
                        } else {
                            wed.nextNull()
                            null
                        }
                    }

                    15 -> {
                        instance.accountUri = if (wed.peek() !== JsonToken.NULL) {
                            // Non-null values are stored as text: a boolean becomes "true" or
                            // "false", and nextString also accepts numbers, so 42 is stored as
                            // "42"; an object or array here throws IllegalStateException. The same
                            // conversion applies to verificationStatus and the three payment
                            // properties below.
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

                    64 -> {
                        // For the two dates and the two Boolean properties, a JSON null is
                        // consumed but nothing is assigned, so the field keeps its constructor
                        // default.
                        if (wed.peek() !== JsonToken.NULL) {
                            instance.createDate = gson.getAdapter(TypeToken.get(Long::class.javaObjectType)).read(wed)
                        } else {
                            wed.nextNull()
                        }
                    }

                    73 -> {
                        instance.additionalData = if (wed.peek() !== JsonToken.NULL) {
                            val value = gson.getAdapter(AdditionalDataListTypeToken()).read(wed)
                            value
                        } else {
                            wed.nextNull()
                            null
                        }
                    }

                    84 -> {
                        if (wed.peek() !== JsonToken.NULL) {
                            instance.balanceUpdates = gson.getAdapter(TypeToken.get(Boolean::class.javaObjectType)).read(wed)
                        } else {
                            wed.nextNull()
                        }
                    }

                    102 -> {
                        instance.verificationStatus = if (wed.peek() !== JsonToken.NULL) {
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

                    159 -> {
                        if (wed.peek() !== JsonToken.NULL) {
                            instance.displayWarning = gson.getAdapter(TypeToken.get(Boolean::class.javaObjectType)).read(wed)
                        } else {
                            wed.nextNull()
                        }
                    }

                    200 -> {
                        if (wed.peek() !== JsonToken.NULL) {
                            instance.modifiedDate = gson.getAdapter(TypeToken.get(Long::class.javaObjectType)).read(wed)
                        } else {
                            wed.nextNull()
                        }
                    }

                    248 -> {
                        instance.paymentAccountTypeUri = if (wed.peek() !== JsonToken.NULL) {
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

                    305 -> {
                        instance.paymentAccountState = if (wed.peek() !== JsonToken.NULL) {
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

                    320 -> {
                        instance.paymentNetworkTypeUri = if (wed.peek() !== JsonToken.NULL) {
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
            // Consumes the closing brace so the caller's reader continues after this object;
            // hasNext returned false only because the object ended.
            wed.endObject()
            return instance
        }
    }
}
