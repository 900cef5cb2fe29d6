/*
 * Koin definition that assembles a PayloadService from 21 collaborators resolved in the scope plus
 * an UpdatePayload built from a Context passed as a definition parameter. It first resolves
 * fifteen dependencies, then decodes a class name from the byte table, loads it with Class.forName
 * and asks the ParametersHolder for a value of that type. When a value is present it is cast to
 * Context and six more dependencies are resolved. When it is absent, a
 * DefinitionParameterException naming the decoded type is thrown.
 */
package o

import android.content.Context
import org.koin.core.error.DefinitionParameterException
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.ext.getFullName
import kotlin.jvm.internal.Lambda

internal object PayloadServiceFactory : Lambda<PayloadService>(2), Function2<Scope, ParametersHolder, PayloadService> {
    private val encodedName = byteArrayOf(19, -63, 3, 99, 21, -2, 22, 5, 2, 3, -46, 61, 20, 7, 14, -7, 17, 14, -62, 29, 52, 7, 14, -7, 27, 4)

    const val SEED = 227

    override fun invoke(scope: Scope, parameters: ParametersHolder): PayloadService {
    // These fifteen lookups run before the parameter check, so a call without the Context
    // parameter still resolves all of them before failing.
    val octetStream = scope.get<OctetStream>()
    val payloadData = scope.get<PayloadData>()
    val readPayload = scope.get<ReadPayload>()
    val jsonCpHolder = scope.get<JsonCpHolder>()
    val resolvePath = scope.get<ResolvePath>()
    val applicationJson = scope.get<ApplicationJson>()
    val setData = scope.get<SetData>()
    val mediaType = scope.get<MediaType>()
    val deletePayloadAndFiles = scope.get<DeletePayloadAndFiles>()
    val mediaTypeData = scope.get<MediaTypeData>()
    val loadResult = scope.get<LoadResult>()
    val mediaTypeCompanion = scope.get<MediaTypeCompanion>()
    val index = scope.get<Index>()
    val column = scope.get<Column>()
    val addPayload = scope.get<AddPayload>()
    val decodedKey = arrayOfNulls<Any>(1)
    PayloadServiceFactory.decodeName(decodedKey)
    // getOrNull yields null instead of throwing when no parameter of that type was supplied, which
    // sends control to the exception below.
    val contextParameter = parameters.getOrNull<Any>(Class.forName(decodedKey[0] as String).kotlin)
    if (contextParameter != null) {
        val context = contextParameter as Context
        // UpdatePayload is constructed here from the parameter rather than fetched from the scope,
        // so each PayloadService receives a new one.
        val updatePayload = UpdatePayload(context)
        val stringValue = scope.get<StringValue>()
        val readPayloads = scope.get<ReadPayloads>()
        val payloadQueue = scope.get<PayloadQueue>()
        val deleteDatabase = scope.get<DeleteDatabase>()
        val delete = scope.get<Delete>()
        val subType = scope.get<SubType>()
        return PayloadService(octetStream, payloadData, readPayload, jsonCpHolder, resolvePath, applicationJson, setData, mediaType, deletePayloadAndFiles, mediaTypeData, loadResult, mediaTypeCompanion, index, column, addPayload, updatePayload, stringValue, readPayloads, payloadQueue, deleteDatabase, delete, subType)
    }
    // The name is decoded a second time so that the error message reports the same type that the
    // parameter lookup used.
    val decodedKey2 = arrayOfNulls<Any>(1)
    PayloadServiceFactory.decodeName(decodedKey2)
    throw DefinitionParameterException("No value found for type '" + Class.forName(decodedKey2[0] as String).kotlin.getFullName() + "'")
    }

    // Decodes the obfuscated string held in encodedName into out[0]
    private fun decodeName(out: Array<Any?>) {
        val encoded = encodedName
        val result = ByteArray(23)
        var offset = if (encoded != null) {
            4
        }
        else {
            4 + 1
        }
        val sum = if (encoded != null) {
            97
        }
        else {
            4 + 23 - 8
        }
        var index = 0
        var q = sum
        while (true) {
            result[index] = q.toByte()
            if (index == 22) {
                out[0] = String(result, Charsets.ISO_8859_1)
                return
            }
            // Starting at index 4 and advancing after each read, the loop consumes table indexes 4
            // through 25 and adds each byte minus 8 to the running value.
            q = q + encoded[offset] - 8
            offset++
            index++
        }
    }
}
