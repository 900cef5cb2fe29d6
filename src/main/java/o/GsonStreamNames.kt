package o

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

// The app's generated JSON adapters name Gson's stream classes and its TypeAdapter under these names.

typealias JsonInput = JsonReader

typealias JsonOutput = JsonWriter

typealias JsonInputToken = JsonToken

/** A Gson adapter of values of any type. */
typealias ObjectAdapter = TypeAdapter<Any?>
