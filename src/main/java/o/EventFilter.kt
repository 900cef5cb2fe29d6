/*
 * enabledKeys returns the custom field names mapped to true, or an empty set when no source is
 * set.
 */
package o

class EventFilter private constructor(
  internal val source: FieldConfig.Values?,
  internal val keys: Set<FieldKey>
) {

  fun enabledKeys(): Set<String> {
    return source?.customFields
        ?.filterValues { it == true }
        ?.keys
      ?: emptySet()
  }

  class Builder {
    var source: FieldConfig.Values? = null
    var keys: Set<FieldKey>? = null
  }
}
