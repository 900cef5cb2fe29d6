/*
 * Gives Gson the full generic type List<ListItem> for deserialization.
 */
package o;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class ListTypeToken extends TypeToken<List<ListItem>>
{
}
