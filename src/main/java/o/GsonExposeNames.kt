package o

/**
 * Gson's `@Expose`, under the name the phone-number models give it (`o/PhoneNumberData.kt`,
 * `o/PhoneDetailsHolder.kt`: each field carries the JSON-name annotation and this one, as Gson's pair does).
 */
typealias setStationName = com.google.gson.annotations.Expose
