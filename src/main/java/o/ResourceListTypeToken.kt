/*
 * Gson type token capturing List<ResourceItem>, so the element type survives erasure.
 */
package o

import com.google.gson.reflect.TypeToken

class ResourceListTypeToken : TypeToken<List<ResourceItem>>()
