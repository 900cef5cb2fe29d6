// Stand-in for the Adobe Experience Platform mobile SDK (not served): the members the app calls, under the names it calls them.
package com.adobe.marketing.mobile.edge.identity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Identities by namespace. */
public final class IdentityMap {

    /** the items by namespace */
    public final Map<String, List<IdentityItem>> write = new HashMap<>();

    public void addItem(IdentityItem item, String namespace, boolean first) {
        if (item == null || namespace == null || namespace.isEmpty()) {
            return;
        }
        List<IdentityItem> items = write.get(namespace);
        if (items == null) {
            items = new ArrayList<>();
            write.put(namespace, items);
        }
        if (first) {
            items.add(0, item);
        } else {
            items.add(item);
        }
    }

    /** asXDMMap: {"identityMap": {namespace: [item maps]}}; empty map when there is nothing and allowEmpty is false */
    public Map<String, Object> read(boolean allowEmpty) {
        Map<String, Object> result = new HashMap<>();
        if (write.isEmpty() && !allowEmpty) {
            return result;
        }
        Map<String, Object> namespaces = new HashMap<>();
        for (Map.Entry<String, List<IdentityItem>> entry : write.entrySet()) {
            List<Map<String, Object>> items = new ArrayList<>();
            for (IdentityItem item : entry.getValue()) {
                items.add(item.toMap());
            }
            namespaces.put(entry.getKey(), items);
        }
        result.put("identityMap", namespaces);
        return result;
    }
}
