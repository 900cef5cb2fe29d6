/*
 * Subclass of Gson's TypeToken that keeps List<String> available as a generic type at runtime.
 */
package o;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class MessageViewData extends TypeToken<List<String>> {
}
