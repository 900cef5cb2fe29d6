package o

import android.content.Context
import java.lang.reflect.Type

/** Objects the app stores as JSON in its preferences, as the consent settings read them (ObjectStorage). */
object StoredObjects {
    @JvmStatic
    fun read(context: Context, key: String, type: Type): Any? = ObjectStorage.read(context, key, type)
}
