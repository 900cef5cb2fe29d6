/*
 * Converts JavaScriptNavigation to and from JSON, with property names handled as numeric ids by
 * the injected JsonNameReader and JsonNameWriter rather than as strings. Writing emits one object
 * holding both button flags. Reading fills a fresh instance from whichever known ids appear.
 */
package app

import com.bp.mobile.bpme.commonlibrary.ui.javascript.JavaScriptNavigation
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.IOException

/**
 * Reads and writes [JavaScriptNavigation] using numeric field name ids.
 */
class JavaScriptNavigationTypeAdapter(private val gson: Gson, private val id: JsonNameReader, private val lambda: JsonNameWriter) : JsonModelAdapter(), GeneratedTypeAdapter {

    @Throws(IOException::class)
    override fun write(tel: JsonOutputWriter, obj: Any?) {
        // A null model is written as a JSON null, not as an empty object.
        if (obj == null) {
            tel.writeNull()
            return
        }
        val value = obj as JavaScriptNavigation
        tel.beginObject()
        val lambda = this.lambda
        // Each id is written just before its value: 9 precedes backButton and 270 precedes
        // closeButton.
        lambda.write(tel, 9)
        tel.writeValue(value.backButton)
        lambda.write(tel, 270)
        tel.writeValue(value.closeButton)
        tel.endObject()
    }

    @Throws(IOException::class)
    override fun read(tel: JsonInputReader): Any? {
        // A JSON null in the input yields null.
        if (tel.peekToken() == JsonTokenKind.NULL) {
            tel.skipValue()
            return null
        }
        val javaScriptNavigation = JavaScriptNavigation()
        tel.beginObject()
        while (tel.hasNext()) {
            val name = id.readNameId(tel)
            val isNull = tel.peekToken() == JsonTokenKind.NULL
            // 179 is "closeButton", 233 is "backButton"
            if (name != 179) {
                if (name == 233) {
                    if (isNull) {
                        // The null is consumed and backButton keeps its default.
                        tel.nextNull()
                    } else {
                        javaScriptNavigation.backButton = gson.getAdapter(TypeToken.get(java.lang.Boolean::class.java)).read(tel) as Boolean
                    }
                } else {
                    // Unknown ids are skipped, so extra fields leave the model untouched.
                    tel.skipValue()
                }
            } else if (isNull) {
                tel.nextNull()
            } else {
                javaScriptNavigation.closeButton = gson.getAdapter(TypeToken.get(java.lang.Boolean::class.java)).read(tel) as Boolean
            }
        }
        tel.endObject()
        return javaScriptNavigation
    }
}
