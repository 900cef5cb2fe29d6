/*
 * Resolves a field by building its cache key from the arguments and returning that record, null
 * values included; an absent key throws CacheMissException naming the field and key.
 */
package o

import com.apollographql.apollo3.exception.CacheMissException

object Version : TargetingState {
    override fun write(key: Field.device.brand, cacheKey: Field.device.network_type.Arguments, records: Map<String, Any?>, fieldName: String): Any? {
        val mapKey = key.toCacheKey(cacheKey)
        if (records.containsKey(mapKey)) {
            return records.get(mapKey)
        } else {
            throw CacheMissException(fieldName, mapKey)
        }
    }
}
