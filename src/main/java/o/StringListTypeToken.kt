/*
 * Gson type token that captures List<String>, so the generic type survives erasure.
 */
package o

import com.google.gson.reflect.TypeToken

class StringListTypeToken : TypeToken<List<String>>()
