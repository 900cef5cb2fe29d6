/*
 * Gson type token that records List<StoredItem>, so lists of stored items can be read with their
 * element type.
 */
package app;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class StoredItemListType extends TypeToken<List<StoredItem>> {
}
